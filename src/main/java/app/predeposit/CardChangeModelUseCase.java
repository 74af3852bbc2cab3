/*
 * Fetches the cards waiting for deposit, asks CardManager for their custom info, and splits them
 * into cards to show and main cards to delete, reporting each outcome as an EventBus event.
 * requestGetDepositCardList runs the deposit-list task, whose listener stores the returned cards
 * in cardInfoList and starts the custom-info request; statusCallback then routes the download
 * result to onGetCustomInfoCompleted. requestProxyStatusCard runs the proxy-status task, which
 * ends in onSelectDcmxStateCompleted and reuses cardInfoList from the earlier fetch. Both
 * completions store the waiting list in cardRepository, and on the success-screen path they also
 * store the delete list.
 */
package app.predeposit;

import app.card.register.DalteTecRepository;
import app.card2.GetDalteTecInfoTask;
import app.custominfo.TaskResult;
import app.customize.DownloadResult;
import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;
import app.cardselect.CustomInfoResult;
import app.cardselect.SelectDcmxListener;
import app.cardselect.SelectDcmxResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.ExternalTaskParams;
import request.ServiceRequest;
import cardmanager.CardManager;
import cardmanager.CustomizeCallback;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.ProxyStatusTask;
import jp.normenia.android.shared.log.DcmLog;

public class CardChangeModelUseCase {
    /**
     * Built once per instance, so every custom-info request made here passes the same callback,
     * which forwards the download result and exception to onGetCustomInfoCompleted.
     */
    private final CustomizeCallback statusCallback = (DownloadResult result, Exception exception) -> this.onGetCustomInfoCompleted(result, exception);
    /**
     * Cards from the last successful fetch. It is set to null when a fetch starts and assigned
     * only when a fetch returns a non-empty list, so null means nothing has been fetched and the
     * confirm and retry methods do nothing.
     */
    private List cardInfoList;
    /**
     * Sent as the retry count of each proxy-status request; this class only ever assigns it 0.
     */
    private int proxyStatusCode = 0;
    /**
     * None of these collaborators is assigned in this class, so they must be set before any public
     * method runs.
     */
    CardManager cardManager;
    PreDepositCardListTask depositCardListTask;
    ProxyStatusTask proxyStatusTask;
    GetDalteTecInfoTask cardListTask;
    DalteTecRepository cardRepository;
    AppDataStore appDataStore;
    /**
     * Forwards the proxy-status processing result and its carried result to
     * onSelectDcmxStateCompleted; executeProxyStatusCard installs it on the task.
     */
    private final SelectDcmxListener selectDcmxStateCallback = (processResult, proxyResult) -> this.onSelectDcmxStateCompleted(processResult, proxyResult);

    /**
     * Keeps, in order, the cards the repository reports as main cards, which form the delete list.
     * Null or empty input gives a new empty list, never null.
     */
    private List getCardListWithCardNeedDelete(List<DalteTecInfo> cardInfoList) {
        final String method = "getCardListWithCardNeedDelete ";
        DcmLog.enter("CardChangeModelUseCase", method);
        List result;
        if (cardInfoList != null && !cardInfoList.isEmpty()) {
            result = new ArrayList();
            Iterator iterator = cardInfoList.iterator();

            while (iterator.hasNext()) {
                DalteTecInfo item = (DalteTecInfo) iterator.next();
                if (this.cardRepository.isMainCard(item)) {
                    result.add(item);
                }
            }

            DcmLog.exit("CardChangeModelUseCase", method);
        } else {
            DcmLog.exit("CardChangeModelUseCase", "getCardListWithCardNeedDelete card list empty");
            result = new ArrayList();
        }

        return result;
    }

