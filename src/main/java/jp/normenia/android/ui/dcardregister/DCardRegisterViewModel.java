/*
 * ViewModel for the card registration screen. Click handlers post ScreenAction values to
 * mDCardRegisterScreenEvent for the screen to act on, and the analytics methods forward to
 * FirebaseEventUseCase. checkIssueCard and doRetry call EventBusUtil.setEventbusRegister with true
 * before starting the use case. Each @Subscribe handler passes false on its first event, then
 * posts that event to its live data, and onCleared passes false too. The three collaborator fields
 * are set by the members injector after construction, so the constructor must not use them.
 */
package jp.normenia.android.ui.dcardregister;

import app.card.register.DepositCardEvent;
import app.card.register.ExtendedResult;
import app.card.register.RegisterCardUseCase;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class DCardRegisterViewModel extends ViewModel {
    CustomizeModelGetter mCustomizeModelGetter;
    RegisterCardUseCase mRegisterCardUseCase;
    FirebaseEventUseCase mFirebaseUseCase;


    public enum ScreenAction {
        TO_HINT_PASSWORD_HELP,
        CLICK_CHANGE_MODEL_HELP,
        CLICK_REGISTER_BUTTON,
        CLICK_BACK_BUTTON,
    }

    private final String TAG = "DCardRegisterViewModel";

    /**
     * Carries every screen action. Both onClickRegisterDCard and onPreCheck post
     * CLICK_REGISTER_BUTTON, and only onClickRegisterDCard also sends the click_set_dcard Firebase
     * event.
     */
    final CustomLiveData<ScreenAction> mDCardRegisterScreenEvent = CustomLiveData.get();
    final CustomLiveData<ExtendedResult> mIssueCardLiveData = CustomLiveData.get();
    public final CustomLiveData<String> mMemberNumberText = CustomLiveData.get();
    public final CustomLiveData<String> mPasswordNumberText = CustomLiveData.get();
    final CustomLiveData<DepositCardEvent> mGetCardListLiveData = CustomLiveData.get();

    DCardRegisterViewModel() {
    }

    public void onClickBackToHome() {
        DcmLog.enter(TAG, "onClickBackToHome");
        mDCardRegisterScreenEvent.postValue(ScreenAction.CLICK_BACK_BUTTON);
        DcmLog.exit(TAG, "onClickBackToHome");
    }

    public void onHintPasswordHelp() {
        DcmLog.enter(TAG, "onHintPassword");
        mDCardRegisterScreenEvent.postValue(ScreenAction.TO_HINT_PASSWORD_HELP);
        DcmLog.exit(TAG, "onHintPassword");
    }

    public void onClickChangeModelHelp() {
        DcmLog.enter(TAG, "onClickChangeModelHelp");
        mDCardRegisterScreenEvent.postValue(ScreenAction.CLICK_CHANGE_MODEL_HELP);
        DcmLog.exit(TAG, "onClickChangeModelHelp");
    }

    public void onClickRegisterDCard() {
        DcmLog.enter(TAG, "onClickRegisterDCard");
        mDCardRegisterScreenEvent.postValue(ScreenAction.CLICK_REGISTER_BUTTON);

        // Firebaseログ
        mFirebaseUseCase.sendSingleEvent("click_set_dcard");

        DcmLog.exit(TAG, "onClickRegisterDCard");
    }

    public void onPreCheck() {
        DcmLog.enter(TAG, "onPreCheck ");
        mDCardRegisterScreenEvent.postValue(ScreenAction.CLICK_REGISTER_BUTTON);
        DcmLog.exit(TAG, "onPreCheck ");
    }

    public CustomizeModelGetter getCustomizeModelGetter() {
        DcmLog.enter(TAG, "getCustomizeModelGetter");
        DcmLog.exit(TAG, "getCustomizeModelGetter");
        // Returns the injected getter. It is null if called before the members injector has run.
        return mCustomizeModelGetter;
    }

    @Subscribe
    public void onEvent(ExtendedResult result) {
        // Registration is switched off before posting, so only the first ExtendedResult after
        // checkIssueCard or doRetry reaches mIssueCardLiveData. Another request must register
        // again.
        EventBusUtil.setEventbusRegister(false, this);
        mIssueCardLiveData.postValue(result);
    }

    @Subscribe
    public void onEvent(DepositCardEvent event) {
        // Either handler switches registration off, so whichever of the two event types arrives
        // first ends delivery of both until the next checkIssueCard or doRetry.
        EventBusUtil.setEventbusRegister(false, this);
        mGetCardListLiveData.postValue(event);
    }

    @Override
    protected void onCleared() {
        DcmLog.enter(TAG, "onCleared");
        super.onCleared();
        // Turns registration off when the ViewModel is cleared, so no result is posted to live
        // data that no screen observes any more.
        EventBusUtil.setEventbusRegister(false, this);
        DcmLog.exit(TAG, "onCleared");
    }

    public void checkIssueCard(int serviceKind, String issuerCode, String patternNumber,
                               String accessCode, String password, boolean disableForegroundCard, boolean isLaunchFromExternalApp) {
        // Registers before starting the use case, so a result published while checkIssueCard is
        // still running can be received.
        EventBusUtil.setEventbusRegister(true, this);
        mRegisterCardUseCase.checkIssueCard(serviceKind, issuerCode, patternNumber, accessCode,
                password, disableForegroundCard, isLaunchFromExternalApp);
    }

    public void doRetry() {
        DcmLog.enter(TAG, "doRetry");
        // Registers again because the earlier result handler switched registration off.
        EventBusUtil.setEventbusRegister(true, this);
        mRegisterCardUseCase.doRetryCheckIssueCard();
        DcmLog.exit(TAG, "doRetry");
    }


    public void setUserPropertyParam(String key, String value){
        mFirebaseUseCase.sendPairEvent(key,value);
    }

    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenId, String screenEngName, CharSequence cardName) {
        mFirebaseUseCase.sendScreenViewEvent(screenName,screenClass,screenId,screenEngName);
        // cardName is converted to a String only when it is non-null. A null cardName is passed on
        // as null.
        mFirebaseUseCase.sendCardNameScreenEvent(screenName,screenClass,screenId,screenEngName,cardName == null ? null : cardName.toString());
    }

    public void sendExecSetCardEvent(String screenName, String screenClass, String screenId, String screenEngName, IssuerInfo issuerInfo) {
        mFirebaseUseCase.sendExecSetCardEvent(screenName,screenClass,screenId,screenEngName,issuerInfo);
    }

}
