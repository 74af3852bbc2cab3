/*
 * Reads the chip's IDm, area status and card lists, clears area or card data that stored recovery
 * values or remote-status flags mark for removal, and then either ends the run or hands the
 * collected data to initSettingTask. doInBackground enters executeInitSettingCard, which calls the
 * chip session, data store and delete tasks synchronously on the worker thread. areaStatus,
 * mainSlot and the card lists are kept in fields that later steps reread and overwrite. When a
 * step fails or needs a user decision, stopAndCallback posts an interrupt to the registered
 * listener and blocks the worker until a latch kept in the data store is released. The boolean
 * outcome reaches the listener through onComplete once the task finishes or is cancelled.
 */
package initsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import analytics.FirebaseEventUseCase;
import app.processing.ProcessingResult;
import app.result.BundleResult;
import app.result.onetime.OnetimeUrlResult;
import app.store.AppDataStore;
import app.task.params.TaskResult;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.tasks.AreaDeleteTask;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.InitSettingCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.shared.log.DcmLog;
import launcher.BootStateManager;
import response.IntValue;
import response.PageResult;

/**
 * 初期設定前処理タスククラス
 */
public class InitSettingPreTask extends BaseCardTask implements OperationListener {

    /** エリア。 */
    FelicaCardApi felicaSession;

    /** カードデータストアユースケース。 */
    AppDataStore cardDataStore;

    /** Analyticsトラッカー。 */
    FirebaseEventUseCase analyticsTracker;

    /** 初期設定本処理タスク。 */
    InitSettingCardTask initSettingTask;

    /** エリア削除／リカバリタスク。 */
    AreaDeleteTask areaDeleteTask;

    /** カード削除／リカバリタスク。 */
    CardDeleteTask cardDeleteTask;

    /** 画面遷移用bundle。 */
    private Bundle resultBundle;

    /** 初期設定用データ。 */
    private int mainSlot = -1;
    /**
     * Last value read by getAreaStatus. It is -1 before the first read and after a failed read the
     * user declined to retry. Values 0 to 3 choose branches below, and only 1 makes
     * saveDataToCache load the card lists.
     */
    private int areaStatus = -1;
    /**
     * Replaced by getIdm at the start of each run; a null result there ends the run with false.
     */
    private String idm = "";
    /**
     * Raw lists of CardInfoCommon entries, filled only while areaStatus is 1 and set to null after
     * an area delete. Wherever they are read, index 0 and index 1 are paired with slots 1 and 2,
     * so a non-null list must hold at least two entries.
     */
    private List cardInfoCommonList;
    private List cardInfoDetailList;
    /**
     * Set only when initSettingTask reports true, and read back through isSuccess; it stays false
     * for every other way the run can end.
     */
    private boolean success = false;

    /** コールバック */
    private OperationListener callback = null;

    /**
     * Does no work beyond logging; the collaborator fields are not assigned in this class and must
     * be set before the task executes.
     */
    public InitSettingPreTask() {
        DcmLog.enter("InitSettingPreTask", "InitSettingPreTask");
        DcmLog.exit("InitSettingPreTask", "InitSettingPreTask");
    }

    /** 画面遷移用bundleセッター。 */
    static void setResultBundle(InitSettingPreTask task, Bundle resultBundle) {
        // Static so the ResultReceiver built in stopAndCallback can store the user's reply on this
        // instance from its handler thread; the reply is read only after that thread has been
        // joined.
        task.resultBundle = resultBundle;
    }

    /**
     * Runs the whole sequence on the worker thread and boxes its result; a TimeoutException from
     * initSettingTask escapes as ApplicationRuntimeException instead of becoming a false result.
     */
    protected Boolean executeInBackground(Void... params) {
        DcmLog.enter("InitSettingPreTask", "doInBackground");
        boolean initSettingResult = false;
        initSettingResult = executeInitSettingCard();
        DcmLog.exit("InitSettingPreTask", "doInBackground, result: " +
                String.valueOf(initSettingResult));
        return Boolean.valueOf(initSettingResult);
    }

    /**
     * True only after initSettingTask ran and returned true; a run that ends early with true, for
     * example when no area exists, still leaves this false.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Only logs.
     */
    protected void onProgressUpdate(Void... values) {
        DcmLog.enter("InitSettingPreTask", "onProgressUpdate");
        DcmLog.exit("InitSettingPreTask", "onProgressUpdate");
    }

    /**
     * Forwards the result of a cancelled run, possibly null, to the listener so it learns that the
     * task ended either way.
     */
    protected void handleCancelled(Boolean result) {
        DcmLog.enter("InitSettingPreTask", "onCancelled, result: " + String.valueOf(result));
        if (callback != null) callback.onComplete(result);
        DcmLog.exit("InitSettingPreTask", "onCancelled");
    }

    /**
     * Passes the result of executeInBackground to the listener; with no listener set it is only
     * logged.
     */
    protected void handlePostExecute(Boolean result) {
        DcmLog.enter("InitSettingPreTask", "onPostExecute, result: " + String.valueOf(result));
        if (callback != null) callback.onComplete(result);
        DcmLog.exit("InitSettingPreTask", "onPostExecute");
    }

