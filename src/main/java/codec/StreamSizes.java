/*
 * Static size helpers. Two of them count the bytes that an encoded length or integer takes. The
 * third gives an upper bound on how many bytes a stream can supply, taken from the stream's own
 * bookkeeping when its type is known and from the heap limit otherwise.
 */
package codec;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

abstract class StreamSizes {
    /**
     * The heap ceiling is read once, when the class loads, and is used as the last fallback in
     * availableBytes.
     */
    private static final long maxMemory = Runtime.getRuntime().maxMemory();

    /**
     * Values up to 0x7F take a single byte. Larger values take one lead byte plus one byte per
     * significant byte of the value, so 0x80 gives 2 and 300 (0x012C) gives 3. Zero and negative
     * values give 1.
     */
    static int lengthPrefixSize(int value) {
        int total = 1;
        if (value > 0x7F) {
            int count = 0;
            int temp = value;
            while (temp != 0) {
                count++;
                temp >>>= 8;
            }
            for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
                total++;
            }
        }
        return total;
    }

    /**
     * The result is one lead byte plus one byte per 7-bit group. Values below 31 fit in the lead
     * byte alone, and values below 128 give 2. For 128, the groups are 0 and 1, index ends at 3,
     * and the result is 6 - 3 = 3.
     */
    static int varintSize(int value) {
        byte[] buffer;
        int index;

        if (value < 31) {
            return 1;
        }
        if (value < 128) {
            return 2;
        }
        buffer = new byte[5];
        index = 5 - 1;
        buffer[index] = (byte) (value & 0x7F);
        value >>= 7;
        while (value > 127) {
            index--;
            buffer[index] = (byte) ((value & 0x7F) | 0x80);
            value >>= 7;
        }
        index--;
        buffer[index] = (byte) value;
        return (5 + 1) - index;
    }

    static int availableBytes(InputStream stream) {
        if (stream instanceof ByteCountingStream) {
            return ((ByteCountingStream) stream).getRemaining();
        }
        if (stream instanceof CountingStream) {
            return ((CountingStream) stream).getLimit();
        }
        if (stream instanceof ByteArrayInputStream) {
            return ((ByteArrayInputStream) stream).available();
        }
        // The file length comes from its channel. Lengths at or above Integer.MAX_VALUE, or an
        // IOException, fall through to the heap bound.
        if (stream instanceof FileInputStream) {
            try {
                FileInputStream fileStream = (FileInputStream) stream;
                FileChannel channel = fileStream.getChannel();
                long length = channel != null ? channel.size() : 2147483647L;
                if (length < 2147483647L) {
                    return (int) length;
                }
            } catch (IOException ignored) {
            }
        }
        // The heap limit is capped at Integer.MAX_VALUE so that the cast to int cannot overflow.
        return maxMemory > 2147483647L ? Integer.MAX_VALUE : (int) maxMemory;
    }
}
