/*
 * Shares state across asynchronous task callbacks and turns each task result into EventBus events.
 * mainDalteTecInfo and dalteTecInfoList carry the loaded cards from one stage to the next.
 * mainCardOnly picks whether custom info and expiration work on the main card alone or on the full
 * list. mainCardSetting holds back custom info while a main card is being enabled. taskStates
 * remembers the last stage started through setTaskId, so that onRetry can rerun that task with the
 * parameters and callback it already holds.
 */
package app.card.register;

import app.card.ValidCodeList;
import app.card.view.ViewState;
import app.card.view.ViewStateListener;
import app.card2.EnableDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IllegalCardDeleteTask;
import app.card2.IssueDalteTecTask;
import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;
import app.custominfo.TaskFailure;
import app.customize.DownloadResult;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.tasks.GetMainDalteTecInfoTask;
import app.task.params.CardListTaskParams;
import app.task.params.ConfirmTaskParams;
import app.task.params.DefaultTaskParams;
import app.task.params.ReceiptTaskParams;
import card.CheckExpiration;
import cardmanager.CardManager;
import cardmanager.CustomizeCallback;
import org.greenrobot.eventbus.EventBus;
import felica2.FelicaCardApi;
import account.LoginAccountCallback;
import account.LoginAccountEvent;
import account.LoginAccountEvent3;
import account.LoginAccountTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.tasks.data.cloud.MainCardResultHolder;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;
import static jp.normenia.android.shared.log.DcmLog.d;
import static jp.normenia.android.shared.log.DcmLog.enter;
import static jp.normenia.android.shared.log.DcmLog.exit;

/**
 * Drives the card tab's chain of tasks: main cloud card lookup, CID list, illegal card deletion,
 * card list, custom info and expiration check. Each stage posts its outcome on the EventBus and may
 * start the next. taskTracker.startFelica() precedes a stage, and endFelica() marks where the chain
 * ends.
 */
public class CardTabUseCase {
    private static final String TAG = "CardTabUseCase";

    CardInfoRepository pendingTask;
    LoginAccountTask loginAccountTask;
    GetMainDalteTecInfoTask mainDalteTecInfoTask;
    IllegalCardDeleteTask illegalCardDeleteTask;
    GetDalteTecInfoTask dalteTecInfoTask;
    GetCardCidListTask cardCidListTask;
    IssueDalteTecTask doIssueCardTask;
    EnableDalteTecTask enableDalteTecTask;
    AppDataStore cardStorage;
    CardManager customInfoManager;
    CheckExpiration expirationCheckTask;

    /**
     * Every stage calls startFelica before its task runs. endFelica is called on the paths where a
     * callback stops the chain instead of starting another stage.
     */
    FelicaCardApi taskTracker;
    /**
     * Main card from the last main-card lookup, or null when none has been loaded. It is passed to
     * the CID task. Whether it is null chooses the branch taken on the CID result. It is also the
     * single item used in main-card-only mode.
     */
    private DalteTecInfo mainDalteTecInfo;
    /**
     * Card list from the last successful card list fetch. It is used for custom info, for the
     * expiration check and by retryGetCustomInfo when the flow is not in main-card-only mode.
     */
    private List dalteTecInfoList;
    /**
     * Set true just before the main-card task runs. It is cleared each time the flow moves on to
     * the full CID list, including from the expiration callback.
     */
    private boolean mainCardOnly;
    private ValidCodeList.RefreshMode cardListRequestType;
    /**
     * True from setMainCard until the enable task fails or the next card list result arrives.
     * While it is set, card list results are posted hidden and no custom info is requested, and
     * custom info results are posted with visible false.
     */
    private boolean mainCardSetting;
    /**
     * Raw map keyed by TaskId with Boolean values. Because setTaskId clears it before each put, it
     * holds at most one entry.
     */
    private final Map taskStates = new HashMap();
    /**
     * A single method reference shared by requestGetCustomInfo and confirmCustomizedVersionUp, so
     * both kinds of request end in onGetCustomInfoCompleted.
     */
    private final CustomizeCallback customInfoCallback = this::onGetCustomInfoCompleted;
    /**
     * When true, a CID list of exactly one card with a known main card no longer skips the card
     * list fetch.
     */
    private boolean forceUpdate = false;
    /**
     * Both methods behave the same way. If the flow was in main-card-only mode, it leaves that
     * mode and requests the full CID list, so the main card's result is followed by the whole
     * list. Because the flag is cleared first, a second call for the same run does nothing.
     */
    public ViewStateListener expirationCallback = new ViewStateListener() {
        @Override
        public void onStateChanged(ViewState result) {
            enter(TAG, "CheckExpirationCallBack.onRequest");
            d(TAG, "CheckExpirationCallBack.onRequest getting main card: " + mainCardOnly);
            if (mainCardOnly) {
                mainCardOnly = false;
                requestGetCardCidList();
            }
            exit(TAG, "CheckExpirationCallBack.onRequest");
        }

        @Override
        public void onFlagChanged(boolean result) {
            enter(TAG, "CheckExpirationCallBack.onCompleted");
            d(TAG, "CheckExpirationCallBack.onCompleted getting main card: " + mainCardOnly);
            if (mainCardOnly) {
                mainCardOnly = false;
                requestGetCardCidList();
            }
            exit(TAG, "CheckExpirationCallBack.onCompleted");
        }
    };