    /**
     * The listener receives interrupts from stopAndCallback and the final result. Without one,
     * stopAndCallback returns false at once, so every question counts as declined and no retry
     * happens.
     */
    public void setCallback(OperationListener callback) {
        DcmLog.enter("InitSettingPreTask", "setCallBack");
        this.callback = callback;
        DcmLog.exit("InitSettingPreTask", "setCallBack");
    }

    /**
     * Only logs; all state is gathered inside executeInitSettingCard on the worker thread.
     */
    @Override
    protected void onPreExecute() {
        DcmLog.enter("InitSettingPreTask", "onPreExecute");
        DcmLog.exit("InitSettingPreTask", "onPreExecute");
    }

    /** リカバリ要否判定 */
    private InitSettingCardMainTask.RecoveryNeeds checkAreaNeeds() {
        // Only an area that exists without MFI support is checked for old-area recovery; every
        // other case, including no area at all, goes to the new-area branch. In the old-area
        // branch the first matching rule wins: mini recovery, then area status, then remote flags.
        DcmLog.enter("InitSettingPreTask", "checkAreaNeeds");
        InitSettingCardMainTask.RecoveryNeeds needs = InitSettingCardMainTask.RecoveryNeeds.NONE;

        if (felicaSession.isExistsArea() && !felicaSession.isMfiSupportArea()) {
            // 旧エリア内カードが残存（miniSD検知して開始したケース）
            VariousAppData.MiniRecoveryInfo recovery = cardDataStore.getMiniRecoveryInfo();
            // Both checks parse the stored mini recovery slot number and return false for anything
            // but 1 or 2; a slotNumber that is not numeric makes parseInt throw
            // NumberFormatException out of this method.
            if (miniRecovery(Integer.parseInt(recovery.slotNumber)) ||
                    isNeedsOldMiniRecovery(Integer.parseInt(recovery.slotNumber))) {
                // MiniSD リカバリが必要
                needs = InitSettingCardMainTask.RecoveryNeeds.NEEDS_OLD_MINI;
                DcmLog.exit("InitSettingPreTask", "checkAreaNeeds InitSettingCardMainTask.RecoveryNeeds.NEEDS_OLD_MINI");
                return needs;
            }

            // Status 2 or 3, or status 1 with no cards in the store, means the area must be
            // removed. Example: areaStatus 1 with getCardNum() 0 gives NEEDS_OLD_AREA, while
            // status 1 with one card falls through to the flag checks.
            if (areaStatus == 2 || areaStatus == 3 ||
                    (1 == areaStatus && 0 == cardDataStore.getCardNum())) {
                needs = InitSettingCardMainTask.RecoveryNeeds.NEEDS_OLD_AREA;
                DcmLog.d("InitSettingPreTask", "checkAreaNeeds needs recovery for old area.");
                DcmLog.exit("InitSettingPreTask", "checkAreaNeeds InitSettingCardMainTask.RecoveryNeeds.NEEDS_OLD_AREA");
                return needs;
            } else if (cardDataStore.getSlot(1).remoteStatusFlag != 0
                    || cardDataStore.getSlot(2).remoteStatusFlag != 0
                    || (cardInfoCommonList != null && ((CardInfoCommon) cardInfoCommonList.get(0)).mRemoteStatus != 0)
                    || (cardInfoCommonList != null && ((CardInfoCommon) cardInfoCommonList.get(1)).mRemoteStatus != 0)) {
                // Reached when any remote flag is non-zero in either stored slot or in either chip
                // entry; the null tests let a missing chip list count as no flag.
                needs = InitSettingCardMainTask.RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS;
                DcmLog.exit("InitSettingPreTask", "checkAreaNeeds InitSettingCardMainTask.RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS");
                return needs;
            }
            DcmLog.exit("InitSettingPreTask", "checkAreaNeeds InitSettingCardMainTask.RecoveryNeeds.NONE");
            return needs;
        } else {
            // 新エリア内カードが残存（tConnect開始及び再開したケース）
            DcmLog.d("InitSettingPreTask", "checkAreaNeeds for new Area.");
            // A new area needs recovery only while the stored MFI recovery info reports a recovery
            // in progress; otherwise NONE is returned.
            if (cardDataStore.getMfiRecoveryInfo().isRecovering()) {
                needs = InitSettingCardMainTask.RecoveryNeeds.NEEDS_NEW;
            }
        }

        DcmLog.exit("InitSettingPreTask", "checkAreaNeeds " + needs);
        return needs;
    }

    /**
     * エリア削除。
     *
     * @return サーバー連携エラー
     */
    private Integer executeAreaDelete() {
        // Returns the server link value only when the delete ends with code 0 and the result is a
        // OnetimeUrlResult. Every other outcome, including a thrown exception or a code 0 of
        // another result type, yields null, which callers treat as failure.
        DcmLog.enter("InitSettingPreTask", "executeAreaDeleteTask");
        Integer faverOnlineResult = null;
        boolean processingResult = true;

        try {
            // A timeout of Long.MAX_VALUE makes this worker thread wait until the delete task
            // finishes.
            ProcessingResult result = areaDeleteTask.syncExecute(Long.MAX_VALUE, new IntValue(0));
            DcmLog.d("InitSettingPreTask", "executeAreaDeleteTask processingResult = " + result.getCode());

            processingResult = (result.getCode() == 0);

            // On a non-zero code the user is asked; a positive reply reruns the whole delete
            // recursively, and a declined one falls through to return null.
            if (!processingResult &&
                    stopAndCallback(result)) {
                return executeAreaDelete();
            }

            // タスクの実行結果で削除が行われていれば、サーバー連携エラー値を取得
            if (processingResult && result instanceof OnetimeUrlResult) {
                final OnetimeUrlResult faverResult = (OnetimeUrlResult) result;
                faverOnlineResult = faverResult.getFaverOnlineResult();
            }

            DcmLog.exit("InitSettingPreTask", "executeAreaDeleteTask online = " + faverOnlineResult);
            return faverOnlineResult;
        } catch (Exception e) {
            DcmLog.e("InitSettingPreTask", e);
        }
        DcmLog.exit("InitSettingPreTask", "executeAreaDeleteTask false");
        return null;
    }

