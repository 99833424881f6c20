// Stand-in for the maker's utils library.
package io.valdanex.utils;

public class StringUtil {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
