package webview;

import app.card.SslCertResult;
import jp.normenia.android.shared.log.DcmLog;
import login.contract.LoginStatusContract;
import org.greenrobot.eventbus.EventBus;

/**
 * Checks for the web view screens. The SSL certificate check runs off the calling thread and its
 * SslCertResult is posted on the event bus.
 */
public class WebViewUseCase {

    private static final String TAG = "WebViewUseCase";

    /**
     * Set by WebViewUseCaseInjector before any method runs.
     */
    WhiteListChecker webViewRepository;
    LoginStatusContract loginStatus;

    WebViewUseCase() {
    }

    public void requestSslCertCheck(final String url) {
        DcmLog.enter(TAG, "requestSslCertCheck");
        new Thread(() -> {
            SslCertResult result = webViewRepository.checkSslCert(url)
                    ? SslCertResult.SSL_CERT_OK : SslCertResult.SSL_CERT_ERROR;
            EventBus.getDefault().post(result);
        }).start();
        DcmLog.exit(TAG, "requestSslCertCheck");
    }

    public boolean isAuthorized() {
        return loginStatus.isDataSaverEnabled();
    }

    public boolean checkWhiteList(String url) {
        return webViewRepository.containsWhiteList(url);
    }
}
