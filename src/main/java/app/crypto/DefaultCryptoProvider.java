/*
 * Resolves each request through the plain JCA getInstance call, which selects the first installed
 * provider that supports the name. None of these methods throws NoSuchProviderException, so the
 * interface's wider throws clause never applies here.
 */
package app.crypto;

import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class DefaultCryptoProvider implements CryptoProvider {
    @Override // app.crypto.CryptoProvider
    public CertificateFactory getCertificateFactory(String str) throws CertificateException {
        return CertificateFactory.getInstance(str);
    }

    @Override // app.crypto.CryptoProvider
    public AlgorithmParameters getAlgorithmParameters(String str) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(str);
    }

    @Override // app.crypto.CryptoProvider
    public Signature getSignature(String str) throws NoSuchAlgorithmException {
        return Signature.getInstance(str);
    }
}
