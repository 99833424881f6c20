// Stand-in for the maker's logging library: writes each line to the console.
package io.valdanex.logging;

public class Logger {
    public static void INFO(String message) {
        System.out.println("[INFO] " + message);
    }

    public static void INFO(String title, String value) {
        INFO(title + ": " + value);
    }

    public static void ERROR(Exception e) {
        System.err.println("[ERROR] " + e);
    }
}
