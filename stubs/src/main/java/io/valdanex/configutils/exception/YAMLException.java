// Stand-in for the maker's configutils library: a YAML file that can't be read as the class asks.
package io.valdanex.configutils.exception;

public class YAMLException extends Exception {
    public YAMLException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
