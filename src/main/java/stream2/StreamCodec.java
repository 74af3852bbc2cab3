/*
 * Codec contract: create builds an object, decode reads an InputStream and may throw
 * CardOperation, encode writes an object to an OutputStream.
 */
package stream2;

import I3.d_2;

import java.io.InputStream;
import java.io.OutputStream;

public interface StreamCodec {
    Object create();
    Object decode(InputStream inputStream, d_2 interruptRequest) throws CardOperation;
    Object encode(Object obj, OutputStream outputStream, d_2 interruptRequest);
}