    /**
     * カード削除。
     *
     * @param slot スロット情報。
     * @return 処理を継続するか否か。
     */
    private boolean executeCardDelete(VariousAppData.Slot slot) {
        // Deletes one slot's card and returns true only when the delete task answers code 0; a
        // failure the user declines to retry and a thrown exception both return false.
        DcmLog.enter("InitSettingPreTask", "executeCardDeleteTask slot: " + slot);
        boolean result = true;
        try {
            // 現在のアプリ状態
            BootStateManager.BootState currentState = BootStateManager.getInstance().getCurrentState();
            // The boot state sets two flags for the delete parameter. Example:
            // START_OTHER_ISSUER_TO_BACKGROUND gives isRemove true and the third PageResult
            // argument false, START_FROM_DCARD_APP gives both true, and any other state gives both
            // false.
            boolean checkCardCnt = currentState == BootStateManager.BootState.START_OTHER_ISSUER_TO_FOREGROUND ||
                    currentState == BootStateManager.BootState.START_OTHER_ISSUER_TO_BACKGROUND;
            boolean isRemove = checkCardCnt || currentState == BootStateManager.BootState.START_FROM_DCARD_APP;

            List<Integer> slotNumberList = new ArrayList<>();
            // The delete task receives a list holding only this slot's number.
            slotNumberList.add(Integer.valueOf(slot.slotNumber));

            final PageResult param = new PageResult(slot.serviceKind, isRemove, currentState == BootStateManager.BootState.START_FROM_DCARD_APP, slotNumberList, -1);
            ProcessingResult processingResult = cardDeleteTask.syncExecute(Long.MAX_VALUE, param);
            DcmLog.d("InitSettingPreTask", "executeCardDeleteTask processingResult = " + processingResult.getCode());

            result = (processingResult.getCode() == 0);

            // A positive reply to the interrupt retries the same slot from the start, recomputing
            // the boot-state flags.
            if (!result &&
                    stopAndCallback(processingResult)) {
                return executeCardDelete(slot);
            }

            DcmLog.exit("InitSettingPreTask", "executeCardDeleteTask result = " + result);
            return result;
        } catch (Exception e) {
            DcmLog.e("InitSettingPreTask", e);
        }
        DcmLog.exit("InitSettingPreTask", "executeCardDeleteTask false");
        return false;
    }

    /** 初期設定実行。 */
    private boolean executeInitSetting() {
        DcmLog.enter("InitSettingPreTask", "executeInitSetting");
        try {
            // Registering this task as listener routes interrupts from initSettingTask through
            // notifyInterrupt to this task's own listener, while onComplete here ignores its
            // completion.
            initSettingTask.setCallback(this);
            // Hands over the values gathered so far, so areaStatus, mainSlot and the card lists
            // must reflect the latest chip reads before this call.
            boolean executeResult = initSettingTask.syncExecute(Long.MAX_VALUE, new TaskResult(idm, areaStatus, mainSlot, cardInfoCommonList, cardInfoDetailList));

            if (executeResult) {
                setSuccess(true);
            } else {
                DcmLog.e("InitSettingPreTask", "executeInitSetting failed.");
            }

            DcmLog.exit("InitSettingPreTask", "executeInitSetting " + String.valueOf(executeResult));
            return executeResult;
        } catch (TimeoutException e) {
            DcmLog.exit("InitSettingPreTask", "executeInitSetting e1 = " + e.getLocalizedMessage());
            throw new ApplicationRuntimeException(e);
        }
    }

