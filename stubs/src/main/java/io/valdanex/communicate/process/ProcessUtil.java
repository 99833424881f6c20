// Stand-in for the maker's communicate library: runs a command line and logs what it prints.
package io.valdanex.communicate.process;

import io.valdanex.communicate.app.IAppMsgListener;
import io.valdanex.communicate.logging.Logger;
import io.valdanex.processutils.exception.ProcessException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ProcessUtil {
    public static void runWithListener(String command, IAppMsgListener listener)
            throws IOException, InterruptedException, ProcessException {
        Process process = new ProcessBuilder(split(command)).redirectErrorStream(true).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Logger.INFO(line, listener);
            }
        }
        int exitCode = process.waitFor();
        if (exitCode != 0) {
            throw new ProcessException("Exit code " + exitCode + ": " + command);
        }
    }

    /**
     * Splits at spaces outside double quotes; the quotes themselves are dropped.
     */
    private static List<String> split(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder arg = new StringBuilder();
        boolean quoted = false;
        boolean started = false;
        for (char c : command.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                started = true;
            } else if (c == ' ' && !quoted) {
                if (started) {
                    args.add(arg.toString());
                    arg.setLength(0);
                    started = false;
                }
            } else {
                arg.append(c);
                started = true;
            }
        }
        if (started) {
            args.add(arg.toString());
        }
        return args;
    }
}
