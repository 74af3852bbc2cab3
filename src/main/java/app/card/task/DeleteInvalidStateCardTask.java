/*
 * Deletes, one at a time through the injected DeleteDalteTecTask, the FeliCa cards that
 * isInvalidState selects, and returns the result of the last step. The queue of cards still to
 * delete persists between runs. A new list is read only when the queue is empty, so a failed run
 * resumes from the card where it stopped. A handled failure also keeps that card in pendingCard,
 * which the next run executes again before continuing. setMode changes the filter and empties the
 * queue.
 */
package app.card.task;

import app.card2.DeleteDalteTecTask;

import app.felica.FelicaResult;

import analytics.AnalyticsLogger;

import app.processing.ProcessingResult;

import app.store.AppDataStore;

import app.task.params.CardInfoTaskParams;

import app.auth2.UserAuthentication;

import errormessage.HttpServiceGateway;

import felica2.FelicaCardApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;

/**
 * 無効状態カード削除実行タスク.
 *
 */
public class DeleteInvalidStateCardTask extends BaseCardTask<Void, Void, ProcessingResult> {

    private static final String TAG = "DeleteInvalidStateCardTask";

    /**
     * カード操作.
     */
    @Inject
    DeleteDalteTecTask cardOperation;

    @Inject
    HttpServiceGateway httpServiceGateway;

    @Inject
    AppDataStore cardRepository;

    @Inject
    UserAuthentication stateManager;

    @Inject
    FelicaCardApi felicaCardApi;

    @Inject
    AnalyticsLogger resultLogger;

    private final List<MfiCardInfo> cardsToDelete = new ArrayList<>();

    /**
     * Card whose delete ended in a handled failure. The next run executes cardOperation again
     * without new parameters; those parameters are still the ones set for this card, since the
     * loop broke right after setting them.
     */
    private MfiCardInfo pendingCard;

    /** モード（1の場合、配置0かつ状態1のカードは削除対象外） */
    private int mode = 0;

    private ProcessingResult deleteCardByList() {
        DcmLog.enter(TAG, "deleteCardByList");
        ProcessingResult result = new ProcessingResult(0);

        //カード削除
        try {
            // The pending card is retried first. If it fails again, the run returns before
            // touching the rest of the queue.
            if (pendingCard != null) {
                result = cardOperation.syncExecuteNonParams(Long.MAX_VALUE);
                if (result.isSuccess()) {//成功時
                    cardsToDelete.remove(pendingCard);
                    pendingCard = null;
                } else {
                    return result;
                }
            }
            while (!cardsToDelete.isEmpty()) {
                //リストの先頭から取得する
                MfiCardInfo item = cardsToDelete.get(0);
                // The last argument is true when the card sits at position 0.
                CardInfoTaskParams params = new CardInfoTaskParams(item.getCid(), null, null, (item.getCardPosition() == 0));
                cardOperation.initRequesterIdMap();

                cardOperation.setThroughEndFelica(true);
                cardOperation.setParameters(params);

                // Waits with a Long.MAX_VALUE timeout. Success removes the card; failure stops the
                // loop and leaves this card and later ones queued. Only a handled failure is kept
                // as pendingCard.
                result = cardOperation.syncExecuteNonParams(Long.MAX_VALUE);
                if (result.isSuccess()) {//成功時
                    cardsToDelete.remove(item);
                } else {
                    if(result.isHandled()){
                        //次回の実行時に再実行するカードとして保持する
                        pendingCard = item;
                    }
                    break;
                }
            }
        } catch (TimeoutException e) {
            DcmLog.e(TAG, e);
            // A timeout becomes code 10001, and the queued cards stay for the next run.
            result = new ProcessingResult(10001);
        }

        DcmLog.exit(TAG, "deleteCardByList true");
        return result;
    }

    /**
     * 無効状態カードの一覧を取得する.
     *
     * @return 無効状態のカード一覧
     */
    private List getInvalidStateCards() throws Exception {
        DcmLog.enter(TAG, "getInvalidStateCid ");

        DcmLog.d(TAG, "getInvalidStateCid  getCardList()");
        List<MfiCardInfo> cardList = felicaCardApi.listCards();

        DcmLog.d(TAG, "getInvalidStateCid  ListUtil.filter()");
        List<MfiCardInfo> ret = ListUtil.filter(cardList, item -> isInvalidState(item));

        DcmLog.d(TAG, "getInvalidStateCid  printCardStatus()");
        // felicaCardApi receives only the filtered list, not the full card list.
        felicaCardApi.printCardStatus(ret);

        DcmLog.exit(TAG, "getInvalidStateCid  result = " + ret);
        return ret;
    }

    /**
     * カードの状態が無効カードかどうかの判定
     *
     * @param item カード情報
     * @return カードが無効カードならtrue,無効カードでなければfalse
     */
    private boolean isInvalidState(MfiCardInfo item) {
        // Example: status 1 at position 0 is invalid under mode 0 but kept under mode 1; status 2
        // is invalid in any mode and position.
        DcmLog.enter(TAG, "getInvalidStateCid #call item = " + item);

        //カード状態が2ならtrue
        boolean recoveryInvalid = item.getCardStatus() == 2;
        //カード状態が1、配置が0、かつモードが1以外ならtrue
        boolean invalidPrimary = item.getCardStatus() == 1 && item.getCardPosition() == 0 && mode != 1;
        boolean ret = recoveryInvalid || invalidPrimary;
        DcmLog.exit(TAG, "getInvalidStateCid #call ret = " + ret);
        return ret;
    }


    /**
     * 無効状態のカードを削除する
     */
    @Override
    protected ProcessingResult doInBackground(Void... voids) {
        DcmLog.enter(TAG, "doInBackground ");

        ProcessingResult processingResult = new ProcessingResult(0);

        // Refilled only when empty, so cards left by a failed run are retried without a new read.
        // A read error mapped to a success continues with the empty queue and returns that result.
        if (cardsToDelete.isEmpty()) {
            try {
                cardsToDelete.addAll(getInvalidStateCards());
            } catch (Exception e) {
                processingResult = FelicaResult.fromException(e, cardRepository.getHomeDisplayedFlag(), cardRepository.getFelicaRetryForBusy());
                if (!processingResult.isSuccess()) {
                    DcmLog.exit(TAG, "doInBackground  getAreaStatus error");
                    return processingResult;
                }
            }
        }

        // An empty queue, including when no card is invalid, returns code 0 without calling
        // cardOperation.
        if (!cardsToDelete.isEmpty()) {
            processingResult =  deleteCardByList();
        }


        DcmLog.exit(TAG, "doInBackground  true");
        return processingResult;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Clearing the queue makes the next run read the cards again under the new mode.
        cardsToDelete.clear();
    }


    /**
     * The lifecycle hooks do nothing, so this task reports nothing through them.
     */
    @Override
    protected void onCancelled(ProcessingResult processingResult) {
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    @Override
    protected void onPostExecute(ProcessingResult processingResult) {
    }

}
