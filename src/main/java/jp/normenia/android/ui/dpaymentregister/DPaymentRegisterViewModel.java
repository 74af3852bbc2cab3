/*
 * Backs the payment registration screen: click handlers turn taps into one-shot actions on mEvent,
 * and the analytics methods forward screen and card events to the analytics use case. Card
 * issuance is asynchronous. checkIssueCard or doRetry subscribes this object to the default
 * EventBus and then calls the use case. The result comes back through the @Subscribe methods,
 * which unsubscribe and pass it on through mGetCardListLiveData or mIssueCardLiveData. The three
 * injected fields are filled by member injection after construction, so they are null inside the
 * constructor.
 */
package jp.normenia.android.ui.dpaymentregister;

import app.card.register.DepositCardEvent;
import app.card.register.ExtendedResult;
import app.card.register.PaymentRegisterUseCase;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class DPaymentRegisterViewModel extends ViewModel {
    private static final String TAG = "DPaymentRegisterViewModel";

    CustomizeModelGetter mCustomizeModelGetter;

    PaymentRegisterUseCase mDPaymentRegisterUseCase;

    FirebaseEventUseCase mFirebaseUseCase;

    /**
     * Actions the screen reacts to. They are delivered one at a time through mEvent.
     */
    enum DPaymentRegisterAction {
        NETWORK_PASSWORD_HINT,
        DPAYMENT_REGISTER,
        NOTE_CLICK_ACTION,
        POP_UP_TO_PREVIOUS_SCREEN
    }

    /**
     * Carries the latest tap-driven action. It is written with setValue from the click handlers,
     * so those handlers must run on the main thread.
     */
    final CustomLiveData<DPaymentRegisterAction> mEvent = CustomLiveData.get();

    public final CustomLiveData<String> mPasswordText= CustomLiveData.get();

    final CustomLiveData<DepositCardEvent> mGetCardListLiveData = CustomLiveData.get();
    final CustomLiveData<ExtendedResult> mIssueCardLiveData = CustomLiveData.get();

    /**
     * Subscribes or unsubscribes only when the current state differs, so a repeated call with the
     * same flag changes nothing. This keeps register from running twice for the same subscriber.
     */
    private void setEventbusRegister(boolean isRegist) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist : " + isRegist);
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }
        if (!eventBus.isRegistered(this) && isRegist) {
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus register");
        } else if (eventBus.isRegistered(this) && !isRegist) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregister");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }

    /**
     * Takes no arguments because the factory constructs first and then injects the fields.
     */
    DPaymentRegisterViewModel() {
    }

    public void onClickNetworkPasswordHint() {
        DcmLog.enter(TAG, "onClickNetworkPasswordHint");
        mEvent.setValue(DPaymentRegisterAction.NETWORK_PASSWORD_HINT);
        DcmLog.exit(TAG, "onClickNetworkPasswordHint");
    }

    public void onClickNote() {
        DcmLog.enter(TAG, "onClickNote");
        mEvent.setValue(DPaymentRegisterAction.NOTE_CLICK_ACTION);
        DcmLog.exit(TAG, "onClickNote");
    }

    public void onClickPopUpToPreviousScreen() {
        DcmLog.enter(TAG, "onClickPopUpToPreviousScreen");
        mEvent.setValue(DPaymentRegisterAction.POP_UP_TO_PREVIOUS_SCREEN);
        DcmLog.exit(TAG, "onClickPopUpToPreviousScreen");
    }

    /**
     * Emits the same action as onPreCheck, but this method also sends the "click_set_dpayment"
     * analytics event.
     */
    public void onClickRegisterDPayment() {
        DcmLog.enter(TAG, "onClickRegisterDPayment");
        mEvent.setValue(DPaymentRegisterAction.DPAYMENT_REGISTER);
        mFirebaseUseCase.sendSingleEvent("click_set_dpayment");

        DcmLog.exit(TAG, "onClickRegisterDPayment");
    }

    /**
     * Subscribes before starting the request so that a result published right away is not missed.
     */
    public void checkIssueCard(int serviceKind, String issuerCode, String patternNumber, String accessCode, String password, boolean disableForegroundCard) {
        setEventbusRegister(true);
        mDPaymentRegisterUseCase.checkIssueCard(serviceKind, issuerCode, patternNumber, accessCode, password, disableForegroundCard);
    }

    /**
     * Emits DPAYMENT_REGISTER without any analytics, unlike onClickRegisterDPayment.
     */
    public void onPreCheck() {
        DcmLog.enter(TAG, "onPreCheck ");
        mEvent.setValue(DPaymentRegisterAction.DPAYMENT_REGISTER);
        DcmLog.exit(TAG, "onPreCheck ");

    }

    /**
     * Subscribes again before retrying, because the earlier result already unsubscribed this
     * object.
     */
    public void doRetry() {
        DcmLog.enter(TAG, "doRetry");
        setEventbusRegister(true);
        mDPaymentRegisterUseCase.retry();
        DcmLog.exit(TAG, "doRetry");
    }

    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenId, String screenEngName, IssuerType issuerType) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenId, screenEngName);

        // Sends the card-name event only when the issuer type and both its codes are present. The
        // card name is still passed as null when the customized message is missing.
        if (issuerType != null && issuerType.getIssuerCode() != null && issuerType.getPatternNumber() != null) {
            CharSequence message = mCustomizeModelGetter.getMessage(R.string.CT_TopName);
            String cardName = message == null ? null : message.toString();
            mFirebaseUseCase.sendCardNameScreenEvent(screenName, screenClass, screenId, screenEngName, cardName);
        }
    }

    public void sendExecSetCardEvent(String screenName, String screenClass, String screenId, String screenEngName, IssuerInfo issuerInfo) {
        mFirebaseUseCase.sendExecSetCardEvent(screenName, screenClass, screenId, screenEngName, issuerInfo);
    }

    public void setUserPropertyParam(String key, String value) {
        mFirebaseUseCase.sendPairEvent(key, value);
    }

    @Subscribe
    public void onEvent(DepositCardEvent depositCardEvent) {
        setEventbusRegister(false);
        mGetCardListLiveData.postValue(depositCardEvent);
    }

    @Subscribe
    public void onEvent(ExtendedResult event) {
        setEventbusRegister(false);
        if (event != null) {
            mIssueCardLiveData.postValue(event);
        }
    }

    @Override
    protected void onCleared() {
        // Unsubscribes so the bus no longer holds this cleared view model while a request is still
        // pending.
        setEventbusRegister(false);
        super.onCleared();
    }

}
