/*
 * Decides the next startup step when the app is launched through a browser or dpayment link.
 * doInBackground runs up to two check blocks, each gated by a flag in blockChecked: the first asks
 * checkRecoveryNeeds, which reads slot and recovery records from the AppDataStore and area facts
 * from the FeliCa API, and the second reads card info through fetchMfcCardInfo. Either block can
 * end the run early with a recovery or error result; otherwise the boot state picks the browser or
 * dpayment launch result. initCheckBlockMap must be called before running, setStartupState
 * supplies the count and card list the checks read, and onPostExecute hands the result to the
 * listener.
 */
package app.startup2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.store.AppDataStore;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import launcher.BootStateManager;

/**
 * ブラウザ連携起動およびdpayment連携起動時の起動状態チェックを行うタスクです。
 *
 */
public class InitialStatusCheckBrowserDpaymentLastTask extends BaseCardTask<Void, Void, TaskResult> {

    private static final String TAG = "InitialStatusCheckBrowserDpaymentLastTask";

    private TaskResultListener listener;
    /**
     * Card records from setStartupState. When non-null, checkRecoveryNeeds reads entries 0 and 1,
     * so the list must then hold at least two CardInfoCommon items.
     */
    private List cardInfoList;
    /**
     * リカバリー必要か否か
     */
    enum RecoveryNeeds {

        /**
         * リカバリー不要
         */
        NONE,

        /**
         * 新エリアリカバリー必要
         */
        NEEDS_NEW,

        /**
         * 旧エリアリカバリー必要
         */
        NEEDS_OLD_AREA,

        /**
         * 旧エリアリカバリー(リモートステータス)必要
         */
        NEEDS_OLD_REMOTE_STATUS,

        /**
         * ミニ旧アプリリカバリー
         */
        NEEDS_OLD_MINI
    }

    /**
     * ブロック処理済フラグマップ
     */
    private final Map blockChecked = new HashMap<>();

    /**
     * Stays -1 unless setStartupState runs; -1 matches none of the tests on 1, 2 or 3, so the
     * count selects no old-area recovery and fetchMfcCardInfo skips the card read.
     */
    private int startupCount = -1;

    /**
     * Set through BrowserDpaymentCheckTaskInjector, like felicaCardApi below; supplies slot,
     * recovery and card-count records to checkRecoveryNeeds.
     */
    AppDataStore slotRepository;

    FelicaCardApi felicaCardApi;


    public InitialStatusCheckBrowserDpaymentLastTask() {
    }

    /**
     * Must run before doInBackground: with no entry, blockChecked.get returns null,
     * Boolean.FALSE.equals(null) is false, and both blocks are skipped, so the result comes
     * straight from the boot state. Calling it again resets the flags so every block reruns.
     */
    public void initCheckBlockMap() {
        DcmLog.enter(TAG, "initCheckBlockMap");
        for(CheckBlock blockName : CheckBlock.values()) {

            // Mapの状態をfalseにしてブロック単位の処理フラグを未処理状態にする
            blockChecked.put(blockName, false);
        }
        DcmLog.exit(TAG, "initCheckBlockMap");
    }

    public void setListener(TaskResultListener listener) {
        this.listener = listener;
    }

    /**
     * In the old-area branch, a count of 2 or 3 selects old-area recovery outright, and 1 does so
     * when no cards are stored; a count of 1 also makes block 2 read card info.
     */
    public void setStartupState(int startupCount, List cards) {
        this.startupCount = startupCount;
        this.cardInfoList = cards;
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter(TAG, "onPreExecute");

        DcmLog.exit(TAG, "onPreExecute");
    }