    /**
     * 初期設定メイン処理を実行。
     *
     * @return 処理を継続するか否か。
     */
    private boolean executeInitSettingCard() {
        // Returns true when the run ends without a failure and false when it stopped on a failure
        // or a declined question; only the paths that reach executeInitSetting hand data to the
        // setup task, and their result is its result.
        DcmLog.enter("InitSettingPreTask", "executeInitSettingCardTask");

        // 1. idm取得
        idm = getIdm();
        // getIdm returns null only after a read failure the user declined to retry.
        if (null == idm) {
            DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask null == mIDm");
            return false;
        }

        // Status is read before saveDataToCache because that method loads the main slot and card
        // lists only when the status is 1.
        areaStatus = getAreaStatus();

        // 3. 情報取得
        saveDataToCache();

        // 4. 移管中リカバリチェック
        VariousAppData.RecoveryInfo recovery1 = cardDataStore.getRecoveryInfo(1);
        // Recovery kind 11 on either slot selects this path, which skips the area and remote-flag
        // checks below.
        VariousAppData.RecoveryInfo recovery2 = cardDataStore.getRecoveryInfo(2);

        // 中断地点チェック
        if ((recovery1.isRecovery() && (recovery1.recoveryKind == 11)) ||
                (recovery2.isRecovery() && (recovery2.recoveryKind == 11))) {
            // 移管の場合は、個別要否判定／中断地点リカバリ
            if (checkAreaNeeds() == InitSettingCardMainTask.RecoveryNeeds.NEEDS_OLD_AREA) {
                // 旧エリア始末
                DcmLog.d("InitSettingPreTask", "executeInitSettingCardTask forceRecoveryAreaDelete() call.");
                // forceRecoveryAreaDelete returns only NOT_NEEDS or FAILED. NOT_NEEDS ends the run
                // here with true; FAILED does not stop it but falls through to start the setup
                // with a freshly read status.
                InitSettingCardMainTask.InitSettingResult tempResult = forceRecoveryAreaDelete();

                if (tempResult == InitSettingCardMainTask.InitSettingResult.NOT_NEEDS) {
                    DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask Not Need Init.");
                    return true;
                }
            }

            // 通常の設定開始
            areaStatus = getAreaStatus();
            DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask");
            // Setup runs with the card lists last cached, which are null after a successful area
            // delete.
            return executeInitSetting();
        }
        // 障害リカバリチェック
        if (!felicaSession.isExistsArea()) {
            // No area on the chip leaves nothing to repair or set up, so the run ends with true.
            DcmLog.d("InitSettingPreTask", "executeInitSettingCardTask() Area not found.");
            DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask true");
            return true;
        } else {
            // An MFI-supported area is left as it is and also ends the run with true.
            if (felicaSession.isMfiSupportArea()) {
                // Chip復旧のみ、もしくはMfi済みは後処理不要
                DcmLog.d("InitSettingPreTask", "executeInitSettingCardTask() Already MFI Supported.");
                DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask true");
                return true;
            }
            // 遠隔フラグ確認
            InitSettingCardMainTask.InitSettingResult tempCleanUpResult = cleanUpRecoveryCards();
            // Only SUCCESS from the cleanup continues to the checks below; NOT_NEEDS means the
            // area was deleted or found gone.
            if (tempCleanUpResult == InitSettingCardMainTask.InitSettingResult.FAILED) {
                DcmLog.e("InitSettingPreTask", "executeInitSettingCardTask CleanUp failed.");
                DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask false");
                return false;
            }
            if (tempCleanUpResult == InitSettingCardMainTask.InitSettingResult.NOT_NEEDS) {
                DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask Not Need Init.");
                return true;
            }
        }

        // 各種整合性チェック
        if ((null != cardInfoCommonList) &&
                (((CardInfoCommon) cardInfoCommonList.get(0)).mUseFlg ||
                        ((CardInfoCommon) cardInfoCommonList.get(1)).mUseFlg)) {
            // A chip list with either entry in use means cards remain in the old area. The user
            // must confirm code 1058; a decline shows 1063 and ends with false, and both prompts
            // block until answered.
            DcmLog.d("InitSettingPreTask", "executeInitSettingCardTask card exists.");
            if (!stopAndCallback(new BundleResult(1058))) {
                stopAndCallback(new BundleResult(1063));
                DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask false");
                return false;
            }
            // The area is checked again after the user's answer, since the chip may have changed
            // while the prompt was open; an MFI-supported or missing area now ends the run with
            // code 1059 and false.
            if (felicaSession.isMfiSupportArea()) {
                // 他アプリでエリア使用があったパターン。
                DcmLog.d("InitSettingPreTask", "executeInitSettingCardTask Area Changed Other Application.");
                stopAndCallback(new BundleResult(1059));
                DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask false");
                return false;
            } else if (!felicaSession.isExistsArea()) {
                // 他アプリでエリア消してた
                DcmLog.d("InitSettingPreTask", "executeInitSettingCardTask Area Changed Other Application.");
                stopAndCallback(new BundleResult(1059));
                DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask false");
                return false;
            }
            // Setup starts only when the old area still exists without MFI support.
            return executeInitSetting();
        } else {
            // 空のエリア始末。各種中断エリア用対応
            DcmLog.d("InitSettingPreTask", "executeInitSettingCardTask clear empty area.");
            // With no card in use the leftover area is deleted; null from executeAreaDelete ends
            // the run with false, while any non-null server value, zero or not, counts as success.
            if (executeAreaDelete() == null) {
                DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask false");
                return false;
            }
        }

        DcmLog.exit("InitSettingPreTask", "executeInitSettingCardTask true");
        return true;
    }

