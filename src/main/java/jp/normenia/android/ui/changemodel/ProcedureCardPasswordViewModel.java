/*
 * Drives a screen where the user enters a password for a card and requests a deposit. onDisplay
 * stores the card, and setPassword stores the password text. onRequestDeposit or doRetry then
 * registers on the default EventBus, posts LOADING and starts the use case. The outcome arrives as
 * a ResultTransition or DepositCardEvent on the bus. Each handler unregisters and forwards the
 * result through its own live data. Screen and click analytics go through the Firebase use case,
 * and onCleared unregisters from the bus.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.ResultTransition;
import app.card.register.DepositCardUseCase;
import app.card.register.DepositCardEvent;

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
public class ProcedureCardPasswordViewModel extends ViewModel {
    private final String TAG = "ProcedureCardPasswordViewModel";
    /**
     * Carries screen actions: LOADING when a request starts, ON_MOVE_TO_COMPLETE_SCREEN on success
     * and ON_CLICK_PROCEDURE on submit.
     */
    final CustomLiveData<ScreenAction> mEvent = CustomLiveData.get();
    /**
     * Receives each DepositCardEvent forwarded from the bus by the second onEvent.
     */
    final CustomLiveData<DepositCardEvent> mGetCardListLiveData = CustomLiveData.get();
    /**
     * Receives only failed ResultTransition values; success goes to mEvent instead.
     */
    final CustomLiveData<ResultTransition> mDepositCardEvent = CustomLiveData.get();

    public final CustomLiveData<String> mPasswordText = CustomLiveData.get();

    /**
     * These three fields are package-private so ProcedureCardPasswordViewModel_MembersInjector can
     * assign them after construction.
     */
    CustomizeModelGetter mCustomizeModelGetter;
    DepositCardUseCase mDepositCardUseCase;
    FirebaseEventUseCase mFirebaseUseCase;
    /**
     * Null until onDisplay is called, so a request made before that passes null to the use case.
     */
    private DalteTecInfo mCurrentCardInfo;

    /**
     * Dependencies are still null here; the factory assigns them only after this constructor
     * returns.
     */
    ProcedureCardPasswordViewModel() {
    }

    @Override
    protected void onCleared() {
        // Unregistering keeps the bus from delivering events to a cleared view model.
        setEventbusRegister(false);
        super.onCleared();
    }

    /**
     * Changes the registration only when the current state differs from the request, so repeated
     * calls do nothing; EventBus rejects a second register of the same subscriber.
     */
    private void setEventbusRegister(boolean isRegist) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist : " + isRegist);

        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }

        // 現在の登録状態と引数の状態が違う時に登録or解除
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
        // Registration must come before retry() so that a result posted during the call is not
        // missed.
        setEventbusRegister(true);
        mEvent.postValue(ScreenAction.LOADING);
        mDepositCardUseCase.retry();

        DcmLog.exit(TAG, "doRetry");
    }

    public void onDisplay(DalteTecInfo cardInfo) {
        DcmLog.enter(TAG, "onDisplay");
        mCurrentCardInfo = cardInfo;
        DcmLog.exit(TAG, "onDisplay");
    }

    @Subscribe
    public void onEvent(ResultTransition result) {
        DcmLog.enter(TAG, "onEvent:DepositCardEvent");
        setEventbusRegister(false);

        // A null result or code 0 counts as success and moves to the complete screen; any other
        // code, for example 1, is posted to mDepositCardEvent.
        if (result.getResult() == null || result.getResult().getCode() == 0) {

            //デポジットが成功
            mEvent.postValue(ScreenAction.ON_MOVE_TO_COMPLETE_SCREEN);
            DcmLog.exit(TAG, "onEvent:DepositCardEvent");
            return;
        }

        //エラーの場合
        mDepositCardEvent.postValue(result);

        DcmLog.exit(TAG, "onEvent:DepositCardEvent");
    }

    /**
     * isFromBrowser is passed on unchanged, so true also stores the card on the use case before
     * starting.
     */
    public void onPreCheck(boolean isFromBrowser) {
        DcmLog.enter(TAG, "onPreCheck ");

        onRequestDeposit(isFromBrowser);

        DcmLog.exit(TAG, "onPreCheck ");
    }

    /**
     * 表示させるカード情報からデポジットリクエストを行う
     */
    public void onRequestDeposit(boolean isFromBrowser) {
        // The order is register, then LOADING, then start, so the handlers are listening before
        // the use case can post its result.
        DcmLog.enter(TAG, "onRequestDeposit");
        // デポジットカードのリクエスト

        setEventbusRegister(true);

        mEvent.postValue(ScreenAction.LOADING);
        // Only the browser path stores the card on the use case first. Both paths then start with
        // the same card and the current password text.
        if (isFromBrowser) {
            mDepositCardUseCase.setDepositCard(mCurrentCardInfo);
        }
        mDepositCardUseCase.startDepositCardFrom(mCurrentCardInfo, mPasswordText.getValue(), isFromBrowser);

        DcmLog.exit(TAG, "onRequestDeposit");
    }

    /**
     * Only signals the click and logs the analytics event; the deposit itself starts later through
     * onPreCheck or onRequestDeposit.
     */
    public void onSubmit() {
        DcmLog.enter(TAG, "onSubmit");
        mEvent.postValue(ScreenAction.ON_CLICK_PROCEDURE);
        mFirebaseUseCase.sendSingleEvent("click_save_other");
        DcmLog.exit(TAG, "onSubmit");
    }

    enum ScreenAction {
        ON_CLICK_PROCEDURE,
        ON_MOVE_TO_COMPLETE_SCREEN,
        LOADING
    }

    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenId, String screenEngName){
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenId, screenEngName);
        // The card name is sent as null when onDisplay has not yet supplied a card.
        mFirebaseUseCase.sendCardNameScreenEvent(screenName, screenClass, screenId, screenEngName,
                mCurrentCardInfo == null? null: mCurrentCardInfo.getConvertNameForFirebase());
    }

    public void setPassword(String password) {
        // Stored asynchronously through postValue and read later by onRequestDeposit via getValue.
        mPasswordText.postValue(password);
    }

    @Subscribe
    public void onEvent(DepositCardEvent event) {
        DcmLog.enter(TAG, "onEvent(GetCardCidInfoEvent)");
        // Unregisters before forwarding, so only the first DepositCardEvent per request reaches
        // mGetCardListLiveData.
        setEventbusRegister(false);
        mGetCardListLiveData.postValue(event);
        DcmLog.exit(TAG, "onEvent(GetCardCidInfoEvent)");
    }
}
