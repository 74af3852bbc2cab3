/*
 * Works as a resumable two-stage process over one CardListTaskParams: a pickup stage splits the
 * given cards into illegalCardList and the remaining cardList, then a delete stage runs
 * DeleteDalteTecTask synchronously for each illegal card in turn. requesterIdMap records which
 * stages have finished, so running again skips completed stages and first retries pendingCardInfo
 * when an earlier delete failed with a handled result. onPostExecute passes cardList and the
 * result to the CardsCallback. cardListParams is read at the start of every run, and the injected
 * requester must be set before a run reaches the delete stage.
 */
package app.card2;

import app.card.register.CardsCallback;
import app.processing.ProcessingResult;
import app.task.params.CardInfoTaskParams;
import app.task.params.CardListTaskParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Picks out illegal cards and deletes them one at a time through DeleteDalteTecTask. Progress
 * persists across runs in requesterIdMap, illegalCardList and pendingCardInfo, so a rerun resumes
 * where it stopped; reset() starts over.
 */
public class IllegalCardDeleteTask extends BaseCardTask {
    private CardsCallback callback;
    private CardListTaskParams cardListParams;
    /**
     * Cards still to delete; the head is always the next one tried, and outside reset an entry
     * leaves only after its delete succeeds.
     */
    private final List illegalCardList = new ArrayList<>();
    /**
     * Cards reported to the callback: the non-illegal cards after pickup, or the whole input when
     * nothing was illegal or the area status is -1.
     */
    private List cardList = new ArrayList<>();
    private final String taskName = "IllegalCardDeleteTask";

    /**
     * Set by IllegalCardDeleteTaskInjector; the same instance handles every deletion.
     */
    DeleteDalteTecTask requester;
    /**
     * Card whose delete failed with a handled result; the next run executes requester again with
     * the parameters it still holds before moving on.
     */
    private MfiCardInfo pendingCardInfo;

    /**
     * Maps each RequesterId to Boolean.TRUE once that stage has finished; initRequesterIdMap puts
     * FALSE for every id.
     */
    private final Map requesterIdMap = new HashMap();

    /**
     * リクエスターID.
     */
    private static enum RequesterId {
        /**
         * 不正カードのピックアップ.
         */
        ILLEGAL_CARD_PICKUP,
        /**
         * カード削除タスク.
         */
        DELETE_CARD_TASK
    }

    public IllegalCardDeleteTask(
    ) {
        // Starts with both stages pending and no leftover cards.
        reset();
    }

    private boolean isNotIllegalCard(MfiCardInfo c) {
        // Uses List.contains, so matching follows MfiCardInfo.equals.
        return !illegalCardList.contains(c);
    }

    /**
     * メイン処理.
     * @param params パラメーター
     * @return タスク実行結果
     */
    @SuppressWarnings("unchecked")
    protected ProcessingResult fetchIllegalCards(final Void... params) {
        DcmLog.enter(taskName, "doInBackground");
        // Code 0 result, returned as is when no stage has work to do.
        ProcessingResult result = new ProcessingResult(0);
        List mfiCardList = cardListParams.getCards();
        DcmLog.d(taskName, "doInBackground mfiCardList count : " + mfiCardList.size());
        int areaStatus = cardListParams.getSlotAreaStatus();
        DcmLog.d(taskName, "doInBackground areaStatus : " + areaStatus);

        /* 読み取り失敗. */
        if (-1 == areaStatus) {
            // Neither stage runs or is marked done here, so a later run with another area status
            // still does the pickup.
            cardList = mfiCardList;
            return result;
        }
        /** 不正カードをピックアップ */
        if (Boolean.FALSE.equals(requesterIdMap.get(RequesterId.ILLEGAL_CARD_PICKUP))) {
            // A card is picked when its status is 2, or when its status is 1 and position 0 while
            // the area status is not 1; e.g. with area status 0, cards (status 1, position 0) and
            // (status 2, position 3) are both picked, while (status 1, position 1) stays in
            // cardList.
            for (final Object tem : mfiCardList) {
                MfiCardInfo mfiCardInfo = (MfiCardInfo) tem;
                DcmLog.d(taskName, "MfiCardInfo :"
                        + " status = " + mfiCardInfo.getCardStatus()
                        + ", position = " + mfiCardInfo.getCardPosition());

                /* 読み取り成功し、不正ICカード. */
                if (2 == mfiCardInfo.getCardStatus()) {
                    illegalCardList.add(mfiCardInfo);
                    continue;
                }
                /* 読み取り成功し、2枚持ちの不正カード. */
                if (1 == mfiCardInfo.getCardStatus()
                        && 0 == mfiCardInfo.getCardPosition()
                        && 1 != areaStatus) {
                    illegalCardList.add(mfiCardInfo);
                }
            }
            // Marked done before filtering, so a rerun neither rescans the input nor adds
            // duplicates to illegalCardList.
            requesterIdMap.put(RequesterId.ILLEGAL_CARD_PICKUP, Boolean.TRUE);

            // Set once here; it is not shrunk as deletions later succeed.
            cardList = ListUtil.filter((List<MfiCardInfo>) mfiCardList, this::isNotIllegalCard);
        }

        if (Boolean.FALSE.equals(requesterIdMap.get(RequesterId.DELETE_CARD_TASK))) {
            DcmLog.d(taskName,
                    "doInBackground illegalCardList count : "+  illegalCardList.size());
            if (!illegalCardList.isEmpty()) {
                try {
                    // Resumes the handled failure from the previous run without calling
                    // setParameters, since requester still holds that card's parameters; a second
                    // failure ends this run with the card still pending.
                    if (null != pendingCardInfo) {
                        result = requester.syncExecuteNonParams(Long.MAX_VALUE);
                        if (!result.isSuccess()) {
                            return result;
                        }
                        illegalCardList.remove(pendingCardInfo);
                        pendingCardInfo = null;
                    }
                    while (!illegalCardList.isEmpty()) {
                        // Always the list head, and it is removed only on success, so a failure
                        // leaves the order intact for the next run.
                        MfiCardInfo mfiCardInfo = (MfiCardInfo)illegalCardList.get(0);
                        final CardInfoTaskParams deleteParams =  new CardInfoTaskParams(
                                mfiCardInfo.getCid(),
                                null,
                                null,
                                0 == mfiCardInfo.getCardPosition()
                        );
                        // The requester's own stage map is reset for each card because the same
                        // instance is reused across deletions.
                        requester.initRequesterIdMap();
                        requester.setThroughEndFelica(true);
                        requester.setParameters(deleteParams);
                        result = requester.syncExecuteNonParams(Long.MAX_VALUE);
                        if (result.isSuccess()) {
                            illegalCardList.remove(mfiCardInfo);
                        } else {
                            // Only a handled failure is remembered; after an unhandled one
                            // pendingCardInfo stays null, and the next run starts that card over
                            // with fresh parameters.
                            if (result.isHandled()) {
                                pendingCardInfo = mfiCardInfo;
                            }
                            break;
                        }
                    }
                    // The stage is marked finished only after every illegal card is gone, so any
                    // failure leaves it pending for a later run.
                    if (illegalCardList.isEmpty()) {
                        requesterIdMap.put(RequesterId.DELETE_CARD_TASK, Boolean.TRUE);
                    }
                } catch (final TimeoutException e) {
                    DcmLog.e(taskName, e);
                    // A requester timeout becomes result code 10001, and the delete stage stays
                    // pending.
                    result = new ProcessingResult(10001);
                }
            } else {
                // Reached when the pickup found nothing: the whole input becomes cardList and the
                // delete stage is marked done.
                cardList = cardListParams.getCards();
                requesterIdMap.put(RequesterId.DELETE_CARD_TASK, Boolean.TRUE);
            }
        }
        DcmLog.exit(taskName, "doInBackground result : " + result.getCode());
        return result;
    }

