/*
 * Runs a card deposit and reports the outcome over the default EventBus. startDepositCardFrom
 * builds the task parameters. A browser-started deposit first reads card IDs through cardListTask
 * and deposits only if that read succeeds; other deposits run depositTask directly. A finished
 * deposit posts a ResultTransition to the error-handling or change-model-done destination, and a
 * failed ID read posts a DepositCardEvent. taskStates records which task started last so retry can
 * rerun it.
 */
package app.card.register;

import app.card.ValidCodeList;
import app.card2.DepositDalteTecTask;
import app.card2.GetCardCidListTask;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.DepositDalteTecTaskParams;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;
import org.greenrobot.eventbus.EventBus;

public class DepositCardUseCase {
    /**
     * Keys of taskStates, one for each task this class can start and retry.
     */
    private enum DepositTask {
        GET_CARD_LIST,
        DEPOSIT_CLOUD_CARD_TASK
    }

    private final String tag = "DepositCardUseCase";
    AppDataStore appDataStore;
    DalteTecRepository cardStore;
    DepositDalteTecTask depositTask;
    GetCardCidListTask cardListTask;

    /**
     * setTaskId clears the map before each put, so it holds at most one entry: the task started
     * last, mapped to TRUE.
     */
    private final Map taskStates = new HashMap();

    public DepositCardUseCase() {
    }

