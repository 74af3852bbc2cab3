/*
 * Static entry points over one shared DefaultHexEncoder, collecting output in a
 * ByteArrayOutputStream. Any exception from the encoder is rethrown as an unchecked
 * HexDecodeException or HexEncodeException carrying the original cause.
 */
package app.hex;

import java.io.ByteArrayOutputStream;

import app.util.Utf8Codec;

/**
 * Hex
 */
public abstract class Hex {

    private static final HexEncoder codec = new DefaultHexEncoder();

    public static byte[] decode(final String data) {
        final ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try {
            // Catching Exception also covers index errors from characters outside the decode
            // table, so callers see only HexDecodeException.
            codec.decodeTo(data, bOut);
        } catch (final Exception e) {
            throw new HexDecodeException("exception decoding Hex string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }

    public static byte[] encode(final byte[] data) {
        return encode(data, 0, data.length);
    }

    public static byte[] encode(final byte[] data, final int off, final int length) {
        final ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try {
            codec.encodeTo(data, off, length, bOut);
        } catch (final Exception e) {
            throw new HexEncodeException("exception encoding Hex string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }

    public static String encodeToString(final byte[] data) {
        return encodeToString(data, 0, data.length);
    }

    public static String encodeToString(final byte[] data, final int off, final int length) {
        // Hex digits are all ASCII, so the byte-per-char conversion gives the exact string.
        return Utf8Codec.bytesToAscii(encode(data, off, length));
    }
}