    @Override
    protected TaskResult doInBackground(Void... voids) {
        DcmLog.enter(TAG, "doInBackground");

        // ブロック1: リカバリー要否チェック
        if(Boolean.FALSE.equals(blockChecked.get(CheckBlock.FIRST_BLOCK))) {
            DcmLog.d(TAG, "doInBackground first block check recovery needs");
            RecoveryNeeds recovery = null;
            recovery = checkRecoveryNeeds();
            // Only NEEDS_NEW and NEEDS_OLD_AREA end the run here and mark the block done. NONE,
            // NEEDS_OLD_REMOTE_STATUS and NEEDS_OLD_MINI leave the flag false and fall through to
            // block 2, so the recovery check reruns on any later call with this map.
            if (RecoveryNeeds.NEEDS_NEW == recovery) {

                blockChecked.put(CheckBlock.FIRST_BLOCK, true);

                DcmLog.d(TAG, "doInBackground need new area");
                
                return TaskResult.PRE_INITIAL_SETTING_FOR_MFC;
            } else {

                if (RecoveryNeeds.NEEDS_OLD_AREA == recovery) {
                    blockChecked.put(CheckBlock.FIRST_BLOCK, true);

                    DcmLog.d(TAG, "doInBackground need old area");
                    return TaskResult.DELETE_BRAND_AREA;
                }    
            }
        }

        // ブロック2: カード情報取得
        if(Boolean.FALSE.equals(blockChecked.get(CheckBlock.SECOND_BLOCK))) {

            DcmLog.d(TAG, "doInBackground second block card get");

            boolean sccess = false;
            sccess = fetchMfcCardInfo();

            // fetchMfcCardInfo fails only on a BusyException; the block stays unmarked so a later
            // call retries the read.
            if(!sccess) {
                DcmLog.d(TAG, "doInBackground card get failure");
                return TaskResult.SHOW_DIALOG_B06_GET_CARD;
            }
            blockChecked.put(CheckBlock.SECOND_BLOCK, true);
        }        
        
        
        // Reached once both blocks have passed or were already done. The two web-site boot states
        // lead to LINKED_LAUNCH_FROM_BROWSER; any other boot state yields
        // LINKED_LAUNCH_FROM_DPAYMENT.
        if (BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_WEB_SITE_TO_BROWSER || BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_WEB_SITE_TO_ONE_CLICK) {
            DcmLog.exit(TAG, "doInBackground launch browser");
            return TaskResult.LINKED_LAUNCH_FROM_BROWSER;
        }
        DcmLog.exit(TAG, "doInBackground launch dpayment");
        return TaskResult.LINKED_LAUNCH_FROM_DPAYMENT;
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

        // With no listener set, the result is dropped.
        if (listener != null) {
            listener.onTaskResult(result);
        }

        DcmLog.exit(TAG, "onPostExecute");
    }

    /**
     * どのリカバリーが必要かを調べて返します。
     * @return リカバリー必要性種別
     */
    private RecoveryNeeds checkRecoveryNeeds() {
        DcmLog.enter(TAG, "checkRecoveryNeeds");

        // Set by the slot loop when any recovery record asks for the delete dialog; tested last,
        // after the count and remote-status checks.
        boolean needsDeleteDialog = false;

        // This is read for every call but is only consulted in the else branch, when no area
        // exists or the area supports MFI.
        VariousAppData.MfiRecoveryInfo recovery = slotRepository.getMfiRecoveryInfo();

        boolean isExistsArea = felicaCardApi.isExistsArea();

        // The old-area checks run only when an area exists that does not support MFI. Otherwise the
        // new-area recovering flag alone decides between NEEDS_NEW and NONE.
        if (isExistsArea && !felicaCardApi.isMfiSupportArea()) {
            VariousAppData.MiniRecoveryInfo miniRecovery = slotRepository.getMiniRecoveryInfo();

            // slotNumber is a string, so Integer.parseInt throws NumberFormatException if it is
            // null or not a decimal integer. Both mini checks return NEEDS_OLD_MINI before the
            // slot loop, so in a mini case the stored recovery records are not cleared.
            if (isMiniRecovery(Integer.parseInt(miniRecovery.slotNumber))) {
                return RecoveryNeeds.NEEDS_OLD_MINI;
            } else
            if (isNeedsOldMiniRecovery(Integer.parseInt(miniRecovery.slotNumber))) {
                return RecoveryNeeds.NEEDS_OLD_MINI;
            }

            // Visits every stored slot: it records whether any recovery entry wants the delete
            // dialog, and for slots holding invalid data whose remoteStatusFlag is not 2 it clears
            // card name and access code and writes the entry back through setRecoveryInfo.
            for (VariousAppData.Slot slot : (List<VariousAppData.Slot>) slotRepository.getSlotList()) {
                VariousAppData.RecoveryInfo old = slotRepository.getRecoveryInfo(slot.slotNumber);

                // 削除ダイアログ表示が必要なリカバリー情報がある場合
                if (old.dispDeleteDialog != 0) {
                    needsDeleteDialog = true;
                }

                if (!slot.isValidData() && slot.remoteStatusFlag != 2) {

                    old.cardName = null;
                    old.accesscode = null;
                    DcmLog.d(TAG, "checkRecoveryNeeds recoveryinfo clear");

                    // リカバリー情報のクリア。
                    slotRepository.setRecoveryInfo(old);
                }

            }

            // Example: startupCount 1 with getCardNum() 0 returns NEEDS_OLD_AREA; startupCount 1
            // with two stored cards moves on to the remote-status checks.
            if (startupCount == 2 || startupCount == 3 || (1 == startupCount
                    && slotRepository.getCardNum() == 0)) {
                DcmLog.d(TAG, "checkRecoveryNeeds needs recovery for old area.");
                return RecoveryNeeds.NEEDS_OLD_AREA;
            }

            // Slots 1 and 2 are read directly, then entries 0 and 1 of the card list; any nonzero
            // remote status there, or a pending delete dialog, gives the same
            // NEEDS_OLD_REMOTE_STATUS.
            if (slotRepository.getSlot(1).remoteStatusFlag != 0 ||
                    slotRepository.getSlot(2).remoteStatusFlag != 0) {
                DcmLog.d(TAG, "checkRecoveryNeedsneeds recovery for old area remote status.");
                return RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS;
            }

            if (cardInfoList != null &&
                    ( ((CardInfoCommon) cardInfoList.get(0)).mRemoteStatus != 0 ||
                            ((CardInfoCommon) cardInfoList.get(1)).mRemoteStatus != 0)) {
                DcmLog.d(TAG, "checkRecoveryNeedsneeds recovery for old area remote status.");
                return RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS;
            }

            if (needsDeleteDialog) {
                DcmLog.d(TAG, "checkRecoveryNeedsneeds recovery for old area remote status.");
                return RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS;
            }

            DcmLog.exit(TAG, "checkRecoveryNeeds");
            return RecoveryNeeds.NONE;
        } else {
            DcmLog.d(TAG, "checkRecoveryNeeds for new area or none");
            return recovery.isRecovering()
                    ? RecoveryNeeds.NEEDS_NEW
                    : RecoveryNeeds.NONE;
        }
    }

