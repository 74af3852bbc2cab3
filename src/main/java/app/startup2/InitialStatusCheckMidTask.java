/*
 * Runs the app's start-up checks on a worker thread as seven ordered blocks. The blocks are: chip
 * format and area-key check, IDm read, area-type read, app and resource version checks, server
 * resource download with write checks, write-state wait, and stored card-list rewrite. blockStatus
 * records which blocks have passed, and a block runs only while its entry is false, so a rerun
 * after a dialog resumes at the first unfinished block. initCheckBlockMap or setStartBlock must
 * fill the map before execution, because a missing key skips its block. Each stop returns a
 * TaskResult that onTaskFinished forwards to the listener, after ending the authentication session
 * that runStartupChecks opened.
 */
package app.startup2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import analytics.AnalyticsLogger;
import api.InterfaceIds;
import app.apl.ErrorInfoBuilder;
import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import launcher.BootStateManager;
import app.payment.ListPair;
import app.processing.ProcessingResult;
import request.ServiceRequest;
import app.card.request.APLRequesterBase;
import app.card.request.AplVersionRequester;
import app.card.request.EmptyParamRequester;
import app.device.state.DeviceStateSource;
import app.store.AppDataStore;
import versionup.DeviceInfoSource;
import versionup.VersionUpResult;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.http.apl.IDS01ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS01ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS02ResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.http.brand.ApplicationVersionUpInfo;
import jp.normenia.android.domain.tasks.data.http.brand.VersionUpType;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.BuildVariantUtil;
import jp.normenia.android.shared.utils.FormatUtil;

import org.json.JSONException;

/**
 * 起動時状態チェック処理用タスク
 */
public class InitialStatusCheckMidTask extends BaseCardTask {

    /**
     * Default is 3 and 3. The fifth block changes them to 3 and 24 only when BootStateManager
     * reports an extended write limit, and nothing here sets them back, so callers read them
     * through the getters after WRITE_LIMIT_ERROR_TODAY.
     */
    public int writeLimitCount = 3;
    public int writeLimitHours = 3;
    /**
     * Receives the outcome in onTaskFinished. If it is null, the result is dropped after the
     * authentication session is ended.
     */
    private CountTaskResultListener listener;
    /**
     * These collaborators are package-visible and never assigned in this class, so they must be
     * set before the task executes. Each one is dereferenced without a null check.
     */
    AnalyticsLogger analytics;
    FelicaCardApi felica;
    /**
     * Holds the write-limit state. isDialogShown is its flag, getStatusCode is compared with
     * today's FormatUtil.formatDate string, and requestStop clears the flag.
     */
    StartupStatusCallbacks chipWriteState;
    AppDataStore appData;
    DeviceInfoSource resourceManager;
    DeviceStateSource settings;
    HttpServiceGateway httpClient;
    UserAuthentication userAuthentication;

    /**
     * Maps each CheckBlock to Boolean, where true means the block has passed. The values survive
     * between executions of runStartupChecks on the same instance, and that is what lets a rerun
     * skip finished blocks.
     */
    private final Map blockStatus = new HashMap();
    /**
     * Set by requestFelicaRetry and not cleared anywhere here. Once it is set, every later run of
     * the first block makes an extra getFormatVersion call, and a failure of that call returns
     * SHOW_DIALOG_B30.
     */
    private boolean felicaRetryRequested = false;
    /**
     * Set by skipVersionUp. handleAppVersionUpdate consumes it and resets it, but only after
     * needVersionUpCheck2 has returned true.
     */
    private boolean versionUpSkipRequested = false;
    /**
     * Written by the fourth block and read by the fifth. It keeps its value across reruns, so a
     * run that resumes at the fifth block after the upgrade-confirm dialog still downloads from
     * the server.
     */
    private boolean resourceVersionUpFromServer = false;
    // エリア状態
    private int areaType = -1;
    /**
     * Empty until the second block stores the chip IDm.
     */
    private String idm = "";
    /**
     * Filled, together with extraList, only when isDataSavedToCache runs for area type 1.
     * Otherwise it keeps its previous value, which is null on a fresh instance.
     */
    protected List cardList;
    private List extraList;
    /**
     * Holds -1 until the fourth block reads it for area type 1. onTaskFinished passes it to
     * onStartupCount.
     */
    private int mainSlot = -1;
    /**
     * Cleared at the start of every run. It is set when IDS01 returns code 3 or IDS02 returns a
     * bad response, and the caller reads it through getBrandCenterResult after
     * HANDLE_BRAND_CENTER_IF_ERROR.
     */
    private ProcessingResult brandCenterResult;

    public int getAreaType() {
        return areaType;
    }

    public List getCardList() {
        return cardList;
    }

    public List getExtraList() {
        return extraList;
    }

    public int getWriteLimitHours() {
        return writeLimitHours;
    }

    public ProcessingResult getBrandCenterResult() {
        return brandCenterResult;
    }

    public int getWriteLimitCount() {
        return writeLimitCount;
    }

    /**
     * The declaration order matters. setStartBlock compares ordinals, so inserting a constant
     * shifts which blocks count as already done.
     */
    public enum CheckBlock {
        FIRST_BLOCK, SECOND_BLOCK, THIRD_BLOCK, FOURTH_BLOCK, FIFTH_BLOCK, SIXTH_BLOCK, SEVENTH_BLOCK
    }

    /**
     * Runs on the worker thread. Its return value reaches onPostExecute or onCancelled as the
     * TaskResult cast there.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        return runStartupChecks();
    }

    @Override
    protected void onCancelled(Object result) {
        onTaskCancelled((TaskResult) result);
    }

    @Override
    protected void onPostExecute(Object result) {
        onTaskFinished((TaskResult) result);
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter("InitialStatusCheckMidTask", "onPreExecute");
        DcmLog.exit("InitialStatusCheckMidTask", "onPreExecute");
    }

    /**
     * Forwards to the varargs Void overload, which does nothing.
     */
    @Override
    protected void onProgressUpdate(Object[] values) {
        onProgressUpdate((Void[]) values);
    }

    protected void onProgressUpdate(Void... values) {
    }

    protected void onTaskCancelled(TaskResult result) {
    }

    /**
     * finishApiExecution runs before the listener is told anything. It balances the initialize
     * call that prepareApiExecution made at the start of the run, including runs that returned
     * early.
     */
    protected void onTaskFinished(TaskResult result) {
        DcmLog.enter("InitialStatusCheckMidTask", "onPostExecute, result: " + result);
        finishApiExecution();
        CountTaskResultListener listener = this.listener;
        if (listener != null) {
            // WAIT_RESPONSE goes to onStartupCount with mainSlot, which is -1 unless the
            // fourth block read it for area type 1. Every other result goes to onTaskResult.
            if (result == TaskResult.WAIT_RESPONSE) {
                listener.onStartupCount(mainSlot);
            } else {
                listener.onTaskResult(result);
            }
        }
        DcmLog.exit("InitialStatusCheckMidTask", "onPostExecute");
    }

