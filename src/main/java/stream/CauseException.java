/*
 * Checked exception base that stores its cause in its own field and returns that field from
 * getCause.
 */
package stream;

public abstract class CauseException extends Exception {
    private Throwable cause;

    public CauseException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
