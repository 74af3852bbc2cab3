/*
 * Byte-to-text helpers: a one-byte-per-char conversion, a two-pass UTF-8 decoder and an ASCII-only
 * lower-casing. The array arguments are read without null checks, so callers must pass non-null
 * input.
 */
package app.util;

import java.security.AccessController;
import java.security.PrivilegedAction;

public abstract class Utf8Codec {

    public static char[] bytesToChars(byte[] bs) {
        int len = bs.length;
        char[] cs = new char[len];
        for (int i = 0; i != len; i++) {
            // Masking maps each byte to 0–255 unchanged, so 0xE9 becomes U+00E9; no multi-byte
            // decoding happens here.
            cs[i] = (char)(bs[i] & 255);
        }
        return cs;
    }

    public static String bytesToAscii(byte[] bs) {
        return new String(bytesToChars(bs));
    }

    private static String LINE_SEPARATOR = null;

    static {
        try {
            LINE_SEPARATOR = AccessController.doPrivileged(new PrivilegedAction<String>() {
                public String run() {
                    return System.getProperty("line.separator");
                }
            });
        } catch (Exception e1) {
            try {
                LINE_SEPARATOR = String.format("%n");
            }
            catch (Exception ex) {
                LINE_SEPARATOR = "\n";
            }
        }
    }

    /**
     * Converts a UTF-8 byte array into a Java String.
     * 
     * @param b
     *            Bytes in UTF-8 encoding
     * @return String
     */
    public static String decodeUtf8(byte[] b) {
        char[] c;
        int d;
        int len, i, n;
        len = 0;
        i = 0;
        // First pass only counts chars to size the array: the lead byte's top bits give the
        // sequence length, and a four-byte sequence counts twice because it becomes a surrogate
        // pair.
        while (i < b.length) {
            d = b[i];
            if ((d & 0xf0) == 0xf0) {
                len++;
                i += 4;
            } else if ((d & 0xe0) == 0xe0) {
                i += 3;
            } else if ((d & 0xc0) == 0xc0) {
                i += 2;
            } else {
                i++;
            }
            len++;
        }

        c = new char[len];
        i = 0;
        n = 0;
        while (i < b.length) {
            d = b[i];
            if ((d & 0xf0) == 0xf0) {
                // Example: F0 9F 98 80 gives code point 0x1F600; minus 0x10000 is 0xF600, so the
                // high surrogate is 0xD83D and the low one 0xDE00.
                d = ((d & 0x7) << 18 | (b[i + 1] & 0x3f) << 12
                        | (b[i + 2] & 0x3f) << 6 | (b[i + 3] & 0x3f)) - 0x10000;
                c[n++] = (char)(d >> 10 | 0xd800);
                d = d & 0x3ff | 0xdc00;
                i += 4;
            } else if ((d & 0xe0) == 0xe0) {
                d = (d & 0xf) << 12 | (b[i + 1] & 0x3f) << 6 | (b[i + 2] & 0x3f);
                i += 3;
            } else if ((d & 0xd0) == 0xd0) {
                d = (d & 0x1f) << 6 | b[i + 1] & 0x3f;
                i += 2;
            } else if ((d & 0xc0) == 0xc0) {
                // Example: C3 A9 gives (0x03 << 6) | 0x29 = 233, the char U+00E9.
                d = (d & 0x1f) << 6 | b[i + 1] & 0x3f;
                i += 2;
            } else {
                d = d & 0xff;
                i++;
            }
            c[n++] = (char)d;
        }
        return new String(c);
    }


    public static String toLowerAscii(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        boolean changed = false;
        while (i != chars.length) {
            int ch = chars[i];

            if ('A' <= ch && 'Z' >= ch) {
                chars[i] = (char)('a' + (ch - 'A'));
                changed = true;
            }

            i += 1;
        }

        // Returns the same instance when no A–Z letter occurred; other letters, including
        // non-ASCII capitals, stay as they are.
        if (changed) {
            return new String(chars);
        }

        return s;
    }
}
