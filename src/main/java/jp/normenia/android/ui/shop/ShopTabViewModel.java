/*
 * Holds the shop screen state as ScreenAction values in mAction and bridges EventBus results into
 * it. Each request (requestCheckSslCert, onDisplay, onReload) registers on the default bus. Each
 * handled event unregisters before posting, so a certificate result and a page result arrive in
 * separate registration windows. Analytics calls pass straight to the Firebase use case with fixed
 * screen values.
 */
package jp.normenia.android.ui.shop;

import app.card.SslCertResult;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import webview.WebViewUseCase;

@HiltViewModel
public class ShopTabViewModel extends ViewModel {
    private final String TAG = "ShopTabViewModel";
    /**
     * Set by the members injector after construction, so null until the factory has injected it.
     */
    WebViewUseCase mWebViewUseCase;
    FirebaseEventUseCase mFirebaseUseCase;

    public enum ScreenAction {
        SSL_CERT_OK,
        SSL_ERROR,
        ON_RELOAD,
        DISPLAY_SHOP,
        LOADING,
        FAILED
    }

    /**
     * Written both here and by the fragment, and observed by the fragment; ON_RELOAD also passes
     * through it.
     */
    final CustomLiveData<ScreenAction> mAction = CustomLiveData.get();

    ShopTabViewModel() {
    }

    void onDisplay() {
        DcmLog.enter(TAG, "onDisplay");
        setEventbusRegister(true);
        mAction.postValue(ScreenAction.LOADING);
        DcmLog.exit(TAG, "onDisplay");
    }

    @Subscribe
    public void onEvent(ScreenAction event) {
        DcmLog.enter(TAG, "onEvent(ScreenAction), event: " + event);
        setEventbusRegister(false);
        mAction.postValue(event);
        DcmLog.exit(TAG, "onEvent(ScreenAction)");
    }

    public void onReload() {
        DcmLog.enter(TAG, "onReload");
        setEventbusRegister(true);
        mAction.postValue(ScreenAction.ON_RELOAD);
        DcmLog.exit(TAG, "onReload");
    }

    void requestCheckSslCert(String url) {
        DcmLog.enter(TAG, "requestCheckSslCert url : " + url);
        setEventbusRegister(true);
        mWebViewUseCase.requestSslCertCheck(url);
        DcmLog.exit(TAG, "requestCheckSslCert ");
    }

    public void sendScreenDisplayEvent(String screenTitle,
                                       String screenClass,
                                       String eventCode,
                                       String screenId) {
        mFirebaseUseCase.sendScreenViewEvent(screenTitle, screenClass, eventCode, screenId);
    }

    protected void sendScreenStatus(boolean isConnect) {
        // Uses the same screen values as the fragment's display event; isConnect true maps to OK
        // and false to NG.
        mFirebaseUseCase.sendShopStatusEvent("\u304a\u5e97",
                "ShopTabFragment",
                "D01",
                "store_list",
                isConnect? "OK" : "NG");
    }

    @Override
    protected void onCleared() {
        setEventbusRegister(false);
        super.onCleared();
    }

    public void setEventbusRegister(boolean isRegist) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist : " + isRegist);
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            return;
        }

        // Both branches check the current state first, so repeated true or false calls do nothing
        // rather than registering a second time, which EventBus rejects.
        if (!eventBus.isRegistered(this) && isRegist) {
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus regist");
        } else if (eventBus.isRegistered(this) && !isRegist) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregist");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }

    @Subscribe
    public void onEvent(SslCertResult checkResult) {
        DcmLog.enter(TAG, "onEvent(IdCommonWebViewConst.CheckResult)");
        setEventbusRegister(false);
        // Any result other than SSL_CERT_OK becomes SSL_ERROR.
        ScreenAction action = (checkResult == SslCertResult.SSL_CERT_OK)
                ? ScreenAction.SSL_CERT_OK : ScreenAction.SSL_ERROR;
        mAction.postValue(action);
        DcmLog.exit(TAG, "onEvent(IdCommonWebViewConst.CheckResult)");
    }
}
