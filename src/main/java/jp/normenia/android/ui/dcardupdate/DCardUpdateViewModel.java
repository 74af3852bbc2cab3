/*
 * Holds the logic of a card update screen. User actions become ScreenAction values posted on
 * mDCardUpdateScreenEvent, and update requests go to mUpdateDalteTecUseCase, with results coming
 * back over the event bus. Each request method registers this object on the bus before calling the
 * use case, and each result handler unregisters it before posting, so the model listens between a
 * request and its reply. An UpdateDalteTecEvent is forwarded unchanged on mUpdateDalteTecData,
 * while a CustomInfoResult posts UPDATE_CARD_ACTION on success or is forwarded on
 * mSelectDcmxEvent.
 */
package jp.normenia.android.ui.dcardupdate;

import app.cardselect.CustomInfoResult;

import app.store.AppDataStore;

import android.text.TextUtils;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.utils.EventBusUtil;

import daltetec.UpdateDalteTecEvent;

import daltetec.UpdateDalteTecUseCase;

import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class DCardUpdateViewModel extends ViewModel {
    final CustomLiveData<ScreenAction> mDCardUpdateScreenEvent = CustomLiveData.get();
    /**
     * These are public so the screen can read and write the entered texts; no method here reads
     * them.
     */
    public final CustomLiveData<String> mMemberNumberText = CustomLiveData.get();
    public final CustomLiveData<String> mPasswordNumberText = CustomLiveData.get();
    final CustomLiveData<UpdateDalteTecEvent> mUpdateDalteTecData = CustomLiveData.get();
    final CustomLiveData<CustomInfoResult> mSelectDcmxEvent = CustomLiveData.get();

    /**
     * These are set by the members injector after the constructor returns, so they are still null
     * inside the constructor.
     */
    UpdateDalteTecUseCase mUpdateDalteTecUseCase;
    CustomizeModelGetter mCustomizeModelGetter;
    FirebaseEventUseCase mFirebaseUseCase;
    AppDataStore mInnerDataRepository;

    DCardUpdateViewModel() {
    }

    @Subscribe
    public void onEvent(UpdateDalteTecEvent event) {
        DcmLog.enter(TAG, "onEvent(UpdateDalteTecEvent)");
        // Unregisters before posting so no further bus event reaches this model until a request
        // method registers again.
        EventBusUtil.setEventbusRegister(false, this);
        mUpdateDalteTecData.postValue(event);
        DcmLog.exit(TAG, "onEvent(UpdateDalteTecEvent)");
    }

    public void onHintPasswordHelp() {
        DcmLog.enter(TAG, "onHintPassword");
        mDCardUpdateScreenEvent.postValue(ScreenAction.TO_HINT_PASSWORD_HELP);
        DcmLog.exit(TAG, "onHintPassword");
    }

    public void onPreCheck() {
        DcmLog.enter(TAG, "onPreCheck ");
        mDCardUpdateScreenEvent.postValue(ScreenAction.RETRY_UPDATE);
        DcmLog.exit(TAG, "onPreCheck ");
    }

    public void requestProxyStatusCard() {
        DcmLog.enter(TAG, "requestProxyStatusCard");
        // Registers before the request, so a reply that the use case posts straight away is not
        // missed.
        EventBusUtil.setEventbusRegister(true, this);
        mUpdateDalteTecUseCase.requestProxyStatus();
        DcmLog.exit(TAG, "requestProxyStatusCard");
    }

    public void onClickUpdate() {
        DcmLog.enter(TAG, "onClickUpdate");
        mDCardUpdateScreenEvent.postValue(ScreenAction.CLICK_UPDATE_BUTTON);
        mFirebaseUseCase.sendSingleEvent("click_update_dcard");
        DcmLog.exit(TAG, "onClickUpdate");
    }

    public void onClickBackToHome() {
        DcmLog.enter(TAG, "onClickBackToHome");
        mDCardUpdateScreenEvent.postValue(ScreenAction.CLICK_BACK_BUTTON);
        DcmLog.exit(TAG, "onClickBackToHome");
    }

    /**
     * Sends two analytics events for one screen display. The first is a plain screen view built
     * from the first four values; the second also carries issuerCode and codeKind.
     */
    public void sendScreenDisplayEvent(String screenName,
                                       String screenClass,
                                       String screenId,
                                       String screenEngName,
                                       String issuerCode,
                                       String codeKind) {
        mFirebaseUseCase.sendScreenViewEvent(screenName,
                screenClass,
                screenId,
                screenEngName);
        mFirebaseUseCase.sendCardNameByCodeScreenEvent(screenName,
                screenClass,
                screenId,
                screenEngName,
                issuerCode,
                codeKind);
    }

    /**
     * Registers on the event bus before retrying, so the reply is received even after an earlier
     * result released the registration.
     */
    public void doRetryProxy() {
        DcmLog.enter(TAG, "doRetryProxy");
        EventBusUtil.setEventbusRegister(true, this);
        mUpdateDalteTecUseCase.retryProxy();
        DcmLog.exit(TAG, "doRetryProxy");
    }

    /**
     * Uses the same registration order as doRetryProxy, but asks the use case to repeat the update
     * instead.
     */
    public void doRetryUpdate() {
        DcmLog.enter(TAG, "doRetryUpdate");
        EventBusUtil.setEventbusRegister(true, this);
        mUpdateDalteTecUseCase.retryUpdate();
        DcmLog.exit(TAG, "doRetryUpdate");
    }

    public void startUpdateDalteTec(String issuerCode,
                                     String patternNumber,
                                     String password,
                                     String memberNumber,
                                     String cid) {
        DcmLog.enter(TAG, "startUpdateDalteTec");
        // Registration happens even when the cid check below returns early; the model then stays
        // on the bus until a result event arrives or onCleared runs.
        EventBusUtil.setEventbusRegister(true, this);
        // Without a given cid, fall back to the one stored for the card
        if (cid == null) {
            // Lookup uses both the issuer code and the pattern number; an unknown card leaves cid
            // null, which the next check rejects.
            DalteTecInfo dalteTecInfo = mInnerDataRepository.findDalteTecByKey(issuerCode,
                    patternNumber);
            cid = (dalteTecInfo != null) ? dalteTecInfo.getCid() : null;
        }
        // A null or empty cid ends the call here, so the use case is never called without a cid.
        if (TextUtils.isEmpty(cid) && TextUtils.isEmpty(cid)) {
            DcmLog.exit(TAG, "startUpdateCloudCardcid invalid.");
            return;
        }
        // The 2 first and the false last are fixed on every call; only the card values and cid
        // change.
        mUpdateDalteTecUseCase.updateDalteTec(2,
                issuerCode,
                patternNumber,
                password,
                memberNumber,
                cid,
                false);

        DcmLog.exit(TAG, "startUpdateDalteTec");
    }

    @Override
    protected void onCleared() {
        DcmLog.enter(TAG, "onCleared");
        super.onCleared();
        // Unregisters so a reply that arrives after the model is cleared is not delivered to it.
        EventBusUtil.setEventbusRegister(false, this);
        DcmLog.exit(TAG, "onCleared");
    }

    @Subscribe
    public void onEvent(CustomInfoResult event) {
        DcmLog.enter(TAG, "onEvent(SelectDcmxEvent)");
        EventBusUtil.setEventbusRegister(false, this);

        // On success a plain screen action is posted; on any failure the whole result is handed to
        // mSelectDcmxEvent.
        if (event.getResult().isSuccess()) {
            mDCardUpdateScreenEvent.postValue(ScreenAction.UPDATE_CARD_ACTION);
        } else {
            mSelectDcmxEvent.postValue(event);
        }
        DcmLog.exit(TAG, "onEvent");
    }

    /**
     * ScreenAction values posted on mDCardUpdateScreenEvent. RETRY_UPDATE comes from onPreCheck,
     * not from doRetryUpdate.
     */
    public enum ScreenAction {
        TO_HINT_PASSWORD_HELP,
        CLICK_UPDATE_BUTTON,
        CLICK_BACK_BUTTON,
        UPDATE_CARD_ACTION,
        RETRY_UPDATE,
    }

    private final String TAG = "DCardUpdateViewModel";
}
