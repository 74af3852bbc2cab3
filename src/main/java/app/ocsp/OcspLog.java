/*
 * Static OCSP log hooks for info, verbose and error messages; their bodies are empty.
 */
package app.ocsp;

/**
 * OCSPログ
 */
public abstract class OcspLog {

    public static void i(String text) {
    }

    public static void v(String text) {
    }

    public static void e(String text, Throwable tr) {
    }
}
