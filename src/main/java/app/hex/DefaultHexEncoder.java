/*
 * Converts bytes to lower-case hex digits and back, writing the result to an OutputStream.
 * Encoding looks up each nibble in encodeTable; decoding looks characters up in decodeTable, which
 * the constructor fills from encodeTable so the two stay in step.
 */
package app.hex;

import java.io.IOException;
import java.io.OutputStream;

public class DefaultHexEncoder implements HexEncoder {

    protected final byte[] encodeTable = {
            (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7',
            (byte) '8', (byte) '9', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f'
    };

    /**
     * Indexed by character code 0–127; entries are -1 for non-hex characters and 0–15 for hex
     * digits of either case.
     */
    protected final byte[] decodeTable = new byte[128];

    public DefaultHexEncoder() {
        initDecodeTable();
    }

    /**
     * Accepts \r, \n, \t and ' ' as whitespace.
     */
    private static boolean isWhitespace(final char c) {
        return c == '\r' || c == '\n' || c == '\t' || c == ' ';
    }

    public int encodeTo(final byte[] data, final int off, final int length, final OutputStream out) throws IOException {
        for (int i = off; i < (off + length); i++) {
            // Masking stops sign extension: byte -1 becomes 255 and encodes as "ff"; 0xAB gives
            // 171, high nibble 10 → 'a', low nibble 11 → 'b'.
            final int v = data[i] & 0xff;

            out.write(encodeTable[v >>> 4]);
            out.write(encodeTable[v & 0xf]);
        }

        return length * 2;
    }

    public int decodeTo(final String data, final OutputStream out) throws IOException {
        int outLen = 0;
        int wordLength = data.length();

        // Discard trailing spaces
        while ((wordLength > 0) && isWhitespace(data.charAt(wordLength - 1))) {
            wordLength = wordLength - 1;
        }

        int i = 0;
        while (i < wordLength) {
            // Discard intermediate and preceding spaces
            while ((i < wordLength) && isWhitespace(data.charAt(i))) {
                i++;
            }

            // Whitespace may sit between the two digits of a pair, so " 1 f\n" decodes to the
            // single byte 0x1F; a character at or above 128 indexes past the table and throws.
            byte hiNib = decodeTable[data.charAt(i++)];

            // Discard intermediate and preceding spaces
            while ((i < wordLength) && isWhitespace(data.charAt(i))) {
                i++;
            }

            byte loNib = decodeTable[data.charAt(i++)];

            // Invalid entries are -1, so OR-ing the two nibbles is negative when either digit is
            // not hex, e.g. 'g'.
            if ((hiNib | loNib) < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }

            out.write((hiNib << 4) | loNib);

            outLen++;
        }

        return outLen;
    }

    protected void initDecodeTable() {
        // Fill with -1
        for (int i = 0; i < decodeTable.length; i++) {
            // Casting 0xFF to byte gives -1, the marker tested in decodeTo.
            decodeTable[i] = (byte) 0xFF;
        }

        // Lower case
        for (int i = 0; i < encodeTable.length; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }

        // Upper case
        decodeTable['A'] = decodeTable['a'];
        decodeTable['B'] = decodeTable['b'];
        decodeTable['C'] = decodeTable['c'];
        decodeTable['D'] = decodeTable['d'];
        decodeTable['E'] = decodeTable['e'];
        decodeTable['F'] = decodeTable['f'];
    }
}
