/*
 * Backs the card selection screen. It loads issuers from cache or by request, splits them into ID
 * card and house card lists, and turns a tapped issuer into navigation or error events on
 * mScreenEvent. Requests go through the use case, and answers return as EventBus events to the
 * three onEvent handlers, so every path that sends a request registers this object first. Two
 * pending flags track the issuer list and proxy status requests, so a handler stays registered
 * while the other answer is still due. The selected issuer, card type and last proxy status result
 * are shared state, read when custom info arrives.
 */
package jp.normenia.android.ui.cardselect;

import app.card.LineType;
import app.card.PhoneStatePermission;

import app.cardselect.CardSelectionUseCase;
import app.cardselect.IssuerInfoListResult;
import app.cardselect.CustomInfoResult;
import app.cardselect.SelectDcmxResult;

import app.custominfo.TaskResult;

import analytics.FirebaseEventUseCase;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModel;

import app.customize.DownloadResult;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Drives card selection. Results arrive over EventBus: each request registers this object first,
 * and each subscribed handler unregisters once no issuer list or proxy status result is awaited.
 */
@HiltViewModel
public class CardSelectionViewModel extends ViewModel {

    private static final String TAG = "CardSelectionViewModel";

    @Inject
    CardSelectionUseCase mUseCase;

    @Inject
    FirebaseEventUseCase mFirebaseUseCase;

    /**
     * Set to 2 for a DCMX tap and 0 otherwise; onGetCustomInfoCompleted uses 2 to choose between
     * the DCMX register and withdraw routes.
     */
    private int mCurrentCardType;
    /**
     * Last successful proxy status result; while it is still null, a format error event is built
     * around the selected issuer instead.
     */
    private SelectDcmxResult mCurrentSelectDcmxResult;

    /**
     * Filter index the user picked, posted before the list is reloaded with it.
     */
    final CustomLiveData<Integer> mFilterButton = CustomLiveData.get();
    final CustomLiveData<List<IssuerInfo>> mIssuerIdCardList = CustomLiveData.get();
    final CustomLiveData<List<IssuerInfo>> mIssuerHouseCardList = CustomLiveData.get();
    final CustomLiveData<CustomInfoResult> mSelectDcmxEvent = CustomLiveData.get();
    final CustomLiveData<CardSelectionEvent> mScreenEvent = CustomLiveData.get();

    /**
     * Issuer most recently tapped; retries and the events built when asynchronous results come
     * back both reuse it.
     */
    private IssuerInfo mCardSelected = null;

    /**
     * True while an issuer list request is outstanding; the custom info and proxy status handlers
     * keep the bus registered while it is set.
     */
    private boolean mIssuerListPending;
    /**
     * True while a proxy status request is outstanding; only the issuer list handler reads it.
     */
    private boolean mProxyStatusPending;

    @Inject
    CardSelectionViewModel() {
        mCurrentSelectDcmxResult = null;
    }

