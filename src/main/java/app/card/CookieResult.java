/*
 * Three outcomes of getting a cookie: success, SSL certificate error, timeout.
 */
package app.card;

public enum CookieResult {
    GET_COOKIE_SUCCESS, SSL_CERT_ERROR, TIME_OUT_ERROR
}
