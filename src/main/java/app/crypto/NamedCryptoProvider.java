/*
 * Resolves each request through a specific JCA provider chosen by name. When the name is null, it
 * falls back to default provider lookup, and all three methods repeat that same null check.
 */
package app.crypto;

import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class NamedCryptoProvider implements CryptoProvider {
    /**
     * Fixed at construction; null selects default lookup for every method.
     */
    protected final String providerName;

    public NamedCryptoProvider(String str) {
        this.providerName = str;
    }

    @Override // app.crypto.CryptoProvider
    public CertificateFactory getCertificateFactory(String str) throws NoSuchProviderException, CertificateException {
        String str2 = this.providerName;
        // If the named provider is not registered, getInstance throws NoSuchProviderException;
        // there is no fallback to default lookup in that case.
        return str2 == null ? CertificateFactory.getInstance(str) : CertificateFactory.getInstance(str, str2);
    }

    @Override // app.crypto.CryptoProvider
    public AlgorithmParameters getAlgorithmParameters(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        String str2 = this.providerName;
        return str2 == null ? AlgorithmParameters.getInstance(str) : AlgorithmParameters.getInstance(str, str2);
    }

    @Override // app.crypto.CryptoProvider
    public Signature getSignature(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        String str2 = this.providerName;
        return str2 == null ? Signature.getInstance(str) : Signature.getInstance(str, str2);
    }
}