    /**
     * The complement of getCardListWithCardNeedDelete: for [A main, B, C] the two return [A] and
     * [B, C], and each calls isMainCard once per card.
     */
    private List getCardListWithoutCardNeedDelete(List<DalteTecInfo> cardInfoList) {
        final String method = "getCardListWithoutCardNeedDelete ";
        DcmLog.enter("CardChangeModelUseCase", method);
        List result;
        if (cardInfoList != null && !cardInfoList.isEmpty()) {
            result = new ArrayList();
            Iterator iterator = cardInfoList.iterator();

            while (iterator.hasNext()) {
                DalteTecInfo item = (DalteTecInfo) iterator.next();
                if (!this.cardRepository.isMainCard(item)) {
                    result.add(item);
                }
            }

            DcmLog.exit("CardChangeModelUseCase", method);
        } else {
            DcmLog.exit("CardChangeModelUseCase", "getCardListWithoutCardNeedDelete card list empty");
            result = new ArrayList();
        }

        return result;
    }

    /**
     * Returns true at the first card in cardInfoList that the repository calls a Dcmx issuer and
     * whose status is ACTIVE. A null or empty list, or issuer cards in any other status, give
     * false.
     */
    private boolean hasDCardIssued() {
        final String method = "hasDCardIssued ";
        DcmLog.enter("CardChangeModelUseCase", method);
        boolean result = false;
        if (this.cardInfoList != null && !this.cardInfoList.isEmpty()) {
            Iterator iterator = this.cardInfoList.iterator();

            while (iterator.hasNext()) {
                DalteTecInfo item = (DalteTecInfo) iterator.next();
                if (this.cardRepository.isDcmxIssuer(item) && item.getStatus() == Status.ACTIVE) {
                    result = true;
                    break;
                }
            }

            DcmLog.exit("CardChangeModelUseCase", "hasDCardIssued result : " + result);
        } else {
            DcmLog.exit("CardChangeModelUseCase", "hasDCardIssued result : " + result);
        }

        return result;
    }

