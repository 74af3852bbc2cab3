/*
 * Wraps a JDK X509Certificate as an EncodedCertificate by passing its encoded bytes through e_2.j
 * to the superclass.
 */
package cert.digest;

import cert.encoding.EncodedCertificate;

import L0.e_2;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class X509EncodedCertificate extends EncodedCertificate {

    public X509EncodedCertificate(X509Certificate certificate) throws CertificateEncodingException {
        super(e_2.j((certificate.getEncoded())));
    }

}
