// Stand-in for the maker's processutils library: a process that ended with a non-zero exit code.
package io.valdanex.processutils.exception;

public class ProcessException extends Exception {
    public ProcessException(String message) {
        super(message);
    }
}
