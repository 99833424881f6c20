// Stand-in for the maker's communicate library: receives the messages that are logged with it.
package io.valdanex.communicate.app;

public interface IAppMsgListener {
    void onMessage(String message);
}