    /**
     * ブロックステータス（チェック済み／未チェック）をMapに初期化
     */
    public void initCheckBlockMap() {
        // Marks every block unchecked, so the next execution starts at the first block and runs
        // all seven.
        DcmLog.enter("InitialStatusCheckMidTask", "initCheckBlockMap");

        for (CheckBlock block : CheckBlock.values()) {
            blockStatus.put(block, false);
        }

        DcmLog.exit("InitialStatusCheckMidTask", "initCheckBlockMap");
    }

    /**
     * 書き込み制限判定処理
     *
     * @return 本日書き込み制限中の場合true
     */
    private boolean isChipWriteOver(int areaType) {
        // Returns true only when all of these hold: the dialog flag is set, the area type is 1,
        // and the stored status code equals today's formatted date. When the flag is set but the
        // area type is not 1, the flag is cleared as a side effect. For example, with the flag
        // set, area type 1 and yesterday's date stored, this returns false, and the sixth block
        // then returns WAIT_RESPONSE.
        DcmLog.enter("InitialStatusCheckMidTask", "isChipWriteOver");

        if (!chipWriteState.isDialogShown()) {
            DcmLog.exit("InitialStatusCheckMidTask", "isChipWriteOver return = false");
            return false;
        }

        DcmLog.d("InitialStatusCheckMidTask", "chipWriteOverFlag is true!!");

        if (areaType != 1) {
            // エリアがない場合は書き込み制限状態をクリアする。
            DcmLog.d("InitialStatusCheckMidTask", "No Area, Clear chipWriteOverFlag");
            chipWriteState.requestStop();
            DcmLog.exit("InitialStatusCheckMidTask", "isChipWriteOver return = false");
            return false;
        }

        // 現在の日付と書き込み制限状態の保存日付が同じ場合
        if (Objects.equals(FormatUtil.formatDate(new Date()), chipWriteState.getStatusCode())) {
            DcmLog.exit("InitialStatusCheckMidTask", "isChipWriteOver return = true");
            return true;
        }

        DcmLog.exit("InitialStatusCheckMidTask", "isChipWriteOver return = false");

        return false;
    }

    /**
     * Passes whatever cardList and extraList currently hold to the compatibility check, along with
     * areaType. For an area type other than 1 on a fresh instance, both lists are null.
     */
    protected final boolean checkChipWriteCondition() {
        return chipWriteState.isCompatible(cardList, extraList, areaType);
    }

    /**
     * Returns true after the optional list load and the cache save both succeed. mainSlot is
     * assigned before getCardInfoLists, so if the list read throws, the new mainSlot stays while
     * the old lists remain.
     */
    public boolean isDataSavedToCache() {
        DcmLog.enter("InitialStatusCheckMidTask", "isDataSavedToCache");

        try {
            // エリアタイプが1の場合のみカード情報を取得する
            if (areaType == 1) {
                // Only area type 1 reads the main slot and lists, but saveToCache runs for every area
                // type. Any exception, BusyException included, returns false, and the caller shows
                // B06_GET_AREA.
                mainSlot = felica.getMainSlot();
                ListPair pair = felica.getCardInfoLists();
                cardList = pair.getFirst();
                extraList = pair.getSecond();
            }
            // カードデータをキャッシュへ保持
            felica.saveStaticChipDataForCache();
        } catch (BusyException e) {
            return false;
        } catch (Exception e) {
            DcmLog.d("InitialStatusCheckMidTask", "isDataSavedToCache\u306e\u30a8\u30e9\u30fc" + e.getMessage());
            return false;
        }

        DcmLog.exit("InitialStatusCheckMidTask", "isDataSavedToCache");

        return true;
    }

