/*
 * Answers two URL checks for web views: exact membership in a whitelist read from app resources,
 * and an SSL certificate check handed to SslCertChecker together with the stored Context. Nothing
 * is cached, so the whitelist is fetched again on every call.
 */
package app.webview;

import app.resource.ResourceUtil2;
import app.ssl.SslCertChecker;

import android.content.Context;

import config.InterfaceIds;

import jp.normenia.android.shared.log.DcmLog;

import webview.WhiteListChecker;

public class WebViewRepositoryImpl implements WhiteListChecker {
    private final Context context;
    private final SslCertChecker sslCertChecker;

    WebViewRepositoryImpl(Context context, SslCertChecker sslCertChecker) {
        this.context = context;
        this.sslCertChecker = sslCertChecker;
    }

    @Override // webview.WhiteListChecker
    public boolean containsWhiteList(String url) {
        DcmLog.enter("WebViewRepositoryImpl", "containsWhiteList url : " + url);
        // A missing list yields false, so no URL passes when the resource is absent.
        String[] resourceParamArray2 = ResourceUtil2.getResourceParamArray2(this.context, InterfaceIds.WEB_VIEW_WHITE_LIST);
        if (resourceParamArray2 == null) {
            DcmLog.exit("WebViewRepositoryImpl", "containsWhiteList whiteList is null");
            return false;
        }
        boolean contained = false;
        for (String whiteListUrl : resourceParamArray2) {
            if (whiteListUrl.equals(url)) {
                DcmLog.d("WebViewRepositoryImpl", "containsWhiteList whiteList match");
                contained = true;
                break;
            }
        }
        DcmLog.exit("WebViewRepositoryImpl", "containsWhiteList result : " + contained);
        return contained;
    }

    @Override // webview.WhiteListChecker
    public boolean checkSslCert(String str) {
        DcmLog.enter("WebViewRepositoryImpl", "checkSslCert  url : " + str);
        // The result is whatever the checker reports for this context and URL.
        boolean isUrlValid = this.sslCertChecker.isUrlValid(this.context, str);
        DcmLog.exit("WebViewRepositoryImpl", "checkSslCert result :" + isUrlValid);
        return isUrlValid;
    }
}
