/*
 * Turns screen gestures and taps into WebViewEvent objects posted on one CustomLiveData for the
 * screen to observe, and runs an SSL certificate check through WebViewUseCase. requestCheckSslCert
 * registers this object on the default EventBus, stores the URL and asks the use case to check it.
 * The SslCertResult later delivered to onEvent unregisters it, chooses an action from the result
 * and the user's authorization, and posts that action with the stored URL. onCleared also
 * unregisters, so the bus stops delivering to a cleared model.
 */
package jp.normenia.android.ui.webview;

import app.card.SslCertResult;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import webview.WebViewUseCase;

@HiltViewModel
public class WebClientViewModel extends ViewModel {

    /**
     * Set after construction by WebClientViewModel_MembersInjector, not by the constructor, so it
     * must not be used from the constructor.
     */
    WebViewUseCase mUseCase;

    FirebaseEventUseCase mFirebaseUseCase;

    private final String TAG = "WebClientViewModel";

    /**
     * Every action below goes through this one stream; only the SSL outcomes carry a URL.
     */
    final CustomLiveData<WebViewEvent> mWebClientViewModelEvent;
    /**
     * URL of the latest requestCheckSslCert, echoed back in the SSL result event; null until the
     * first request.
     */
    private String mTargetUrl;

    WebClientViewModel(){

        mWebClientViewModelEvent = CustomLiveData.get();

        mTargetUrl = null;
    }


    /**
     * Idempotent: registers only when asked to and not yet registered, unregisters only when asked
     * to and registered, so repeating a call with the same flag does nothing.
     */
    private void setEventbusRegister(boolean isRegist){
        DcmLog.enter(TAG, "setEventbusRegister isRegist : "+ isRegist);

        EventBus eventBus = EventBus.getDefault();

        if (eventBus == null) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }

        if(!eventBus.isRegistered(this) && isRegist) {
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus register");
        } else if(eventBus.isRegistered(this) && !isRegist) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregister");
        }

        DcmLog.exit(TAG, "setEventbusRegister");

    }

    @Override
    protected void onCleared() {
        // Unregisters before the base cleanup so a check still in flight cannot reach a cleared
        // model.
        setEventbusRegister(false);
        super.onCleared();
    }

    /**
     * A left swipe maps to GO_BACK; rightSwipe maps to GO_FORWARD.
     */
    void leftSwipe(){
        DcmLog.enter(TAG, "leftSwipe");

        mWebClientViewModelEvent.postValue(new WebViewEvent(ScreenAction.GO_BACK));

        DcmLog.exit(TAG, "leftSwipe");
    }

    public void onClickBackIcon() {

        DcmLog.enter(TAG, "onClickBackIcon");

        // The back icon and the close icon both post FINISH.
        mWebClientViewModelEvent.postValue(new WebViewEvent(ScreenAction.FINISH));

        DcmLog.exit(TAG, "onClickBackIcon");
    }

    public void onClickCloseIcon() {

        DcmLog.enter(TAG, "onClickCloseIcon");

        mWebClientViewModelEvent.postValue(new WebViewEvent(ScreenAction.FINISH));

        DcmLog.exit(TAG, "onClickCloseIcon");
    }

    public void onClickReload() {

        DcmLog.enter(TAG, "onClickReload");

        mWebClientViewModelEvent.postValue(new WebViewEvent(ScreenAction.RELOAD));

        DcmLog.exit(TAG, "onClickReload");
    }

    /**
     * Called only while registered, that is between requestCheckSslCert and the first result after
     * it.
     */
    @Subscribe
    public void onEvent(SslCertResult result) {

        DcmLog.enter(TAG, "onEvent");

        // イベントバス解除
        setEventbusRegister(false);

        // 再起動が必要かユーザ認証済みか
        boolean isUserAuth = mUseCase.isAuthorized();

        // 再取得の結果に応じて処理を切り替える
        ScreenAction action;
        // Chooses the action: OK gives SSL_CERT_OK, any other result gives SSL_ERROR for an
        // authorized user and SSL_ERROR_BOOTING otherwise.
        if (result == SslCertResult.SSL_CERT_OK) {
            action = ScreenAction.SSL_CERT_OK;
        } else {
            if (isUserAuth) {
                action = ScreenAction.SSL_ERROR;
            } else {
                action = ScreenAction.SSL_ERROR_BOOTING;
            }
        }

        // If a second request replaced mTargetUrl before this result arrived, the event carries
        // the later URL.
        mWebClientViewModelEvent.postValue(new WebViewEvent(action, mTargetUrl));

        DcmLog.exit(TAG, "onEvent");
    }

    void requestCheckSslCert(String url){

        DcmLog.enter(TAG, "requestCheckSslCert url : " + url);

        // イベントバス設定
        setEventbusRegister(true);

        // Registering and storing the URL before the request means a result posted during
        // requestSslCertCheck still finds a subscriber and the right URL.
        mTargetUrl = url;

        mUseCase.requestSslCertCheck(url);

        DcmLog.exit(TAG, "requestCheckSslCert ");
    }

    boolean requestCheckWhiteList(String url) {
        DcmLog.enter(TAG, "requestCheckWhiteList url : "+ url);
        DcmLog.exit(TAG, "requestCheckWhiteList ");
        // Returns the use case's verdict unchanged; the exit log is written before the check runs.
        return mUseCase.checkWhiteList(url);
    }

    void rightSwipe(){
        DcmLog.enter(TAG, "rightSwipe");

        mWebClientViewModelEvent.postValue(new WebViewEvent(ScreenAction.GO_FORWARD));

        DcmLog.exit(TAG, "rightSwipe");
    }

    void scrollUp(){
        DcmLog.enter(TAG, "scrollUp");

        mWebClientViewModelEvent.postValue(new WebViewEvent(ScreenAction.SCROLL_UP));

        DcmLog.exit(TAG, "scrollUp");
    }

    void scrollDown(){
        DcmLog.enter(TAG, "scrollDown");

        mWebClientViewModelEvent.postValue(new WebViewEvent(ScreenAction.SCROLL_DOMN));

        DcmLog.exit(TAG, "scrollDown");
    }

    /**
     * Sends two analytics events, a screen-view event and then a screen-only event, with the same
     * four arguments.
     */
    public void sendScreenDisplayEvent(String screenName, String screenId, String screenDescription, String dummySSID) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenId, screenDescription, dummySSID);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, screenId, screenDescription, dummySSID);
    }

    /**
     * The first three values are SSL check outcomes posted with a URL; the rest are plain UI
     * commands posted without one.
     */
    public enum ScreenAction {
        SSL_CERT_OK,
        SSL_ERROR,
        SSL_ERROR_BOOTING,
        FINISH,
        RELOAD,
        GO_BACK,
        GO_FORWARD,
        SCROLL_UP,
        SCROLL_DOMN,
    }
}