    /**
     * Each early return leaves the current block marked false, so the next execution retries it,
     * while blocks that passed stay true. Two exceptions exist: a failed area-key check marks
     * SECOND_BLOCK done, and the upgrade-confirm path marks FOURTH_BLOCK done before returning.
     */
    protected TaskResult runStartupChecks(Void... objects) {
        DcmLog.enter("InitialStatusCheckMidTask", "doInBackground");
        // Cleared so that an error built in an earlier run is not reported again for this one.
        brandCenterResult = null;
        // IDS01用
        ServiceRequest serviceRequest = new ServiceRequest(0, false, false);
        serviceRequest.setProcessing(true);
        try {
            // API実行準備処理
            prepareApiExecution(serviceRequest);
        } catch (DcmAuthenticateException e) {
            // An authentication failure ends start-up before any chip or server access.
            DcmLog.w("InitialStatusCheckMidTask", "DcmAuthenticateException : " + e);
            DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");
            return TaskResult.STOP_STARTUP_AND_FINISH;
        }

        // Runs on every execution, even when earlier blocks are skipped because the run resumes at
        // a later block.
        appData.clearDalteTecInfo();

        // 第1ブロック：FeliCa情報取得とエリアチェック
        if (Boolean.FALSE.equals(blockStatus.get(CheckBlock.FIRST_BLOCK))) {
            DcmLog.d("InitialStatusCheckMidTask", "First Block: Get Felica Info");
            // The retry call comes first, and any exception from it returns B30. If it succeeds,
            // the normal call below still runs and is classified as usual.
            if(felicaRetryRequested){
                try{
                    felica.getFormatVersion();
                } catch (Exception e){
                    return TaskResult.SHOW_DIALOG_B30;
                }
            }
            try {
                felica.getFormatVersion();
            } catch (FaverRuntimeException e) {
                // The cause decides the dialog. A FaverRuntimeException without a cause stops
                // start-up.
                FelicaException fe = (FelicaException) e.getCause();
                if (fe == null) {
                    DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");
                    return TaskResult.STOP_STARTUP_AND_FINISH;
                }
                // The order of these tests sets priority: type 31 with ID 8 gives B25, then ID 1
                // or type 47 gives B28, then ID 5 or type 11 continues, and anything else gives
                // B06_FELICA_CHIP. For example, type 11 with ID 1 gives B28, because the ID-1 test
                // comes before the type-11 test.
                if (31 == fe.getType()
                        && 8 == fe.getID()) {
                    DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");
                    return TaskResult.SHOW_DIALOG_B25;
                }
                else if (1 == fe.getID()
                        || 47 == fe.getType()) {
                    DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");
                    return TaskResult.SHOW_DIALOG_B28;
                }
                else if (5 == fe.getID()
                        || 11 == fe.getType()) {
                    // 処理を続行する
                }
                else {
                    DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");
                    return TaskResult.SHOW_DIALOG_B06_FELICA_CHIP;
                }
            } catch (Exception e) {
                // Exceptions other than FaverRuntimeException skip classification and always
                // return B06_FELICA_CHIP.
                DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");
                return TaskResult.SHOW_DIALOG_B06_FELICA_CHIP;
            }

            // 未設定の場合のみ更新
            if (appData.getFelicaIdentifyingCode().equals("000000")) {
                // "000000" marks an unset code. A null read leaves it unset, so a later run tries
                // again.
                String carrierCode = felica.getFelicaCarrierCode();
                if (carrierCode != null) {
                    appData.saveFelicaIdentifyingCode(carrierCode);
                }
            }
            // 第1ブロックが通過したので第1ブロックをチェック済みにする。
            blockStatus.put(CheckBlock.FIRST_BLOCK, true);

            // The area-key consistency check runs only in verification builds. Other builds go
            // straight to the analytics event.
            if (BuildVariantUtil.isVerification()) {

                DcmLog.d("InitialStatusCheckMidTask", "First Block: Check area consistency");
                // When settings is enabled and not closed, the empty branch skips the area-key
                // check altogether.
                if (settings.isEnabled()
                        && !settings.isClosed()) {
                } else {
                    TaskResult result = null;
                    // エリアチェック
                    try {
                        String checkResult = resolveAreaKey();
                        DcmLog.d("InitialStatusCheckMidTask", "AreaKeyCheck Result= " + checkResult);
                        // "0" continues. V0000, V0002 and A0000 map to B14, B15 and B16, and each
                        // of these also marks SECOND_BLOCK done so that a rerun skips the IDm
                        // read. Any other value throws and becomes STOP_STARTUP through the catch
                        // below.
                        if ("0".equals(checkResult)) {
                            // 以降処理を実行
                            result = TaskResult.RESULT_OK;
                        }
                        else if ("V0000".equals(checkResult)) {
                            result = TaskResult.SHOW_DIALOG_B14;
                            blockStatus.put(CheckBlock.SECOND_BLOCK, true);
                        }
                        else if ("V0002".equals(checkResult)) {
                            result = TaskResult.SHOW_DIALOG_B15;
                            blockStatus.put(CheckBlock.SECOND_BLOCK, true);
                        }
                        else if ("A0000".equals(checkResult)) {
                            result = TaskResult.SHOW_DIALOG_B16;
                            blockStatus.put(CheckBlock.SECOND_BLOCK, true);
                        } else {
                            throw new ApplicationRuntimeException("Unknown Area Check Result");
                        }
                    } catch (BusyException e) {
                        result = TaskResult.STOP_STARTUP;
                    } catch (ApplicationRuntimeException e) {
                        result = TaskResult.STOP_STARTUP;
                    }
                    // Visibility is set true whenever the check did not give RESULT_OK, and false
                    // when it did.
                    settings.setVisible(result != TaskResult.RESULT_OK);
                    if (result != TaskResult.RESULT_OK) {
                        return result;
                    }
                }
            }
            // Sent only after the first block has passed, and once on every run that executes it.
            sendFirebaseStartEvent();
            DcmLog.d("InitialStatusCheckMidTask", "checkAreaKey done");
        }

        // 第2ブロック： IDm取得
        if (Boolean.FALSE.equals(blockStatus.get(CheckBlock.SECOND_BLOCK))) {
            DcmLog.d("InitialStatusCheckMidTask", "Second Block: Get Idm info");
            // A failed IDm read returns B06_IDM and leaves the second block unchecked for retry.
            try {
                idm = felica.getIDm();
            } catch (Exception e) {
                DcmLog.d("InitialStatusCheckMidTask", "Get Idm info error: " + e.getMessage());
                return TaskResult.SHOW_DIALOG_B06_IDM;
            }
            blockStatus.put(CheckBlock.SECOND_BLOCK, true);
        }

        // 第3ブロック：エリアタイプを取得する
        if (Boolean.FALSE.equals(blockStatus.get(CheckBlock.THIRD_BLOCK))) {
            DcmLog.d("InitialStatusCheckMidTask", "Third Block: ");
            try {
                // This overwrites the areaType value that resolveAreaKey may have set from
                // settings.getCount().
                areaType = felica.getAreaStatus();
            } catch (Exception e) {
                DcmLog.d("InitialStatusCheckMidTask", "Get Area Status error: " + e.getMessage());
                return TaskResult.SHOW_DIALOG_B06_GET_AREA;
            }
            blockStatus.put(CheckBlock.THIRD_BLOCK, true);

            // ネット決済から起動した場合はここで終了する
            if (BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_NET_PAYMENT) {
                // For the net-payment boot state the run ends after the third block. Blocks four
                // to seven stay false, so a later run continues at the fourth block.
                DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");
                return TaskResult.NET_PAYMENT_PARAM_CHECK;
            }
        }

        // 第4ブロック:アプリのバージョンアップチェック。
        if (Boolean.FALSE.equals(blockStatus.get(CheckBlock.FOURTH_BLOCK))) {
            DcmLog.d("InitialStatusCheckMidTask", "Fourth Block: setFieldParam,IDS01");
            // Loads the card lists and main slot, but only for area type 1. Otherwise cardList
            // keeps its old value, null on the first run, and mainSlot stays -1.
            if (!isDataSavedToCache()) {
                return TaskResult.SHOW_DIALOG_B06_GET_AREA;
            }

            // Both version checks are skipped while BootStateManager reports processing, or when
            // the boot state is START_FROM_DCARD_APP. In that case the block simply marks itself
            // done, and resourceVersionUpFromServer keeps its previous value.
            boolean isSdkPaymentOrDCardFlag = BootStateManager.getInstance().isProcessing()
                    || (BootStateManager.BootState.START_FROM_DCARD_APP == BootStateManager.getInstance().getCurrentState());
            if (isSdkPaymentOrDCardFlag) {
                // アプリバージョンアップチェックをスキップ
            } else {
                VersionUpResult versionUpResult = null;
                try {
                    // アプリバージョンアップ処理を行う
                    versionUpResult = handleAppVersionUpdate(areaType, serviceRequest);
                    // Any exception thrown by handleAppVersionUpdate, whether from authentication,
                    // JSON or the package lookup, reaches the catch below and ends start-up.
                    DcmLog.d("InitialStatusCheckMidTask", "AppVersionUp return : " + versionUpResult);
                } catch (Exception e) {
                    DcmLog.w("InitialStatusCheckMidTask", e.getMessage());
                    TaskResult result = TaskResult.STOP_STARTUP_AND_FINISH;
                    DcmLog.exit("InitialStatusCheckMidTask", "result : " + result);
                    return result;
                }


                // The codes route as follows. Code 0 stores the result and continues. Code 1 with
                // a non-NONE type stores it and returns START_APP_VERSION_UP. Code 1 with a null
                // or NONE type finishes start-up. Code 3 builds an error result. Code 2 and any
                // other code store the result and continue.
                switch (versionUpResult.getCode()) {
                    case 0:
                        // アプリのバージョンアップがない
                        appData.setVersionUpResult(versionUpResult);
                        break;
                    case 1:
                        if (versionUpResult.getUpType() != null
                                && versionUpResult.getUpType() != VersionUpType.NONE) {
                            // アプリバージョンアップへ
                            appData.setVersionUpResult(versionUpResult);
                            TaskResult result = TaskResult.START_APP_VERSION_UP;
                            DcmLog.exit("InitialStatusCheckMidTask", "doInBackground" + result);
                            return result;
                        } else {
                            TaskResult result = TaskResult.STOP_STARTUP_AND_FINISH;
                            DcmLog.exit("InitialStatusCheckMidTask", "result : " + result);
                            return result;
                        }
                    case 3:
                        // エラー情報を元にエラーダイアログを表示する。
                        String result = null;
                        String errCode = null;
                        // When the result data or its response is missing, ErrorInfoBuilder
                        // receives null for both the result code and the error code.
                        if (versionUpResult.getResultData() != null && versionUpResult.getResultData().getResponseData() != null) {
                            result = versionUpResult.getResultData().getResponseData().getResultCode();
                            errCode = versionUpResult.getResultData().getResponseData().getErrorCode();
                        }
                        brandCenterResult = ErrorInfoBuilder.build(versionUpResult.getResultData(), result, errCode, appData.getComRetryCount(), appData.getMiniRecoveryInfo().recoveryFlg, appData.getHomeDisplayedFlag(), InterfaceIds.IDS01);
                        TaskResult r = TaskResult.HANDLE_BRAND_CENTER_IF_ERROR;
                        DcmLog.exit("InitialStatusCheckMidTask", "doInBackground"  + r);
                        return r;
                    default:
                        appData.setVersionUpResult(versionUpResult);
                        break;
                }
                // Only code 0 or an unlisted code other than 2 reach the resource check, because
                // codes 1 and 3 have already returned.
                if (2 != versionUpResult.getCode()) {
                    DcmLog.d("InitialStatusCheckMidTask", "Version update optional, ignore update");
                    // リソースバージョンの確認
                    DcmLog.d("InitialStatusCheckMidTask", "Start get resource version up");

                    TaskResult versionResult = versionUpResource2();

                    // The confirm dialog marks the fourth block done before returning, so the
                    // rerun after the dialog starts at the fifth block with the download flag set.
                    // A finish result returns without marking the block, and START_NEXT_STATE
                    // leaves the flag as it was.
                    switch (versionResult) {
                        case SHOW_DIALOG_VERSION_UPGRADE_CONFIRM:
                            resourceVersionUpFromServer = true;
                            blockStatus.put(CheckBlock.FOURTH_BLOCK, true);
                            DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");
                            return versionResult;
                        case GET_RESOURCE_VUP_FROM_SERVER:
                            resourceVersionUpFromServer = true;
                            break;
                        case STOP_STARTUP_AND_FINISH:
                            DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");
                            return versionResult;
                        default:
                            break;
                    }
                }
                // Code 2 means the check was skipped or an optional update was ignored, so the
                // fifth block must not download resources.
                if (versionUpResult.getCode() == 2) {
                    resourceVersionUpFromServer = false;
                }
            }
            blockStatus.put(CheckBlock.FOURTH_BLOCK, true);
        }

        // 第5ブロック：サーバーからのリソース取得と書き込みチェック
        if (Boolean.FALSE.equals(blockStatus.get(CheckBlock.FIFTH_BLOCK))) {
            DcmLog.d("InitialStatusCheckMidTask", "Fifth Block: IDS02 Get resource version up from server");

            // Only the three listed results end the run here. Every other result from the download
            // continues to the write checks.
            if (resourceVersionUpFromServer) {
                TaskResult result = versionUpResourceFromServer2();
                switch (result) {
                    case STOP_STARTUP:
                    case SHOW_ERROR_CHECK_RESOURCE_AND_FINISH:
                    case HANDLE_BRAND_CENTER_IF_ERROR:
                        DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");
                        return result;
                    default:
                        break;
                }
            }

            // 書き込み条件チェック処理を行う
            if (!checkChipWriteCondition()) {
                // An incompatible write condition stops start-up and leaves the fifth block
                // unchecked.
                return TaskResult.STOP_STARTUP;
            }

            // 書き込み制限チェック処理を行う
            if (isChipWriteOver(areaType)) {
                // The extended limit changes only the hours, from 3 to 24, before the today-limit
                // result is returned. The fifth block stays unchecked, so the next run checks
                // again.
                if (BootStateManager.getInstance().isWriteLimitExtended()) {
                    writeLimitCount = 3;
                    writeLimitHours = 24;
                }
                DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");
                return TaskResult.WRITE_LIMIT_ERROR_TODAY;
            }
            blockStatus.put(CheckBlock.FIFTH_BLOCK, true);
        }

        // 第6ブロック：チップ書き込み状態の確認
        if (Boolean.FALSE.equals(blockStatus.get(CheckBlock.SIXTH_BLOCK))) {
            DcmLog.d("InitialStatusCheckMidTask", "Sixth Block: 15:Change priority main card");
            // WAIT_RESPONSE makes onTaskFinished report mainSlot rather than the result. It is
            // reached when the write-limit dialog flag is set for area type 1 and the stored date
            // is not today. The fifth block has already caught the same-day case.
            if (chipWriteState.isDialogShown()) {
                if (areaType == 1) {
                    return TaskResult.WAIT_RESPONSE;
                }
            }
            blockStatus.put(CheckBlock.SIXTH_BLOCK, true);
        }

        // 第7ブロック：その他の起動時処理
        if (Boolean.FALSE.equals(blockStatus.get(CheckBlock.SEVENTH_BLOCK))) {
            DcmLog.d("InitialStatusCheckMidTask", "other task when app startup");
            // This runs last, and only after every earlier block has passed in this run or an
            // earlier one.
            deleteUnusedCustomInfo();  // DB保存情報削除処理

            blockStatus.put(CheckBlock.SEVENTH_BLOCK, true);
        }

        // 正常終了
        DcmLog.exit("InitialStatusCheckMidTask", "doInBackground");

        // Reached only when all seven blocks are marked true.
        return TaskResult.RESULT_OK;
    }

