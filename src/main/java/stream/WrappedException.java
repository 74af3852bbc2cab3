/*
 * Checked exception that carries a message and a cause through CauseException.
 */
package stream;

public class WrappedException extends CauseException {

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
