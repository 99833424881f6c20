// Stand-in for the maker's utils library: names the host with the platform names of the wrapper.
package io.valdanex.utils;

public class SystemInfo {
    /**
     * Read on every call from the os.name and os.arch system properties.
     */
    public static String getPlatform() {
        String os = System.getProperty("os.name").toLowerCase();
        String bits = System.getProperty("os.arch").contains("64") ? "64" : "32";
        if (os.startsWith("win")) {
            return "win" + bits;
        }
        if (os.startsWith("mac")) {
            return "mac";
        }
        return "linux" + bits;
    }
}