    /**
     * Clears the campaign only when the deposit is not already the last task started. Example: a
     * browser flow leaves only GET_CARD_LIST in taskStates, so the deposit entry is null and
     * clearing runs. A second direct deposit finds TRUE and skips it.
     */
    private void doDepositCard(DepositDalteTecTaskParams params) {
        DcmLog.enter(tag, "doDepositCard");
        if (taskStates.get(DepositTask.DEPOSIT_CLOUD_CARD_TASK) == null ||
                Boolean.FALSE.equals(taskStates.get(DepositTask.DEPOSIT_CLOUD_CARD_TASK))) {
            appDataStore.clearCampaign();
        }
        setTaskId(DepositTask.DEPOSIT_CLOUD_CARD_TASK);
        // The reset comes before the new parameters and callback, which retry later reuses.
        depositTask.reset();
        depositTask.setParameters(params);

        depositTask.setCallback(new DepositCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int max) {

            }

            @Override
            public void onCompleted(ProcessingResult result, DalteTecInfo info) {
                DcmLog.enter(tag, "doDepositCard onCompleted");
                EventBus eventBus = EventBus.getDefault();
                // If EventBus.getDefault() yields null, the result is only logged and dropped.
                if (eventBus == null) {
                    DcmLog.exit(tag, "doDepositCard eventBus is null");
                    return;
                }
                // Success needs code 0 and non-null card info. Code 0 with null info still routes
                // to error handling.
                if (result.getCode() != 0 || info == null) {
                    eventBus.post(new ResultTransition(result,
                            ResultTransition.Destination.TO_ERROR_HANDLE));
                } else {
                    eventBus.post(new ResultTransition(result,
                            ResultTransition.Destination.TO_CHANGE_MODEL_DONE_SCREEN));
                }
            }
        });
        depositTask.manageExecute();
        DcmLog.exit(tag, "doDepositCard");
    }
    /**
     * Static route from the card-list callback into doDepositCard, with the same parameters.
     */
    static void redoDepositCard(DepositCardUseCase depositCardUseCase, DepositDalteTecTaskParams params) {
        depositCardUseCase.doDepositCard(params);
    }

    /**
     * The returned holder is not used; only the read's success matters. Success starts the deposit
     * with the same params, and failure posts a DepositCardEvent with the result and its extras.
     */
    private void doGetCardList(DepositDalteTecTaskParams params) {
        DcmLog.enter(tag, "doGetCardList");
        setTaskId(DepositTask.GET_CARD_LIST);
        cardListTask.setThroughEndFelica(true);
        cardListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
        cardListTask.setCallback(new CardListCallback2() {
            @Override
            public void onStart() {}

            @Override
            public void onProgress(int max) {}

            @Override
            public void onCompleted(FelicaResult result,  MfiCardInfoHolder feliCaResultHolder) {
                DcmLog.enter(tag, "doGetCardList#onCompleted");
                if (result.isSuccess()) {
                    redoDepositCard(DepositCardUseCase.this,params);
                } else {
                    EventBus eventBus = EventBus.getDefault();
                    if (eventBus == null) {
                        DcmLog.exit(tag, "doGetCardList#onCompleted eventBus is null");
                        return;
                    }
                    DepositCardEvent event = new DepositCardEvent();
                    event.setResult(result);
                    event.setExtras(result.getExtras());
                    eventBus.post(event);
                }

                DcmLog.exit(tag, "doGetCardList#onCompleted");
            }
        });

        cardListTask.manageExecute();

        DcmLog.exit(tag, "doGetCardList");
    }

    /**
     * Makes taskId the only recorded task, dropping any earlier entry.
     */
    private void setTaskId(DepositTask taskId) {
        DcmLog.enter(tag, "setTaskId taskId:" + taskId);
        taskStates.clear();
        taskStates.put(taskId, Boolean.TRUE);
        DcmLog.exit(tag, "setTaskId");
    }

    /**
     * Adds the given card to the repository's deleted-info list.
     */
    public void selectCard(DalteTecInfo removeCard) {
        cardStore.addDeletedInfoList(removeCard);
    }

    /**
     * Checks the card-list read first, then the deposit; with an empty taskStates nothing runs. A
     * retried card-list read still leads into the deposit through its stored callback.
     */
    public void retry() {
        DcmLog.enter(tag, "doRetry");
        if (Boolean.TRUE.equals(taskStates.get(DepositTask.GET_CARD_LIST))) {
            DcmLog.d(tag, "doRetry GET_CARD_LIST");
            cardListTask.manageExecute();
        } else if (Boolean.TRUE.equals(taskStates.get(DepositTask.DEPOSIT_CLOUD_CARD_TASK))) {
            DcmLog.d(tag, "doRetry DEPOSIT_CLOUD_CARD_TASK");
            depositTask.manageExecute();
        }
        DcmLog.exit(tag, "doRetry");
    }

    /**
     * These getters return repository lists whose names differ from their own. For example,
     * getErrorCardList returns the delete-need list and getDepositedCardList the deposit-waiting
     * list.
     */
    public List getCardList() {
        return cardStore.getDepositDoneInfoList();
    }
    public List getNeedDeleteCardList() {
        return cardStore.getCachedDepositDoneInfoList();
    }
    public List getDepositedCardList() {
        return cardStore.getDepositWaitingInfoList();
    }
    public List getErrorCardList() {
        return cardStore.getDeleteNeedInfoList();
    }

    public List getCardInfoList() {
        return cardStore.getDeletedInfoList();
    }

    /**
     * Returns the repository's deposit-waiting card.
     */
    public DalteTecInfo getSelectedCard() {
        return cardStore.getDepositWaitingCard();
    }

    public void resetDeleteNeedInfoList() {
        DcmLog.enter(tag, "resetDeleteNeedInfoList");
        cardStore.resetDeleteNeedInfoList();
        DcmLog.exit(tag, "resetDeleteNeedInfoList");
    }

    public void resetDepositDoneCardInfoList() {
        DcmLog.enter(tag, "resetDepositDoneCardInfoList");
        cardStore.resetDepositDoneCardInfoList();
        DcmLog.exit(tag, "resetDepositDoneCardInfoList");
    }

    /**
     * Replaces the deposit-waiting list with a mutable one-element list holding the card.
     * singletonList by itself would be fixed-size.
     */
    public void setDepositCard(DalteTecInfo dalteTecInfo) {
        cardStore.setDepositWaitingInfoList(new ArrayList<>(Collections.singletonList(dalteTecInfo)));
    }

    /**
     * Direct deposit: the same as startDepositCardFrom with isFromBrowser false.
     */
    public void startDepositCard(DalteTecInfo dalteTecInfo, String secureCode) {
        startDepositCardFrom(dalteTecInfo, secureCode, false);
    }

    /**
     * Builds the deposit parameters from the card and the secure code. For example, service kind 2
     * is sent as is, while 7 is sent as 0. isFromBrowser picks the path and is also carried in the
     * parameters.
     */
    public void startDepositCardFrom(DalteTecInfo dalteTecInfo, String secureCode, boolean isFromBrowser) {
        DcmLog.enter(tag, "startDepositCard.");
        int serviceKindTmp = dalteTecInfo.getServiceKind();
        // Service kinds other than 1 to 3 are sent as 0
        switch (serviceKindTmp) {
            case 1:
            case 2:
            case 3:
                break;
            default:
                serviceKindTmp = 0;
                break;
        }
        DepositDalteTecTaskParams params = new DepositDalteTecTaskParams(
                serviceKindTmp,
                false,
                dalteTecInfo.getIssuerCode(),
                dalteTecInfo.getPatternNumber(),
                secureCode,
                dalteTecInfo.getName(),
                dalteTecInfo.getCid(),
                isFromBrowser
        );
        DcmLog.d(tag, "startDepositCard. isFromBrowser : " + isFromBrowser);
        // doGetCardList runs the card-ID read first and then calls doDepositCard with these same
        // params.
        if (isFromBrowser) {
            doGetCardList(params);
        } else {
            doDepositCard(params);
        }
        DcmLog.exit(tag, "startDepositCard.");
    }
}
