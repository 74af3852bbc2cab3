/*
 * Holds the card update screen's state as LiveData and turns user actions into screen events or
 * update requests. Each request method first registers this object on EventBus, then calls the use
 * case. Each @Subscribe handler unregisters before posting the result, so one request pairs with
 * one reply, and onCleared unregisters in case no reply came. Firebase events are sent for the
 * update click and for screen display.
 */
package jp.normenia.android.ui.cardupdate;

import app.cardselect.CustomInfoResult;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.utils.EventBusUtil;

import daltetec.UpdateDalteTecEvent;

import org.greenrobot.eventbus.Subscribe;

import daltetec.UpdateDalteTecUseCase;

/**
 * Drives the card update screen. Requests go through UpdateDalteTecUseCase, and results return as
 * EventBus events, which arrive only while this object is registered.
 */
@HiltViewModel
public class CardUpdateViewModel extends ViewModel {
    private final String TAG = "CardUpdateViewModel";

    /**
     * Carries ScreenAction values to the observing screen. The three click handlers, onPreCheck
     * and the success branch of the CustomInfoResult handler all write here.
     */
    final CustomLiveData<ScreenAction> mCardUpdateScreenEvent = CustomLiveData.get();
    public final CustomLiveData<String> mPasswordText = CustomLiveData.get();
    /**
     * Receives each UpdateDalteTecEvent as is, with no filtering by result.
     */
    final CustomLiveData<UpdateDalteTecEvent> mUpdateDalteTecData = CustomLiveData.get();
    final CustomLiveData<CustomInfoResult> mSelectDcmxEvent = CustomLiveData.get();

    /**
     * Filled by the injector right after the no-argument constructor runs, so they are null during
     * construction. They are package-private so the injector in this package can assign them.
     */
    UpdateDalteTecUseCase mUpdateDalteTecUseCase;
    CustomizeModelGetter mCustomizeModelGetter;
    FirebaseEventUseCase mFirebaseUseCase;

    public enum ScreenAction {
        TO_HINT_PASSWORD,
        CLICK_UPDATE_BUTTON,
        CLICK_BACK_BUTTON,
        UPDATE_CARD_ACTION,
        RETRY_UPDATE
    }

    CardUpdateViewModel() {
    }

    /**
     * Only posts RETRY_UPDATE. Unlike doRetryUpdate, it neither registers on EventBus nor sends a
     * request.
     */
    public void onPreCheck() {
        DcmLog.enter(TAG, "onPreCheck ");
        mCardUpdateScreenEvent.postValue(ScreenAction.RETRY_UPDATE);
        DcmLog.exit(TAG, "onPreCheck ");
    }

    public void requestProxyStatusCard() {
        DcmLog.enter(TAG, "requestProxyStatusCard");

        // Registration comes before the use case call, so a result posted while the call is still
        // running still reaches onEvent.
        EventBusUtil.setEventbusRegister(true, this);
        mUpdateDalteTecUseCase.requestProxyStatus();

        DcmLog.exit(TAG, "requestProxyStatusCard");
    }

    public void doRetryProxy() {
        DcmLog.enter(TAG, "doRetryProxy");

        EventBusUtil.setEventbusRegister(true, this);
        mUpdateDalteTecUseCase.retryProxy();

        DcmLog.exit(TAG, "doRetryProxy");
    }

    public void doRetryUpdate() {
        DcmLog.enter(TAG, "doRetryUpdate");

        EventBusUtil.setEventbusRegister(true, this);
        mUpdateDalteTecUseCase.retryUpdate();

        DcmLog.exit(TAG, "doRetryUpdate");
    }

    public void startUpdateDalteTec(String issuerCode,String patternNumber, String password, String cid) {
        DcmLog.enter(TAG, "startUpdateDalteTec");

        EventBusUtil.setEventbusRegister(true, this);
        mUpdateDalteTecUseCase.updateDalteTec(1,issuerCode, patternNumber, password, null, cid,false);

        DcmLog.exit(TAG, "startUpdateDalteTec");
    }

    public void onHintPassword() {
        DcmLog.enter(TAG, "onHintPassword");

        mCardUpdateScreenEvent.postValue(ScreenAction.TO_HINT_PASSWORD);

        DcmLog.exit(TAG, "onHintPassword");
    }

    public void onClickUpdate() {
        DcmLog.enter(TAG, "onClickUpdate");

        mCardUpdateScreenEvent.postValue(ScreenAction.CLICK_UPDATE_BUTTON);
        // The analytics event is sent after the post, so the screen event is already queued if the
        // Firebase call throws.
        mFirebaseUseCase.sendSingleEvent("click_update_dpayment");

        DcmLog.exit(TAG, "onClickUpdate");
    }

    public void onClickBackToHome() {
        DcmLog.enter(TAG, "onClickBackToHome");

        mCardUpdateScreenEvent.postValue(ScreenAction.CLICK_BACK_BUTTON);

        DcmLog.exit(TAG, "onClickBackToHome");
    }

    @Override
    protected void onCleared() {
        DcmLog.enter(TAG, "onCleared");

        super.onCleared();
        // Unregisters in case a request is still pending, so EventBus stops delivering results to
        // this cleared view model.
        EventBusUtil.setEventbusRegister(false, this);

        DcmLog.exit(TAG, "onCleared");
    }

    @Subscribe
    public void onEvent(UpdateDalteTecEvent event) {
        DcmLog.enter(TAG, "onEvent(UpdateDalteTecEvent)");

        // Unregistering before posting means later UpdateDalteTecEvent or CustomInfoResult posts
        // are ignored until a request method registers again.
        EventBusUtil.setEventbusRegister(false, this);
        mUpdateDalteTecData.postValue(event);

        DcmLog.exit(TAG, "onEvent(UpdateDalteTecEvent)");
    }

    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenId, String screenEngName, String issuerCode, String codeKind) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenId, screenEngName);
        // Sends both a plain screen-view event and one that also carries the issuer code and code
        // kind.
        mFirebaseUseCase.sendCardNameByCodeScreenEvent(screenName, screenClass, screenId, screenEngName, issuerCode, codeKind);
    }

    @Subscribe
    public void onEvent(CustomInfoResult event) {
        DcmLog.enter(TAG, "onEvent(SelectDcmxEvent)");

        EventBusUtil.setEventbusRegister(false, this);
        // A failed result goes to mSelectDcmxEvent as the whole event. A successful one is reduced
        // to the UPDATE_CARD_ACTION screen action and its details are dropped.
        if (!event.getResult().isSuccess()) {
            mSelectDcmxEvent.postValue(event);
        } else {
            mCardUpdateScreenEvent.postValue(ScreenAction.UPDATE_CARD_ACTION);
        }

        DcmLog.exit(TAG, "onEvent");
    }
}
