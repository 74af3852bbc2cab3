/*
 * Abstraction over the JCA factories for algorithm parameters, certificate factories and
 * signatures. Each method takes the algorithm or type name, so callers can choose between default
 * provider lookup and a named provider by picking an implementation.
 */
package app.crypto;

import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public interface CryptoProvider {
    AlgorithmParameters getAlgorithmParameters(String str) throws NoSuchAlgorithmException, NoSuchProviderException;

    CertificateFactory getCertificateFactory(String str) throws NoSuchProviderException, CertificateException;

    Signature getSignature(String str) throws NoSuchAlgorithmException, NoSuchProviderException;
}
