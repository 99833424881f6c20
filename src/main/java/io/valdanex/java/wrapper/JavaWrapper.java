/*
 * Packages a Java application folder into an output folder with a native launcher. run checks the
 * paths and copies the app folder, plus an optional separate JRE into its jre subfolder. It then
 * writes the wrapper settings as JSON, copies the platform's launcher binary under the configured
 * exe name and, when both target and host are Windows, stamps icon and version metadata through
 * rcedit. The listener, if set before run, receives every log message and the rcedit process
 * output.
 */
package io.valdanex.java.wrapper;

import io.valdanex.communicate.app.IAppMsgListener;
import io.valdanex.communicate.logging.Logger;
import io.valdanex.communicate.process.ProcessUtil;
import io.valdanex.configutils.JSONUtils;
import io.valdanex.processutils.exception.ProcessException;
import io.valdanex.utils.FileUtil;
import io.valdanex.utils.StringUtil;
import io.valdanex.utils.SystemInfo;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class JavaWrapper {
    /**
     * Set once by the constructor; run throws if it is null.
     */
    private Config config = null;

    /**
     * May be null; it is passed to every Logger and ProcessUtil call in this class.
     */
    private IAppMsgListener listener;

    public JavaWrapper(Config config) {
        this.config = config;
    }

    /**
     * The steps run in this order and each failure throws, so a failure after copying has started
     * leaves partial output in the output folder.
     */
    public void run() throws Exception {
        if (config == null) {
            throw new Exception("Null config");
        }

        // Check paths
        if (!FileUtil.isExist(config.getAppFolder())) {
            throw new Exception("App dir: " + config.getAppFolder() + "not exists");
        }

        // The JRE folder is optional; when it is empty only the app folder is copied.
        if(!StringUtil.isEmpty(config.getJreFolder()) && !FileUtil.isExist(config.getJreFolder())) {
            throw new Exception("JRE dir:" + config.getJreFolder() + "no exists");
        }

        if (!FileUtil.isExist(config.getOutputFolder())) {
            Logger.INFO("Create directory", config.getOutputFolder(), listener);
            FileUtils.forceMkdir(new File(config.getOutputFolder()));
        }

        // Keeps only the app folder's last name component, e.g. app folder /work/myapp with output
        // folder /out gives /out/myapp.
        String targetAppFolder = config.getOutputFolder() + File.separator + new File(config.getAppFolder()).getName();
        Logger.INFO("Copy app folder to " + targetAppFolder, listener);

        // Copy directory but skip jre if need
        FileUtils.copyDirectory(new File(config.getAppFolder()), new File(targetAppFolder), new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // Skip jre dir
                if (!StringUtil.isEmpty(config.getJreFolder())) {
                    if (pathname.equals(new File(config.getJreFolder()))) {
                        return false;
                    }
                }
                return true;
            }
        });

        // Copy jre if need
        if (!StringUtil.isEmpty(config.getJreFolder())) {
            // The JRE always lands in a subfolder named jre of the copied app, whatever its source
            // folder is called.
            String targetJreFolder = targetAppFolder + File.separator + "jre";
            Logger.INFO("Copy jre to " + targetJreFolder, listener);
            FileUtils.copyDirectory(new File(config.getJreFolder()), new File(targetJreFolder));
        }


        // Copy config of wrapper
        WrapperSettings settings = config.getWrapperSettings();
        // Save settings to file
        JSONUtils.saveObject(settings, targetAppFolder + File.separator + config.getExeFileName() + ".json");

        String wrapperPath = "";
        // A non-empty targetPlatform overrides the host platform, so a package can be built for
        // another OS; the host still decides whether rcedit runs.
        String platform = SystemInfo.getPlatform();
        if (!StringUtil.isEmpty(config.getTargetPlatform())) {
            platform = config.getTargetPlatform();
        }

        // Any value other than the five platform keys fails here, after the app and JRE have
        // already been copied.
        switch (platform) {
            case Constants.PLATFORM_WIN64:
                wrapperPath = Resources.WIN64_WRAPPER;
                break;
            case Constants.PLATFORM_WIN32:
                wrapperPath = Resources.WIN32_WRAPPER;
                break;
            case Constants.PLATFORM_LINUX64:
                wrapperPath = Resources.LINUX64_WRAPPER;
                break;
            case Constants.PLATFORM_LINUX32:
                wrapperPath = Resources.LINUX32_WRAPPER;
                break;
            case Constants.PLATFORM_MAC:
                wrapperPath = Resources.MAC_WRAPPER;
                break;
            default:
                throw new Exception("Unknown platform");
        }

        // hideConsole only changes the Windows choice; Linux and Mac keep the launcher chosen
        // above.
        if (config.isHideConsole()) {
            switch (platform) {
                case Constants.PLATFORM_WIN64:
                    wrapperPath = Resources.WIN64_WRAPPER_HIDE_CONSOLE;
                    break;
                case Constants.PLATFORM_WIN32:
                    wrapperPath = Resources.WIN32_WRAPPER_HIDE_CONSOLE;
                    break;
            }
        }

        // Turns the relative resource name into a filesystem path through the shared
        // ResourceManager.
        wrapperPath = App.resourceManager.getResourcePath(wrapperPath);

        // Only the launcher gets .exe; the settings JSON written earlier uses the bare name, e.g.
        // app.exe beside app.json.
        String exeFileName = config.getExeFileName();

        if (platform.startsWith("win")) {
            exeFileName = exeFileName + ".exe";
        }

        Logger.INFO("Copy wrapper file", listener);
        String exeFilePath = targetAppFolder + File.separator + exeFileName;
        FileUtils.copyFile(new File(wrapperPath), new File(exeFilePath));

        // Set info
        if (platform.startsWith("win") && SystemInfo.getPlatform().startsWith("win")) {
            rcedit(config, exeFilePath);
        }

        Logger.INFO("Task complete", listener);
    }

    /**
     * Runs rcedit once per non-empty metadata field, each as its own process, so a failed run is
     * logged and the remaining fields are still applied.
     */
    public void rcedit(Config config, String targetExeFile) throws Exception {
        String rcedit = "";

        // Picks rcedit by the host platform, not the target, because the tool has to run on this
        // machine.
        String platform = SystemInfo.getPlatform();
        switch (platform) {
            case Constants.PLATFORM_WIN64:
                rcedit = Resources.WIN64_RCEDIT;
                break;
            case Constants.PLATFORM_WIN32:
                rcedit = Resources.WIN32_RCEDIT;
                break;
            default:
                throw new Exception("rcedit only can run in windows");
        }

        // Quoted like the exe path, so a resource path with spaces stays one argument.
        rcedit = "\"" + App.resourceManager.getResourcePath(rcedit) + "\"";

        if (!StringUtil.isEmpty(config.getIcon())) {
            // Example: icon app.ico gives "…rcedit.exe" "out\myapp\app.exe" --set-icon "app.ico",
            // with each path quoted so spaces stay one argument.
            String command = rcedit + " \"" + targetExeFile + "\" --set-icon \"" + config.getIcon() + "\"";
            Logger.INFO("Command", command, listener);
            try {
                ProcessUtil.runWithListener(command, listener);
            } catch (Exception e) {
                Logger.ERROR(e, listener);
            }
        }

        if (!StringUtil.isEmpty(config.getFileVersion())) {
            String command = rcedit + " \"" + targetExeFile + "\" --set-file-version \"" + config.getFileVersion() + "\"";

            Logger.INFO("Command", command, listener);
            try {
                ProcessUtil.runWithListener(command, listener);
            } catch (Exception e) {
                Logger.ERROR(e, listener);
            }
        }

        if (!StringUtil.isEmpty(config.getProductVersion())) {
            String command = rcedit + " \"" + targetExeFile + "\" --set-product-version \"" + config.getProductVersion() + "\"";
            Logger.INFO("Command", command, listener);
            try {
                ProcessUtil.runWithListener(command, listener);
            } catch (IOException | InterruptedException | ProcessException e) {
                Logger.ERROR(e, listener);
            }
        }

        if (!StringUtil.isEmpty(config.getCompanyName())) {
            // Version strings are set by resource key: CompanyName here, then ProductName,
            // LegalCopyright and FileDescription.
            String command = rcedit + " \"" + targetExeFile + "\" --set-version-string \"CompanyName\" \"" + config.getCompanyName() + "\"";
            Logger.INFO("Command", command, listener);
            try {
                ProcessUtil.runWithListener(command, listener);
            } catch (IOException | InterruptedException | ProcessException e) {
                Logger.ERROR(e, listener);
            }
        }

        if (!StringUtil.isEmpty(config.getProductName())) {
            String command = rcedit + " \"" + targetExeFile + "\" --set-version-string \"ProductName\" \"" + config.getProductName() + "\"";
            Logger.INFO("Command", command, listener);
            try {
                ProcessUtil.runWithListener(command, listener);
            } catch (IOException | InterruptedException | ProcessException e) {
                Logger.ERROR(e, listener);
            }
        }

        if (!StringUtil.isEmpty(config.getLegalCopyright())) {
            String command = rcedit + " \"" + targetExeFile + "\" --set-version-string \"LegalCopyright\" \"" + config.getLegalCopyright() + "\"";
            Logger.INFO("Command", command, listener);
            try {
                ProcessUtil.runWithListener(command, listener);
            } catch (IOException | InterruptedException | ProcessException e) {
                Logger.ERROR(e, listener);
            }
        }

        if (!StringUtil.isEmpty(config.getFileDescription())) {
            String command = rcedit + " \"" + targetExeFile + "\" --set-version-string \"FileDescription\" \"" + config.getFileDescription() + "\"";
            Logger.INFO("Command", command, listener);
            try {
                ProcessUtil.runWithListener(command, listener);
            } catch (IOException | InterruptedException | ProcessException e) {
                Logger.ERROR(e, listener);
            }
        }

    }

    public Config getConfig() {
        return config;
    }

    public IAppMsgListener getListener() {
        return listener;
    }

    public void setListener(IAppMsgListener listener) {
        this.listener = listener;
    }
}