    /**
     * Reads card info only when startupCount is 1, keeping no value from the call; for any other
     * count it does nothing and returns true. Only a BusyException yields false; other exceptions
     * propagate out of doInBackground.
     */
    private boolean fetchMfcCardInfo() {
        DcmLog.enter(TAG, "getMfcCardInfo");
        try {
            if(startupCount == 1){
                felicaCardApi.getCardInfoBean();
            }
        } catch (BusyException e) {
            return false;
        }
        DcmLog.exit(TAG, "getMfcCardInfo");
        return true;
    }

    /**
     * 旧アプリ(mini)から旧エリアリカバリーが必要の有無確認
     * @param slotNumber スロット番号
     * @return リカバリーが必要な場合 true
     */
    private boolean isNeedsOldMiniRecovery(int slotNumber) {
        // True for slot 1 or 2 when recoveryFlg is 4 or 5 and that slot's remoteStatusFlag is 0 or
        // 2. Example: flag 5 with status 2 gives true, flag 4 with status 1 gives false. Any other
        // slot number gives false without reading the store.
        DcmLog.enter(TAG, "isNeedsOldMiniRecovery");

        if (slotNumber != 1 && slotNumber != 2) {
            DcmLog.exit(TAG, "isNeedsOldMiniRecovery");
            return false;
        }

        VariousAppData.MiniRecoveryInfo recovery = slotRepository.getMiniRecoveryInfo();
        VariousAppData.Slot slot = slotRepository.getSlot(slotNumber);

        DcmLog.d(TAG, "miniRecovery() recovery.recoveryFlg:" + recovery.recoveryFlg + " slot.remoteStatusFlag:" + slot.remoteStatusFlag);
        if (recovery.recoveryFlg == 4 && slot.remoteStatusFlag == 0) {
            return true;
        }
        if (recovery.recoveryFlg == 4 && slot.remoteStatusFlag == 2) {
            return true;
        }
        if (recovery.recoveryFlg == 5 && slot.remoteStatusFlag == 0) {
            return true;
        }
        if (recovery.recoveryFlg == 5 && slot.remoteStatusFlag == 2) {
            return true;
        }

        DcmLog.exit(TAG, "isNeedsOldMiniRecovery");
        return false;
    }


    /**
     * ミニアプリからのリカバリーが必要かを確認する。
     * @param slotNumber スロット番号
     * @return リカバリーが必要な場合 true
     */
    private boolean isMiniRecovery(int slotNumber) {
        // True for slot 1 or 2 whenever recoveryFlg is 1, 2 or 3; the slot's remote status does
        // not affect the result. Since this runs first, flags 1 to 3 never reach
        // isNeedsOldMiniRecovery.
        DcmLog.enter(TAG, "miniRecovery");

        if (slotNumber != 1 && slotNumber != 2) {
            DcmLog.exit(TAG, "miniRecovery");
            return false;
        }

        VariousAppData.MiniRecoveryInfo recovery = slotRepository.getMiniRecoveryInfo();
        VariousAppData.Slot slot = slotRepository.getSlot(slotNumber);


        DcmLog.d(TAG, "miniRecovery() recovery.recoveryFlg:" + recovery.recoveryFlg + " slot.remoteStatusFlag:" + slot.remoteStatusFlag);
        if (recovery.recoveryFlg == 1) {
            return true;
        }
        if (recovery.recoveryFlg == 2) {
            return true;
        }
        if (recovery.recoveryFlg == 3) {
            return true;
        }

        DcmLog.exit(TAG, "miniRecovery");
        return false;
    }

    /**
     * Keys of blockChecked; initCheckBlockMap adds one false entry per constant.
     */
    public enum CheckBlock {

        FIRST_BLOCK,

        SECOND_BLOCK
    }
}
