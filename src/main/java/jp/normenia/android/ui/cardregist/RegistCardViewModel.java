/*
 * Holds the state of the card registration screen. Each tap handler posts a ScreenAction to
 * mTapButtonData for the activity to act on. checkIssueCard and doRetry register this object on
 * the default EventBus before starting the use case's issue check. The result arrives as a
 * DepositCardEvent or an ExtendedResult; either one unregisters the object and is posted to
 * mGetCardListLiveData or mIssueCardLiveData. The remaining methods pass through to the
 * registration, analytics and card selection use cases.
 */
package jp.normenia.android.ui.cardregist;

import app.card.PhoneStatePermission;

import app.card.register.DepositCardEvent;
import app.card.register.ExtendedResult;
import app.card.register.RegisterCardUseCase;

import app.cardselect.CardSelectionUseCase;

import analytics.FirebaseEventUseCase;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class RegistCardViewModel extends ViewModel {

    /**
     * Each value is posted by exactly one tap handler below; RETRY_REGISTER_CARD comes from
     * onPreCheck.
     */
    public enum ScreenAction {
        TRANSITION_ISSUER_APP, // アプリ起動
        TRANSITION_GOOGLE_WALLET,
        INTRODUCE_MODEL_CHANGE,
        INTRODUCE_ACCESS_CODE_ACQUISITION,
        REGIST_CARD,
        BACK,
        RETRY_REGISTER_CARD
    }

    private final String TAG = "RegistCardViewModel";

    /**
     * This field and the three below are assigned by RegistCardViewModel_MembersInjector after
     * construction, so they are null until the factory has finished.
     */
    CustomizeModelGetter mCustomizeModelGetter;

    RegisterCardUseCase mUseCase;

    FirebaseEventUseCase mFirebaseUseCase;

    CardSelectionUseCase mCardSelectionUseCase;

    /**
     * Receives one ScreenAction from each tap handler; the observer decides what each action does.
     */
    final CustomLiveData<ScreenAction> mTapButtonData = CustomLiveData.get();

    /**
     * Both values are written with setValue in the setters below, so those setters must be called
     * on the main thread.
     */
    public final MutableLiveData<String> mAccessCodeText = new MutableLiveData<>();
    public final MutableLiveData<String> mPasswordNumberText = new MutableLiveData<>();

    /**
     * Set only from onEvent(DepositCardEvent), after the EventBus registration has been dropped.
     */
    final CustomLiveData<DepositCardEvent> mGetCardListLiveData = CustomLiveData.get();

    final CustomLiveData<ExtendedResult> mIssueCardLiveData = CustomLiveData.get();

    RegistCardViewModel() {
    }

    /**
     * イベント購読を設定
     *
     * @param isRegist true : イベント購読
     */
    private void setEventbusRegister(boolean isRegist) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist : " + isRegist);
        EventBus eventBus = EventBus.getDefault();
        // When EventBus.getDefault() returns null, nothing is changed and only the exit log is written.
        if (eventBus == null) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }

        // Acts only when isRegistered(this) disagrees with isRegist, so calling twice with the same flag does
        // nothing. That keeps the repeated true calls from checkIssueCard and doRetry from
        // stacking.
        if ((!eventBus.isRegistered(this)) && isRegist) {
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus register");
        } else if (eventBus.isRegistered(this) && !isRegist) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregister");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }

    CustomizeModelGetter getCustomizeModelGetter() {
        DcmLog.enter(TAG, "getCustomizeModelGetter");
        DcmLog.exit(TAG, "getCustomizeModelGetter");
        return mCustomizeModelGetter;
    }

    public void onClickTransitionIssuerApp() {
        DcmLog.enter(TAG, "onClickTransitionIssuerApp");
        mTapButtonData.postValue(ScreenAction.TRANSITION_ISSUER_APP);
        DcmLog.exit(TAG, "onClickTransitionIssuerApp");
    }

    public void onClickTransitionGoogleWallet() {
        DcmLog.enter(TAG, "onClickTransitionGoogleWallet");
        mTapButtonData.postValue(ScreenAction.TRANSITION_GOOGLE_WALLET);
        DcmLog.exit(TAG, "onClickTransitionGoogleWallet");
    }

    public void onClickRegistCard() {
        DcmLog.enter(TAG, "onClickRegistCard");
        mTapButtonData.postValue(ScreenAction.REGIST_CARD);
        // The analytics event is sent only for this button, after the action is posted.
        mFirebaseUseCase.sendSingleEvent("click_set_other");
        DcmLog.exit(TAG, "onClickRegistCard");
    }

    public void onClickIntroduceModelChange() {
        DcmLog.enter(TAG, "onClickIntroduceModelChange");
        mTapButtonData.postValue(ScreenAction.INTRODUCE_MODEL_CHANGE);
        DcmLog.exit(TAG, "onClickIntroduceModelChange");
    }

    public void onClickIntroduceAccessCodeAcquisition() {
        DcmLog.enter(TAG, "onClickIntroduceAccessCodeAcquisition");
        mTapButtonData.postValue(ScreenAction.INTRODUCE_ACCESS_CODE_ACQUISITION);
        DcmLog.exit(TAG, "onClickIntroduceAccessCodeAcquisition");
    }

    public void onClickBack() {
        DcmLog.enter(TAG, "onClickBack");
        mTapButtonData.postValue(ScreenAction.BACK);
        DcmLog.exit(TAG, "onClickBack");
    }

    /**
     * 再試行によるカード登録
     */
    public void onPreCheck() {
        DcmLog.enter(TAG, "onPreCheck ");
        // Only posts the action; the check itself is rerun when the screen calls doRetry.
        mTapButtonData.postValue(ScreenAction.RETRY_REGISTER_CARD);
        DcmLog.exit(TAG, "onPreCheck ");
    }

    /**
     * 既に登録されているカード情報を取得
     */
    public DalteTecInfo getRegisteredCardInfo(String issuerCode, String patternNumber) {
        // No logging here, unlike the neighbouring methods.
        return mUseCase.findDalteTec(issuerCode, patternNumber);
    }

    public void sendExecSetCardEvent(String screenName,String screenClass, String screenId, String screenEngName, IssuerInfo issuerInfo) {
        mFirebaseUseCase.sendExecSetCardEvent(screenName, screenClass, screenId, screenEngName, issuerInfo);
    }

    public void sendScreenDisplayEvent(String screenName,String screenClass,String screenId,String screenEngName,String cardName) {
        // Each screen display sends two events; cardName is passed only to the second one.
        mFirebaseUseCase.sendScreenViewEvent(screenName,screenClass,screenId,screenEngName);
        mFirebaseUseCase.sendCardNameScreenEvent(screenName,screenClass,screenId,screenEngName,cardName);
    }

    public void setUserPropertyParam(String name, String value) {
        DcmLog.enter(TAG, "setUserPropertyParam");
        mFirebaseUseCase.sendPairEvent(name, value);
        DcmLog.exit(TAG, "setUserPropertyParam");
    }

    /**
     * 端末状態の読み取り許可を再度求めないかを判定
     *
     * @param activity {@link Activity}
     * @return 許可の説明が不要で、既に許可を求めている場合 {@code true}
     */
    public boolean doNotShowAgainPermission(Activity activity) {
        DcmLog.enter(TAG, "doNotShowAgainPermission");

        // Result is true only when the rationale need not be shown and the first-contact flag is
        // set. Example: rationale false and flag true gives true; rationale true gives false
        // whatever the flag.
        boolean result = false;
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                PhoneStatePermission.readPhonePermission)) {
            if (mCardSelectionUseCase.getPermissionFirstContactFlag()) {
                result = true;
            }
        }
        DcmLog.exit(TAG, "doNotShowAgainPermission result = " + result);
        return result;
    }

    /**
     * 端末の読み取りメッセージを表示するかどうかを判断する結果を保存
     */
    public void setReadPhonePermission() {
        DcmLog.enter(TAG, "setReadPhonePermission");
        // The flag is only ever set to true here; nothing in this class clears it.
        mCardSelectionUseCase.setPermissionFirstContactFlag(true);
        DcmLog.exit(TAG, "setReadPhonePermission");
    }

    /**
     * メインカード名を取得
     *
     * @return メインカード名
     */
    public String getMainCardName() {
        DcmLog.enter(TAG, "getMainCardName");
        String mainCardName = mUseCase.getCardName();
        DcmLog.d(TAG, "getMainCardName mainCardName: " + mainCardName);
        DcmLog.exit(TAG, "getMainCardName");
        return mainCardName;
    }

    /**
     * メインカードの存在有無を取得
     *
     * @return 存在する場合 {@code true}, 存在しない場合 {@code false}
     */
    boolean hasMainCard() {
        DcmLog.enter(TAG, "hasMainCard");
        boolean hasMainCard = mUseCase.hasDalteTec();
        DcmLog.d(TAG, " getMainCardName hasMainCard : " + hasMainCard);
        DcmLog.exit(TAG, "hasMainCard");
        return hasMainCard;
    }

    /**
     * MFi対応機種の可否
     *
     * @return boolean
     * MFi対応機種の場合 {@code true}, 非MFi対応機種の場合 {@code false}
     */
    public boolean isMfiSupportApplication() {
        DcmLog.enter(TAG, "isMfiSupportApplication");
        boolean result = mUseCase.isMfiSupportApplication();
        DcmLog.exit(TAG, "isMfiSupportApplication result: " + result);
        return result;
    }

    public void setAccessCodeText(String accessCode) {
        mAccessCodeText.setValue(accessCode);
    }

    public void setPasswordNumberText(String passwordNumber) {
        mPasswordNumberText.setValue(passwordNumber);
    }

    public void checkIssueCard(int serviceKind, String issuerCode, String patternNumber, String accessCode,
                               String password, boolean disableForegroundCard, boolean isLaunchFromExternalApp) {
        // Registration comes before the use case call, so a result posted during or just after the
        // call still finds a subscriber.
        setEventbusRegister(true);
        mUseCase.checkIssueCard(serviceKind, issuerCode, patternNumber, accessCode, password, disableForegroundCard,
                isLaunchFromExternalApp);
    }

    public void doRetry() {
        DcmLog.enter(TAG, "doRetry");
        setEventbusRegister(true);
        // Registers again because the previous result unregistered this object.
        mUseCase.doRetryCheckIssueCard();
        DcmLog.exit(TAG, "doRetry");
    }

    /**
     * Default EventBus delivery runs on the posting thread; postValue then hands the result to
     * observers on the main thread.
     */
    @Subscribe
    public void onEvent(DepositCardEvent result) {
        DcmLog.enter(TAG, "onEvent(GetCardCidInfoEvent)");
        // Unregistering on the first result means at most one result per check is received. If
        // both event types are posted for one check, only the first arrives.
        setEventbusRegister(false);
        mGetCardListLiveData.postValue(result);
        DcmLog.exit(TAG, "onEvent(GetCardCidInfoEvent)");
    }

    @Subscribe
    public void onEvent(ExtendedResult result) {
        setEventbusRegister(false);
        mIssueCardLiveData.postValue(result);
    }

    @Override
    protected void onCleared() {
        // Drops the registration so the cleared ViewModel is not kept as an EventBus subscriber.
        setEventbusRegister(false);
        super.onCleared();
    }
}
