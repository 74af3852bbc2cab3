/*
 * Static helpers for moving bytes between streams; none of them closes a stream it is given.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
    /**
     * Loops until read returns a negative count, which marks end of stream, and writes each chunk
     * of up to BUFFER_SIZE bytes as it arrives.
     */
    public static void copyStream(InputStream istream, OutputStream ostream) throws IOException {
        int len;
        byte[] buf = new byte[BUFFER_SIZE];
        while((len = istream.read(buf, 0, buf.length)) >= 0) {
            ostream.write(buf, 0, len);
        }
    }
    /**
     * Collects the entire remaining input in memory through copyStream.
     */
    public static byte[] readAllBytes(InputStream istream) throws IOException {
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        copyStream(istream, ostream);
        return ostream.toByteArray();
    }
    public static int readFully(InputStream istream, byte[] buf) throws IOException {
        return readFullyInRange(istream, buf, 0, buf.length);
    }
    /**
     * Loops because one read may return fewer bytes than asked. The result is below len only if
     * the stream ends first: len 10 on a stream with 6 bytes left returns 6, and len 0 returns 0
     * without reading.
     */
    public static int readFullyInRange(InputStream istream, byte[] buf, int off, int len) throws IOException {
        int total = 0;
        while(total < len) {
            int l = istream.read(buf, off + total, len - total);
            if(l < 0) {
                break;
            }
            total += l;
        }
        return total;
    }

    private static int BUFFER_SIZE = 4096;
}
