/*
 * Builds a WebViewRepositoryImpl from a Context and an SslCertChecker; the constructor is
 * package-private, so code outside the package goes through this factory.
 */
package app.webview;

import app.ssl.SslCertChecker;

import android.content.Context;

import di.ScopedFactory;

public abstract class WebViewRepositoryFactory implements ScopedFactory {
    public static WebViewRepositoryImpl create(Context context, SslCertChecker sslCertChecker) {
        return new WebViewRepositoryImpl(context, sslCertChecker);
    }
}
