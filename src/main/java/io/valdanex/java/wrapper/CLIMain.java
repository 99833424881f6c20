/*
 * Command-line entry point that reads a YAML config path from the first argument, loads it into a
 * Config and runs a JavaWrapper with it. It exits with status 1 on a missing argument, a failed
 * load or any exception from the run.
 */
package io.valdanex.java.wrapper;

import io.valdanex.configutils.YAMLUtils;
import io.valdanex.configutils.exception.YAMLException;
import io.valdanex.logging.Logger;

import java.io.IOException;

public class CLIMain {
    public static void main(String[] args) {
        Logger.INFO(Constants.APP_TITLE);
        if (args.length < 1) {
            System.out.println("Usage java-wrapper [config-file-path]");
            System.exit(1);
        }

        String configFilePath = args[0];
        Logger.INFO("Config file", configFilePath);

        // Starts as null only for definite assignment; the catch exits before a null config could
        // reach the wrapper.
        Config config = null;
        try {
            config = (Config) YAMLUtils.loadObject(configFilePath, Config.class);
        } catch (IOException | YAMLException e) {
            Logger.ERROR(e);
            System.exit(1);
        }


        JavaWrapper wrapper = new JavaWrapper(config);
        try {
            wrapper.run();
        } catch (Exception e) {
            Logger.ERROR(e);
            System.exit(1);
        }
    }
}
