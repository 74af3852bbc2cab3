/*
 * Backs the card-cancellation screen: clicks become DcardCancellationAction values on mEvent, and
 * requests go to the resign use case, whose results come back as EventBus events. Before each call
 * into mDcmxResignUseCase the ViewModel subscribes to the default bus, the ResignOutcome and
 * TaskResult handlers unsubscribe again, and onCleared unsubscribes when the ViewModel is
 * discarded. Resign outcomes and deposit-card events are passed on unchanged through their own
 * live data. Task results are mapped to error or confirm actions, and the error details are kept
 * for getCustomizeErrorResult.
 */
package jp.normenia.android.ui.dcardcancellation;

import app.processing.ProcessingResult;

import app.card.register.DeleteDalteTecUseCase;
import app.card.register.DepositCardEvent;

import app.cardselect.CardSelectionUseCase;

import app.custominfo.TaskResult;

import dcmx.resign.DcmxResignUseCase;

import dcmx.resign.ResignOutcome;

import analytics.FirebaseEventUseCase;

import app.customize.DownloadResult;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class DcardCancellationViewModel extends ViewModel {
    private static final String TAG = "DcardCancellationViewModel";

    /**
     * Error details from the latest RESULT_ERROR task result; stays null until one arrives and is
     * not reset by later results.
     */
    private ProcessingResult mGetCustomizeErrorResult;

    @Inject
    CustomizeModelGetter mCustomizeModelGetter;

    @Inject
    DcmxResignUseCase mDcmxResignUseCase;
    @Inject
    DeleteDalteTecUseCase mDeleteDalteTecUseCase;
    @Inject
    FirebaseEventUseCase mFirebaseUseCase;

    @Inject
    CardSelectionUseCase mCardSelectionUseCase;

    /**
     * Actions the view reacts to through mEvent, set by the click handlers, by onPreCheck and by
     * the task-result mapping.
     */
    enum DcardCancellationAction {
        NETWORK_PASSWORD_HINT,
        DCARD_CANCEL,
        POP_UP_TO_PREVIOUS_SCREEN,
        CONFIRM_VERSION_UP_CUSTOMIZE,
        FORMAT_ERROR_CUSTOMIZE,
        CONNECTION_ERROR_CUSTOMIZE,
        CUSTOM_INFO_ERROR_HANDLER,
        RETRY_CANCEL_DCARD,
    }

    final CustomLiveData<DcardCancellationAction> mEvent = CustomLiveData.get();

    public final CustomLiveData<String> mPasswordText = CustomLiveData.get();
    /**
     * Receives each ResignOutcome from the bus unchanged.
     */
    final CustomLiveData<ResignOutcome> mDcmxResignEvent = CustomLiveData.get();

    /**
     * Receives DepositCardEvent values from the bus; unlike the other two handlers, its handler
     * leaves the subscription in place.
     */
    final CustomLiveData<DepositCardEvent> mCardCidLiveData = CustomLiveData.get();

    @Inject
    DcardCancellationViewModel() {
    }

    /**
     * Maps a task result's code to one screen action. For example, ERROR_FORMAT and
     * ERROR_CONNECTION both post CONNECTION_ERROR_CUSTOMIZE, and any code not listed posts nothing
     * and leaves mEvent as it was.
     */
    private void onGetCustomInfoCompleted(TaskResult result) {
        DcmLog.enter(TAG, "onGetCustomInfoCompleted ");
        DownloadResult.ResultCode resultType = result.getStatus().getCode();

        DcmLog.d(TAG, "onGetCustomInfoCompleted resultType: " + resultType);

        switch ( resultType ) {
            case ERROR_FORMAT_FOR_NOTIFY: {
                mEvent.postValue(DcardCancellationAction.FORMAT_ERROR_CUSTOMIZE);
                break;
            }
            case ERROR_FORMAT:
            case ERROR_CONNECTION: {
                mEvent.postValue(DcardCancellationAction.CONNECTION_ERROR_CUSTOMIZE);
                break;
            }
            case RESULT_ERROR: {
                // Stored before the action is posted, so an observer reacting to
                // CUSTOM_INFO_ERROR_HANDLER can already read it through getCustomizeErrorResult.
                mGetCustomizeErrorResult = result.getStatus().getErrorInfo();
                mEvent.postValue(DcardCancellationAction.CUSTOM_INFO_ERROR_HANDLER);
                break;
            }
            case REQUEST_CONFIRM_UPDATE: {
                mEvent.postValue(DcardCancellationAction.CONFIRM_VERSION_UP_CUSTOMIZE);
                break;
            }
        }
        DcmLog.exit(TAG, "onGetCustomInfoCompleted ");
    }

    /**
     * Subscribes or unsubscribes this object only when the state actually changes, so a repeated
     * call with the same flag does nothing, and an early return skips both steps if no default bus
     * is available.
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
        }
        else if (eventBus.isRegistered(this) && !isRegist) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregister");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }

    /**
     * Registers before starting the resign, so an outcome posted while doDcmxResign is still
     * running is still delivered to onEvent.
     */
    public void doDcmxResign(String password, String cid, String cardNumber) {
        setEventbusRegister(true);
        mDcmxResignUseCase.doDcmxResign(password, cid, cardNumber);
    }

    public ProcessingResult getCustomizeErrorResult() {
        return mGetCustomizeErrorResult;
    }

    /**
     * Drops the subscription so the bus stops delivering events to a ViewModel that is being
     * discarded.
     */
    @Override
    protected void onCleared() {
        setEventbusRegister(false);
        super.onCleared();
    }

    boolean isExistsMainCard() {
        DcmLog.enter(TAG, "isExistsMainCard");
        boolean isExistsMainCard = mDeleteDalteTecUseCase.isCardRegistered();
        DcmLog.exit(TAG, "isExistsMainCard result : " + isExistsMainCard);
        return isExistsMainCard;
    }

    boolean isExistsSubCard() {
        DcmLog.enter(TAG, "isExistsSubCard");
        boolean isExistsSubCard = mDeleteDalteTecUseCase.hasCloudCards();
        DcmLog.exit(TAG, "isExistsSubCard result : " + isExistsSubCard);
        return isExistsSubCard;
    }

    public void onClickCancelDcard() {
        DcmLog.enter(TAG, "onClickCancelDcard");
        mEvent.setValue(DcardCancellationAction.DCARD_CANCEL);
        mFirebaseUseCase.sendSingleEvent("click_cancellation");
        DcmLog.exit(TAG, "onClickCancelDcard");
    }

    public void onClickNetworkPasswordHint() {
        DcmLog.enter(TAG, "onClickNetworkPasswordHint");
        mEvent.setValue(DcardCancellationAction.NETWORK_PASSWORD_HINT);
        DcmLog.exit(TAG, "onClickNetworkPasswordHint");
    }

    public void onClickPopUpToPreviousScreen() {
        DcmLog.enter(TAG, "onClickPopUpToPreviousScreen");
        mEvent.setValue(DcardCancellationAction.POP_UP_TO_PREVIOUS_SCREEN);
        DcmLog.exit(TAG, "onClickPopUpToPreviousScreen");
    }

    /**
     * Subscribes before delegating, as doDcmxResign does, so the resulting event reaches a handler
     * here.
     */
    public void onConfirmCustomizedVersionUp() {
        DcmLog.enter(TAG, "onConfirmCustomizedVersionUp ");
        setEventbusRegister(true);
        mDcmxResignUseCase.confirmCustomizedVersionUp();
        DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
    }

    /**
     * Forwards the outcome and then unsubscribes, so a later outcome arrives only after another
     * request has registered again.
     */
    @Subscribe
    public void onEvent(ResignOutcome event) {
        DcmLog.enter(TAG, "onEvent(DcmxResignEvent) ");
        mDcmxResignEvent.postValue(event);
        setEventbusRegister(false);
        DcmLog.exit(TAG, "onEvent(DcmxResignEvent) ");
    }

    /**
     * Only asks the view to retry through RETRY_CANCEL_DCARD; the use case is not called here.
     */
    public void onPreCheck() {
        DcmLog.enter(TAG, "onPreCheck ");
        mEvent.setValue(DcardCancellationAction.RETRY_CANCEL_DCARD);
        DcmLog.exit(TAG, "onPreCheck ");
    }

    public void onRetry() {
        DcmLog.enter(TAG, "onRetry");
        setEventbusRegister(true);
        mDcmxResignUseCase.onRetry();
        DcmLog.exit(TAG,"onRetry");
    }

    public void retryGetCustomInfo() {
        setEventbusRegister(true);
        mDcmxResignUseCase.retryGetCustomInfo();
    }

    /**
     * Always sends the screen-view event; the card-name event follows only when info is non-null.
     */
    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenId, String screenEngName, DalteTecInfo info) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenId, screenEngName);
        if (info != null) {
            mFirebaseUseCase.sendCardNameScreenEvent(screenName, screenClass, screenId, screenEngName, info.getConvertNameForFirebase());
        }
    }

    /**
     * Unsubscribes before mapping, so a task result ends the subscription even when its code maps
     * to no action; a carried exception is only logged, and the status code still decides the
     * action.
     */
    @Subscribe
    public void onEvent(TaskResult event) {
        DcmLog.enter(TAG, "onEvent(GetCustomizeInfoEvent) ");
        setEventbusRegister(false);
        if (event.getException() != null) {
            DcmLog.e(TAG, event.getException());
        }
        onGetCustomInfoCompleted(event);
        DcmLog.exit(TAG, "onEvent(GetCustomizeInfoEvent) ");
    }

    /**
     * Keeps the subscription, so deposit-card events keep arriving until a result handler or
     * onCleared unsubscribes.
     */
    @Subscribe
    public void onEvent(DepositCardEvent event) {
        DcmLog.enter(TAG, "onEvent(GetCardCidInfoEvent) ");
        mCardCidLiveData.postValue(event);
        DcmLog.exit(TAG, "onEvent(GetCardCidInfoEvent) ");
    }
}
