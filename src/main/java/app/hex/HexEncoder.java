package app.hex;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Both methods return the number of bytes written to out. A failure writing to the stream surfaces
 * as IOException.
 */
public interface HexEncoder {
    /**
     * Encode the input data producing a HEX output stream.
     * 
     * @param data
     *            the buffer containing the binary data to use as input.
     * @param off
     *            offset into the buffer to start having the data read from.
     * @param length
     *            the amount of data to be encoded.
     * @param out
     *            the output stream to be used to the output the HEX encoding to.
     * @return the number of bytes produced.
     */
    int encodeTo(byte[] data, int off, int length, OutputStream out)
            throws IOException;

    /**
     * Decode the HEX encoded input data writing it to the given output stream.
     * 
     * @param data
     *            the data to be decoded.
     * @param out
     *            the output stream the decoded bytes are written to.
     * @return the number of bytes produced.
     */
    int decodeTo(String data, OutputStream out) throws IOException;
}
