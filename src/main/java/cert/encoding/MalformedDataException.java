/*
 * An IOException for undecodable data that keeps its own cause. getCause returns the throwable
 * passed in, or null when only a message is given.
 */
package cert.encoding;

import java.io.IOException;

public class MalformedDataException extends IOException {
    private Throwable cause;

    public MalformedDataException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    public MalformedDataException(String message) {
        super(message);
    }
}