    /**
     * TSP対応カードをTSPイシュア情報に置き換えて保存する
     */
    private void deleteUnusedCustomInfo() {
        DcmLog.enter("InitialStatusCheckMidTask", "deleteUnusedCustomInfo");


        // Every stored item must be a DalteTecInfo. TSP cards are replaced by the issuer info,
        // and the list is written back whole.
        final List list = ListUtil.map(appData.getAllList(), new ListUtil.IMapper() {
            @Override
            public Object call(Object instance) {
                DalteTecInfo cardInfo = (DalteTecInfo)instance;
                if (cardInfo.isTSPSupportCard()) {
                    return CardTypeInfo.getTSPIssuerInfo();
                }
                return cardInfo;
            }
        });

        // The mapped list goes to cleanUpCustomInfoHolder as a single write. Entries keep their
        // positions, and each TSP card is replaced by CardTypeInfo.getTSPIssuerInfo().
        appData.cleanUpCustomInfoHolder(list);

        DcmLog.exit("InitialStatusCheckMidTask", "deleteUnusedCustomInfo");
    }

    /**
     * IDS02 リソースバージョンアップ処理
     */
    private TaskResult versionUpResourceFromServer2() {

        // Sends IDS02 through EmptyParamRequester, checks the reply, and installs the resource
        // file through resourceManager. A 204 reply returns START_NEXT_STATE without touching
        // stored data. A 200 reply resets, saves, checks and then refreshes.
        DcmLog.enter("InitialStatusCheckMidTask", "versionUpResourceFromServer");

        // IDS02 ResourceInfo取得
        ServiceRequest request = new ServiceRequest(0, false, false);

        APLRequesterBase requester = new EmptyParamRequester(httpClient, request, userAuthentication);
        IDS02ResultData result;
        byte[] resourceFile;

        try {
            // Any exception from the request returns STOP_STARTUP_AND_FINISH before anything is
            // logged to analytics.
            result = (IDS02ResultData) requester.execute();
        } catch (Exception e) {
            DcmLog.exit("InitialStatusCheckMidTask", "versionUpResourceFromServer");
            return TaskResult.STOP_STARTUP_AND_FINISH;
        }
        if (result != null) {
            // The response code and ecode are logged for every non-null result, before the reply
            // is checked.
            analytics.logPurchase("ids02", String.valueOf(result.getResponseCode()),
                        result.getResponseData() != null ? result.getResponseData().getEcode() : null);

        }
        // 応答が不正な場合
        if (result == null || result.getResponseData() == null
                || (result.getResponseCode() != 200 && result.getResponseCode() != 204)
                || result.getResponseData().getResourceFile() == null) {
            // The reply is rejected when the result or its data is null, when the code is neither
            // 200 nor 204, or when the resource file is null. This means a 204 reply must still
            // carry a non-null file object to reach the 204 branch.
            DcmLog.exit("InitialStatusCheckMidTask", "versionUpResourceFromServer");
            if (result != null && result.getResponseData() != null) {
                // If ErrorInfoBuilder gives code 0, this falls through to STOP_STARTUP_AND_FINISH.
                // Any other code returns HANDLE_BRAND_CENTER_IF_ERROR. brandCenterResult stays set
                // in both cases.
                brandCenterResult = ErrorInfoBuilder.build(result, result.getResponseData().getRet(),
                        result.getResponseData().getEcode(), appData.getComRetryCount(), appData.getMiniRecoveryInfo().recoveryFlg, appData.getHomeDisplayedFlag(), InterfaceIds.IDS02);
                if (brandCenterResult.getCode() != 0) {
                    return TaskResult.HANDLE_BRAND_CENTER_IF_ERROR;
                }
            }
            return TaskResult.STOP_STARTUP_AND_FINISH;
        }

        // 204が返ってきたとき
        if (result.getResponseCode() == 204) {
            // A 204 reply means there is no content to install, and the stored resources are left
            // as they are.
            DcmLog.d("InitialStatusCheckMidTask", "versionUpResource() ResourceFile no contents.");
            DcmLog.exit("InitialStatusCheckMidTask", "versionUpResourceFromServer");
            return TaskResult.START_NEXT_STATE;
        }

        resourceFile = result.getResponseData().getResourceFile();

        DcmLog.d("InitialStatusCheckMidTask", "versionUpResource() ResourceFile downloaded contents.");

        try {
            // reset runs before saveData. If saveData throws IOException, the old data has already
            // been reset, and the result is STOP_STARTUP.
            resourceManager.reset();
            DcmLog.d("InitialStatusCheckMidTask", "versionUpResourceFromServer() clear old file done.");
            resourceManager.saveData(resourceFile);

            DcmLog.d("InitialStatusCheckMidTask", "versionUpResourceFromServer() save new file done.");

            // リソースファイルを検査する。
            boolean checkResource = resourceManager.isUpdateRequired();
            // A false answer from isUpdateRequired is treated as a failed check. The cache is
            // cleared, and SHOW_ERROR_CHECK_RESOURCE_AND_FINISH is returned.
            if (!checkResource) {
                DcmLog.d("InitialStatusCheckMidTask", "versionUpResourceFromServer() checkResource failed.");
                resourceManager.clearCache();

                DcmLog.exit("InitialStatusCheckMidTask", "versionUpResourceFromServer");
                return TaskResult.SHOW_ERROR_CHECK_RESOURCE_AND_FINISH;
            }
        } catch (IOException e) {
            DcmLog.e("InitialStatusCheckMidTask", e);
            DcmLog.exit("InitialStatusCheckMidTask", "versionUpResourceFromServer");
            return TaskResult.STOP_STARTUP;
        }
        // Reached only after the file was saved and passed the check.
        resourceManager.refresh();
        DcmLog.exit("InitialStatusCheckMidTask", "versionUpResourceFromServer");
        return TaskResult.START_NEXT_STATE;
    }

