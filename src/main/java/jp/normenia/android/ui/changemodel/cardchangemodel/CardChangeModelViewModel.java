/*
 * Loads the deposit card lists through CardChangeModelUseCase and turns the results into UI state
 * and one-off fragment events. Each request method registers this object on the default EventBus
 * before calling the use case. The @Subscribe handlers then receive the results. A successful list
 * result is posted into two MutableLiveData sources that init() attaches to a MediatorLiveData,
 * where handleDataCombine merges them into one CardChangeModelUiState. init() must run before
 * results arrive, and onCleared() unregisters from the bus.
 */
package jp.normenia.android.ui.changemodel.cardchangemodel;

import app.processing.ProcessingResult;

import app.cardselect.CustomInfoResult;

import app.predeposit.CardChangeModelUseCase;
import app.predeposit.CardListResult;
import app.predeposit.ResultCode;

import app.custominfo.TaskResult;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import analytics.FirebaseEventUseCase;

import app.customize.DownloadResult;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class CardChangeModelViewModel extends ViewModel {
    /**
     * Delay in milliseconds before the NO_DATA state is posted, after progress has been set to 100
     * in onEvent(CardListResult).
     */
    private static final int DELAY_DISPLAY_PROCESS = 500;

    /**
     * Kinds of one-off events posted to mEvent for the fragment to act on. Some carry a payload,
     * such as the CardListResult or the customize status info.
     */
    enum CardChangeModelAction {
        HANDLE_GET_CARD_ERROR,
        CHANGE_MODEL_ACTION,
        CHANGE_MODEL_GUIDE_ACTION,
        CHANGE_MODEL_ABOUT_ACTION,
        TO_CHANGE_NO_DATA,
        TO_GET_COOKIE,
        CONFIRM_VERSION_UP_CUSTOMIZE,
        FORMAT_ERROR_CUSTOMIZE,
        CONNECTION_ERROR_CUSTOMIZE,
        CUSTOM_INFO_ERROR_HANDLER,
    }

    private final String TAG = "CardChangeModelViewModel";

    /**
     * Written only with postValue, so a bus handler on any thread can raise an event.
     */
    final CustomLiveData<ChangeModelFragmentEvent> mEvent = CustomLiveData.get();

    /**
     * These fields are set by CardChangeModelViewModel_Factory after construction, so they are
     * still null inside the constructor.
     */
    @Inject
    CustomizeModelGetter mCustomizeModelGetter;

    @Inject
    CardChangeModelUseCase mCardChangeModelUseCase;

    @Inject
    FirebaseEventUseCase mFirebaseUseCase;

    /**
     * Raw lists from a successful card list result; they reach the UI state only through the
     * mediator sources added in init().
     */
    private final MutableLiveData mCardOriginList = new MutableLiveData();
    private final MutableLiveData mCardChangeModelList = new MutableLiveData();
    /**
     * Progress is 0 when a load starts, the code of each ResultCode event while loading, and 100
     * after the cookie step or on the no-data path.
     */
    private final CustomLiveData<Integer> mLoadingProgress = CustomLiveData.get();
    /**
     * Relays each CustomInfoResult received from the bus to observers.
     */
    final CustomLiveData<CustomInfoResult> mSelectDcmxEvent = CustomLiveData.get();

    /**
     * Holds the merged state. mUiState is this same object, exposed read-only as a LiveData.
     */
    private final MediatorLiveData mUiStateOrigin = new MediatorLiveData();
    private final LiveData mUiState = mUiStateOrigin;

    /**
     * Package-private; instances come from CardChangeModelViewModel_Factory.newInstance().
     */
    CardChangeModelViewModel() {
    }

    @Override
    protected void onCleared() {
        // The default EventBus keeps a reference to each registered subscriber, so a cleared view
        // model is unregistered here even if a request is still pending.
        setEventbusRegister(false);
        super.onCleared();
    }

    /**
     * Merges the two lists into one CardCombined and posts a state. When both lists are set, two
     * empty lists give NO_DATA and anything else gives SUCCESS; when either list is still null the
     * state is LOADING. A null argument keeps the list already stored, so the two sources may
     * arrive in either order. Example: an origin list of 2 items with no change-model list gives
     * LOADING; an empty change-model list arriving next gives SUCCESS with 2 origin cards.
     */
    private void handleDataCombine(List<DalteTecInfo> cardOriginList, List<DalteTecInfo> cardChangeModelList) {
        CardChangeModelUiState.CardCombined originData;

        // Reuses and mutates the CardCombined of the current value when it has data, which only
        // SUCCESS states carry. getValue() does not yet reflect a pending postValue, so this can
        // still be the previous state.
        if (mUiStateOrigin.getValue() != null && ((CardChangeModelUiState)mUiStateOrigin.getValue()).getData() != null) {
            originData = ((CardChangeModelUiState)mUiStateOrigin.getValue()).getData();
        } else {
            originData = new CardChangeModelUiState.CardCombined();
        }
        if (cardOriginList != null) {
            originData.setCardOriginList(cardOriginList);
        }
        if (cardChangeModelList != null) {
            originData.setCardChangeModelList(cardChangeModelList);
        }
        if (originData.getCardOriginList() != null && originData.getCardChangeModelList() != null) {
            if (originData.getCardOriginList().isEmpty() && originData.getCardChangeModelList().isEmpty()) {
                mUiStateOrigin.postValue(CardChangeModelUiState.noData());
            } else {
                mUiStateOrigin.postValue(CardChangeModelUiState.success(originData));
            }
        } else {
            mUiStateOrigin.postValue(CardChangeModelUiState.loading());
        }
    }

    /**
     * Maps the status code of a customize-info result to one fragment event. ERROR_FORMAT and
     * ERROR_CONNECTION both post the connection error, and any code not listed posts nothing.
     */
    private void onGetCustomInfoCompleted(TaskResult taskResult) {
        DcmLog.enter(TAG, "onGetCustomInfoCompleted ");
        DownloadResult.ResultCode resultCode = taskResult.getStatus().getCode();
        DcmLog.d(TAG, "onGetCustomInfoCompleted resultType: " + resultCode);

        // 取得したカスタマイズ情報の処理結果を表す種別
        switch (resultCode) {
            // 通知更新確認ダイアログ
            case REQUEST_CONFIRM_UPDATE:
                mEvent.postValue(new ChangeModelFragmentEvent(CardChangeModelAction.CONFIRM_VERSION_UP_CUSTOMIZE, taskResult.getStatus().getInfo()));
                break;
            case ERROR_FORMAT: // エラー画面
            case ERROR_CONNECTION: // 接続エラー
                mEvent.postValue(new ChangeModelFragmentEvent(CardChangeModelAction.CONNECTION_ERROR_CUSTOMIZE));
                break;
            // 情報形式エラー
            case ERROR_FORMAT_FOR_NOTIFY:
                mEvent.postValue(new ChangeModelFragmentEvent(CardChangeModelAction.FORMAT_ERROR_CUSTOMIZE));
                break;
            case RESULT_ERROR:
                mEvent.postValue(new ChangeModelFragmentEvent(CardChangeModelAction.CUSTOM_INFO_ERROR_HANDLER, taskResult.getStatus().getErrorInfo()));
                break;
            default:
                break;
        }

        DcmLog.exit(TAG, "onGetCustomInfoCompleted ");
    }

    /**
     * Called with true before each use-case request, and with false by the CardListResult and
     * TaskResult handlers and by onCleared().
     */
    private void setEventbusRegister(boolean isRegist) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist : " + isRegist);
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }
        // Registers only when isRegistered(this) is false and unregisters only when it is true, so repeated
        // calls with the same flag do nothing.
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
     * Detaches both list sources, so later posts to them no longer change the UI state; init()
     * must run again to reattach them.
     */
    public void clearMediatorLiveDataSource() {
        DcmLog.enter(TAG, "clearMediatorLiveDataSource");
        mUiStateOrigin.removeSource(mCardOriginList);
        mUiStateOrigin.removeSource(mCardChangeModelList);
        DcmLog.exit(TAG, "clearMediatorLiveDataSource");
    }

    /**
     * Only sets progress to 100; it neither reloads the list nor registers on the bus.
     */
    public void completeGettingCookie() {
        DcmLog.enter(TAG, "completeGettingCookie");
        mLoadingProgress.postValue(100);
        DcmLog.exit(TAG, "completeGettingCookie");
    }

    /**
     * Follows the same steps as loadCardList(), but asks the use case to retry instead of starting
     * a new request.
     */
    public void doRetryGetDepositCardList() {
        DcmLog.enter(TAG, "doRetryGetDepositCardList ");
        mLoadingProgress.postValue(0);
        mUiStateOrigin.postValue(CardChangeModelUiState.loading());
        setEventbusRegister(true);
        mCardChangeModelUseCase.retryGetDepositCardList();
        DcmLog.exit(TAG, "doRetryGetDepositCardList ");
    }

    public CustomizeModelGetter getCustomizeModelGetter() {
        return mCustomizeModelGetter;
    }

    public MutableLiveData getLoadingProgress() {
        return mLoadingProgress;
    }

    public LiveData<CardChangeModelUiState> getUiState() {
        return mUiState;
    }

    /**
     * Adds the two mediator sources; each pairs its new value with the other list's current value,
     * and then the first load starts. MediatorLiveData throws IllegalArgumentException when a
     * source is added again with a different observer. Each call here creates new lambdas, so call
     * init() once, or only after clearMediatorLiveDataSource().
     */
    public void init() {
        mUiStateOrigin.addSource(mCardOriginList, cardOriginList -> handleDataCombine((List<DalteTecInfo>) cardOriginList, (List<DalteTecInfo>) mCardChangeModelList.getValue()));
        mUiStateOrigin.addSource(mCardChangeModelList, depositCardList -> handleDataCombine((List<DalteTecInfo>) mCardOriginList.getValue(), (List<DalteTecInfo>) depositCardList));
        loadCardList();
    }

    /**
     * Resets progress and state to loading and registers on the bus before the request, so the
     * result events the request produces reach the handlers.
     */
    public void loadCardList() {
        mLoadingProgress.postValue(0);
        mUiStateOrigin.postValue(CardChangeModelUiState.loading());
        setEventbusRegister(true);
        mCardChangeModelUseCase.requestGetDepositCardList();
    }

    public void onClickAbout() {
        DcmLog.enter(TAG, "onClickAbout");
        mEvent.postValue(new ChangeModelFragmentEvent(CardChangeModelAction.CHANGE_MODEL_ABOUT_ACTION));
        DcmLog.exit(TAG, "onClickAbout");
    }

    public void onClickChangeModelCard() {
        DcmLog.enter(TAG, "onClickChangeModelCard");
        mEvent.postValue(new ChangeModelFragmentEvent(CardChangeModelAction.CHANGE_MODEL_ACTION));
        DcmLog.exit(TAG, "onClickChangeModelCard");
    }

    public void onClickGuide() {
        DcmLog.enter(TAG, "onClickGuide");
        mEvent.postValue(new ChangeModelFragmentEvent(CardChangeModelAction.CHANGE_MODEL_GUIDE_ACTION));
        DcmLog.exit(TAG, "onClickGuide");
    }

    /**
     * A null card type returns before registering, so no request is made.
     */
    public void onConfirmCustomizedVersionUp(CardTypeInfo cardTypeInfo) {
        DcmLog.enter(TAG, "onConfirmCustomizedVersionUp ");
        if (cardTypeInfo == null) {
            DcmLog.d(TAG, "onConfirmCustomizedVersionUp , card type info null");
            DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
            return;
        }
        setEventbusRegister(true);
        mCardChangeModelUseCase.confirmCustomizedVersionUp(cardTypeInfo);
        DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
    }

    /**
     * EventBus's default mode runs handlers on the posting thread, which is why every handler here
     * uses postValue rather than setValue.
     */
    @Subscribe
    public void onEvent(CustomInfoResult result) {
        DcmLog.enter(TAG, "onEvent(SelectDcmxEvent)");
        mSelectDcmxEvent.postValue(result);
        DcmLog.exit(TAG, "onEvent");
    }

    @Subscribe
    public void onEvent(ResultCode result) {
        DcmLog.enter(TAG, "GetDepositCardInfoLoadingEvent.onEvent ");
        // Forwards the code as the progress value. This handler does not unregister, so progress
        // events keep arriving until a terminal result.
        mLoadingProgress.postValue(result.getCode());
        DcmLog.exit(TAG, "GetDepositCardInfoLoadingEvent.onEvent ");
    }

    @Subscribe
    public void onEvent(CardListResult result) {
        DcmLog.enter(TAG, "GetDepositCardInfoEvent.onEvent result = " + result.getResultCode());

        // Every branch unregisters from the bus, because this result ends the list request.
        switch (result.getNextScreen()) {
            case TO_GET_COOKIE:
                setEventbusRegister(false);
                // The cast selects the ChangeModelFragmentEvent constructor whose payload is a
                // ProcessingResult, passed here as null.
                mEvent.postValue(new ChangeModelFragmentEvent(CardChangeModelAction.TO_GET_COOKIE, (ProcessingResult)null));
                break;
            case TO_NO_DATA_SCREEN:
                setEventbusRegister(false);
                mLoadingProgress.postValue(100);
                // The state is posted 500 ms later from the main looper, so the progress value of
                // 100 is delivered before the state becomes NO_DATA.
                new Handler(Looper.getMainLooper()).postDelayed((Runnable) () -> mUiStateOrigin.postValue(CardChangeModelUiState.noData()), DELAY_DISPLAY_PROCESS);

                break;
            case TO_HANDLE_ERROR:
                setEventbusRegister(false);
                // The ERROR state and an error event carrying the whole result are posted
                // together.
                mUiStateOrigin.postValue(CardChangeModelUiState.error());
                mEvent.postValue(new ChangeModelFragmentEvent(CardChangeModelAction.HANDLE_GET_CARD_ERROR, result));
                break;
            case TO_SUCCESS_SCREEN:
                setEventbusRegister(false);
                // A null origin list is replaced by an empty one, so handleDataCombine sees it as
                // set. The change-model list is posted as returned; a null there leaves that list
                // as it was, which keeps the state at LOADING unless an earlier value exists.
                List<DalteTecInfo> cardOriginList = result.getFMCList();
                if (cardOriginList == null) {
                    cardOriginList = new ArrayList<>();
                }
                mCardOriginList.postValue(cardOriginList);
                mCardChangeModelList.postValue(result.getCardList());
                break;
            default:
                setEventbusRegister(false);
                DcmLog.d(TAG, "no event action");
                break;
        }
        DcmLog.exit(TAG, "GetDepositCardInfoEvent.onEvent ");
    }

    @Subscribe
    public void onEvent(TaskResult result) {
        DcmLog.enter(TAG, "onEvent");
        // Unregisters before handling, because this result ends the customize-info request. An
        // attached exception is only logged, and the status is still mapped to an event.
        setEventbusRegister(false);
        if (result.getException() != null) {
            DcmLog.e(TAG, result.getException());
        }
        onGetCustomInfoCompleted(result);
        DcmLog.exit(TAG, "onEvent");
    }

    public void onPreCheck() {
        DcmLog.enter(TAG, "onPreCheck ");
        loadCardList();
        DcmLog.exit(TAG, "onPreCheck ");
    }

    /**
     * Returns the use case's deposit card directly, with no LiveData involved.
     */
    public DalteTecInfo pollDepositCardInfo() {
        return mCardChangeModelUseCase.getDepositCard();
    }

    public void requestProxyStatusCard() {
        DcmLog.enter(TAG, "requestProxyStatusCard");
        setEventbusRegister(true);
        mCardChangeModelUseCase.requestProxyStatusCard();
        DcmLog.exit(TAG, "requestProxyStatusCard");
    }

    public void resetDeletedInfoList() {
        mCardChangeModelUseCase.clearSelection();
    }

    public void retryGetCustomInfo() {
        DcmLog.enter(TAG, "retryGetCustomInfo");
        setEventbusRegister(true);
        mCardChangeModelUseCase.retryGetCustomInfo();
        DcmLog.exit(TAG, "retryGetCustomInfo");
    }

    /**
     * Sends two analytics events with the same four screen values: a screen view and a card-list
     * screen event.
     */
    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenId, String screenEngName) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenId, screenEngName);
        mFirebaseUseCase.sendCardListScreenEvent(screenName, screenClass, screenId, screenEngName);
    }
}
