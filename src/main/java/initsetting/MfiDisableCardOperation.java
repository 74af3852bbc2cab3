/*
 * Disables one MFi card, then refreshes the CID list and customization data. setParam stores the
 * tasks and the DalteTecInfo target, and preExecute rejects a target with an empty cid, issuer
 * code or pattern number. executeOperation then hands the cid and service kind to the injected
 * disableService and runs it through a retry loop. After that it fetches the CID list, builds
 * CardTypeEntry objects and loads customization info. A timeout, a null DalteTecInfo list or a
 * failed customization fetch each throw OperationException with the issuer code and pattern
 * number.
 */
package initsetting;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import app.card2.DisableDalteTecTask;
import app.dpay.model.CardTypeEntry;
import app.processing.ProcessingResult;
import app.task.params.TargetedTaskParams;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;

/**
 * MFiカード無効化処理クラス
 */
public class MfiDisableCardOperation extends CardOperation {

    /**
     * Assigned by MfiDisableCardOperationInjector, not by the constructor, so it must be set
     * before executeOperation calls setCardParams on it.
     */
    DisableDalteTecTask disableService;

    MfiDisableCardOperation() {}

    /**
     * カード無効化処理
     */
    private ProcessingResult executeDisableCard()
    {
        DcmLog.enter("MfiDisableCardOperation", "executeDisableCard");
        boolean isRetry = true;
        ProcessingResult result = new ProcessingResult(0);
        while(isRetry)
        {
            try {
                // Passes the largest long as the wait limit; every pass reuses the params set once
                // in executeOperation before this loop.
                result = disableService.syncExecute(Long.MAX_VALUE);
            }
            catch (TimeoutException e)
            {
                DcmLog.e("MfiDisableCardOperation", "executeDisableCard Exception " + e);
                // Code 1000 marks a timeout: executeOperation throws on exactly this code, and the
                // break skips handleInterrupt and the retry check.
                result = new ProcessingResult(1000);
                break;
            }

            if(!result.isSuccess()) {
                // A handled failure may be retried. handleInterrupt runs first, then
                // isRetryRequired reads BUTTON_TYPE from resultBundle. For example, BUTTON_TYPE 0
                // loops again with a fresh syncExecute, while any other value ends the loop and
                // returns the failed result.
                if (result.isHandled()) {
                    handleInterrupt(result);
                    if (isRetryRequired()) {
                        DcmLog.d("MfiDisableCardOperation", "executeDisableCard"+ "retry!");
                    } else {
                        isRetry = false;
                    }
                } else {
                    // An unhandled failure ends the loop at once; handleInterrupt still runs, but
                    // there is no retry check.
                    isRetry = false;
                    handleInterrupt(result);
                }
            } else {
                isRetry = false;
            }
        }
        DcmLog.exit("MfiDisableCardOperation", "executeDisableCard");
        return result;
    }