    /** エリア削除リカバリ。 */
    private InitSettingCardMainTask.InitSettingResult forceRecoveryAreaDelete() {
        // Deletes the whole area and succeeds only when the server link value is exactly 0; null
        // or any other value gives FAILED. The return is only ever FAILED or NOT_NEEDS, never
        // SUCCESS.
        DcmLog.enter("InitSettingPreTask", "forceRecoveryAreaDelete");
        InitSettingCardMainTask.InitSettingResult initSettingResult = InitSettingCardMainTask.InitSettingResult.NOT_NEEDS;

        Integer online = executeAreaDelete();
        if (online == null ||
                online.intValue() != 0) {
            DcmLog.e("InitSettingPreTask", "forceRecoveryAreaDelete AreaDelete failed.");
            initSettingResult = InitSettingCardMainTask.InitSettingResult.FAILED;
            DcmLog.exit("InitSettingPreTask", "forceRecoveryAreaDelete InitSettingCardMainTask.InitSettingResult.FAILED");
            return initSettingResult;
        }

        // The status is reread so later steps see the state after the delete.
        areaStatus = getAreaStatus();

        // After the delete the card lists no longer describe the area, so they are cleared and
        // mainSlot is set to 0.
        cardInfoCommonList = null;
        cardInfoDetailList = null;
        mainSlot = 0;
        DcmLog.d("InitSettingPreTask", "forceRecoveryAreaDelete Area delete completed.");

        initSettingResult = InitSettingCardMainTask.InitSettingResult.NOT_NEEDS;
        DcmLog.exit("InitSettingPreTask", "forceRecoveryAreaDelete InitSettingCardMainTask.InitSettingResult.NOT_NEEDS");

        return initSettingResult;
    }

    /**
     * カード単体リカバリ。
     *
     * @return 処理結果。
     */
    private InitSettingCardMainTask.InitSettingResult forceRecoveryCardsDelete(List<VariousAppData.Slot> slotList) {
        // Only slots whose stored remote flag is 13, 15, 12 or 2 are deleted; other slots in the
        // list are skipped. Example: slot 1 with flag 2 and slot 2 with flag 0 deletes only slot
        // 1. The first failed delete returns FAILED at once, leaving earlier deletes in place.
        DcmLog.enter("InitSettingPreTask", "forceRecoveryCardsDelete slots = " + slotList);
        InitSettingCardMainTask.InitSettingResult initSettingResult = InitSettingCardMainTask.InitSettingResult.NOT_NEEDS;

        //　遠隔フラグチェック
        for (VariousAppData.Slot cardSlot : slotList) {
            if ((13 == cardSlot.remoteStatusFlag) || (15 == cardSlot.remoteStatusFlag) || (12 == cardSlot.remoteStatusFlag) || (2 == cardSlot.remoteStatusFlag)) {
                DcmLog.d("InitSettingPreTask", "forceRecoveryCardsDelete start Card delete. slot : " +
                        cardSlot.slotNumber + ", status : " + cardSlot.remoteStatusFlag);

                boolean processingResult = executeCardDelete(cardSlot);
                if (!processingResult) {
                    DcmLog.e("InitSettingPreTask", "forceRecoveryCardsDelete Card delete failed. slot + " + cardSlot.cardName);
                    initSettingResult = InitSettingCardMainTask.InitSettingResult.FAILED;
                    DcmLog.exit("InitSettingPreTask", "forceRecoveryCardsDelete InitSettingCardMainTask.InitSettingResult.FAILED");
                    return initSettingResult;
                }
            }
        }

        // The chip status after the deletes chooses the result: 0 gives NOT_NEEDS, 2 or 3 gives
        // FAILED, and 1 or any other value, including -1 from a failed read, goes on to reload the
        // cache.
        areaStatus = getAreaStatus();
        switch (areaStatus) {
            case 0: {
                DcmLog.d("InitSettingPreTask", "forceRecoveryCardsDelete Area delete completed.");
                initSettingResult = InitSettingCardMainTask.InitSettingResult.NOT_NEEDS;
                DcmLog.exit("InitSettingPreTask", "forceRecoveryCardsDelete InitSettingCardMainTask.InitSettingResult.FAILED");
                return initSettingResult;

            }
            case 2:
                // not break.
            case 3: {
                DcmLog.e("InitSettingPreTask", "forceRecoveryCardsDelete AreaDelete failed.");
                initSettingResult = InitSettingCardMainTask.InitSettingResult.FAILED;
                DcmLog.exit("InitSettingPreTask", "forceRecoveryCardsDelete InitSettingCardMainTask.InitSettingResult.FAILED");
                return initSettingResult;
            }
            case 1:
                // not break.
            default: {
                // do nothing.
            }
        }

        // Reloading refreshes mainSlot and the card lists only when the status is 1; a reload the
        // user declines to retry gives FAILED, otherwise the result is SUCCESS.
        if (saveDataToCache() == false) {
            DcmLog.e("InitSettingPreTask", "forceRecoveryCardsDelete isDataSavedToCache failed.");
            initSettingResult = InitSettingCardMainTask.InitSettingResult.FAILED;
            DcmLog.exit("InitSettingPreTask", "forceRecoveryCardsDelete InitSettingCardMainTask.InitSettingResult.FAILED");
            return initSettingResult;
        }

        DcmLog.d("InitSettingPreTask", "forceRecoveryCardsDelete Area delete completed.");
        initSettingResult = InitSettingCardMainTask.InitSettingResult.SUCCESS;
        DcmLog.exit("InitSettingPreTask", "forceRecoveryCardsDelete InitSettingCardMainTask.InitSettingResult.SUCCESS");

        return initSettingResult;
    }

