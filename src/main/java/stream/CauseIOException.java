/*
 * IOException that stores the given cause in its own field and returns that field from getCause,
 * next to the message.
 */
package stream;

import java.io.IOException;

public class CauseIOException extends IOException {

    private Throwable cause;

    public CauseIOException(String errorMessage, Throwable cause) {
        super(errorMessage);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
