/*
 * Gives access to an output stream, a StreamConfig result and a byte array.
 */
package stream;

import java.io.OutputStream;

import streamconfig.StreamConfig;

public interface OutputHolder {
    OutputStream getOutputStream();

    StreamConfig getResult();

    byte[] getBytes();
}