    /**
     * Reads the slot area status from the chip. On an exception the user is asked with code 1005,
     * and a positive reply retries recursively; a decline returns -1.
     */
    private int getAreaStatus() {
        DcmLog.enter("InitSettingPreTask", "getAreaStatus called");
        int areaStatus = -1;
        try {
            areaStatus = felicaSession.getSlotAreaStatus();
        } catch (Exception e) {
            DcmLog.w("InitSettingPreTask", "getAreaStatusException", e);
            if (handleException()) {
                return getAreaStatus();
            }
        }
        DcmLog.exit("InitSettingPreTask", "getAreaStatus areaStatus = " + areaStatus);
        return areaStatus;
    }

    /**
     * Idm取得。
     *
     * @return Idm。
     */
    private String getIdm() {
        // Same retry scheme as getAreaStatus: a positive reply to the 1005 prompt reads again, a
        // decline returns null.
        DcmLog.enter("InitSettingPreTask", "getIDm");
        String idm = null;

        try {
            idm = felicaSession.getIDmWithException();
        } catch (Exception e) {
            DcmLog.w("InitSettingPreTask", "getIDm Exception", e);
            if (handleException()) {
                return getIdm();
            }
        }

        DcmLog.exit("InitSettingPreTask", "getIDm idm = " + idm);
        return idm;
    }

    /**
     * Asks the user through the 1005 interrupt whether to retry a failed chip access. A decline,
     * or having no listener, also shows 1063 and returns false; callers retry only on true.
     */
    private boolean handleException(){
        DcmLog.enter("InitSettingPreTask", "handleException");
        if (!stopAndCallback(new BundleResult(1005))) {
            stopAndCallback(new BundleResult(1063));
            DcmLog.exit("InitSettingPreTask", "handleException false");
            return false;
        }
        DcmLog.exit("InitSettingPreTask", "handleException true");
        return true;
    }

    //==============================
    // Mfiリカバリ処理
    //==============================
    private InitSettingCardMainTask.InitSettingResult cleanUpRecoveryCards() {
        // Clears stored mini recovery data, then repairs the old area from the status and remote
        // flags, returning FAILED, NOT_NEEDS or SUCCESS. Stored slot flags are checked before chip
        // flags, so chip flags matter only when both slot flags are 0.
        DcmLog.enter("InitSettingPreTask", "ifNeedsCleanUpRecoveryCards");
        InitSettingCardMainTask.InitSettingResult initSettingResult = InitSettingCardMainTask.InitSettingResult.NOT_NEEDS;

        // mini回収処理のデータクリア
        VariousAppData.MiniRecoveryInfo recovery = cardDataStore.getMiniRecoveryInfo();
        // Resetting the slot number to 0 makes later checks in miniRecovery and
        // isNeedsOldMiniRecovery return false for this data.
        if (recovery.isRecovery()) {
            recovery.slotNumber = String.valueOf(0);
            recovery.recoveryFlg = 0;
            recovery.postedFlag = false;
            recovery.preMainSlot = 0;
            cardDataStore.setMiniRecoveryInfo(recovery);
        }

        VariousAppData.Slot slot1 = cardDataStore.getSlot(1);
        VariousAppData.Slot slot2 = cardDataStore.getSlot(2);

        // Without chip lists, fresh CardInfoCommon objects are used for both entries so the checks
        // below need no null test.
        CardInfoCommon cardInfoCommon1 = (null != cardInfoCommonList) ?
                (CardInfoCommon) cardInfoCommonList.get(0) : new CardInfoCommon();
        CardInfoCommon cardInfoCommon2 = (null != cardInfoCommonList) ?
                (CardInfoCommon) cardInfoCommonList.get(1) : new CardInfoCommon();

        // Status 2 or 3 deletes the whole area and returns that result at once; 0, 1 and any other
        // value, such as -1, go on to the flag checks.
        switch (areaStatus) {
            case 0:
                // do nothing.
                break;
            case 2:
                // not break.
            case 3:
                // not break.
                DcmLog.d("InitSettingPreTask", "ifNeedsCleanUpRecoveryCards Area is incorrect status. " +
                        "start Area delete. status : " + areaStatus);
                // エリア削除
                initSettingResult = forceRecoveryAreaDelete();
                DcmLog.exit("InitSettingPreTask", "ifNeedsCleanUpRecoveryCards initSettingResult = " + initSettingResult);
                return initSettingResult;
            case 1:
                break;
        }

        if (slot1.remoteStatusFlag != 0 || slot2.remoteStatusFlag != 0) {
            // 遠隔フラグあり
            DcmLog.d("InitSettingPreTask", "ifNeedsCleanUpRecoveryCards Slot is incorrect status. " +
                    "start Card delete.");
            // Both stored slots are passed; forceRecoveryCardsDelete itself picks the ones whose
            // flag asks for deletion.
            initSettingResult = forceRecoveryCardsDelete(Arrays.asList(slot1, slot2));
        } else if (cardInfoCommon1.mRemoteStatus != 0 || cardInfoCommon2.mRemoteStatus != 0) {
            // 遠隔フラグあり
            DcmLog.d("InitSettingPreTask", "ifNeedsCleanUpRecoveryCards ChipInfo is incorrect status. " +
                    "start Card delete.");
            // Only slots whose chip entry is in use and carries a remote flag are passed, so the
            // list may be empty and then only the status recheck runs.
            List<VariousAppData.Slot> tempList = new ArrayList<VariousAppData.Slot>();
            if (cardInfoCommon1.mUseFlg && cardInfoCommon1.mRemoteStatus != 0) {
                tempList.add(slot1);
            }
            if (cardInfoCommon2.mUseFlg && cardInfoCommon2.mRemoteStatus != 0) {
                tempList.add(slot2);
            }
            initSettingResult = forceRecoveryCardsDelete(tempList);
        } else if (initSettingResult == InitSettingCardMainTask.InitSettingResult.NOT_NEEDS) {
            // デフォルト（遠隔フラグなし）
            initSettingResult = InitSettingCardMainTask.InitSettingResult.SUCCESS;
            // initSettingResult is still NOT_NEEDS whenever this point is reached, because only
            // the status 2 and 3 case reassigns it and that case returns, so having no flags
            // always yields SUCCESS.
            DcmLog.d("InitSettingPreTask", "ifNeedsCleanUpRecoveryCards not need recovery.");
            DcmLog.exit("InitSettingPreTask",
                    "ifNeedsCleanUpRecoveryCards initSettingResult = InitSettingCardMainTask.InitSettingResult.SUCCESS");
            return initSettingResult;
        }

        DcmLog.exit("InitSettingPreTask", "ifNeedsCleanUpRecoveryCards initSettingResult = " + initSettingResult);
        return initSettingResult;
    }

