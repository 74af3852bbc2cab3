/*
 * Collects the bytes written to the stream returned by a(). On c() it hashes everything buffered
 * with the supplied MessageDigest, then empties the buffer for the next round.
 */
package cert.digest;

import R0.d_2;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class DigestAccumulator implements d_2 {
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private MessageDigest digest;

    public DigestAccumulator(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public OutputStream a() {
        return buffer;
    }

    @Override
    public L0.b_2 b() {
        return new L0.b_2(G0.a_2.i);
    }

    @Override
    public byte[] c() {
        byte[] data = digest.digest(buffer.toByteArray());
        // Resetting the buffer means a second c() with no writes in between returns the digest of
        // empty input.
        buffer.reset();
        return data;
    }
}
