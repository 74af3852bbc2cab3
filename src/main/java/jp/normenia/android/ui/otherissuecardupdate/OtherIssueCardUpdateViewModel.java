/*
 * Backs the card update screen. The click handlers post ScreenAction values to
 * mOtherIssueCardUpdateEvent for the screen to observe. startUpdateDalteTec resolves a cid,
 * subscribes this object to the default EventBus and asks UpdateDalteTecUseCase to run the update.
 * When an UpdateDalteTecEvent or DepositCardEvent arrives, the ViewModel unregisters itself and
 * republishes the event through a LiveData field. doRetryUpdate calls the registration helper
 * again before retrying, and onCleared removes any registration that is left, so the bus stops
 * holding the ViewModel.
 */
package jp.normenia.android.ui.otherissuecardupdate;

import app.card.register.DepositCardEvent;

import analytics.FirebaseEventUseCase;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.utils.EventBusUtil;

import daltetec.UpdateDalteTecEvent;
import daltetec.UpdateDalteTecUseCase;

import app.store.AppDataStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class OtherIssueCardUpdateViewModel extends ViewModel {
    private final String TAG = "OtherIssueCardUpdateViewModel";
    /**
     * Filled only from the DepositCardEvent handler below.
     */
    final CustomLiveData<DepositCardEvent> mGetCardListLiveData = CustomLiveData.get();
    public final CustomLiveData<ScreenAction> mOtherIssueCardUpdateEvent = CustomLiveData.get();
    /**
     * These two public fields hold the entered access code and password for the screen; nothing in
     * this class reads them.
     */
    public final MutableLiveData<String> mAccessCodeText = new MutableLiveData<>();
    public final MutableLiveData<String> mPasswordNumberText = new MutableLiveData<>();
    final CustomLiveData<UpdateDalteTecEvent> mUpdateDalteTecData = CustomLiveData.get();

    @Inject
    UpdateDalteTecUseCase mUpdateDalteTecUseCase;
    @Inject
    CustomizeModelGetter mCustomizeModelGetter;
    @Inject
    FirebaseEventUseCase mFirebaseUseCase;
    @Inject
    AppDataStore mInnerDataRepository;

    @Inject
    public OtherIssueCardUpdateViewModel() {
    }

    public boolean isUnderAuthenticationErrorCountLimit() {
        return mUpdateDalteTecUseCase.isUnderAuthenticationErrorCountLimit();
    }

    public void onAccesscodeHelpClick() {
        DcmLog.enter(TAG,"onAccesscodeHelpClick");
        mOtherIssueCardUpdateEvent.postValue(ScreenAction.CLICK_ACCESSCODE_HELP);
        DcmLog.exit(TAG,"onAccesscodeHelpClick");
    }

    public void onUpdateBtnClick() {
        DcmLog.enter(TAG,"onUpdateBtnClick");
        // postValue only queues delivery to the main thread, so observers may see the action after
        // the analytics event has been sent.
        mOtherIssueCardUpdateEvent.postValue(ScreenAction.CLICK_UPDATE_BUTTON);
        mFirebaseUseCase.sendSingleEvent("click_update_other");
        DcmLog.exit(TAG,"onUpdateBtnClick");
    }

    public void onClickBackToHome() {
        DcmLog.enter(TAG,"onClickBackToHome");
        mOtherIssueCardUpdateEvent.postValue(ScreenAction.CLICK_BACK_BUTTON);
        DcmLog.exit(TAG,"onClickBackToHome");
    }

    /**
     * Sends two analytics events. issuerCode and codeKind are used only by the second
     * one.
     */
    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenId, String screenEngName, String issuerCode, String codeKind){
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenId, screenEngName);
        mFirebaseUseCase.sendCardNameByCodeScreenEvent( screenName,  screenClass,  screenId,  screenEngName,  issuerCode,  codeKind);
    }

    public void startUpdateDalteTec(String issuerCode, String patternNumber, String password, String accessCode, String cid, boolean isForceUpdate) {
        DcmLog.enter(TAG,"startUpdateDalteTec");

        // Registration must happen before the update call so that the result is not missed. The
        // isRegistered check avoids the exception EventBus throws on a duplicate register.
        if ( !EventBus.getDefault().isRegistered(this) ) {
            EventBus.getDefault().register(this);
        }

        // Without a given cid, look it up from the stored cloud card
        String targetCid = cid;
        // Example: a null cid and a stored record for (issuerCode, patternNumber) whose cid is "X"
        // give targetCid "X". A cid of "" is not null, so it skips the lookup.
        if ( cid == null ) {
            DalteTecInfo ci = mInnerDataRepository.findDalteTecByKey( issuerCode, patternNumber);
            if ( ci != null ) {
                targetCid = ci.getCid();
            }
        }

        // Returns when no usable cid remains, for example when cid is "" or when cid is null and
        // no record is found. The registration made above stays until onEvent or onCleared removes
        // it.
        if ( TextUtils.isEmpty(cid) && TextUtils.isEmpty(targetCid)) {
            DcmLog.exit(TAG,"startUpdateDalteTec" + "cid invalid.");
            return;
        }

        // This class receives any outcome only through the @Subscribe handlers below, and only
        // while it is registered.
        mUpdateDalteTecUseCase.updateDalteTec( 0, issuerCode, patternNumber, password, accessCode, targetCid, isForceUpdate );

        DcmLog.exit(TAG,"startUpdateDalteTec");
    }

    @Subscribe
    public void onEvent(UpdateDalteTecEvent e) {
        DcmLog.enter(TAG, "onEvent(UpdateDalteTecEvent)");

        // Unregistering on the first result means each registration handles a single event, so a
        // later update must register again.
        if ( EventBus.getDefault().isRegistered(this) ) {
            EventBus.getDefault().unregister(this);
        }

        mUpdateDalteTecData.postValue( e );
        DcmLog.exit(TAG, "onEvent(UpdateDalteTecEvent)");
    }

    /**
     * Either event type ends the registration, so whichever arrives first stops delivery of the
     * other.
     */
    @Subscribe
    public void onEvent(DepositCardEvent e) {
        DcmLog.enter(TAG, "onEvent(GetCardCidInfoEvent)");

        if ( EventBus.getDefault().isRegistered(this) ) {
            EventBus.getDefault().unregister(this);
        }

        mGetCardListLiveData.postValue(e);
        DcmLog.exit(TAG, "onEvent(GetCardCidInfoEvent)");
    }

    public void doRetryUpdate(){
        DcmLog.enter(TAG, "doRetryUpdate");
        // The registration helper is called before retryUpdate, matching the order in
        // startUpdateDalteTec, because the earlier onEvent unregistered this object.
        EventBusUtil.setEventbusRegister( true, this );
        mUpdateDalteTecUseCase.retryUpdate();
        DcmLog.exit(TAG, "doRetryUpdate");
    }

    @Override
    protected void onCleared() {
        // Covers the case where no result ever arrived, so the bus no longer references this
        // cleared ViewModel.
        if ( EventBus.getDefault().isRegistered(this) ) {
            EventBus.getDefault().unregister(this);
        }
        super.onCleared();
    }

    /**
     * Values the screen observes on mOtherIssueCardUpdateEvent; each click handler posts exactly
     * one.
     */
    public enum ScreenAction {
        CLICK_UPDATE_BUTTON,
        CLICK_BACK_BUTTON,
        CLICK_ACCESSCODE_HELP
    }
}
