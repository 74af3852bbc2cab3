/*
 * Unchecked exception from Hex.encode; keeps the underlying failure in its own field and returns
 * it from getCause.
 */
package app.hex;

/**
 * Hexエンコード例外
 */
public class HexEncodeException extends IllegalStateException {

    private Throwable cause;

    HexEncodeException(final String message, final Throwable cause) {
        super(message);

        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
