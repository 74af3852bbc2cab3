/*
 * Drives the card deposit step of the change screen. Clicks and pre-checks post
 * DcardMiniChangePinAction values to mEvent. startDepositCard posts LOADING, subscribes to
 * EventBus and starts the deposit with the stored card info and password text. The outcome comes
 * back to onEvent as a ResultTransition; onEvent unsubscribes, then reports success through mEvent
 * or hands a failure to mDepositCardEvent. doRetry subscribes again before retrying, and
 * setDepositCardInfo must run before startDepositCard for a request to be sent.
 */
package jp.normenia.android.ui.dcardminichangephone;

import app.card.register.ResultTransition;
import app.card.register.DepositCardUseCase;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class DcardMiniChangePhoneViewModel extends ViewModel {

    private static final String TAG = "DcardMiniChangePhoneViewModel";

    protected final CustomLiveData<DcardMiniChangePinAction> mEvent = CustomLiveData.get();

    protected CustomizeModelGetter mCustomizeModelGetter;

    DepositCardUseCase mDepositCardUseCase;

    FirebaseEventUseCase mFirebaseUseCase;

    /**
     * Receives only results with a non-null result whose code is non-zero; success goes through
     * mEvent instead.
     */
    final CustomLiveData<ResultTransition> mDepositCardEvent = CustomLiveData.get();

    public final CustomLiveData<String> mPasswordText = CustomLiveData.get();

    /**
     * Stays null until setDepositCardInfo runs; while it is null, no deposit starts and no
     * card-name analytics event is sent.
     */
    private DalteTecInfo mDepositCardInfo;

    void setDepositCardInfo(final DalteTecInfo info) {
        mDepositCardInfo = info;
    }

    protected enum DcardMiniChangePinAction {
        NETWORK_PASSWORD_HINT,
        PROCESS_CHANGE_ACTION,
        ON_MOVE_TO_COMPLETE_SCREEN,
        LOADING
    }

    private void setEventbusRegister(final boolean isRegist) {
        DcmLog.enter(TAG, "setEventbusRegister" + " isRegist : " + isRegist);

        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }

        // Both checks make repeated calls with the same flag do nothing; registering a subscriber
        // that is already registered would make EventBus throw.
        if (!eventBus.isRegistered(this) && isRegist) {
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus register");
        } else if (eventBus.isRegistered(this) && !isRegist) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregister");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }

    public void doRetry() {
        DcmLog.enter(TAG, "doRetry");

        // Registering first lets the result of the retried request reach onEvent.
        setEventbusRegister(true);
        mDepositCardUseCase.retry();

        DcmLog.exit(TAG, "doRetry");
    }

    public void onClickNetworkPasswordHint() {
        DcmLog.enter(TAG, "onClickNetworkPasswordHint");
        mEvent.postValue(DcardMiniChangePinAction.NETWORK_PASSWORD_HINT);
        DcmLog.exit(TAG, "onClickNetworkPasswordHint");
    }

    public void onClickProcessChangeAction() {
        DcmLog.enter(TAG, "onClickProcessChangeAction");
        mEvent.postValue(DcardMiniChangePinAction.PROCESS_CHANGE_ACTION);
        // Only the button path sends this analytics event; onPreCheck posts the same action
        // without it.
        mFirebaseUseCase.sendSingleEvent("click_save_dcard");
        DcmLog.exit(TAG, "onClickProcessChangeAction");
    }

    @Subscribe
    public void onEvent(final ResultTransition result) {
        DcmLog.enter(TAG, "onEvent:DepositCardEvent");

        // Unsubscribing on the first result means later results are ignored until startDepositCard
        // or doRetry registers again.
        setEventbusRegister(false);

        // A missing result or code 0 counts as success. For example, code 0 opens the complete
        // screen, while any other code, such as 1, is posted to mDepositCardEvent for the screen
        // to handle.
        if (result.getResult() == null || result.getResult().getCode() == 0) {
            mEvent.postValue(DcardMiniChangePinAction.ON_MOVE_TO_COMPLETE_SCREEN);
            DcmLog.exit(TAG, "onEvent:DepositCardEvent");
            return;
        }

        mDepositCardEvent.postValue(result);
    }

    public void onPreCheck() {
        DcmLog.enter(TAG, "onPreCheck ");
        mEvent.postValue(DcardMiniChangePinAction.PROCESS_CHANGE_ACTION);
        DcmLog.exit(TAG, "onPreCheck ");
    }

    public void sendScreenDisplayEvent(
            final String screenName,
            final String screenClass,
            final String screenId,
            final String screenEngName) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenId, screenEngName);
        if (mDepositCardInfo != null) {
            final String cardName = mDepositCardInfo.getConvertNameForFirebase();
            mFirebaseUseCase.sendCardNameScreenEvent(screenName, screenClass, screenId, screenEngName,
                    cardName);
        }
    }

    public void setUserPropertyParam(String paramKey, String paramValue) {
        mFirebaseUseCase.sendPairEvent(paramKey, paramValue);
    }

    void startDepositCard() {
        DcmLog.enter(TAG, "startDepositCard");

        mEvent.postValue(DcardMiniChangePinAction.LOADING);
        // The subscription is made before the use case starts, so a result delivered quickly still
        // reaches onEvent.
        setEventbusRegister(true);

        if (mPasswordText != null && mDepositCardInfo != null) {
            mDepositCardUseCase.startDepositCard(mDepositCardInfo, mPasswordText.getValue());
        }

        DcmLog.exit(TAG, "startDepositCard");
    }

    @Override
    protected void onCleared() {
        // Unsubscribing here stops the default EventBus from keeping a reference to a cleared view
        // model and calling into it.
        setEventbusRegister(false);
        super.onCleared();
    }
}
