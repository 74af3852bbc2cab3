/*
 * Runs the shared final startup check and turns it into a TaskResult. doInBackground reads the
 * slot area status, then checkStartupCardStatus calls isDataSavedToCache, which loads the card
 * lists when that status is 1 and saves static chip data, and scans the cards for
 * issue-or-withdraw publishers whose valid flag is set. A failed sync or such a card yields the
 * K06 dialog, a net-payment launch gets its own result, and otherwise the result is RESULT_OK. As
 * in the browser task, initCheckBlockMap must be called first, and onPostExecute hands the result
 * to the listener.
 */
package app.startup2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.payment.ListPair;
import constants.CardConstants;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;
import launcher.BootStateManager;

public class InitialStatusCheckCommonLastTask extends BaseCardTask<Void, Void, TaskResult> {

    private static final String TAG = "InitialStatusCheckCommonLastTask";

    private TaskResultListener listener;
    /**
     * Keys of blockChecked; with a single block, once it is marked done every later call returns
     * RESULT_OK.
     */
    public enum CommonCheckBlock {

        FIRST_BLOCK
    }

    /**
     * ブロック処理済フラグマップ
     */
    private final Map blockChecked = new HashMap<>();

    /**
     * Overwritten by getSlotAreaStatus at the start of block 1, so the -1 only remains if that block is
     * skipped or busy.
     */
    private int slotAreaStatus = -1;

    /**
     * Filled only when the slot area status is 1. Otherwise it stays null and the NoGo scan adds
     * nothing.
     */
    private List cardInfoList;
    
    /**
     * Detail records paired index by index with cardInfoList; both come from the same
     * getCardInfoLists call.
     */
    private List cardDetailList;

    FelicaCardApi felicaCardApi;

    InitialStatusCheckMidTask checkTask;


    /**
     * Without this call the map has no entry, the FALSE test fails and doInBackground returns
     * RESULT_OK without any check.
     */
    public void initCheckBlockMap() {
        DcmLog.enter(TAG, "initCheckBlockMap");
        for(CommonCheckBlock blockName : CommonCheckBlock.values()) {

            // Mapの状態をfalseにしてブロック単位の処理フラグを未処理状態にする
            blockChecked.put(blockName, false);
        }
        DcmLog.exit(TAG, "initCheckBlockMap");
    }

    public void setListener(TaskResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter(TAG, "onPreExecute");

        DcmLog.exit(TAG, "onPreExecute");
    }

    @Override
    protected TaskResult doInBackground(Void... voids) {
        DcmLog.enter(TAG, "doInBackground");

        // ブロック1: 起動中カード状態チェック
        if(Boolean.FALSE.equals(blockChecked.get(CommonCheckBlock.FIRST_BLOCK))) {

            try {

                // On BusyException the block is not flagged, so the next run retries the status
                // read.
                slotAreaStatus = felicaCardApi.getSlotAreaStatus();
            }catch (BusyException e) {
                return TaskResult.SHOW_DIALOG_B06_GET_AREA;
            }

            boolean noGoList = checkStartupCardStatus();

            // Marked whether or not a NoGo card was found, so K06 or the net-payment result is
            // returned at most once per map initialisation.
            blockChecked.put(CommonCheckBlock.FIRST_BLOCK, true);

            if (noGoList) {
                return TaskResult.SHOW_DIALOG_K06;
            } else {
                
                // A net-payment launch reaches this branch whenever the sync succeeded, since
                // checkStartupCardStatus then skips the card scan and returns false.
                if (BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_NET_PAYMENT) {
                    return TaskResult.NET_PAYMENT_STARTUP_CHECK;
                }
            }
        }
        DcmLog.exit(TAG, "doInBackground");
        return TaskResult.RESULT_OK;
    }

    @Override
    protected void onProgressUpdate(Void... voids) {
    }

    // Post-process
    @Override
    protected void onCancelled(TaskResult result) {
    }


    @Override
    protected void onPostExecute(TaskResult result) {
        DcmLog.enter(TAG, "onPostExecute");

        if (listener != null) {
            listener.onTaskResult(result);
        }

        DcmLog.exit(TAG, "onPostExecute");
    }



    /**
     * 起動中チェック
     * @return NoGoカードの有無
     */
    private boolean checkStartupCardStatus() {
        DcmLog.enter(TAG, "checkStartupCardStatus");

        // A failed sync is reported as if a NoGo card existed, so the caller shows K06 in both
        // cases.
        if (!isDataSavedToCache()) {
            DcmLog.e(TAG, "checkStartupCardStatus sync field failed.");
            return true;
        }

        if (BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_NET_PAYMENT) {
            // ネット決済の場合は遷移しない
            DcmLog.d(TAG, "checkStartupCardStatus net paymet not dialog display");
            return false;
        }

        if (!BootStateManager.getInstance().isProcessing()
                && BootStateManager.getInstance().getCurrentState() != BootStateManager.BootState.START_FROM_DCARD_APP) {

            DcmLog.d(TAG, "checkStartupCardStatus dcard and other issuers not nega check");

            // NoGO用リスト
            List<Boolean> NoGoList = new ArrayList<Boolean>();


            // The lists stay null unless the area status was 1, and then nothing is added.
            // cardDetailList must be at least as long as cardInfoList, since one index reads both.
            // Example: a publisher passing isIssueOrWithdraw with mValidFlg false adds nothing;
            // with mValidFlg true it adds true, and because only true is ever added,
            // contains(true) then holds.
            if (cardInfoList != null && cardDetailList != null) {
                for (int i = 0; i < cardInfoList.size(); i++) {

                    // カード情報から取得
                    CardInfoCommon cardUniqueInfo = (CardInfoCommon)cardInfoList.get(i);
                    CardInfoDetail cardIndividualInfo = (CardInfoDetail) cardDetailList.get(i);
                    if(CardConstants.CardTypeChecks.isIssueOrWithdraw(cardUniqueInfo.mPublisher) && cardIndividualInfo.mValidFlg){
                        NoGoList.add(true);
                    }
                }
            }

            // NoGo判定結果
            if (NoGoList.contains(true)) {
                DcmLog.d(TAG, "checkStartupCardStatus nega exist");
                return true;
            }
        }

        DcmLog.exit(TAG, "checkStartupCardStatus");
        return false;
    }

    /**
     * データ同期処理
     * @return 成功した場合 true
     */
    public boolean isDataSavedToCache() {
        // Returns false on a BusyException or any other exception, logging the latter's message;
        // the card lists may already have been replaced when the save fails.
        DcmLog.enter(TAG, "isDataSavedToCache");
        try {
            // Status 1 is the only value that triggers a card list read; for other values the
            // earlier lists are kept.
            if(slotAreaStatus == 1){
                ListPair pair = felicaCardApi.getCardInfoLists();
                cardInfoList = pair.getFirst();
                cardDetailList  =  pair.getSecond();
            }
            // The save runs for every status, after the optional read. If getCardInfoLists throws,
            // saveStaticChipDataForCache is skipped and false is returned.
            felicaCardApi.saveStaticChipDataForCache();
        } catch (BusyException be) {
            return false;
        } catch (Exception e) {
            DcmLog.d(TAG, "isDataSavedToCacheのエラー" + e.getMessage());
            return false;
        }

        DcmLog.exit(TAG, "isDataSavedToCache");
        return true;
    }

}
