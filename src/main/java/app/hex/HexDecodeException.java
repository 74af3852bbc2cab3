/*
 * Unchecked exception from Hex.decode; keeps the underlying failure in its own field and returns
 * it from getCause.
 */
package app.hex;

/**
 * Hexデコード例外
 */
public class HexDecodeException extends IllegalStateException {

    private Throwable cause;

    HexDecodeException(final String message, final Throwable cause) {
        super(message);

        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
