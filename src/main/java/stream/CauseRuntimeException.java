/*
 * Unchecked exception that stores the given cause in its own field and returns it from getCause.
 */
package stream;

public class CauseRuntimeException extends RuntimeException {

    private Throwable cause;

    public CauseRuntimeException(String errorMessage, Throwable cause) {
        super(errorMessage);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