    /**
     * IDS01 アプリバージョンアップ処理<br>
     *
     * @return 処理結果 0：アプリバージョンアップする必要なし 1：アプリバージョンアップする、またはエラー 2：チェック済みで次処理へ
     * 3：エラー情報あり
     */
    private VersionUpResult handleAppVersionUpdate(int areaType, ServiceRequest request)
            throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        // The result codes are: 0 when no check is due or the type is NONE, 2 when skipped or when
        // an optional update is ignored on a net-payment boot, 1 for a null result, null response
        // data or any update type, and 3 for a non-200 code or missing version info. Checked
        // exceptions from the request propagate to the caller's catch.
        DcmLog.enter("InitialStatusCheckMidTask", "handleAppVersionUpdate");

        // When no check is due, the result is code 0 without any server call, and appVupDate is
        // not refreshed.
        if (!needVersionUpCheck2(areaType)) {
            DcmLog.exit("InitialStatusCheckMidTask", "handleAppVersionUpdate");
            return new VersionUpResult(0, VersionUpType.NONE, null);
        }

        // スキップ指定がある場合はバージョンアップ確認を行わない
        if (versionUpSkipRequested) {
            // The skip stores today as the check date, consumes the flag, and returns code 2.
            // Because of code 2, the caller also skips the resource check.
            DcmLog.exit("InitialStatusCheckMidTask", "handleAppVersionUpdate");
            // バージョンアップチェック日時を保存
            VariousAppData.Common common = appData.getCommonData();
            common.appVupDate = FormatUtil.formatDate(new Date());
            appData.setCommonData(common);
            this.versionUpSkipRequested = false;
            return new VersionUpResult(2, VersionUpType.NONE, null);
        }

