/*
 * Holds the application title text and the platform keys that JavaWrapper matches to choose the
 * bundled launcher and rcedit binaries.
 */
package io.valdanex.java.wrapper;

public class Constants {
    public static final String APP_NAME = "VALDANEX Java Wrapper";
    public static final String APP_VERSION = "1.0.2";
    public static final String APP_TITLE = APP_NAME + " " + APP_VERSION;

    /**
     * Both Windows keys share the "win" prefix that JavaWrapper tests with startsWith.
     */
    public static final String PLATFORM_WIN64 = "win64";
    public static final String PLATFORM_WIN32 = "win32";
    public static final String PLATFORM_LINUX64 = "linux64";
    public static final String PLATFORM_LINUX32 = "linux32";
    public static final String PLATFORM_MAC = "mac";
}
