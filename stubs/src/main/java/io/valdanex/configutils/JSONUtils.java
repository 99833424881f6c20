// Stand-in for the maker's configutils library: saves JSON with Gson.
package io.valdanex.configutils;

import com.google.gson.GsonBuilder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class JSONUtils {
    public static void saveObject(Object object, String path) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
            new GsonBuilder().setPrettyPrinting().create().toJson(object, writer);
        }
    }
}
