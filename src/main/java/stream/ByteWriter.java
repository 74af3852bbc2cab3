/*
 * Exposes an output stream and a write of a byte array that reports success as a boolean.
 */
package stream;

import java.io.OutputStream;

public interface ByteWriter {
    OutputStream getOutputStream();

    boolean write(byte[] writeBuff);
}
