package cert.encoding;

import A0.s_2;

import L0.e_2;
import L0.g_2;
import L0.i_2;

import java.io.IOException;

public class EncodedCertificate {
    private e_2 parsed;
    private g_2 keyInfo;

    /**
     * Constructor to wrap the encoded certificate which is given by byte array.
     *
     * @param encoded encoded certificate
     * @throws IOException 証明書のデコードエラー
     */
    public EncodedCertificate(byte[] encoded) throws IOException {
        // Bytes go through parse so decode failures surface as MalformedDataException, an
        // IOException.
        this(parse(encoded));
    }

    /**
     * 証明書のバイナリをパースして {@link e_2} に変換する.
     *
     * @param data 証明書のバイナリ
     * @return パースした {@link e_2}
     * @throws IOException パースエラー
     */
    private static e_2 parse(byte[] data) throws IOException {
        // ClassCastException and IllegalArgumentException from decoding are rewrapped so callers
        // only handle IOException for bad input.
        try {
            return e_2.j(s_2.m(data));
        } catch (ClassCastException e) {
            throw new MalformedDataException("malformed data: " + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new MalformedDataException("malformed data: " + e.getMessage(), e);
        }
    }

    public EncodedCertificate(e_2 parsed) {
        this.parsed = parsed;
        // Derived once here from parsed and never updated, so a failure reading it aborts
        // construction.
        this.keyInfo = parsed.m().j();
    }

    public byte[] getEncoded() throws IOException {
        return this.parsed.h();
    }

    public i_2 getSubject() {
        return parsed.l();
    }

    public e_2 getParsed() {
        return parsed;
    }


    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EncodedCertificate)) {
            return false;
        }
        EncodedCertificate that = (EncodedCertificate) other;
        // equals and hashCode both defer to parsed, so wrappers of equal parsed values are
        // interchangeable as map keys.
        return this.parsed.equals(that.parsed);
    }

    @Override
    public int hashCode() {
        return parsed.hashCode();
    }

}
