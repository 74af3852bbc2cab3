/*
 * Builds a ByteWriter from a StreamConfig and signals failure with WrappedException.
 */
package stream;

import streamconfig.StreamConfig;

public interface StreamFactory {
    ByteWriter createWriter(StreamConfig writeInputStatus) throws WrappedException;
}
