/*
 * Runs startup checks in the background and hands one TaskResult to a listener. Callers inject the
 * three collaborators, call initBlockMap, then start the task; doInBackground runs the device and
 * connectivity block, then the background-restriction block, and returns at the first check that
 * calls for a dialog or a stop. primaryCode and secondaryCode carry a status pair that the caller
 * reads through the getters once the result arrives.
 */
package app.startup2;

import java.util.HashMap;
import java.util.Map;

import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;
import launcher.BootStateManager;
import login.contract.LoginStatusContract;
import app.store.AppDataStore;
import felica2.FelicaCardApi;

/**
 * 初期チェック処理中の状態チェックタスク.
 */
public class InitialStatusCheckTask extends BaseCardTask<Void,Void,TaskResult> {
    /**
     * Set by InitialStatusCheckTaskInjector and used without null checks, so injection must come
     * first.
     */
    LoginStatusContract permissionChecker;

    FelicaCardApi deviceChecker;

    AppDataStore settings;

    private TaskResultListener listener;

    /**
     * Defaults to 3/3; branches write 3/12, 3/14, 3/25 or 5/41, and any result returned without
     * such a write keeps the pair that was already there.
     */
    public int primaryCode = 3;
    public int secondaryCode = 3;

    /**
     * Empty until initBlockMap runs; a block runs only when its entry equals FALSE, so a missing
     * entry skips it just as TRUE does.
     */
    private final Map<CheckBlock, Boolean> blockStates = new HashMap<>();

    public InitialStatusCheckTask() {
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter("InitialStatusCheckTask", "onPreExecute");
        DcmLog.exit("InitialStatusCheckTask", "onPreExecute");
    }

    public enum CheckBlock{
        FIRST_BLOCK,
        SECOND_BLOCK
    }

    /**
     * Resets both blocks to FALSE, re-enabling any block an earlier run switched off.
     */
    public void initBlockMap(){
        DcmLog.enter("InitialStatusCheckTask", "initCheckBlockMap");
        for(CheckBlock block:CheckBlock.values()){
            blockStates.put(block, Boolean.FALSE);
        }
        DcmLog.exit("InitialStatusCheckTask", "initCheckBlockMap");
    }

    @Override
    protected TaskResult doInBackground(Void... voids) {
        DcmLog.enter("InitialStatusCheckTask", "doInBackground");

            // Every path through the device check below returns. The Wi-Fi and roaming check after it
            // is reached only when the device is registered.
            if(Boolean.FALSE.equals(blockStates.get(CheckBlock.FIRST_BLOCK))){
        // Outside a card-app start, this fails only when Wi-Fi is not connected and
        // isSimValid(false) is also false. The codes change only while boot is processing.
        if (BootStateManager.getInstance().getCurrentState() != BootStateManager.BootState.START_FROM_DCARD_APP) {
            if(!permissionChecker.isWifiConnected() && !permissionChecker.isSimValid(false)) {

                if( BootStateManager.getInstance().isProcessing()){
                    primaryCode = 3;
                    secondaryCode = 12;
                }
                return TaskResult.SHOW_DIALOG_B28;
            }

        } else {
            // From a card-app start, isSimValid(true) alone decides. False stops startup with
            // 3/12.
            if(!permissionChecker.isSimValid(true)){
                primaryCode = 3;
                secondaryCode = 12;
                return TaskResult.STOP_STARTUP;
            };
        }

                // A false bind check always ends the run: 3/14 is written only while boot is
                // processing or from a card-app start, and that pair stays even if B28 is returned
                // next.
                if(!deviceChecker.mfcBindCheck()){
                    if(
                            BootStateManager.getInstance().isProcessing()
                                    || BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_DCARD_APP
                    ){
                        primaryCode = 3;
                        secondaryCode = 14;
                    }
                if(!deviceChecker.isFelicaSupported()){
                    DcmLog.d("InitialStatusCheckTask", "isFelicaSupported is false.");
                    return TaskResult.SHOW_DIALOG_B28;
                }
                    // Each check runs only if the one before it passed; when both pass, startup
                    // still stops.
                    if( !deviceChecker.isExistMfcApplication())
                        return TaskResult.SHOW_DIALOG_DIG035;
                    if(!deviceChecker.isMfiSupportApplication())
                        return TaskResult.SHOW_DIALOG_DIG014;
                    else
                        return TaskResult.STOP_STARTUP;
                }
            if(!permissionChecker.isWifiConnected()) {//Wi-Fi接続状態チェック
                if(permissionChecker.isRoaming()) {//ローミング中か

                    // Set before returning, so later runs on this instance skip the first block
                    // until initBlockMap is called again.
                    blockStates.put(CheckBlock.FIRST_BLOCK,Boolean.TRUE);//以降の初期化処理実行しない

                    // Example: roaming without Wi-Fi, outside boot processing and outside a
                    // card-app start, gives B24 with the codes untouched; during boot processing
                    // the same state gives 3/25 and STOP_STARTUP.
                    if(!BootStateManager.getInstance().isProcessing()
                            && BootStateManager.getInstance().getCurrentState() != BootStateManager.BootState.START_FROM_DCARD_APP)
                        return TaskResult.SHOW_DIALOG_B24;
                    else{
                        primaryCode = 3;
                        secondaryCode = 25;
                        return TaskResult.STOP_STARTUP;
                    }
                }
            }
        }

        if (Boolean.FALSE.equals(blockStates.get(CheckBlock.SECOND_BLOCK))) {
            boolean isApplicatoinDataPreloaded = permissionChecker.isBackgroundRestricted();
            boolean isVerified = settings.getBatterySaverDetectionDialogDisplayedFlag();

            if(isApplicatoinDataPreloaded) {

                // While boot is processing or from a card-app start, restriction stops startup
                // with 5/41 whatever the dialog flag says.
                if(BootStateManager.getInstance().isProcessing()
                        || BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_DCARD_APP){
                    primaryCode = 5;
                    secondaryCode = 41;

                    return TaskResult.STOP_STARTUP;
                }
                // DIG051 is asked for only while the flag is unset, and the block is then switched
                // off; with the flag set the run falls through to RESULT_OK.
                if (!isVerified) {
                    blockStates.put(CheckBlock.SECOND_BLOCK,Boolean.TRUE);//以降の初期化処理実行しない

                    return TaskResult.SHOW_DIALOG_DIG051;
                }
            }
        }

        DcmLog.exit("InitialStatusCheckTask", "doInBackground");
        return TaskResult.RESULT_OK;
    }

    public int getSecondaryCode(){return secondaryCode;}
    public int getPrimaryCode(){return primaryCode;}

    @Override
    protected void onProgressUpdate(Void... values) {
        // NOP.
    }

    @Override
    protected void onCancelled(TaskResult result) {
        // NOP.
    }

    @Override
    protected void onPostExecute(TaskResult result) {
        DcmLog.enter("InitialStatusCheckTask", "onPostExecute");

        // 初期チェック完了を通知
        if (listener != null) {
            // Without a listener the result is dropped.
            listener.onTaskResult(result);
        }
        DcmLog.exit("InitialStatusCheckTask", "onPostExecute");
    }

    public void setListener(TaskResultListener listener) {
        this.listener = listener;
    }
}
