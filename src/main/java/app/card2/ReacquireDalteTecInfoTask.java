/*
 * Runs three resumable steps between startFelica and endFelica: read the card list, run
 * IllegalCardDeleteTask on it, then fetch info for the cards that task keeps, or clear the stored
 * info if none remain. requesterDone marks each finished step for this instance, so a call after a
 * failure skips what already succeeded. A persistent flag in AppDataStore makes any later call
 * return at once; it is set after a successful run or when the list read comes back empty. A
 * TimeoutException from any step becomes result code 10001.
 */
package app.card2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardListTaskParams;
import app.task.params.DefaultTaskParams;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;
import requester.GetCardListRequester;

public class ReacquireDalteTecInfoTask extends BaseCardTask<Void, Void, ProcessingResult> {

    FelicaCardApi felicaCardApi;

    DeleteDalteTecTask deleteDalteTecTask;

    GetDalteTecInfoTask dalteTecInfoTask;

    AppDataStore appDataStore;

    IllegalCardDeleteTask illegalCardDeleteTask;

    private final String tag = "ReacquireDalteTecInfoTask";
    /**
     * Kept across calls, because the list read is skipped once it is marked done. It is set to
     * null after a handled delete failure, and from then on the delete step passes no new params.
     */
    private List cardList;

    private enum RequesterId {
        GET_CARD_LIST_REQUESTER,
        DELETE_REQUESTER,
        GET_MFI_INFO_REQUESTER,
    }

    // Tracks which requesters have already finished, so a rerun skips them
    private final Map requesterDone = new HashMap();

    public ReacquireDalteTecInfoTask() {
        initRequesterIdMap();
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter(tag, "onPreExecute");

        DcmLog.exit(tag, "onPreExecute");
    }

    @Override
    protected ProcessingResult doInBackground(Void... voids) {
        return runInBackground(voids);
    }

    protected ProcessingResult runInBackground(Void... voids) {
        DcmLog.enter(tag, "doInBackground");
        ProcessingResult result = new ProcessingResult(0);

        // Returns before the try, so endFelica is not called on this path.
        if (appDataStore.isIllegalCardDeleteDone()) {
            DcmLog.exit(tag, "doInBackground already completed");
            return result;
        }

        try {
            felicaCardApi.startFelica();

            // Get slot area status
            int slotAreaStatus = -1;

            try {
                slotAreaStatus = felicaCardApi.getSlotAreaStatus();
            } catch (Exception e) {
                DcmLog.e(tag, e);
                result = FelicaResult.fromException(e, appDataStore.getHomeDisplayedFlag(), appDataStore.getFelicaRetryForBusy());
                if (!result.isSuccess()) {
                    DcmLog.exit(tag, "doInBackground getAreaStatus error : " + result.getCode());
                    return result;
                }
            }

            // GetCardList
            if (Boolean.FALSE.equals(requesterDone.get(RequesterId.GET_CARD_LIST_REQUESTER))) {
                try {
                    cardList = new GetCardListRequester(felicaCardApi, appDataStore).getCardList();
                    requesterDone.put(RequesterId.GET_CARD_LIST_REQUESTER, true);

                    // The persistent done flag is set here even if a later step fails, so the next
                    // call returns early at the isIllegalCardDeleteDone check.
                    if(cardList.isEmpty()) {
                        appDataStore.setIllegalCardDeleteDone(true);
                    }
                } catch (Exception e) {
                    DcmLog.e(tag, e);
                    result = FelicaResult.fromException(e, appDataStore.getHomeDisplayedFlag(), appDataStore.getFelicaRetryForBusy());
                    if (!result.isSuccess()) {
                        DcmLog.exit(tag, "doInBackground getCardList error : " + result.getCode());
                        return result;
                    }
                }
            }

            // Delete cloud cards
            if (Boolean.FALSE.equals(requesterDone.get(RequesterId.DELETE_REQUESTER))) {
                // cardList is null when the read threw but was mapped to success, or after a
                // handled delete failure. In both cases reset and new params are skipped, and the
                // delete task runs with the params it already holds.
                if(cardList != null){
                    CardListTaskParams params = new CardListTaskParams(cardList, slotAreaStatus);
                    illegalCardDeleteTask.reset();
                    illegalCardDeleteTask.setCardListParams(params);
                }

                result = (ProcessingResult) illegalCardDeleteTask.syncExecuteNonParams(Long.MAX_VALUE);

                if (!result.isSuccess()) {
                    if (result.isHandled()) {
                        // The list read stays marked done, so the next call does not reread it,
                        // and the delete step then runs without fresh params.
                        cardList = null;
                    }
                    return result;
                } else {
                    requesterDone.put(RequesterId.DELETE_REQUESTER, true);
                }
            }

            // Get MFI info
            if (Boolean.FALSE.equals(requesterDone.get(RequesterId.GET_MFI_INFO_REQUESTER))) {

                // This local shadows the field and takes the delete task's list, not the list read
                // earlier.
                List cardList = illegalCardDeleteTask.getCardList();
                if (cardList.isEmpty()) {
                    // When no cards are left, the stored info is cleared and the fetch time is
                    // recorded, and the step still counts as done.
                    appDataStore.clearDalteTecInfo();
                    appDataStore.storeGetCardInfoTime();
                } else {
                    DefaultTaskParams params = new DefaultTaskParams();
                    params.setReady(true);
                    dalteTecInfoTask.setParameter(params, cardList);
                    result = dalteTecInfoTask.syncExecuteNonParams(Long.MAX_VALUE);
                    if (!result.isSuccess()) {
                        return result;
                    }
                }
                requesterDone.put(RequesterId.GET_MFI_INFO_REQUESTER, true);
            }

        } catch (TimeoutException e) {
            DcmLog.e(tag, e);
            result = new ProcessingResult(10001);
        } finally {
            // Runs on every exit from the try, including the early returns, so each started FeliCa
            // session is ended.
            felicaCardApi.endFelica();
        }

        // Only a successful result sets the persistent flag, which makes later calls return right
        // away.
        if (result.isSuccess()) {
            appDataStore.setIllegalCardDeleteDone(true);
        }

        DcmLog.exit(tag, "doInBackground");
        return result;
    }

    /**
     * Sets every step back to not done, but leaves cardList and the persistent flag as they are.
     */
    public void initRequesterIdMap() {
        DcmLog.enter(tag, "initRequesterIdMap");

        for (RequesterId id : RequesterId.values()) {
            requesterDone.put(id, false);
        }

        DcmLog.exit(tag, "initRequesterIdMap");
    }

    @Override
    protected void onProgressUpdate(Void... voids) {
        DcmLog.enter(tag, "onProgressUpdate");

        DcmLog.exit(tag, "onProgressUpdate");
    }

    /**
     * Only logs: cancelling neither resets requesterDone nor ends the FeliCa session here.
     */
    @Override
    protected void onCancelled(ProcessingResult result) {
        DcmLog.enter(tag, "onCancelled");

        DcmLog.exit(tag, "onCancelled");
    }

    @Override
    protected void onPostExecute(ProcessingResult result) {
        DcmLog.enter(tag, "onPostExecute");

        DcmLog.exit(tag, "onPostExecute");
    }
}