        AplVersionRequester requester = new AplVersionRequester(httpClient, userAuthentication, request);

        // The request reuses the ServiceRequest whose authentication session was opened at the
        // start of the run.
        IDS01ResultData result = (IDS01ResultData) requester.execute();

        if (result == null) {
            DcmLog.e("InitialStatusCheckMidTask", "appVersionUp() result null.");
            DcmLog.exit("InitialStatusCheckMidTask", "handleAppVersionUpdate");
            return new VersionUpResult(1, null, null);
        }

        IDS01ResponseData responseData = result.getResponseData();

        analytics.logPurchase("ids01", String.valueOf(result.getResponseCode()),
        responseData != null ? responseData.getErrorCode() : null);

        // A non-200 code gives code 3 even when the response data is null. The caller guards
        // against that before reading it.
        if (result.getResponseCode() != 200) {
            return new VersionUpResult(3, null, result);
        }

        if (responseData == null) {
            DcmLog.e("InitialStatusCheckMidTask", "appVersionUp() response null.");
            DcmLog.exit("InitialStatusCheckMidTask", "handleAppVersionUpdate");
            return new VersionUpResult(1, null, result);
        }

        // アプリケーションバージョンアップ情報
        if (responseData.getApplicationVersionUpInfo() == null) {
            return new VersionUpResult(3, null, result);
        }
        ApplicationVersionUpInfo applicationVersionUpInfo = responseData.getApplicationVersionUpInfo();

        // 最新のリソースバージョンを保持しておく。
        VariousAppData.Common common = appData.getCommonData();
        // latestResourceVersion is saved before the update type is examined, so it is stored for
        // every 200 reply that carries version info.
        common.latestResourceVersion = applicationVersionUpInfo.getResourceVersion();
        appData.setCommonData(common);

        // APPバージョンアップがない場合
        if (applicationVersionUpInfo.getVersionUpType() == VersionUpType.NONE) {

            // バージョンアップ確認日付を保存
            VariousAppData.Common versionUpCommonData = appData.getCommonData();
            // Besides the skip path, only this NONE answer stores the check date.
            // needVersionUpCheck2 counts its five-day window from that date.
            versionUpCommonData.appVupDate = FormatUtil.formatDate(new Date());
            appData.setCommonData(versionUpCommonData);

            DcmLog.exit("InitialStatusCheckMidTask", "handleAppVersionUpdate");
            return new VersionUpResult(0, VersionUpType.NONE, result);
        }

        // 任意バージョンアップはネット決済からの起動時には無視する
        if (applicationVersionUpInfo.getVersionUpType() == VersionUpType.ANY
                && BootStateManager.getInstance()
                .getCurrentState() == BootStateManager.BootState.START_FROM_NET_PAYMENT) {
            // An optional update during a net-payment boot is reported as code 2 with type NONE,
            // which the caller treats as already checked.
            DcmLog.exit("InitialStatusCheckMidTask", "handleAppVersionUpdate");
            return new VersionUpResult(2, VersionUpType.NONE, result);
        }

        // NOT_SUPPORT, ANY and FORCE each return code 1 with their type and detail message, and
        // the caller then returns START_APP_VERSION_UP.
        if (applicationVersionUpInfo.getVersionUpType() == VersionUpType.NOT_SUPPORT) {

            DcmLog.exit("InitialStatusCheckMidTask", "handleAppVersionUpdate");
            return new VersionUpResult(1, VersionUpType.NOT_SUPPORT,
                    applicationVersionUpInfo.getDetailMessage(), result);
        }
        else if (applicationVersionUpInfo.getVersionUpType() == VersionUpType.ANY) {
            DcmLog.exit("InitialStatusCheckMidTask", "handleAppVersionUpdate");
            return new VersionUpResult(1, VersionUpType.ANY,
                    applicationVersionUpInfo.getDetailMessage(), result);
        } else if (applicationVersionUpInfo.getVersionUpType() == VersionUpType.FORCE) {
            DcmLog.exit("InitialStatusCheckMidTask", "handleAppVersionUpdate");
            return new VersionUpResult(1, VersionUpType.FORCE,
                    applicationVersionUpInfo.getDetailMessage(), result);
        }

