/*
 * Drives the card detail dialog's actions: deleting a card, re-reading card IDs over FeliCa,
 * loading cloud card info, setting the main card, and requesting proxy status or custom info. Each
 * action sets parameters and a callback on an injected task, then calls manageExecute. Nothing is
 * returned; each outcome reaches the UI as an event posted on the default EventBus. deleteCard,
 * getCidList and getDalteTecInfo chain through their callbacks. The plain retry methods rerun a
 * task with the parameters and callback last set on it, so the matching first call must already
 * have run.
 */
package app.card.register;

import app.card.ValidCodeList;
import app.card2.DeleteDalteTecTask;
import app.card2.EnableDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.auth2.UserAuthentication;
import app.cardselect.CustomInfoResult;
import app.cardselect.SelectDcmxListener;
import app.cardselect.SelectDcmxResult;
import cardmanager.CardManager;
import cardmanager.CustomizeCallback;
import app.custominfo.TaskResult;
import app.customize.DownloadResult;
import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;
import app.felica.FelicaResult;
import app.interfaceid.InterfaceIds;
import app.mvno.MvnoChecker;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardInfoTaskParams;
import app.task.params.ConfirmTaskParams;
import app.task.params.DefaultTaskParams;
import auth.usecase.AuthDevice;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import java.util.List;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.tasks.ProxyStatusTask;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;
import request.IdRequest;
import org.greenrobot.eventbus.EventBus;

public class CardDetailDialogUseCase {
    private final static String TAG = "CardDetailDialogUseCase";
    /**
     * Starts and ends the FeliCa session around the card-ID read and the card-info load.
     */
    FelicaCardApi felicaCardApi;
    /**
     * Used here only to read the app version string sent with proxy-status requests.
     */
    HttpServiceGateway versionChecker;
    GetCardCidListTask cidListTask;
    GetDalteTecInfoTask cardInfoTask;
    EnableDalteTecTask mainCardTask;
    DeleteDalteTecTask deleteCardTask;
    CustomMenuProvider menuProvider;
    CardManager customInfoTask;
    /**
     * Supplies the device ID and IDm placed in each proxy-status IdRequest.
     */
    AuthDevice felicaReader;
    ProxyStatusTask proxyStatusTask;
    UserAuthentication userAuthentication;
    /**
     * Backs main card lookups, and the campaign clearing and unlocking done before proxy-status
     * requests.
     */
    AppDataStore mainCardStore;
    MvnoChecker mvnoChecker;

    /**
     * Takes no arguments, so every task and store field must be assigned from outside before any
     * method runs, or the first use throws NullPointerException.
     */
    CardDetailDialogUseCase() {}

    private int retryCount = 0;

    /**
     * Shared by confirmCustomizedVersionUp and requestGetCustomInfo. It points at a static method,
     * so it holds no instance state.
     */
    private final CustomizeCallback customInfoCallback = CardDetailDialogUseCase::onGetCustomInfoCompleted;

    /**
     * Handed to proxyStatusTask on every executeProxyStatusCard call.
     */
    private final SelectDcmxListener proxyStatusCallback = CardDetailDialogUseCase::onProxyStatusCompleted;
    /**
     * Wraps the download result and any exception in one TaskResult, so subscribers get success
     * and failure through the same event type.
     */
    private static void onGetCustomInfoCompleted(DownloadResult result, Exception exception) {
        DcmLog.enter(TAG, "GetCustomInfoCallback.onCompleted");
        EventBus eventBus = EventBus.getDefault();
        // If EventBus.getDefault() yields null, the result is only logged and dropped.
        if (eventBus == null) {
            DcmLog.exit(TAG, "GetCustomInfoCallback.onCompleted eventBus is null");
            return;
        }
        eventBus.post(new TaskResult(result, exception));
        DcmLog.exit(TAG, "GetCustomInfoCallback.onCompleted");
    }

    /**
     * Builds a CustomInfoResult from the processing result, attaches the SelectDcmxResult as its
     * custom info and posts it. With no bus, nothing is posted.
     */
    private static void onProxyStatusCompleted(ProcessingResult result, SelectDcmxResult dcmxResult) {
        DcmLog.enter(TAG, "onCompleted result: " + result);
        EventBus eventBus = EventBus.getDefault();
        if(eventBus == null) {
            DcmLog.exit(TAG, "onCompleted eventBus is null");
            return;
        }
        CustomInfoResult customInfoResult = new CustomInfoResult(result);
        customInfoResult.setCustomInfo(dcmxResult);
        eventBus.post(customInfoResult);
        DcmLog.exit(TAG, "onCompleted");
    }
    /**
     * Sets the selected card's type info on the manager, where requestGetCustomInfo resets it
     * instead. Both send a single-entry NORMAL request for the card, and the answer arrives as a
     * TaskResult.
     */
    public void confirmCustomizedVersionUp(DalteTecInfo selectedCard) {
        DcmLog.enter(TAG, "confirmCustomizedVersionUp");
        customInfoTask.setCardTypeInfo(selectedCard);
        CardTypeRequest cardTypeRequest = CardTypeRequest.createSingle(
                CardTypeRequest.RequestMode.NORMAL,
                -1, new CardTypeEntry(selectedCard));

        customInfoTask.requestCustomInfo(cardTypeRequest, customInfoCallback);
        DcmLog.exit(TAG, "confirmCustomizedVersionUp");
    }