    /**
     * Caches chip data for later steps. The main slot and card lists are read only when areaStatus
     * is 1, so for other statuses the fields keep their previous values; the static chip data is
     * saved for every status. An exception leads to the 1005 prompt, where a positive reply
     * repeats the whole method and a decline returns false.
     */
    private boolean saveDataToCache() {
        DcmLog.enter("InitSettingPreTask", "isDataSavedToCache");
        try {
            // エリア内カード取得
            if (areaStatus == 1) {
                mainSlot = felicaSession.getMainSlot();
                CardInfoBean cardInfoBean = felicaSession.getCardInfo();
                cardInfoCommonList = cardInfoBean.getCardInfoCommonList();
                cardInfoDetailList = cardInfoBean.getCardInfoDetailList();
            }
            felicaSession.saveStaticChipDataForCache();

        } catch (Exception e) {
            DcmLog.w("InitSettingPreTask", "isDataSavedToCache Exception", e);
            if (!handleException()) {
                DcmLog.exit("InitSettingPreTask", "isDataSavedToCache false no retry");
                return false;
            } else {
                return saveDataToCache();
            }
        }

        DcmLog.exit("InitSettingPreTask", "isDataSavedToCache true");
        return true;
    }

    /**
     * True only for slot 1 or 2 when the stored mini recovery flag is 4 or 5 and that slot's
     * remote flag is 0 or 2. Example: flag 5 with remote flag 2 gives true, flag 4 with remote
     * flag 1 gives false.
     */
    private boolean isNeedsOldMiniRecovery(int slotNumber) {
        DcmLog.enter("InitSettingPreTask", "isNeedsOldMiniRecovery slotNo = " + slotNumber);
        if ((slotNumber != 1) && (slotNumber != 2)) {
            // スロット判定
            DcmLog.exit("InitSettingPreTask", "isNeedsOldMiniRecovery false slotNo invalid");
            return false;
        }

        VariousAppData.MiniRecoveryInfo recovery = cardDataStore.getMiniRecoveryInfo();
        VariousAppData.Slot slot = cardDataStore.getSlot(slotNumber);

        DcmLog.d("InitSettingPreTask", "isNeedsOldMiniRecovery miniRecovery() " + "recovery.recoveryFlg:" + recovery.recoveryFlg + " slot.remoteStatusFlag:" + slot.remoteStatusFlag);

        if (recovery.recoveryFlg == 4 && slot.remoteStatusFlag == 0) {
            DcmLog.exit("InitSettingPreTask", "isNeedsOldMiniRecovery true");
            return true;
        } else if (recovery.recoveryFlg == 4 && slot.remoteStatusFlag == 2) {
            DcmLog.exit("InitSettingPreTask", "isNeedsOldMiniRecovery true");
            return true;
        } else if (recovery.recoveryFlg == 5 && slot.remoteStatusFlag == 0) {
            DcmLog.exit("InitSettingPreTask", "isNeedsOldMiniRecovery true");
            return true;
        } else if (recovery.recoveryFlg == 5 && slot.remoteStatusFlag == 2) {
            DcmLog.exit("InitSettingPreTask", "isNeedsOldMiniRecovery true");
            return true;
        }

        DcmLog.exit("InitSettingPreTask", "isNeedsOldMiniRecovery false");
        return false;
    }

