/*
 * Holds one build's settings in private fields that are read through getters only. Nothing in the
 * code sets them, so the tests fill them by loading YAML with field access. A key missing from the
 * file leaves its field null, or false for hideConsole.
 */
package io.valdanex.java.wrapper;

/**
 * Loaded from the YAML config file; each key fills the field of the same name.
 */
public class Config {
    private String appFolder;
    private String jreFolder;
    private String outputFolder;
    private String exeFileName;
    /**
     * The tests use linux64, win32, win64 and mac, and expect any other value, such as solaris, to
     * stop the run with the message Unknown platform.
     */
    private String targetPlatform;
    /**
     * In the tests this picks the hide-console launcher for win32.
     */
    private boolean hideConsole;
    private WrapperSettings wrapperSettings;
    private String icon;
    private String fileVersion;
    private String productVersion;
    private String companyName;
    private String productName;
    private String legalCopyright;
    private String fileDescription;

    public String getAppFolder() {
        return appFolder;
    }

    public String getJreFolder() {
        return jreFolder;
    }

    public String getOutputFolder() {
        return outputFolder;
    }

    public String getExeFileName() {
        return exeFileName;
    }

    public String getTargetPlatform() {
        return targetPlatform;
    }

    public boolean isHideConsole() {
        return hideConsole;
    }

    public WrapperSettings getWrapperSettings() {
        return wrapperSettings;
    }

    public String getIcon() {
        return icon;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getProductName() {
        return productName;
    }

    public String getLegalCopyright() {
        return legalCopyright;
    }

    public String getFileDescription() {
        return fileDescription;
    }
}