    /**
     * Reads downloadResult's code for the entry log before anything else, so a null downloadResult
     * fails immediately.
     */
    private void onGetCustomInfoCompleted(DownloadResult downloadResult, Exception e) {
        final String method = "GetCustomInfoCallback.onCompleted";
        DcmLog.enter("CardChangeModelUseCase", method + " result: " + downloadResult.getCode());
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit("CardChangeModelUseCase", method + " eventBus is null");
        } else {
            // Any code other than UPDATE_SUCCESS or NOT_NEED_UPDATE is a failure: the result and
            // exception go out as a TaskResult and no repository list changes.
            if (DownloadResult.ResultCode.UPDATE_SUCCESS != downloadResult.getCode() && DownloadResult.ResultCode.NOT_NEED_UPDATE != downloadResult.getCode()) {
                TaskResult taskResult = new TaskResult(downloadResult, e);
                eventBus.post(taskResult);
                DcmLog.exit("CardChangeModelUseCase", method);
            } else if (this.hasDCardIssued()) {
                DcmLog.d("CardChangeModelUseCase", method + " Card is dカード or d払い");
                eventBus.post(new CardListResult(0, CardListResult.NextScreen.TO_GET_COOKIE, (List) null, (List) null));
                this.cardRepository.setDepositWaitingInfoList(this.cardInfoList);
                DcmLog.exit("CardChangeModelUseCase", method);
            } else {
                DcmLog.d("CardChangeModelUseCase", method + " Card is not dカード or d払い");
                // Success-screen path: the full list becomes the waiting list, the main cards
                // become the delete list, and the event carries the remaining cards first and the
                // delete list second.
                this.cardRepository.setDepositWaitingInfoList(this.cardInfoList);
                List cardNeedDeleteList = this.getCardListWithCardNeedDelete(this.cardInfoList);
                DcmLog.d("CardChangeModelUseCase", method + " cardNeedDeleteList: " + cardNeedDeleteList);
                this.cardRepository.setDeleteNeedInfoList(cardNeedDeleteList);
                eventBus.post(new CardListResult(0, CardListResult.NextScreen.TO_SUCCESS_SCREEN, this.getCardListWithoutCardNeedDelete(this.cardInfoList), cardNeedDeleteList));
                DcmLog.exit("CardChangeModelUseCase", method);
            }

        }
    }

    /**
     * Always posts a CustomInfoResult holding both results before deciding anything else; a code
     * of 0 means success, and only then is the entry status stored.
     */
    private void onSelectDcmxStateCompleted(ProcessingResult processResult, SelectDcmxResult proxyResult) {
        final String method = "SelectDcmxStateCallback.onCompleted ";
        DcmLog.enter("CardChangeModelUseCase", method + " result: " + processResult.getCode());
        EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit("CardChangeModelUseCase", method + " eventBus is null");
        } else {
            CustomInfoResult customInfoResult = new CustomInfoResult(processResult);
            customInfoResult.setCustomInfo(proxyResult);
            eventBus.post(customInfoResult);
            if (processResult.getCode() == 0) {
                this.cardRepository.setDcmxEntryStatus(proxyResult);
            }

            // This path relies on cardInfoList from an earlier deposit-list fetch; with none, it
            // reports TO_NO_DATA_SCREEN with the processing code, whatever that code is.
            if (this.cardInfoList != null && !this.cardInfoList.isEmpty()) {
                // A non-zero code with cards present goes to TO_HANDLE_ERROR and leaves the
                // repository lists untouched.
                if (processResult.getCode() != 0) {
                    eventBus.post(new CardListResult(processResult.getCode(), CardListResult.NextScreen.TO_HANDLE_ERROR));
                    DcmLog.exit("CardChangeModelUseCase", method + " A13Request is error: ");
                } else {
                    // Because && binds tighter than ||, this reads as (entry and deposit for Dcmx)
                    // or (entry and deposit for DcmxMini); either pair being true triggers the
                    // save below.
                    if (proxyResult.isEntryDcmx() && proxyResult.isDepositDcmx() || proxyResult.isEntryDcmxMini() && proxyResult.isDepositDcmxMini()) {
                        // only the first DCMX card in the list is saved
                        Iterator iterator = this.cardInfoList.iterator();

                        while (iterator.hasNext()) {
                            DalteTecInfo item = (DalteTecInfo) iterator.next();
                            if (item.isDCMX()) {
                                this.cardRepository.addDepositDoneInfo(item, (String) null);
                                break;
                            }
                        }
                    }

                    // From here the steps match the success path of onGetCustomInfoCompleted but
                    // skip the active-issuer check, so this callback never posts TO_GET_COOKIE.
                    this.cardRepository.setDepositWaitingInfoList(this.cardInfoList);
                    List<DalteTecInfo> cardNeedDeleteList = this.getCardListWithCardNeedDelete(this.cardInfoList);
                    this.cardRepository.setDeleteNeedInfoList(cardNeedDeleteList);
                    eventBus.post(new CardListResult(0, CardListResult.NextScreen.TO_SUCCESS_SCREEN, this.getCardListWithoutCardNeedDelete(this.cardInfoList), cardNeedDeleteList));
                    DcmLog.exit("CardChangeModelUseCase", "onCompleted");
                }
            } else {
                eventBus.post(new CardListResult(processResult.getCode(), CardListResult.NextScreen.TO_NO_DATA_SCREEN));
                DcmLog.exit("CardChangeModelUseCase", "SelectDcmxStateCallback.onCompleted cardInfoList is empty");
            }

        }
    }

    /**
     * Does nothing while no cards are fetched. Otherwise it stores the given card type info in
     * cardManager and requests custom info again for every fetched card, without the reset call
     * the other two request paths make; the result arrives in onGetCustomInfoCompleted.
     */
    public void confirmCustomizedVersionUp(CardTypeInfo entry) {
        final String method = "confirmCustomizedVersionUp";
        DcmLog.enter("CardChangeModelUseCase", method);
        if (this.cardInfoList == null) {
            DcmLog.d("CardChangeModelUseCase", method + "card info list null");
            DcmLog.exit("CardChangeModelUseCase", method);
        } else {
            this.cardManager.setCardTypeInfo(entry);
            List<CardTypeEntry> cardEntryList = new ArrayList();
            Iterator iterator = this.cardInfoList.iterator();

            while (iterator.hasNext()) {
                DalteTecInfo item = (DalteTecInfo) iterator.next();
                CardTypeEntry cardEntry = new CardTypeEntry(item);
                cardEntryList.add(cardEntry);
            }

            CardTypeRequest cardTypeRequest = CardTypeRequest.create(CardTypeRequest.RequestMode.NORMAL, 2, cardEntryList);
            this.cardManager.requestCustomInfo(cardTypeRequest, this.statusCallback);
            DcmLog.exit("CardChangeModelUseCase", method);
        }

    }

    /**
     * Sets no task parameters or callback itself, so it depends on requestGetDepositCardList
     * having configured depositCardListTask. Clearing cardInfoList first keeps the confirm and
     * retry methods idle until new cards arrive.
     */
    public void retryGetDepositCardList() {
        final String method = "doRetryGetDepositCardList ";
        DcmLog.enter("CardChangeModelUseCase", method);
        this.cardInfoList = null;
        this.depositCardListTask.manageExecute(new Void[0]);
        DcmLog.exit("CardChangeModelUseCase", method);
    }

    /**
     * Delegates entirely to the repository; this class never picks the card.
     */
    public DalteTecInfo getDepositCard() {
        return this.cardRepository.getDepositWaitingCard();
    }

    /**
     * Each call builds a fresh ServiceRequest with the current proxyStatusCode as its retry count
     * and installs selectDcmxStateCallback again before running the task, so the result is handed
     * to onSelectDcmxStateCompleted.
     */
    public void executeProxyStatusCard() {
        final String method = "executeProxyStatusCard";
        DcmLog.enter("CardChangeModelUseCase", method);
        ServiceRequest request = new ServiceRequest(2);
        request.setRetryCount(this.proxyStatusCode);
        this.proxyStatusTask.setCallback(this.selectDcmxStateCallback);
        this.proxyStatusTask.setRequest(request);
        this.proxyStatusTask.manageExecute(new Void[0]);
        DcmLog.enter("CardChangeModelUseCase", method);
    }

    /**
     * Repeats the custom-info request for the cards already fetched, without fetching them again;
     * does nothing when cardInfoList is null.
     */
    public void retryGetCustomInfo() {
        final String method = "retryGetCustomInfo ";
        DcmLog.enter("CardChangeModelUseCase", method);
        if (this.cardInfoList == null) {
            DcmLog.d("CardChangeModelUseCase", "retryGetCustomInfo card info list null");
            DcmLog.exit("CardChangeModelUseCase", method);
        } else {
            List<CardTypeEntry> cardTypeEntryList = new ArrayList();
            Iterator iterator = this.cardInfoList.iterator();

            while (iterator.hasNext()) {
                DalteTecInfo item = (DalteTecInfo) iterator.next();
                CardTypeEntry cardTypeEntry = new CardTypeEntry(item);
                cardTypeEntryList.add(cardTypeEntry);
            }

            // Reset before the new request, as in the deposit-list listener;
            // confirmCustomizedVersionUp sets card type info instead.
            this.cardManager.reset();
            CardTypeRequest cardTypeRequest = CardTypeRequest.create(CardTypeRequest.RequestMode.NORMAL, 2, cardTypeEntryList);
            this.cardManager.requestCustomInfo(cardTypeRequest, this.statusCallback);
            DcmLog.exit("CardChangeModelUseCase", method);
        }

    }

    /**
     * Starts a proxy-status run with the retry count set back to 0.
     */
    public void requestProxyStatusCard() {
        final String method = "requestProxyStatusCard";
        DcmLog.enter("CardChangeModelUseCase", method);
        this.proxyStatusCode = 0;
        this.executeProxyStatusCard();
        DcmLog.enter("CardChangeModelUseCase", method);
    }

    /**
     * Starts the deposit-card fetch: clears the old cards, picks a service kind, gives it and a
     * new listener to depositCardListTask, then runs the task. Results arrive only as events from
     * the listener.
     */
    public void requestGetDepositCardList() {
        final String method = "requestGetDepositCardList ";
        DcmLog.enter("CardChangeModelUseCase", method);
        this.cardInfoList = null;
        int serviceKind = 0;
        // Uses the first nonzero service kind. It stays 0 when every entry is 0 or the list is
        // empty. Each entry is cast to DalteTecInfo.
        Iterator iterator = this.appDataStore.getAllList().iterator();

        while (iterator.hasNext()) {
            DalteTecInfo cardInfo = (DalteTecInfo) iterator.next();
            if (cardInfo.getServiceKind() != 0) {
                serviceKind = cardInfo.getServiceKind();
                break;
            }
        }

        DcmLog.d("CardChangeModelUseCase", "requestGetDepositCardList serviceKind: " + serviceKind);
        ExternalTaskParams externalTaskParams = new ExternalTaskParams(serviceKind);
        this.depositCardListTask.setCardService(externalTaskParams);
        // onPreExecute does nothing, onProgress forwards the remaining time as a ResultCode event,
        // and onResult chooses between a custom-info request, TO_NO_DATA_SCREEN and
        // TO_HANDLE_ERROR.
        this.depositCardListTask.setCallBack(new PreDepositListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgress(int restTime) {
                final String method = "GetDepositCardInfoCallback.onProgress";
                DcmLog.enter("CardChangeModelUseCase", method);
                EventBus eventBus = EventBus.getDefault();
                if (eventBus == null) {
                    DcmLog.exit("CardChangeModelUseCase", method + " eventBus is null");
                } else {
                    eventBus.post(new ResultCode(restTime));
                    DcmLog.exit("CardChangeModelUseCase", method);
                }
            }

            @Override
            public void onResult(ProcessingResult result, List cardInfoList) {
                final String method = "onProgressUpdate ";
                DcmLog.enter("CardChangeModelUseCase", method);
                EventBus eventBus = EventBus.getDefault();
                if (eventBus == null) {
                    DcmLog.exit("CardChangeModelUseCase", method + " eventBus is null");
                } else {
                    // A null result counts as failure; only code 0 with a non-empty list stores
                    // the cards and continues.
                    if (result != null && result.getCode() == 0) {
                        if (cardInfoList != null && !cardInfoList.isEmpty()) {
                            // Set before the request so that onGetCustomInfoCompleted works on
                            // this list when the download finishes.
                            CardChangeModelUseCase.this.cardInfoList = cardInfoList;
                            List<CardTypeEntry> cardEntryList = new ArrayList();
                            Iterator iterator = cardInfoList.iterator();

                            while (iterator.hasNext()) {
                                DalteTecInfo item = (DalteTecInfo) iterator.next();
                                CardTypeEntry cardEntry = new CardTypeEntry(item);
                                cardEntryList.add(cardEntry);
                            }

                            CardChangeModelUseCase.this.cardManager.reset();
                            CardTypeRequest cardTypeRequest = CardTypeRequest.create(CardTypeRequest.RequestMode.NORMAL, 2, cardEntryList);
                            CardChangeModelUseCase.this.cardManager.requestCustomInfo(cardTypeRequest, CardChangeModelUseCase.this.statusCallback);
                        } else {
                            eventBus.post(new CardListResult(result.getCode(), CardListResult.NextScreen.TO_NO_DATA_SCREEN));
                            DcmLog.exit("CardChangeModelUseCase", "onProgressUpdate cardInfoList is empty");
                        }
                    } else {
                        // Failure is posted with the fixed code 10001 instead of the result's own
                        // code; the original result, possibly null, is attached through setResult.
                        CardListResult cardListResult = new CardListResult(10001, CardListResult.NextScreen.TO_HANDLE_ERROR);
                        cardListResult.setResult(result);
                        eventBus.post(cardListResult);
                        DcmLog.exit("CardChangeModelUseCase", "onProgressUpdate getCardList fail");
                    }

                }
            }
        });
        this.depositCardListTask.manageExecute(new Void[0]);
        DcmLog.exit("CardChangeModelUseCase", method);
    }

    /**
     * Resets only the repository's deleted-info list; cardInfoList here is left unchanged.
     */
    public void clearSelection() {
        this.cardRepository.resetDeletedInfoList();
    }
}