        DcmLog.exit("InitialStatusCheckMidTask", "handleAppVersionUpdate");
        // An unlisted update type gives code 1 with a null type, which the caller turns into
        // STOP_STARTUP_AND_FINISH.
        return new VersionUpResult(1, null, result);

    }

    /**
     * バージョンアップ確認判定処理
     *
     * @return 処理結果 true：バージョンアップ確認あり false：確認なし
     */
    protected boolean needVersionUpCheck2(int areaType) {
        // Returns true when any of these hold: there is no in-use card, the boot is from net
        // payment, no check date is stored, today's midnight is before the stored date, today is
        // more than five days past it, or the stored app version is empty. For example, with a
        // stored date of the 1st at midnight the limit is the 6th, so the 6th returns false and
        // the 7th returns true.
        DcmLog.enter("InitialStatusCheckMidTask", "needVersionUpCheck");

        boolean existCardFlg = false;
        // 利用中のカードが存在するか
        if (areaType == 1 && felica.getSlotAreaStatus() > 0) {
            // This requires cardList to be non-null. For area type 1 it was loaded by
            // isDataSavedToCache earlier in the same block.
            for (int i = 0; i < cardList.size(); i++) {
                if (((CardInfoCommon) cardList.get(i)).mUseFlg) {
                    // カードデータが存在
                    existCardFlg = true;
                    break;
                }
            }
        }

        boolean isOnlinePaymentStarted = false;

        if (BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_NET_PAYMENT) {
            isOnlinePaymentStarted = true;
        }

        // カードがない場合、またはネット決済からの起動の場合は常に確認する
        if (!existCardFlg
                || BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_NET_PAYMENT) {


            DcmLog.d("InitialStatusCheckMidTask", "needVersionUpCheck() true. existCard="
                    + existCardFlg + " isOnlinePaymentStarted=" + isOnlinePaymentStarted);

            return true;
        }

        // バージョンアップ確認日付と端末日付で判定
        Calendar today = Calendar.getInstance();
        // Today's date at midnight in the device's default time zone, so the time of day does not
        // affect the comparisons below.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.clear(Calendar.MINUTE);
        today.clear(Calendar.SECOND);
        today.clear(Calendar.MILLISECOND);
        Date deviceDate = today.getTime();
        // A stored date later than today, for example when the device clock was moved back, forces
        // a check.
        Date appVersionUpDate = appData.getAppVupDate();

        DcmLog.d(
                "InitialStatusCheckMidTask",
                String.format(Locale.JAPANESE, "deviceDate=%tD :appVersionUpDate=%tD",
                        deviceDate, appVersionUpDate));

        // バージョンアップ確認日付がない場合はチェック処理へ
        if (appVersionUpDate == null || deviceDate.before(appVersionUpDate)) {
            // 端末日付が前の場合はチェック処理へ
            return true;
        }

        Calendar appVersionUpLimit = Calendar.getInstance();
        appVersionUpLimit.setTime(appVersionUpDate);
        appVersionUpLimit.add(Calendar.DAY_OF_MONTH, 5);

        if (deviceDate.after(appVersionUpLimit.getTime())) {
            return true;
        } else if (TextUtils.isEmpty(appData.getCommonData().appVersion)) {

            return true;
        }

        return false;
    }

    /**
     * API実行準備
     */
    private void prepareApiExecution(ServiceRequest request) throws DcmAuthenticateException {
        // Opens the authentication session for the request's interface id. finishApiExecution in
        // onTaskFinished ends it.
        DcmLog.enter("InitialStatusCheckMidTask", "prepareAPIExecution");
        userAuthentication.initialize(request.getInterfaceId());
        DcmLog.exit("InitialStatusCheckMidTask", "prepareAPIExecution");
    }

    /**
     * API実行完了処理
     */
    private void finishApiExecution() {
        DcmLog.enter("InitialStatusCheckMidTask", "completeAPIExecution");
        userAuthentication.finalizeAuthentication();
        DcmLog.exit("InitialStatusCheckMidTask", "completeAPIExecution");
    }

    /**
     * エリアキー確認処理
     *
     * @return 確認結果（"0"：正常、それ以外はエラー種別）
     */
    private String resolveAreaKey() {
        // Returns a code and has a side effect: areaType becomes settings.getCount(), which the
        // third block later overwrites. An unknown app service code throws
        // ApplicationRuntimeException, and the caller maps that to STOP_STARTUP.
        DcmLog.enter("InitialStatusCheckMidTask", "checkAreaKey");

        String appServiceCode = settings.getName();
        areaType = settings.getCount();

        // Stub variants always take the non-test branches, whatever settings reports.
        boolean testModeArea = settings.isReady();
        if (BuildVariantUtil.isMfcStubVariants()) {
            testModeArea = false;
        }

        // With a count of 0 and no test mode, r0 and r2 give "0" and t0 gives A0000. In test mode
        // the results are reversed.
        if (areaType == 0) {
            if (!testModeArea) {
                if ("r0".equals(appServiceCode)) {
                    return "0";
                }
                if ("r2".equals(appServiceCode)) {
                    return "0";
                }
                if ("t0".equals(appServiceCode)) {
                    return "A0000";
                }

                throw new ApplicationRuntimeException("Unknown AreaKey");
            } else {
                if ("r0".equals(appServiceCode)) {
                    return "A0000";
                }
                if ("r2".equals(appServiceCode)) {
                    return "A0000";
                }
                if ("t0".equals(appServiceCode)) {
                    return "0";
                }

                throw new ApplicationRuntimeException("Unknown AreaKey");
            }
        }

        // Consulted only for a non-zero count. For example, with no test mode, id area code 2 and
        // app code r0, the result is V0002, which the first block shows as B15.
        int iDAreaServiceCode = settings.getIdAreaServiceCode();
        DcmLog.d("InitialStatusCheckMidTask",
                String.format(Locale.JAPANESE, "testModeArea=%b,iDAreaServiceCode=%d,appServiceCode=%s",
                        testModeArea, iDAreaServiceCode, appServiceCode));

        if (!testModeArea) {
            // Comparing String.valueOf with "0" is the same as testing the int for 0. Codes other
            // than 0 or 2 throw.
            if ("0".equals(String.valueOf(iDAreaServiceCode))) {
                if ("r0".equals(appServiceCode)) {
                    // 正常
                } else if ("r2".equals(appServiceCode)) {
                    return "V0000";
                } else if ("t0".equals(appServiceCode)) {
                    return "A0000";
                } else {
                    throw new ApplicationRuntimeException("Unknown AreaKey");
                }
            } else {
                if ("2".equals(String.valueOf(iDAreaServiceCode))) {
                    if ("r0".equals(appServiceCode)) {
                        return "V0002";
                    } else if ("r2".equals(appServiceCode)) {
                        // 正常
                    } else if ("t0".equals(appServiceCode)) {
                        return "A0000";
                    } else {
                        throw new ApplicationRuntimeException("Unknown AreaKey");
                    }
                } else {
                    throw new ApplicationRuntimeException("Unknown AreaKey");
                }
            }
        } else {
            // In test mode, t0 is the only app code that passes, whatever the id area code.
            if ("r0".equals(appServiceCode)) {
                return "A0000";
            } else if ("r2".equals(appServiceCode)) {
                return "A0000";
            } else if ("t0".equals(appServiceCode)) {
                return "0";
            } else {
                throw new ApplicationRuntimeException("Unknown AreaKey");
            }
        }

        return "0";
    }

    /**
     * チェックの開始ブロックを設定
     *
     * @param checkBlock 開始ブロック
     */
    public void setStartBlock(CheckBlock checkBlock) {
        // Blocks at or after the given ordinal are set unchecked, and earlier blocks are set
        // checked. For example, FIFTH_BLOCK (ordinal 4) marks the first four done, so the chip,
        // area and version checks and the analytics event are all skipped.
        DcmLog.enter("InitialStatusCheckMidTask", "setStartBlock");

        for (CheckBlock block : CheckBlock.values()) {
            if (block.ordinal() >= checkBlock.ordinal()) {
                blockStatus.put(block, false);
            } else {
                blockStatus.put(block, true);
            }
        }

        DcmLog.exit("InitialStatusCheckMidTask", "setStartBlock");
    }

    public void setListener(CountTaskResultListener listener) {
        this.listener = listener;
    }

    public void requestFelicaRetry() {
        // Takes effect at the next run of the first block and stays in effect afterwards.
        this.felicaRetryRequested = true;
    }

    /**
     * 第6ブロックから開始
     */
    public void startFromSixthBlock() {
        // The next run starts with the write-state wait check and then the list rewrite. mainSlot
        // keeps the value read during the earlier fourth block.
        setStartBlock(CheckBlock.SIXTH_BLOCK);
    }

    public void startFromFifthBlock() {
        // The next run resumes at the server download and write checks. It uses the
        // resourceVersionUpFromServer and areaType values left by the earlier run.
        setStartBlock(CheckBlock.FIFTH_BLOCK);
    }

    /**
     * バージョンアップ処理実行スキップ
     */
    public void skipVersionUp() {
        // Consumed by the next handleAppVersionUpdate call that passes needVersionUpCheck2. Until
        // then it stays set.
        this.versionUpSkipRequested = true;
    }

    /**
     * Firebaseに起動イベントを送信
     */
    private void sendFirebaseStartEvent() {
        // Builds two labels, one from settings flags and one from the boot state, and logs them as
        // one analytics event. Any exception is logged and swallowed, so analytics failures never
        // change the start-up result.
        DcmLog.exit("InitialStatusCheckMidTask", "sendFirebaseStartEvent");

        try {
            Bundle bundle = new Bundle();
            // 暗号化関係の値を取得
            String encryptValue = null;
            BitSet encryptFlag = settings.getFlags();

            // Bit 1 clear gives the "なし" label. Bits 1 and 2 both set give AES+DES. Bit 1 alone
            // gives DES, or its no-card variant when getCardInfoBean returns null.
            if (encryptFlag.get(1)) {
                if (encryptFlag.get(2)) {
                    encryptValue = "AES+DES";
                } else {
                    if (felica.getCardInfoBean() == null) {
                        encryptValue = "DES(カードなし)";
                    }else{
                        encryptValue = "DES";
                    }
                }
            } else {
                encryptValue = "なし";
            }

            // 起動元を取得
            String fromValue = null;
            // Boot states missing from the switch leave fromValue null, and then the event is not
            // sent.
            final BootStateManager.BootState bootState = BootStateManager.getInstance().getCurrentState();

            switch (bootState) {
                case START_FROM_LAUNCHER:
                    fromValue = "ランチャー";
                    break;
                case START_FROM_PUSH:
                    fromValue = "Push";
                    break;
                case START_FROM_DPAYMENT_APP:
                    fromValue = "d払いアプリ";
                    break;
                case START_FROM_WEB_SITE_TO_BROWSER:
                    fromValue = "ブラウザアプリ";
                    break;
                case START_FROM_DCARD_APP:
                    fromValue = "dカードアプリ";
                    break;
                case START_OTHER_ISSUER_TO_FOREGROUND:
                case START_OTHER_ISSUER_TO_BACKGROUND:
                    fromValue = "イシュアアプリ";
                    break;
            }
            DcmLog.d("InitialStatusCheckMidTask", "sendFirebaseStartEvent encryptValue:" + encryptValue + " fromValue:" + fromValue);
            // Firebase識別用パラメータ
            String firebase_key = "chip_description_status";

            // 両方の値がある場合のみ送信
            if (!TextUtils.isEmpty(encryptValue) && !TextUtils.isEmpty(fromValue)) {


                // Both values are non-empty here, so the event always carries both keys.
                bundle.putString("description_method", encryptValue);
                bundle.putString("start_method", fromValue);

                analytics.logBundleEvent(firebase_key, bundle);
            }
        } catch (Exception e) {
            DcmLog.e("InitialStatusCheckMidTask", e);
        }

        DcmLog.exit("InitialStatusCheckMidTask", "sendFirebaseStartEvent");
    }

    /**
     * Resource更新の要否を判別する。
     *
     * @return 次に行う処理
     */
    private TaskResult versionUpResource2() {
        DcmLog.enter("InitialStatusCheckMidTask", "versionUpResource");
        // The three values are compared with compareTo, which ignores scale, so a balance of 0.00
        // counts as zero.
        BigDecimal num = resourceManager.getBalance();
        BigDecimal failCount = resourceManager.getLimit();
        // With a zero balance, a limit above the amount gives a server fetch, and otherwise the
        // local resource version is checked. For example, with balance 0, limit 2 and amount 2,
        // the limit is not greater, so isVersionValid decides between stopping and
        // START_NEXT_STATE.
        BigDecimal downloadCount = resourceManager.getAmount();
        // 未取得の場合
        if (num.compareTo(new BigDecimal("0")) == 0) {
            // IDS02取得に行くかどうか
            if (failCount.compareTo(downloadCount) > 0) {
                DcmLog.d("InitialStatusCheckMidTask", "resource version up from server!!");
                DcmLog.exit("InitialStatusCheckMidTask", "versionUpResource");
                return TaskResult.GET_RESOURCE_VUP_FROM_SERVER;
            } else {
                DcmLog.d("InitialStatusCheckMidTask", "resource version up from assets!!");
                if (!resourceManager.isVersionValid()) {
                    DcmLog.exit("InitialStatusCheckMidTask", "versionUpResource");
                    return TaskResult.STOP_STARTUP_AND_FINISH;
                }
            }
        } else {
            // With a non-zero balance, a limit greater than both the amount and the balance leads
            // to isConnected: true gives the confirm dialog, and false gives a direct server
            // fetch. For example, with balance 3, limit 5 and amount 4, isConnected decides.
            if (failCount.compareTo(downloadCount) > 0) {
                if (failCount.compareTo(num) > 0) {
                    boolean downLoad = resourceManager.isConnected();
                    DcmLog.d("InitialStatusCheckMidTask", "resource version up from server!! isFirst = " + downLoad);
                    if (downLoad) {
                        DcmLog.exit("InitialStatusCheckMidTask", "versionUpResource");
                        return TaskResult.SHOW_DIALOG_VERSION_UPGRADE_CONFIRM;
                    } else {
                        DcmLog.exit("InitialStatusCheckMidTask", "versionUpResource");
                        return TaskResult.GET_RESOURCE_VUP_FROM_SERVER;
                    }
                }
            } else if (downloadCount.compareTo(num) > 0) {
                // Reached when the limit is not above the amount but the amount exceeds the
                // balance. For example, with balance 3, limit 2 and amount 4, the local version
                // check decides.
                DcmLog.d("InitialStatusCheckMidTask", "resource version up from assets!!");
                if (!resourceManager.isVersionValid()) {
                    DcmLog.exit("InitialStatusCheckMidTask", "versionUpResource");
                    return TaskResult.STOP_STARTUP_AND_FINISH;
                }
            }
        }
        DcmLog.exit("InitialStatusCheckMidTask", "versionUpResource");
        return TaskResult.START_NEXT_STATE;
    }

}
