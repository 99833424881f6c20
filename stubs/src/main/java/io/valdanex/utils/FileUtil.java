// Stand-in for the maker's utils library.
package io.valdanex.utils;

import java.io.File;

public class FileUtil {
    public static boolean isExist(String path) {
        return !StringUtil.isEmpty(path) && new File(path).exists();
    }
}