    /**
     * Reuses the cid and callback from the last deleteCard, so a successful retry still continues
     * into getCidList.
     */
    public void retryDeleteCard() {
        DcmLog.enter(TAG, "doCardDetailDialogDeleteRetry");
        deleteCardTask.manageExecute();
        DcmLog.exit(TAG, "doCardDetailDialogDeleteRetry");
    }

    /**
     * Reruns with the list and callback from the last getDalteTecInfo call.
     */
    public void retryGetCardInfo() {
        DcmLog.enter(TAG, "doCardDetailDialogGetCardInfoRetry");
        cardInfoTask.manageExecute();
        DcmLog.exit(TAG, "doCardDetailDialogGetCardInfoRetry");
    }

    /**
     * Reruns with the settings from the last getCidList. felicaCardApi.startFelica is not called
     * again.
     */
    public void retryGetCidList() {
        DcmLog.enter(TAG, "doCardDetailDialogGetCidListRetry");
        cidListTask.manageExecute();
        DcmLog.exit(TAG, "doCardDetailDialogGetCidListRetry");
    }

    /**
     * Chain: delete, then getCidList on success, then getDalteTecInfo, ending in a
     * CardListHolder. A failed delete sends a ResultHolder instead.
     */
    public void deleteCard(String cid) {
        DcmLog.enter(TAG, "doDeleteCard");
        // Parameters and callback are replaced on every call; retryDeleteCard reuses whatever was
        // set last.
        deleteCardTask.setParameters(new CardInfoTaskParams(cid));
        deleteCardTask.setCallback(new DeleteCardCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int max) {

            }

            @Override
            public void onCompleted(ProcessingResult result) {
                if (result.isSuccess()) {
                    getCidList();
                } else {
                    EventBus eventBus = EventBus.getDefault();
                    ResultHolder resultHolder = new ResultHolder();
                    resultHolder.setResult(result);

                    eventBus.post(resultHolder);
                }
            }
        });
        deleteCardTask.manageExecute();
        DcmLog.exit(TAG, "doDeleteCard");
    }

    public void getCidList() {
        DcmLog.enter(TAG, "doGetCidList");
        DcmLog.d(TAG, "startFeliCa() from %s#doGetCidList", TAG);
        // Starts FeliCa first. endFelica runs here only on failure. On success the session
        // stays open until getDalteTecInfo completes.
        felicaCardApi.startFelica();
        cidListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
        cidListTask.setMainDalteTecInfo(null);

        cidListTask.setCallback(new CardListCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int max) {

            }

            @Override
            public void onCompleted(
                    FelicaResult result,
                    MfiCardInfoHolder felicaResultHolder) {
                // Three cases count as failure: an unsuccessful result, a null holder, or a holder
                // whose list is null. An empty list is not a failure and still goes on to
                // getDalteTecInfo.
                if (!result.isSuccess() || felicaResultHolder == null
                        || felicaResultHolder.getCardCidInfoList() == null) {
                    DcmLog.d(TAG, "endFeliCa() from %s#doGetCidList", TAG);
                    felicaCardApi.endFelica();
                    EventBus eventBus = EventBus.getDefault();
                    FeliCaResult feliCaResult = new FeliCaResult();
                    feliCaResult.setResult(result);
                    // The holder is passed on as received, so the posted FeliCaResult can carry
                    // null.
                    feliCaResult.setCardInfoHolder(felicaResultHolder);
                    eventBus.post(feliCaResult);
                    return;
                }

                List<MfiCardInfo> cardCidInfoList = felicaResultHolder.getCardCidInfoList();
                // getDalteTecInfo calls startFelica again before running its own task.
                getDalteTecInfo(cardCidInfoList);
            }
        });

        cidListTask.manageExecute();
        DcmLog.exit(TAG, "doGetCidList");
    }

    /**
     * Loads cloud card info for the given card-ID list, with database cache requests turned off.
     * Its callback ends FeliCa whatever the result, then posts a CardListHolder that may carry a
     * failure result and the cards returned.
     */
    public void getDalteTecInfo(List list) {
        DcmLog.enter(TAG, "doGetDalteTecInfo");
        DcmLog.d(TAG, "startFeliCa() from %s#doGetDalteTecInfo", TAG);
        felicaCardApi.startFelica();
        cardInfoTask.setParameter(new DefaultTaskParams(), list);
        cardInfoTask.setRequestDatabaseCache(false);
        cardInfoTask.setCallback(new CardListCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onCompleted(ProcessingResult result, List cards) {
                DcmLog.d(TAG, "endFeliCa() from %s#doGetDalteTecInfo", TAG);
                felicaCardApi.endFelica();
                EventBus eventBus = EventBus.getDefault();
                CardListHolder listHolder = new CardListHolder();
                listHolder.setResult(result);
                listHolder.setCards(cards);
                eventBus.post(listHolder);
            }
        });
        cardInfoTask.manageExecute();
        DcmLog.exit(TAG, "doGetDalteTecInfo");
    }

    /**
     * Unlike the other retries, this builds a fresh request. retryMode is passed as the request
     * kind, and the store is unlocked first.
     */
    public void retryProxyStatusCard(int retryMode) {
        DcmLog.enter(TAG, "doRetry");
        retryRequestProxyStatusCard(retryMode);
        DcmLog.exit(TAG, "doRetry");
    }

    /**
     * Reruns the last setMainCard request and callback, so the three result events are posted
     * again.
     */
    public void retrySetMainCard() {
        DcmLog.enter(TAG, "doRetry");
        mainCardTask.manageExecute();
        DcmLog.exit(TAG, "doRetry");
    }

    /**
     * Builds an IdRequest from the kind, the reader's device ID and IDm, and the app version
     * string, then runs proxyStatusTask. The outcome arrives as a CustomInfoResult through
     * proxyStatusCallback.
     */
    public void executeProxyStatusCard(int kind) {
        DcmLog.enter(TAG, "executeProxyStatusCard");
        String applicationVersion = versionChecker.getSCode(InterfaceIds.APP_VERSION);
        IdRequest request = new IdRequest(
                kind,
                felicaReader.getDeviceId(),
                felicaReader.getIDm(),
                applicationVersion
        );
        proxyStatusTask.setCallback(proxyStatusCallback);
        proxyStatusTask.setRequest(request);
        proxyStatusTask.manageExecute();
        DcmLog.enter(TAG, "executeProxyStatusCard");
    }

    /**
     * Reads the main card cid from the store's cache instead of running a task.
     */
    public String getMainCardNumber() {
        return mainCardStore.getMainCardCidFromCache();
    }

    public boolean isExistsMainCard() {
        DcmLog.enter(TAG, "isExistsMainCard()");
        boolean b = mainCardStore.isExistsMainCard();
        DcmLog.exit(TAG, "isExistsMainCard()");
        return b;
    }
    public boolean isMVNO() {
        DcmLog.enter(TAG, "isMVNO");
        DcmLog.exit(TAG, "isMVNO");
        return mvnoChecker.isMvno();
    }

    /**
     * Starts from a reset manager; the answer comes back as a TaskResult through
     * customInfoCallback.
     */
    public void requestGetCustomInfo(DalteTecInfo selectedCard) {
        DcmLog.enter(TAG, "requestGetCustomInfo");
        customInfoTask.reset();
        CardTypeRequest cardTypeRequest = CardTypeRequest.createSingle(
                CardTypeRequest.RequestMode.NORMAL,
                -1, new CardTypeEntry(selectedCard));
        customInfoTask.requestCustomInfo(cardTypeRequest, customInfoCallback);
        DcmLog.exit(TAG, "requestGetCustomInfo");
    }

    /**
     * Clears the store's campaign data before sending. retryRequestProxyStatusCard unlocks the
     * store instead.
     */
    public void requestProxyStatusCard(int kind) {
        DcmLog.enter(TAG, "requestProxyStatusCard");
        mainCardStore.clearCampaign();
        executeProxyStatusCard(kind);
        DcmLog.enter(TAG, "requestProxyStatusCard");
    }

    public void retryRequestProxyStatusCard(int kind) {
        DcmLog.enter(TAG, "retryRequestProxyStatusCard");
        mainCardStore.unlockAll();
        executeProxyStatusCard(kind);
        DcmLog.enter(TAG, "retryRequestProxyStatusCard");
    }

    /**
     * On completion the same result and card list are posted three times: as CardListResult,
     * RegisterCardTask and EnableCardEvent. This lets subscribers react by type.
     */
    public void setMainCard(String cid, int kind) {
        DcmLog.enter(TAG, "setMainCard");
        mainCardTask.setCardRequest(new ConfirmTaskParams(kind, false, cid));
        mainCardTask.setCallback(new GetCardListCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onCompleted(ProcessingResult result, List cards) {
                EventBus eventBus = EventBus.getDefault();

                // With EventBus's default event inheritance, a CardListResult subscriber also
                // receives the two subtype posts below, so it sees three events for each
                // completion.
                CardListResult cardListResult = new CardListResult(result);
                cardListResult.setCards(cards);
                eventBus.post(cardListResult);

                CardListResult registerCardTask = new RegisterCardTask(result);
                registerCardTask.setCards(cards);
                eventBus.post(registerCardTask);

                CardListResult enableCardEvent = new EnableCardEvent(result);
                enableCardEvent.setCards(cards);
                eventBus.post(enableCardEvent);
            }
        });
        mainCardTask.manageExecute();
        DcmLog.exit(TAG, "setMainCard");
    }
}