    /**
     * Keys of taskStates that name the stage onRetry should rerun.
     */
    private enum TaskId {
        DO_ISSUE_CARD,
        GET_MAIN_CLOUD_CARD_INFO,
        GET_CARD_CID_LIST,
        DELETE_ILLEGAL_CARD_TASK,
        GET_CARD_LIST_MFI,
        CHECK_LOGIN_ACCOUNT,
        ENABLE_CLOUD_CARD_TASK,
    }

    public void requestMainDalteTecInfoCached() {
        requestMainDalteTecInfo(true);
    }

    public void requestMainDalteTecInfoRemote() {
        requestMainDalteTecInfo(false);
    }

    /**
     * isGetFromCache selects cached or remote lookup of the main card. The FeliCa session is started
     * before the task starts, as in every stage here.
     */
    private void requestMainDalteTecInfo(boolean isGetFromCache) {
        enter(TAG, "requestGetMainDalteTecInfo isGetFromCache : " + isGetFromCache);
        // Recording this stage lets onRetry call retryGetMainDalteTecInfo, which reuses the cache
        // flag and callback set below.
        setTaskId(TaskId.GET_MAIN_CLOUD_CARD_INFO);
        cardStorage.initFelicaRetryForBusyCount();
        d(TAG, "startFeliCa() from %s#requestGetMainDalteTecInfo ", TAG);
        taskTracker.startFelica();
        mainDalteTecInfoTask.setUseCache(isGetFromCache);
        mainDalteTecInfoTask.setCallback(new MainCardCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onCompleted(FelicaResult result, MainCardResultHolder mainCardResultHolder) {
                enter(TAG, "requestGetMainDalteTecInfo getMainDalteTecInfo onCompleted ");
                EventBus eventBus = EventBus.getDefault();
                // The event is built before the null check, but it is only posted on the failure
                // path and at the end.
                MainCardCheckResult mainCardCheckResult = new CardListState();
                mainCardCheckResult.setResult(result);

                // A null holder returns here without posting any event and without calling
                // endFelica.
                if (mainCardResultHolder == null) {
                    d(TAG, "requestGetMainDalteTecInfo getMainDalteTecInfo onCompleted mainCardResultHolder is null");
                    return;
                }

                // A failed result ends the session and posts the event with only the result set,
                // no state.
                if (result != null && !result.isSuccess()) {
                    d(TAG, "endFeliCa() from %s#requestGetMainDalteTecInfo getMainDalteTecInfo onCompleted ", TAG);
                    taskTracker.endFelica();
                    eventBus.post(mainCardCheckResult);
                    d(TAG, "requestGetMainDalteTecInfo getMainDalteTecInfo onCompleted result is not successful");
                    return;
                }
                d(TAG, "requestGetMainDalteTecInfo getMainDalteTecInfo onCompleted mainCardResultHolder exists");
                // Stored before the switch so that requestGetCardCidList, started in the not-exist
                // case, passes the value just read to the CID task.
                mainDalteTecInfo = mainCardResultHolder.getMainDalteTecInfo();

                d(TAG, "result = " + mainCardResultHolder.getResultCode());
                switch (mainCardResultHolder.getResultCode()) {
                    case SUCCESS_MAIN_CARD_EXIST:
                        d(TAG, "GetMainDalteTec ret SUCCESS_MAIN_CARD_EXIST");
                        break;
                    // No main card exists: the flow switches to the full CID list, and custom info
                    // then uses dalteTecInfoList.
                    case SUCCESS_MAIN_CARD_NOT_EXIST:
                        mainCardOnly = false;
                        requestGetCardCidList();
                        break;
                    case MAIN_CARD_CHECK_CHANGED:
                        d(TAG, "GetMainDalteTec ret MAIN_CARD_CHECK_CHANGED");
                        break;
                }
                // The session is left open for the two success codes. Every other code, such as
                // MAIN_CARD_CHECK_CHANGED, ends it here.
                if (mainCardResultHolder.getResultCode() != MainCardCheckResult.MainCardCheckState.SUCCESS_MAIN_CARD_NOT_EXIST &&
                        mainCardResultHolder.getResultCode() != MainCardCheckResult.MainCardCheckState.SUCCESS_MAIN_CARD_EXIST) {
                    d(TAG, "endFeliCa() from %s#requestGetMainDalteTecInfo getMainDalteTecInfo onCompleted ", TAG);
                    taskTracker.endFelica();
                }
                mainCardCheckResult.setState(mainCardResultHolder.getResultCode());
                eventBus.post(mainCardCheckResult);
                exit(TAG, "requestGetMainDalteTecInfo getMainDalteTecInfo onCompleted ");
            }
        });
        // Set before manageExecute, so the callback sees main-card-only mode even if it runs at
        // once. Only the not-exist case clears it again.
        mainCardOnly = true;
        mainDalteTecInfoTask.manageExecute();
        exit(TAG, "requestGetMainDalteTecInfo ");
    }

    /**
     * Reruns the login task with the callback set by checkLoginAccount. This path starts the
     * FeliCa session first, while checkLoginAccount does not.
     */
    private void retryCheckLoginAccount() {
        enter(TAG, "retryCheckLoginAccount");
        d(TAG, "startFeliCa() from %s#retryCheckLoginAccount", TAG);

        taskTracker.startFelica();
        loginAccountTask.manageExecute();
        exit(TAG, "retryCheckLoginAccount");
    }

    /**
     * Reruns the issue task with the parameters and callback from the last doIssueCard. That
     * callback ends the session.
     */
    private void retryDoIssueCard() {
        enter(TAG, "retryDoIssueCard");
        d(TAG, "startFeliCa() from %s#retryDoIssueCard", TAG);

        taskTracker.startFelica();
        doIssueCardTask.manageExecute();
        exit(TAG, "retryDoIssueCard");
    }

    /**
     * Reruns the CID task with the execution type, main card and callback set by the last
     * requestGetCardCidList.
     */
    private void retryGetCardCidList() {
        enter(TAG, "retryGetCardCidList");
        d(TAG, "startFeliCa() from %s#retryGetCardCidList", TAG);

        taskTracker.startFelica();
        cardCidListTask.manageExecute();
        exit(TAG, "retryGetCardCidList");
    }

    /**
     * Reruns the card list task with the CID list, cache flag and callback set by the last
     * requestGetCardList.
     */
    private void retryDalteTecInfoCard() {
        enter(TAG, "retryDalteTecInfoCard");
        d(TAG, "startFeliCa() from %s#retryDalteTecInfoCard", TAG);

        taskTracker.startFelica();
        dalteTecInfoTask.manageExecute();
        exit(TAG, "retryDalteTecInfoCard");
    }

    /**
     * Reruns the main-card task with the cache flag and callback from requestMainDalteTecInfo.
     * mainCardOnly is not set to true again here.
     */
    private void retryGetMainDalteTecInfo() {
        enter(TAG, "retryGetMainDalteTecInfo");
        d(TAG, "startFeliCa() from %s#retryGetMainDalteTecInfo", TAG);

        taskTracker.startFelica();
        mainDalteTecInfoTask.manageExecute();
        exit(TAG, "retryGetMainDalteTecInfo");
    }

    /**
     * No startFelica here, which matches requestDeleteIllegalCard. That request runs inside the
     * session the CID request started.
     */
    private void retryIllegalCardDelete() {
        enter(TAG, "retryIllegalCardDelete");
        illegalCardDeleteTask.manageExecute();
        exit(TAG, "retryIllegalCardDelete");
    }


    /**
     * Clearing first leaves exactly one entry. As a result, onRetry only ever sees the stage
     * started last.
     */
    private void setTaskId(TaskId taskId) {
        enter(TAG, "setTaskId taskId:" + taskId);
        taskStates.clear();
        taskStates.put(taskId, TRUE);

        exit(TAG, "setTaskId");
    }

    /**
     * Called on every CID completion. The next CID request therefore runs with a null type unless
     * setCardListRequestType is called again in between.
     */
    private void initCardListRequestType() {
        enter(TAG, "initCardListRequestType ");
        cardListRequestType = null;
        exit(TAG, "initCardListRequestType ");
    }

    //-----------------------------------------------------------------------
    // Callback functions
    //-----------------------------------------------------------------------

    private void onGetCustomInfoCompleted(DownloadResult customInfoTaskResult, Exception exception) {
        // Result handler for requestGetCustomInfo and for confirmCustomizedVersionUp, reached
        // through customInfoCallback.
        enter(TAG, "GetCustomInfoCallback.onCompleted");
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            d(TAG, "endFeliCa() from %s#GetCustomInfoCallback.onCompleted", TAG);

            taskTracker.endFelica();
            exit(TAG, "GetCustomInfoCallback.onCompleted eventBus is null");
            return;
        }

        DownloadResult.ResultCode result = customInfoTaskResult.getCode();
        d(TAG, "GetCustomInfoCallback.onCompletedresult type: " + result);
        // Any code other than the two success codes posts a TaskFailure with the result and the
        // exception, then ends the session. The switch below therefore only sees those two codes.
        if (result != DownloadResult.ResultCode.UPDATE_SUCCESS && result != DownloadResult.ResultCode.NOT_NEED_UPDATE) {
            eventBus.post(new TaskFailure(customInfoTaskResult, exception));
            d(TAG, "endFeliCa() from %s#GetCustomInfoCallback.onCompleted", TAG);
            taskTracker.endFelica();
            return;
        }
        switch (result) {
            case UPDATE_SUCCESS:
            case NOT_NEED_UPDATE:
                // The posted list is the main card alone in main-card-only mode and the full card
                // list otherwise. It is hidden while a main card is being set.
                ListItemBase cardListStateResult = new CardListItem();

                cardListStateResult.setVisible(!mainCardSetting);

                if (mainCardOnly) {
                    cardListStateResult.setSelected(true);
                    cardListStateResult.setItems(Collections.singletonList(mainDalteTecInfo));
                } else {
                    cardListStateResult.setSelected(false);
                    cardListStateResult.setItems(dalteTecInfoList);
                }

                eventBus.post(cardListStateResult);

                // Expiration is checked on the main card, or on an empty list when that card is
                // null, or on the full list. Example: mainCardOnly true with mainDalteTecInfo null
                // calls checkExpiration with an empty list. If the full list is null, nothing is
                // checked and the session ends here.
                if (mainCardOnly) {
                    List list = new ArrayList();
                    if (mainDalteTecInfo != null) {
                        d(TAG, "GetCustomInfoCallback.onCompleted mainDalteTecInfo exists");
                        list.add(mainDalteTecInfo);
                    }
                    checkExpiration(mainCardOnly, list);
                } else if (dalteTecInfoList != null) {
                    checkExpiration(mainCardOnly, dalteTecInfoList);
                } else {
                    d(TAG, "endFeliCa() from %s#GetCustomInfoCallback.onCompleted", TAG);
                    taskTracker.endFelica();
                }
                break;
        }
        exit(TAG, "GetCustomInfoCallback.onCompleted");
    }

    /**
     * Handles the illegal card delete result. slotAreaStatus is the CID task's slot area status passed
     * through unchanged, and -1 leaves the storage's ready flag untouched. `cards` is the CID list
     * the deletion was started with. `remainingCards` is what the delete task returned.
     */
    private void onDeleteIllegalCardCompleted(int slotAreaStatus, List cards, ProcessingResult processingResult, List remainingCards) {
        // error
        if (!processingResult.isSuccess()) {
            // On failure the result is posted as an IssueCardTask event and the chain stops here.
            // Storage is left untouched.
            EventBus.getDefault().post(new IssueCardTask(processingResult));
            exit(TAG, "requestDeleteIllegalCard onCompleted Illegal Card Delete Error result : " + processingResult.getCode());
            return;
        }
        // Example: slotAreaStatus 0 marks deletion done, so later CID results go straight to the
        // card list. A value of -1 leaves the flag unchanged, so if it was false the next CID
        // result starts the deletion again.
        if (slotAreaStatus != -1) {
            cardStorage.setIllegalCardDeleteDone(true);
        }
        EventBus eventBus = EventBus.getDefault();

        // With no cards left, the stored card info is cleared, the fetch time is stored and
        // CARD_UNREGISTERED is posted. The chain ends here.
        if (remainingCards.isEmpty()) {
            cardStorage.clearDalteTecInfo();
            cardStorage.storeGetCardInfoTime();
            if (eventBus != null) {
                DepositCardEvent taskResult1 = new CardTaskResult();
                taskResult1.setResult(processingResult);
                taskResult1.setCardStatus(DepositCardEvent.CardStatus.CARD_UNREGISTERED);
                eventBus.post(taskResult1);
            }

            d(TAG, "endFeliCa() from %s#requestDeleteIllegalCard onCompleted ", TAG);
            taskTracker.endFelica();
            return;
        }

        // Exactly one card remaining with a known main card skips the card list. The CID is copied
        // from the single entry of `remainingCards`. The main card then becomes the only
        // stored item.
        if (remainingCards.size() == 1 && mainDalteTecInfo != null) {
            if (eventBus != null) {
                DepositCardEvent taskResult1 = new CardTaskResult();
                taskResult1.setResult(processingResult);
                taskResult1.setListRequestState(DepositCardEvent.ListRequestState.NOT_NEED_GET_CARD_LIST_REQUEST);
                taskResult1.setCardInfo(mainDalteTecInfo);
                eventBus.post(taskResult1);
            }

            List updatedList = new ArrayList<>();
            // The single remaining element is cast to MfiCardInfo, so any other type throws
            // ClassCastException.
            mainDalteTecInfo.setCid(((MfiCardInfo) remainingCards.get(0)).getCid());
            updatedList.add(mainDalteTecInfo);
            cardStorage.saveDalteTecInfo(updatedList);

            d(TAG, "endFeliCa() from %s#requestDeleteIllegalCard ", TAG);
            taskTracker.endFelica();
            exit(TAG, "requestDeleteIllegalCard onCompleted NO Need GET MFI");
            return;
        }
        // Two or more remaining cards, or one card with no main card, lead to a card list fetch
        // without the database cache. The session stays open for that fetch.
        requestGetCardList(remainingCards, false);
        exit(TAG, "requestDeleteIllegalCard onCompleted ");
    }

    /**
     * Starts the illegal card delete task for the given card CID list.
     * The result is handled in onDeleteIllegalCardCompleted.
     */
    private void requestDeleteIllegalCard(List remoteCards, int slotAreaStatus) {
        enter(TAG, "requestDeleteIllegalCard ");
        // Recorded so that onRetry reruns the deletion with these parameters and the callback set
        // below.
        setTaskId(TaskId.DELETE_ILLEGAL_CARD_TASK);

        CardListTaskParams taskParams = new CardListTaskParams(remoteCards, slotAreaStatus);

        illegalCardDeleteTask.reset();
        illegalCardDeleteTask.setCardListParams(taskParams);
        // The lambda captures slotAreaStatus and remoteCards so the completion sees the inputs this
        // deletion was started with.
        illegalCardDeleteTask.setCallback((response, cardList) ->
                onDeleteIllegalCardCompleted(slotAreaStatus, remoteCards, response, cardList));
        illegalCardDeleteTask.manageExecute();
        exit(TAG, "requestDeleteIllegalCard ");
    }

    /**
     * Fetches card details for a CID list, then posts them or passes them to requestGetCustomInfo.
     * isCached true is used when the CID step reports that no card list request is needed. The
     * deletion handler and the other CID branches pass false.
     */
    public void requestGetCardList(List remoteCards, boolean isCached) {
        enter(TAG, "requestGetCardList ");
        // Campaign data is cleared unless the last recorded stage was already GET_CARD_LIST_MFI.
        // That is the case, for example, for a repeat call after an earlier card list fetch with
        // only custom info or expiration in between.
        if (taskStates.get(TaskId.GET_CARD_LIST_MFI) == null || FALSE.equals(taskStates.get(TaskId.GET_CARD_LIST_MFI))) {
            cardStorage.clearCampaign();
        }
        setTaskId(TaskId.GET_CARD_LIST_MFI);

        d(TAG, "startFeliCa() from %s#requestGetCardList ", TAG);

        taskTracker.startFelica();
        DefaultTaskParams params = new DefaultTaskParams();
        // Card id list
        dalteTecInfoTask.setParameter(params, remoteCards);
        // Want to use database cache
        dalteTecInfoTask.setRequestDatabaseCache(isCached);

        dalteTecInfoTask.setCallback(new CardListCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onCompleted(ProcessingResult result, List dalteTecInfoList) {
                enter(TAG, "requestGetCardList requestGetCardList onCompleted ");
                if (result.isSuccess()) {
                    CardTabUseCase.this.dalteTecInfoList = dalteTecInfoList;
                    // A null or empty list posts a list event whose items are a new empty list,
                    // never null.
                    if (CardTabUseCase.this.dalteTecInfoList == null ||
                            CardTabUseCase.this.dalteTecInfoList.isEmpty()) {
                        //for refresh card list
                        EventBus resultEvent = EventBus.getDefault();
                        ListItemBase cardListStateResult = new CardListItem();
                        cardListStateResult.setItems(new ArrayList<>());
                        resultEvent.post(cardListStateResult);
                    } else {
                        if (mainCardSetting) {
                            // Does not request custom info while setting the main card
                            EventBus eventBus = EventBus.getDefault();
                            ListItemBase cardListStateResult = new CardListItem();
                            cardListStateResult.setVisible(false);
                            cardListStateResult.setSelected(false);

                            cardListStateResult.setItems(CardTabUseCase.this.dalteTecInfoList);
                            eventBus.post(cardListStateResult);
                        } else {
                            // Custom info continues the chain from here, and its result comes back
                            // in onGetCustomInfoCompleted.
                            requestGetCustomInfo(CardTabUseCase.this.dalteTecInfoList);
                        }
                    }
                } else {
                    // On failure, the returned list, the code, the result and any extras are
                    // posted as CardTaskState.
                    EventBus eventBus = EventBus.getDefault();
                    CardTaskState cardListResult = new CardTaskState();
                    if (result.getExtras() != null) {
                        cardListResult.setExtras(result.getExtras());
                    }
                    cardListResult.setCards(dalteTecInfoList);
                    cardListResult.setCode(result.getCode());
                    cardListResult.setResult(result);
                    eventBus.post(cardListResult);
                }
                // Every path of this callback reaches this endFelica, including the one that just
                // called requestGetCustomInfo with its own startFelica.
                d(TAG, "endFeliCa() from %s#requestGetCardList requestGetCardList onCompleted ", TAG);
                taskTracker.endFelica();
                // Cleared after each card list result, success or failure. The next result is then
                // shown and triggers custom info again.
                mainCardSetting = false;
                exit(TAG, "requestGetCardList requestGetCardList onCompleted ");
            }
        });
        dalteTecInfoTask.manageExecute();
        exit(TAG, "requestGetCardList ");

    }

    /**
     * Maps each card to a CardTypeEntry and requests custom info in NORMAL mode. The result
     * arrives in onGetCustomInfoCompleted. An empty list still sends a request, with no entries.
     */
    public void requestGetCustomInfo(List cardInfo) {
        enter(TAG, "requestGetCustomInfo ");
        d(TAG, "startFeliCa() from %s#requestGetCustomInfo ", TAG);

        taskTracker.startFelica();
        List cardTypeParam = new ArrayList<>();
        // Unchecked cast: every element must be a DalteTecInfo, or the loop throws
        // ClassCastException.
        for (DalteTecInfo cardTypeInfo : (List<DalteTecInfo>) cardInfo) {
            cardTypeParam.add(new CardTypeEntry(cardTypeInfo));
        }

        customInfoManager.reset();
        CardTypeRequest param = CardTypeRequest.create(
                CardTypeRequest.RequestMode.NORMAL,
                -1,
                cardTypeParam
        );
        customInfoManager.requestCustomInfo(param, customInfoCallback);
        exit(TAG, "requestGetCustomInfo ");
    }

    /**
     * With mainDalteTecInfo null, the list passed on holds a single null element.
     */
    public void requestGetMainCustomInfo() {
        enter(TAG, "requestGetMainCustomInfo ");
        List cardTypeInfoList = new ArrayList<>();
        cardTypeInfoList.add(mainDalteTecInfo);
        requestGetCustomInfo(cardTypeInfoList);
        exit(TAG, "requestGetMainCustomInfo ");
    }

    /**
     * Reruns the enable task with the request set by the last setMainCard. Unlike most retries,
     * the FeliCa session is not started first.
     */
    public void doRetry() {
        enter(TAG, "doRetry");
        enableDalteTecTask.manageExecute();
        exit(TAG, "doRetry");
    }

    /**
     * Repeats the custom info request for the current mode. When the flow is not in main-card-only
     * mode and the card list is null or empty, nothing is requested.
     */
    public void retryGetCustomInfo() {
        enter(TAG, "retryGetCustomInfo ");
        d(TAG, "retryGetCustomInfo getting main card: " + mainCardOnly);
        if (mainCardOnly) {
            requestGetMainCustomInfo();
        } else if (dalteTecInfoList != null && !dalteTecInfoList.isEmpty()) {
            requestGetCustomInfo(dalteTecInfoList);
        }
        exit(TAG, "retryGetCustomInfo ");
    }

    public void setCardListRequestType(ValidCodeList.RefreshMode cardListRequestType) {
        enter(TAG, "setCardListRequestType " + cardListRequestType);
        this.cardListRequestType = cardListRequestType;
        exit(TAG, "setCardListRequestType ");
    }

    /**
     * Enables the card given by cardId and position through the enable task. The outcome is posted
     * as a RegisterCardTask event carrying the returned list.
     */
    public void setMainCard(String cardId, int position) {
        enter(TAG, "setMainCard");

        setTaskId(TaskId.ENABLE_CLOUD_CARD_TASK);

        enableDalteTecTask.init();
        enableDalteTecTask.setCardRequest(new ConfirmTaskParams(position, false, cardId));
        enableDalteTecTask.setCallback(new GetCardListCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onCompleted(ProcessingResult processingResult, List dalteTecInfoList) {
                enter(TAG, "onCompleted(EnableDalteTecTask)");
                // mainCardSetting stays true only when the code is 0 and a list came back. In that
                // case the next card list result clears it.
                if (processingResult.getCode() != 0 || dalteTecInfoList == null) {
                    mainCardSetting = false;
                }

                EventBus eventBus = EventBus.getDefault();
                CardListResult cardListResult = new RegisterCardTask(processingResult);
                cardListResult.setCards(dalteTecInfoList);

                eventBus.post(cardListResult);
                exit(TAG, "onCompleted(EnableDalteTecTask)");
            }
        });

        // Set before the task runs, so a failing callback that clears it always runs after this
        // line.
        mainCardSetting = true;
        enableDalteTecTask.manageExecute();
        exit(TAG, "setMainCard");
    }

    public boolean isEnabledFor(ValidCodeList.RefreshMode refreshMode) {
        return cardStorage.shouldGetCard(refreshMode);
    }

    /**
     * Each run resets the callback and the card list on the task and sets the request flag to
     * false before starting. The two booleans passed to manageExecute are always opposite.
     */
    public void checkExpiration(boolean getMainCard, List dalteTecInfo) {
        enter(TAG, "checkExpiration checkMainCardOnly: " + getMainCard + " dalteTecInfoList: " + dalteTecInfo);
        d(TAG, "startFeliCa() from %s#checkExpiration", TAG);
        taskTracker.startFelica();
        expirationCheckTask.setCallback(expirationCallback);
        expirationCheckTask.setDalteTecInfos(dalteTecInfo);
        expirationCheckTask.setNeedRequestFlag(false);
        expirationCheckTask.manageExecute(getMainCard, !getMainCard);
        exit(TAG, "checkExpiration");
    }

    /**
     * Wraps the task's LoginAccountEvent3 result into a LoginAccountEvent for subscribers. The
     * FeliCa session is not started first.
     */
    public void checkLoginAccount() {
        enter(TAG, "checkLoginAccount");
        setTaskId(TaskId.CHECK_LOGIN_ACCOUNT);
        cardStorage.initFelicaRetryForBusyCount();
        loginAccountTask.setCallback(new LoginAccountCallback() {

            @Override
            public void onCompleted(LoginAccountEvent3 result) {
                // Broadcast result
                EventBus eventBus = EventBus.getDefault();
                // Only the code, the exception and the account hash are copied into the posted
                // event.
                eventBus.post(new LoginAccountEvent(
                        result.getCode(),
                        result.getException(),
                        result.getAccountHash()
                ));
            }
        });
        loginAccountTask.manageExecute();
        exit(TAG, "checkLoginAccount");
    }

    /**
     * With no main card, the flow leaves main-card-only mode and loads the full CID list.
     * Otherwise it requests custom info for the main card, and how that result is shown follows
     * mainCardOnly as it stands at that moment.
     */
    public void checkMainDalteTecInfo() {
        enter(TAG, "checkMainDalteTecInfo ");
        if (mainDalteTecInfo == null) {
            d(TAG, "checkMainDalteTecInfo mainDalteTecInfo is null");
            mainCardOnly = false;
            requestGetCardCidList();
        } else {
            requestGetMainCustomInfo();
        }
        exit(TAG, "checkMainDalteTecInfo ");
    }

    /**
     * Clears the stored fetch time. onDeleteIllegalCardCompleted stores this time when no cards
     * remain.
     */
    public void removeLastDalteTecInfo() {
        enter(TAG, "dalteTecInfoRemoveLastTime ");
        cardStorage.clearGetCardInfoTime();
        exit(TAG, "dalteTecInfoRemoveLastTime ");
    }

    /**
     * Requests custom info for one card type, which is set on the manager first. Unlike
     * requestGetCustomInfo, the manager is not reset. The result goes through
     * onGetCustomInfoCompleted, so the posted list depends on mainCardOnly and the stored cards,
     * not on cardTypeParam.
     */
    public void confirmCustomizedVersionUp(CardTypeInfo cardTypeParam) {
        enter(TAG, "confirmCustomizedVersionUp ");
        d(TAG, "startFeliCa() from %s#confirmCustomizedVersionUp ", TAG);
        taskTracker.startFelica();
        customInfoManager.setCardTypeInfo(cardTypeParam);
        CardTypeRequest param = CardTypeRequest.createSingle(
                CardTypeRequest.RequestMode.NORMAL,
                -1,
                new CardTypeEntry(cardTypeParam, null)
        );
        customInfoManager.requestCustomInfo(param, customInfoCallback);
        exit(TAG, "confirmCustomizedVersionUp ");
    }

    /**
     * Runs the issue task with all arguments packed into ReceiptTaskParams. The callback ends the
     * session before posting IssueCardTaskResult, with extras copied when present, whatever the
     * result.
     */
    public void doIssueCard(int position, String cardId, String holderName, String contract,
                            String userNote, boolean filterMatchesCallback, String authToken) {
        enter(TAG, "doIssueCard");
        setTaskId(TaskId.DO_ISSUE_CARD);

        d(TAG, "startFeliCa() from %s#doIssueCard", TAG);

        taskTracker.startFelica();
        doIssueCardTask.setParameters(
                new ReceiptTaskParams(position, cardId, holderName, contract,
                        userNote, filterMatchesCallback, authToken)
        );
        doIssueCardTask.setCallback(new DeleteCardCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onCompleted(ProcessingResult params) {
                d(TAG, "endFeliCa() from %s#doIssueCard", TAG);
                taskTracker.endFelica();
                EventBus resultEvent = EventBus.getDefault();

                IssueCardTaskResult cardListResult = new IssueCardTaskResult();
                if (params.getExtras() != null) {
                    cardListResult.setExtras(params.getExtras());
                }
                cardListResult.setResult(params);
                resultEvent.post(cardListResult);
            }
        });
        doIssueCardTask.manageExecute();
        exit(TAG, "doIssueCard");
    }

    /**
     * Only read in the CID callback's one-card branch. This class never resets it, so it keeps its
     * value until it is set again.
     */
    public void forceUpdate(boolean forceUpdate) {
        enter(TAG, "forceUpdate isForceUpdate: " + forceUpdate);
        this.forceUpdate = forceUpdate;
        exit(TAG, "forceUpdate");
    }

    /**
     * Reruns the one recorded stage, and does nothing if no stage has been recorded. Custom info
     * and the expiration check never call setTaskId, so a retry after them reruns the stage
     * recorded before them, for example the card list fetch.
     */
    public void onRetry() {
        enter(TAG, "onRetry");
        if (TRUE.equals(taskStates.get(TaskId.GET_CARD_LIST_MFI))) {
            retryDalteTecInfoCard();
        } else if (TRUE.equals(taskStates.get(TaskId.GET_CARD_CID_LIST))) {
            retryGetCardCidList();
        } else if (TRUE.equals(taskStates.get(TaskId.DELETE_ILLEGAL_CARD_TASK))) {
            retryIllegalCardDelete();
        } else if (TRUE.equals(taskStates.get(TaskId.DO_ISSUE_CARD))) {
            retryDoIssueCard();
        } else if (TRUE.equals(taskStates.get(TaskId.GET_MAIN_CLOUD_CARD_INFO))) {
            retryGetMainDalteTecInfo();
        } else if (TRUE.equals(taskStates.get(TaskId.CHECK_LOGIN_ACCOUNT))) {
            retryCheckLoginAccount();
        } else if (TRUE.equals(taskStates.get(TaskId.ENABLE_CLOUD_CARD_TASK))) {
            doRetry();
        }
        exit(TAG, "onRetry");
    }

    /**
     * Loads the CID list and chooses the next step. For a non-null holder, the choice depends on
     * whether the task reported no list request needed, whether a main card is known, the list
     * size, forceUpdate and whether illegal-card deletion is done.
     */
    public void requestGetCardCidList() {
        enter(TAG, "requestGetCardCidList");
        setTaskId(TaskId.GET_CARD_CID_LIST);
        d(TAG, "startFeliCa() from %s#requestGetCardCidList", TAG);
        taskTracker.startFelica();

        cardCidListTask.setExecutionType(cardListRequestType);
        cardCidListTask.setMainDalteTecInfo(mainDalteTecInfo);
        cardCidListTask.setCallback(new CardListCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onCompleted(FelicaResult result, MfiCardInfoHolder mfiCardInfoHolder) {
                enter(TAG, "requestGetCardCidListrequestCardCidList onCompleted ");
                EventBus eventBus = EventBus.getDefault();
                initCardListRequestType();

                DepositCardEvent taskResult = new CardTaskResult();
                taskResult.setResult(result);
                if (result.getExtras() != null) {
                    taskResult.setExtras(result.getExtras());
                }
                taskResult.setResult(result);

                // With no holder, only the result and its extras are posted, and the chain ends.
                if (mfiCardInfoHolder == null) {
                    d(TAG, "endFeliCa() from %s#requestGetCardCidListrequestCardCidList onCompleted ", TAG);
                    taskTracker.endFelica();
                    eventBus.post(taskResult);
                    exit(TAG, "requestGetCardCidListrequestCardCidList onCompleted mfiCardInfoHolder is null");
                    return;
                }
                List<MfiCardInfo> cardCidInfoList = mfiCardInfoHolder.getCardCidInfoList();
                // When the task itself reports that no card list request is needed, the card list
                // is loaded with the database cache. The event is posted right after, and the
                // illegal-card checks below are skipped.
                if (mfiCardInfoHolder.getResultCode().equals(DepositCardEvent.ListRequestState.NOT_NEED_GET_CARD_LIST_REQUEST)) {
                    d(TAG, "requestGetCardCidListrequestCardCidList onCompleted NOT NEED GET CARD LIST REQUEST");
                    requestGetCardList(cardCidInfoList, true);
                    eventBus.post(taskResult);
                    exit(TAG, "requestGetCardCidListrequestCardCidList onCompleted ");
                    return;
                }
                if (cardCidInfoList == null) {
                    d(TAG, "endFeliCa() from %s#requestGetCardCidListrequestCardCidList onCompleted ", TAG);
                    taskTracker.endFelica();
                    eventBus.post(taskResult);
                    exit(TAG, "requestGetCardCidListrequestCardCidList onCompleted cardCidInfoList is null");
                    return;
                }
                // Example: no main card, 3 CIDs and deletion not yet done starts the deletion and
                // returns without posting taskResult. Later events come from the deletion handler.
                if (mainDalteTecInfo == null) {
                    d(TAG, "requestGetCardCidListrequestCardCidList onCompleted mainDalteTecInfo is null");
                    // An empty list marks deletion done, so later runs skip it, and the event is
                    // posted as CARD_UNREGISTERED.
                    if (cardCidInfoList.size() == 0) {
                        // card id is not exists
                        d(TAG, "endFeliCa() from %s#requestGetCardCidListrequestCardCidList onCompleted ", TAG);
                        taskTracker.endFelica();
                        cardStorage.setIllegalCardDeleteDone(true);
                        taskResult.setCardStatus(DepositCardEvent.CardStatus.CARD_UNREGISTERED);
                    } else {
                        if (cardStorage.isIllegalCardDeleteDone()) {
                            requestGetCardList(cardCidInfoList, false);
                        } else {
                            // illegal card exists (local info is null)
                            requestDeleteIllegalCard(cardCidInfoList, cardCidListTask.getSlotAreaStatus());
                            return;
                        }
                    }
                } else {
                    d(TAG, "requestGetCardCidListrequestCardCidList onCompleted mainDalteTecInfo exists");
                    // One CID with a known main card needs no list fetch unless forceUpdate is
                    // set, and the event carries the main card. If deletion is still pending, it
                    // runs instead and this event is not posted. Otherwise the session ends here.
                    if (cardCidInfoList.size() == 1 && !forceUpdate) {
                        // No need to request the card list
                        taskResult.setListRequestState(DepositCardEvent.ListRequestState.NOT_NEED_GET_CARD_LIST_REQUEST);
                        taskResult.setCardInfo(mainDalteTecInfo);
                        if (!cardStorage.isIllegalCardDeleteDone()) {
                            requestDeleteIllegalCard(cardCidInfoList, cardCidListTask.getSlotAreaStatus());
                            return;
                        }
                        d(TAG, "endFeliCa() from %s#requestGetCardCidListrequestCardCidList onCompleted ", TAG);
                        taskTracker.endFelica();
                    } else if (cardStorage.isIllegalCardDeleteDone()) {
                        requestGetCardList(cardCidInfoList, false);
                    } else {
                        requestDeleteIllegalCard(cardCidInfoList, cardCidListTask.getSlotAreaStatus());
                        return;
                    }
                }

                // Reached only by the paths that did not return above: the empty list, the start
                // of a card list fetch, and the one-card case with deletion already done.
                eventBus.post(taskResult);
                exit(TAG, "requestGetCardCidListrequestCardCidList onCompleted ");
            }
        });
        cardCidListTask.manageExecute();
        exit(TAG, "requestGetCardCidList");
    }
}