    /**
     * カードリストの取得.
     * @return カードリスト
     */
    public List getCardList() {
        // Returns the field itself, not a copy.
        return cardList;
    }

    /**
     * Puts both stages back to pending and drops all leftover state. clear() empties the list
     * object cardList refers to, which after some runs is the list returned by
     * cardListParams.getCards().
     */
    public void reset() {
        initRequesterIdMap();
        illegalCardList.clear();
        cardList.clear();
        pendingCardInfo = null;
    }

    /**
     * Resets only the stage flags; a run after this scans the input again and appends its illegal
     * cards to whatever illegalCardList still holds, and any pendingCardInfo is kept.
     */
    @SuppressWarnings("unchecked")
    public void initRequesterIdMap() {
        DcmLog.enter(taskName, "initRequesterIdMap");
        for (RequesterId id : RequesterId.values()) {
            requesterIdMap.put(id, Boolean.FALSE);
        }
        DcmLog.exit(taskName, "initRequesterIdMap");
    }

    /**
     * バックグラウンドタスクが中断されたときに、メインスレッド上で実行される処理.
     * @param result タスク実行結果
     */
    protected void handleCancelled(final ProcessingResult result) {
        DcmLog.enter(taskName, "onCancelled");
        DcmLog.exit(taskName, "onCancelled");
    }

    /**
     * バックグラウンドタスクが成功で終了した場合、メインスレッド上で実行される処理.
     * @param result タスク実行結果
     */
    protected void handlePostExecute(final ProcessingResult result) {
        DcmLog.enter(taskName, "onPostExecute result : " + result.getCode());
        if (null != callback) {
            // cardList is reported whether or not the result is a success.
            callback.onCompleted(result, cardList);
        }
        DcmLog.exit(taskName, "onPostExecute");
    }

    /**
     * バックグラウンドタスク実行中、処理状況表示のために、メインスレッド上で呼び出す.
     * @param values values 経過情報
     */
    protected void handleProgress(final Integer... values) {
        DcmLog.enter(taskName, "onProgressUpdate");
        DcmLog.exit(taskName, "onProgressUpdate");
    }

    public void setCallback(CardsCallback callback) {
        this.callback = callback;
    }

    public void setCardListParams(final CardListTaskParams cardListParams) {
        this.cardListParams = cardListParams;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The task parameters are ignored; all input comes from setCardListParams.
        return fetchIllegalCards();
    }

    @Override
    protected void onCancelled(Object result) {
        handleCancelled((ProcessingResult) result);
    }

    @Override
    protected void onPostExecute(Object result) {
        handlePostExecute((ProcessingResult) result);
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter(taskName, "onPreExecute");
        DcmLog.exit(taskName, "onPreExecute");
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        handleProgress((Integer[]) values);
    }
}
