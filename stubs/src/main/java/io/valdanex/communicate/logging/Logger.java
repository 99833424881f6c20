// Stand-in for the maker's communicate library: logs to the console and hands each message to the
// listener, when one is set.
package io.valdanex.communicate.logging;

import io.valdanex.communicate.app.IAppMsgListener;

public class Logger {
    public static void INFO(String message, IAppMsgListener listener) {
        io.valdanex.logging.Logger.INFO(message);
        send(message, listener);
    }

    public static void INFO(String title, String value, IAppMsgListener listener) {
        INFO(title + ": " + value, listener);
    }

    public static void ERROR(Exception e, IAppMsgListener listener) {
        io.valdanex.logging.Logger.ERROR(e);
        send(e.toString(), listener);
    }

    private static void send(String message, IAppMsgListener listener) {
        if (listener != null) {
            listener.onMessage(message);
        }
    }
}