    /**
     * True for a valid slot whenever the stored mini recovery flag is 1, 2 or 3; the slot's remote
     * flag is read and logged but does not change the answer.
     */
    private boolean miniRecovery(int slotNumber) {
        DcmLog.enter("InitSettingPreTask", "miniRecovery slotNo = " + slotNumber);
        if ((slotNumber != 1) && (slotNumber != 2)) {
            // スロット判定
            DcmLog.exit("InitSettingPreTask", "miniRecovery false slotNo invalid");
            return false;
        }

        VariousAppData.MiniRecoveryInfo recovery = cardDataStore.getMiniRecoveryInfo();
        VariousAppData.Slot slot = cardDataStore.getSlot(slotNumber);

        DcmLog.d("InitSettingPreTask", "miniRecovery " +
                "recovery.recoveryFlg:" + recovery.recoveryFlg +
                " slot.remoteStatusFlag:" + slot.remoteStatusFlag);

        if (recovery.recoveryFlg == 1) {
            DcmLog.exit("InitSettingPreTask", "miniRecovery true recoveryFlg == RESIGNING");
            return true;
        } else if (recovery.recoveryFlg == 2) {
            DcmLog.exit("InitSettingPreTask", "miniRecovery true recoveryFlg == UPGRADE");
            return true;
        } else if (recovery.recoveryFlg == 3) {
            DcmLog.exit("InitSettingPreTask", "miniRecovery true recoveryFlg == UPGRADE_POST");
            return true;
        }

        DcmLog.exit("InitSettingPreTask", "miniRecovery false");
        return false;
    }

    /**
     * Called only by executeInitSetting after the setup task returns true.
     */
    private void setSuccess(boolean success) {
        DcmLog.enter("InitSettingPreTask", "setIsSuccessInitSettings");
        this.success = success;
        DcmLog.exit("InitSettingPreTask", "setIsSuccessInitSettings");
    }

    /**
     * 処理を中断してコールバックに通知し、ボタン選択結果を返す。
     */
    private boolean stopAndCallback(ProcessingResult result) {

        // Shows an interrupt through the listener and blocks the worker until an answer is in.
        // With no listener it returns false without waiting.
        DcmLog.enter("InitSettingPreTask", "stopAndCallback processingResult = " + result.getCode());
        boolean isPositive = false;
        if (null != callback) {
            final CountDownLatch latch = new CountDownLatch(1);
            // The latch is placed in the data store, and the await below returns only after it is
            // counted down, which this class never does itself.
            cardDataStore.setInitialSettingCountDownLatch(latch);

            // A separate looper thread runs the ResultReceiver callback, so the reply can arrive
            // while this worker thread is blocked in await.
            HandlerThread thread = new HandlerThread("tmpWaitThread");
            thread.start();

            ResultReceiver receiver = new ResultReceiver(new Handler(thread.getLooper())){

                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    setResultBundle(InitSettingPreTask.this, resultData);
                }
            };

            // Clearing the previous reply first makes a missing reply count as declined instead of
            // reusing an older answer.
            resultBundle = null;
            callback.notifyInterrupt(new OperationResult(result, receiver));

            try {
                DcmLog.d("InitSettingPreTask", "stopAndCallback latch.await()");
                // If the wait is interrupted, the method goes on with whatever reply has arrived,
                // which may be none.
                latch.await();
            } catch (InterruptedException e) {
                DcmLog.e("InitSettingPreTask", "stopAndCallback Exception " + e);
            }
            // Messages already queued on the looper are handled before it quits.
            thread.quitSafely();
            try {
                // Joining after quitSafely ensures onReceiveResult has finished writing
                // resultBundle before it is read below.
                thread.join();
            } catch (InterruptedException e) {
                DcmLog.e("InitSettingPreTask", "stopAndCallback Exception " + e);
            }
            DcmLog.d("InitSettingPreTask", "stopAndCallback ");

            // Only BUTTON_TYPE 0 is positive; a missing bundle or key maps to Integer.MIN_VALUE
            // and counts as declined.
            int type = (resultBundle != null) ? resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE) : Integer.MIN_VALUE;
            isPositive = type == 0;

        }

        if (isPositive) {
            // An analytics event is sent for every positive answer, including each accepted retry
            // after an error.
            analyticsTracker.sendSimpleEvent("start_initialize");
        }

        DcmLog.exit("InitSettingPreTask", "stopAndCallback isPositive = " + isPositive);
        return isPositive;
    }

    /**
     * Bridges the raw task signature to executeInBackground; params are not used.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return executeInBackground();
    }

    /**
     * Casts the raw result back to Boolean; a null result passes through the cast as null.
     */
    @Override
    protected void onCancelled(Object result) {
        handleCancelled((Boolean) result);
    }

    @Override
    protected void onPostExecute(Object result) {
        handlePostExecute((Boolean) result);
    }

    /**
     * Casts the raw array to Void[] and forwards it to the typed overload, which only logs.
     */
    @Override
    protected void onProgressUpdate(Object[] values) {
        onProgressUpdate((Void[]) values);
    }

    /**
     * Interrupts raised by initSettingTask are passed on unchanged to this task's listener; with
     * none set they are dropped.
     */
    @Override
    public void notifyInterrupt(OperationResult result) {
        DcmLog.enter("InitSettingPreTask", "onEvent");
        if (null != callback) callback.notifyInterrupt(result);
        DcmLog.exit("InitSettingPreTask", "onEvent");
    }

    /**
     * The setup task's completion needs no handling here, since executeInitSetting takes its
     * outcome from the syncExecute return value.
     */
    @Override
    public void onComplete(Boolean result) {
        DcmLog.enter("InitSettingPreTask", "onCompleted");
        DcmLog.exit("InitSettingPreTask", "onCompleted");
    }
}