    /**
     * 押されたボタンの種別を評価して、リトライが必要かを判定
     *
     * @return true:R/W処理にリトライする
     */
    private boolean isRetryRequired() {
        // リトライボタン押下の場合にはR/W再実行
        boolean ret = false;
        // Integer.MIN_VALUE is the fallback when BUTTON_TYPE is absent, so a missing key never
        // counts as the retry button and gives false.
        int actionTaken = resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE);
        if (actionTaken == 0) {
            ret = true;
        }
        return ret;
    }

    @Override
    protected CardOperation.OperationResult executeOperation() {

        DcmLog.enter("MfiDisableCardOperation", "execute");
        ProcessingResult processingResult = new ProcessingResult(0);

        String cid = dalteTecInfo.getCid();
        int serviceKind = dalteTecInfo.getServiceKind();
        String issuerCode = dalteTecInfo.getIssuerCode();
        String patternNumber = dalteTecInfo.getPatternNumber();

        // MFiカード無効化処理
        TargetedTaskParams taskParams = new TargetedTaskParams(serviceKind, false, cid);
        taskParams.setReady(false);
        // Set before executeDisableCard, so each retry sends the same cid and service kind.
        disableService.setCardParams(taskParams);
        processingResult = executeDisableCard();
        // Only a timeout aborts here; any other failed result from executeDisableCard falls
        // through, and the card list is still refreshed.
        if (processingResult.getCode() == 1000) {
            DcmLog.d("MfiDisableCardOperation", "MfiDisableCardOperation process timeout.");
            throw new OperationException(operationName, issuerCode, patternNumber);
        }

        // 最新CID・カード表示順更新処理
        MfiCardInfoHolder mfiCardInfos = fetchCidList();
        // A null holder sends null to fetchDalteTecInfo rather than being dereferenced; only a
        // null return from fetchDalteTecInfo stops the operation.
        List<DalteTecInfo> dalteTecInfos = fetchDalteTecInfo(mfiCardInfos != null ? mfiCardInfos.getCardCidInfoList() : null);
        if (dalteTecInfos == null) {
            DcmLog.exit("MfiDisableCardOperation", "execute result : STOP_STARTUP");
            throw new OperationException(operationName, issuerCode, patternNumber);
        }

        List<CardTypeEntry> cardInfoList = new ArrayList<>();
        // The loop variable hides the dalteTecInfo field. Inside the loop it is each fetched
        // entry.
        for (DalteTecInfo dalteTecInfo: dalteTecInfos) {
            cardInfoList.add(new CardTypeEntry(dalteTecInfo));
        }
        // カスタマイズ情報取得処理
        boolean f = fetchCustomizeInfo(cardInfoList);
        // A false return stops the operation even though the disable call has already run and the
        // list was fetched.
        if (f == false) {
            DcmLog.exit("MfiDisableCardOperation", "execute result : STOP_STARTUP");
            throw new OperationException(operationName, issuerCode, patternNumber);

        }

        DcmLog.exit("MfiDisableCardOperation", "execute");
        // Success returns null, so callers must accept a null OperationResult.
        return null;
    }

    @Override
    protected void preExecute()
    {
        DcmLog.enter("MfiDisableCardOperation", "preExecute");

        super.preExecute();
        DcmLog.d("MfiDisableCardOperation", "MfiDisableCardOperation preExecute() called.");

        boolean paramCheckOK = true;
        // パラメータにNULLや空文字が存在しないか
        if (TextUtils.isEmpty(dalteTecInfo.getCid()) || TextUtils.isEmpty(dalteTecInfo.getIssuerCode()) || TextUtils.isEmpty(dalteTecInfo.getPatternNumber())) {
            paramCheckOK = false;
        }

        // TextUtils.isEmpty is true for null or zero-length text, so both are rejected;
        // serviceKind is an int and is not checked. The exception carries the issuer code and
        // pattern number as they are, possibly empty.
        if (paramCheckOK == false) {
            DcmLog.d("MfiDisableCardOperation", "MfiDisableCardOperation paramCheck falied.");
            DcmLog.d("MfiDisableCardOperation", "MfiDisableCardOperation param cid = " + dalteTecInfo.getCid() + ", issuerCode = " + dalteTecInfo.getIssuerCode() + ", patternNo = " + dalteTecInfo.getPatternNumber() + ", serviceKind = " + dalteTecInfo.getServiceKind() + ".");
            throw new OperationException(operationName, dalteTecInfo.getIssuerCode(), dalteTecInfo.getPatternNumber());
        }
        else {

            dalteTecInfo.getServiceKind();

            DcmLog.d("MfiDisableCardOperation", "MfiDisableCardOperation param cid = " + dalteTecInfo.getCid() + ", issuerCode = " + dalteTecInfo.getIssuerCode() + ", patternNo = " + dalteTecInfo.getPatternNumber() + ", serviceKind = " + dalteTecInfo.getServiceKind() + ".");
        }
        DcmLog.exit("MfiDisableCardOperation", "preExecute");
    }

    @Override
    protected void postExecute()
    {
        DcmLog.enter("MfiDisableCardOperation", "postExecute");
        // Adds only enter and exit logging around the base class's postExecute.
        super.postExecute();
        DcmLog.exit("MfiDisableCardOperation", "postExecute");
    }

    public void setParam(OperationTasks tasks, DalteTecInfo dalteTecInfo)
    {
        DcmLog.enter("MfiDisableCardOperation", "setParam");
        // Must run before preExecute, which reads dalteTecInfo. operationName is used in every
        // OperationException this class throws.
        super.setTask(tasks);
        operationName = "MfiDisableCardOperation";
        this.dalteTecInfo = dalteTecInfo;
        DcmLog.exit("MfiDisableCardOperation", "setParam");
    }
}
