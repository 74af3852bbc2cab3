/*
 * Two results of an SSL certificate check: passed or failed.
 */
package app.card;

public enum SslCertResult {
    SSL_CERT_OK, SSL_CERT_ERROR,
}