    /**
     * The result is stored first so a later custom info answer can read it. If isEntryDcmx holds,
     * the flow continues to custom info for the selected issuer; otherwise the screen is sent to
     * TO_D_CARD_APP.
     */
    private void onCheckProxyCompleted(@NonNull SelectDcmxResult result) {
        mCurrentSelectDcmxResult = result;
        if (result.isEntryDcmx()) {
            requestGetCustomInfo(mCardSelected);
        } else {
            mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.TO_D_CARD_APP, mCardSelected));
        }
    }

    private void onGetCustomInfoCompleted(@NonNull TaskResult result) {
        DcmLog.enter(TAG, "onGetCustomInfoCompleted ");
        DownloadResult.ResultCode resultType = result.getStatus().getCode();
        CardTypeInfo cardTypeInfo = result.getStatus().getInfo();
        DcmLog.d(TAG, "onGetCustomInfoCompleted resultType: " + resultType);
        // Example: a DCMX tap sets card type 2. UPDATE_SUCCESS then posts TO_WITHDRAW_DCMX if the
        // stored proxy result reports isDepositDcmx, or TO_REGISTER_DCMX if not. A non-DCMX tap
        // (type 0) posts TO_REGISTER_MINI. Any code without a case posts no event.
        switch (resultType) {
            case UPDATE_SUCCESS:
            case NOT_NEED_UPDATE:
                if (mCurrentCardType != 2) {
                    mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.TO_REGISTER_MINI, mCardSelected));
                } else {
                    if (mCurrentSelectDcmxResult.isDepositDcmx()) {
                        mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.TO_WITHDRAW_DCMX, mCardSelected));
                    } else {
                        mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.TO_REGISTER_DCMX, mCardSelected));
                    }
                }
                break;
            case ERROR_CONNECTION:
            case ERROR_FORMAT:
                mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.CONNECTION_ERROR_CUSTOMIZE, cardTypeInfo));
                break;
            case REQUEST_CONFIRM_UPDATE:
                mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.CONFIRM_VERSION_UP_CUSTOMIZE, cardTypeInfo));
                break;
            case ERROR_FORMAT_FOR_NOTIFY:
                // Without a stored proxy result, the event carries the selected issuer instead of
                // the card type info.
                if (mCurrentSelectDcmxResult != null) {
                    mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.FORMAT_ERROR_CUSTOMIZE, cardTypeInfo, mCurrentSelectDcmxResult, mCurrentCardType));
                } else {
                    mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.FORMAT_ERROR_CUSTOMIZE, mCardSelected));
                }
                break;
            case RESULT_ERROR:
                mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.CUSTOM_INFO_ERROR_HANDLER, result.getStatus().getErrorInfo()));
                break;
        }
        DcmLog.exit(TAG, "onGetCustomInfoCompleted ");
    }

    /**
     * EventBus throws if one subscriber registers twice, so the isRegistered checks make repeat
     * calls in either direction harmless.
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
            DcmLog.d(TAG, "setEventbusRegister eventBus regist");
        } else if (eventBus.isRegistered(this) && !isRegist) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregist");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }

    @Subscribe
    public void onEvent(@NonNull IssuerInfoListResult event) {
        DcmLog.enter(TAG, "onEvent(GetIssuerInfoEvent)");
        // Unregisters before handling unless a proxy status result is still awaited, so later
        // results are not received until the next request registers again.
        mIssuerListPending = false;
        // While a proxy status answer is due, the bus stays registered so that answer is still
        // delivered.
        if (!mProxyStatusPending) {
            setEventbusRegister(false);
        }
        // A nonzero result code goes to the screen's error handling; zero means the returned
        // issuers are split into the two lists.
        if (event.getResult().getCode() != 0) {
            mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.ISSUER_INFO_ERROR_HANDLER, event.getResult()));
        } else {
            updateListData(event.getIssuerInfos());
        }
        DcmLog.exit(TAG, "onEvent");
    }

    @Subscribe
    public void onEvent(@NonNull TaskResult result) {
        DcmLog.enter(TAG, "onEvent(GetCustomizeInfoEvent)");

        // Unlike the other handlers, this one clears no flag, because custom info requests set
        // none.
        if (!mIssuerListPending) {
            setEventbusRegister(false);
        }
        if (result.getException() != null) {
            DcmLog.e(TAG, result.getException());
        }
        onGetCustomInfoCompleted(result);
        DcmLog.exit(TAG, "onEvent");
    }

    @Subscribe
    public void onEvent(@NonNull CustomInfoResult event) {
        DcmLog.enter(TAG, "onEvent(SelectDcmxEvent)");
        mProxyStatusPending = false;
        if (!mIssuerListPending) {
            setEventbusRegister(false);
        }

        // SelectDcmxResultにデータがセットされている場合は成功したときのみ
        if (!event.getResult().isSuccess()) {
            // A failed proxy status result goes to mSelectDcmxEvent unchanged, and the stored
            // result and selection flow are left alone.
            mSelectDcmxEvent.postValue(event);
        } else {
            onCheckProxyCompleted(event.getCustomInfo());
        }
        DcmLog.exit(TAG, "onEvent");
    }

    void loadIssuerInfoList(int findKey) {
        DcmLog.enter(TAG, "loadIssuerInfoList findKey : " + findKey);
        // A non-null cached list is shown at once, with no request and no progress event.
        List<IssuerInfo> infoList = mUseCase.getIssuerInfoListForCache(findKey);
        if (infoList != null) {
            updateListData(infoList);
        } else {
            // Registering before the request means an answer that arrives quickly still finds a
            // subscriber; the pending flag keeps the proxy status handler from unregistering
            // first.
            setEventbusRegister(true);
            mIssuerListPending = true;
            mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.PROGRESS));
            mUseCase.requestIssuerInfoList(findKey);
        }
        DcmLog.exit(TAG, "getIssuerInfoList");
    }

    public void requestGetCustomInfo(IssuerInfo info) {
        DcmLog.enter(TAG, "requestGetCustomInfo");
        setEventbusRegister(true);
        mUseCase.requestGetCustomInfo(info);
        DcmLog.exit(TAG, "requestGetCustomInfo");
    }

    /**
     * A null list posts two empty lists. Example: house card A and non-house card B give
     * houseCardList [A] and issuerIdCardList [B].
     */
    private void updateListData(List<IssuerInfo> list) {
        DcmLog.enter(TAG, "updateListData");
        List<IssuerInfo> issuerIdCardList = new ArrayList<>();
        List<IssuerInfo> houseCardList = new ArrayList<>();
        if (list != null) {
            for (IssuerInfo info : list) {
                if (info.isHouseCard()) {
                    houseCardList.add(info);
                } else {
                    issuerIdCardList.add(info);
                }
            }
        }

        mIssuerIdCardList.postValue(issuerIdCardList);
        mIssuerHouseCardList.postValue(houseCardList);
        DcmLog.exit(TAG, "updateListData");
    }

    /**
     * 「戻る」ボタン
     */
    public void onClickBack() {
        DcmLog.enter(TAG, "onClickBack");
        mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.CLOSE));
        DcmLog.exit(TAG, "onClickBack");
    }

    /**
     * カードフィルター
     */
    public void onClickFilter(int index) {
        DcmLog.enter(TAG, "onClickFilter index : " + index);
        // The filter index doubles as the find key for the list load.
        mFilterButton.postValue(index);
        loadIssuerInfoList(index);
        DcmLog.exit(TAG, "onClickFilter");
    }

    /**
     * 対応カード詳細
     */
    public void onClickHintHouseCard() {
        DcmLog.enter(TAG, "onClickHintHouseCard");
        mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.HINT_HOUSE_CARD));
        DcmLog.exit(TAG, "onClickHintHouseCard");
    }

    /**
     * 対応カード詳細
     */
    public void onClickHintIdCard() {
        DcmLog.enter(TAG, "onClickHintIdCard");
        mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.HINT_ID_CARD));
        DcmLog.exit(TAG, "onClickHintIdCard");
    }

    /**
     * Sends both requests back to back. When the list is not cached, both pending flags are set,
     * and the bus stays registered until both answers have arrived.
     */
    public void onPreCheck() {
        DcmLog.enter(TAG, "onPreCheck ");
        setEventbusRegister(true);
        loadIssuerInfoList(LineType.ALL.getCode());
        requestProxyStatusCard();
        DcmLog.exit(TAG, "onPreCheck ");
    }

    public void onIssuerInfoItemClick(IssuerInfo issuerInfo) {
        DcmLog.enter(TAG, "onIssuerInfoItemClick issuerInfo : " + issuerInfo);
        mCardSelected = issuerInfo;
        setEventbusRegister(true);
        // A DCMX issuer that is not a duplicate, with isMVNO false, goes to cookie retrieval.
        // Other DCMX taps are rejected and leave the card type unchanged. Non-DCMX issuers request
        // custom info at once with card type 0.
        if(issuerInfo.isDCMX()){
            if(!mUseCase.isDuplicateDcmx(issuerInfo) && !mUseCase.isMVNO()) {
                mCurrentCardType = 2;
                mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.TO_GET_COOKIE, mCardSelected));
            } else {
                mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.CLICKED_INVALID_SELECT_CARD));
            }
        } else {
            mCurrentCardType = 0;
            mScreenEvent.postValue(new CardSelectionEvent(ScreenAction.REQUEST_CUSTOMIZE_INFO_OTHER));
            requestGetCustomInfo(issuerInfo);
        }
        // The analytics event is sent for every tap, whether accepted or rejected.
        mFirebaseUseCase.sendSelectSetCardEvent(issuerInfo);
        DcmLog.exit(TAG, "onIssuerInfoItemClick");
    }

    /**
     * Repeats the last tap, so a prior onIssuerInfoItemClick must have set mCardSelected.
     */
    public void restartIssuerInfoItemClick() {
        DcmLog.enter(TAG, "restartIssuerInfoItemClick");
        onIssuerInfoItemClick(mCardSelected);
        DcmLog.exit(TAG, "restartIssuerInfoItemClick");
    }

    public void requestProxyStatusCard() {
        DcmLog.enter(TAG, "requestProxyStatusCard");
        setEventbusRegister(true);
        // Set after registering so the issuer list handler will not unregister before this answer
        // comes back.
        mProxyStatusPending = true;
        mUseCase.requestProxyStatusCard();
        DcmLog.exit(TAG, "requestProxyStatusCard");
    }

    /**
     * Retries with the last selected issuer; the answer comes back through the handlers, so
     * registration comes first.
     */
    public void doRetry() {
        DcmLog.enter(TAG, "doRetry");
        setEventbusRegister(true);
        mUseCase.doRetry(mCardSelected);
        DcmLog.exit(TAG, "doRetry");
    }

    // InterfaceIDを差し替える
    public int exchangeInterfaceId(int appType, int cardType) {
        DcmLog.enter(TAG, "exchangeInterfaceId()");
        return mUseCase.exchangeInterfaceId(appType, cardType);
    }

    /**
     * Kinds of screen event; each action determines which CardSelectionEvent payload is filled.
     */
    enum ScreenAction {
        PROGRESS,
        HINT_ID_CARD,
        HINT_HOUSE_CARD,
        CLOSE,
        TO_REGISTER_DCMX,
        TO_WITHDRAW_DCMX,
        TO_REGISTER_MINI,
        TO_D_CARD_APP,
        TO_GET_COOKIE,
        REQUEST_CUSTOMIZE_INFO_OTHER,
        CONFIRM_VERSION_UP_CUSTOMIZE,
        FORMAT_ERROR_CUSTOMIZE,
        CONNECTION_ERROR_CUSTOMIZE,
        ISSUER_INFO_ERROR_HANDLER,
        CUSTOM_INFO_ERROR_HANDLER,
        CLICKED_INVALID_SELECT_CARD
    }

    public void sendInterfaceParamEvent(String screenName, String interfaceID, String param){
        mFirebaseUseCase.sendInterfaceParamEvent(screenName, interfaceID, param);
    }

    Bitmap getIssuerCardImage(String code, String patternNumber, String issuerAppKind) {
        return mUseCase.getIssuerBitmap(code, patternNumber, issuerAppKind);
    }

    public boolean isDuplicateDcmx(IssuerInfo issuerInfo) {
        DcmLog.enter(TAG, "isDuplicateDcmx");
        DcmLog.exit(TAG, "isDuplicateDcmx");
        return mUseCase.isDuplicateDcmx(issuerInfo);
    }

    public VariousAppData.NetSettleInfo getNetSettleInfo() {
        DcmLog.enter(TAG, "getNetSettleInfo()");
        VariousAppData.NetSettleInfo result = mUseCase.getNetSettleInfo2();
        DcmLog.exit(TAG, "getNetSettleInfo()");
        return result;
    }

    /**
     * Non-DCMX issuers always yield false; only a DCMX issuer consults the use case.
     */
    public boolean isMVNO(IssuerInfo issuerInfo) {
        DcmLog.enter(TAG, "isMVNO");
        boolean isMVNO = false;
        if (issuerInfo.isDCMX()) {
            DcmLog.exit(TAG, "isMVNO isMVNO: "+ mUseCase.isMVNO());
            return mUseCase.isMVNO();
        }
        DcmLog.exit(TAG, "isMVNO isMVNO: "+ isMVNO);
        return isMVNO;
    }

    /**
     * shouldShowRequestPermissionRationale also returns false before the permission has ever been
     * requested. The stored first-contact flag separates that case from a denial the user asked
     * not to see again.
     */
    public boolean doNotShowAgainPermission(Activity activity) {
        DcmLog.enter(TAG, "doNotShowAgainPermission");
        boolean result = false;

        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, PhoneStatePermission.readPhonePermission) && mUseCase.getPermissionFirstContactFlag()) result = true;

        DcmLog.exit(TAG, "doNotShowAgainPermission result = "+ result);
        return result;
    }

    public void setReadPhonePermission() {
        DcmLog.enter(TAG, "setReadPhonePermission");
        // Records that the permission has been asked about, which doNotShowAgainPermission relies
        // on.
        mUseCase.setPermissionFirstContactFlag(true);
        DcmLog.exit(TAG, "setReadPhonePermission");
    }


    public void onConfirmCustomizedVersionUp(CardTypeInfo cardTypeInfo) {
        DcmLog.enter(TAG, "onConfirmCustomizedVersionUp ");
        // A null card type info is ignored without registering or sending a request.
        if (cardTypeInfo == null) {
            DcmLog.d(TAG, "onConfirmCustomizedVersionUp card type info null");
            DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
            return;
        }

        setEventbusRegister(true);
        mUseCase.confirmCustomizedVersionUp(cardTypeInfo);
        DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
    }

    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenId, String screenEngName) {
        // Sends two analytics events for the same screen with identical arguments.
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenId, screenEngName);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, screenClass, screenId, screenEngName);
    }

    @Override
    protected void onCleared() {
        // Unregistering stops EventBus from holding this view model and delivering results after
        // the screen is gone.
        setEventbusRegister(false);
        super.onCleared();
    }

}
