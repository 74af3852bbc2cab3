/*
 * Enables one MFi card, then refreshes the CID list and customization data. setParam stores the
 * tasks and the DalteTecInfo target, and preExecute rejects a target with an empty cid, issuer
 * code or pattern number. executeOperation runs enableService in a retry loop that builds a
 * ConfirmTaskParams from the target on every attempt. It then fetches the CID list, turns the
 * returned DalteTecInfo list into CardTypeEntry objects and loads customization info. A timeout, a
 * null list or a failed customization fetch each throw OperationException.
 */
package initsetting;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import app.card2.EnableDalteTecTask;
import app.dpay.model.CardTypeEntry;
import app.processing.ProcessingResult;
import app.task.params.ConfirmTaskParams;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;

/**
 * MFiカード有効化処理クラス
 */
public class MfiEnableCardOperation extends CardOperation {

    /**
     * Assigned by MfiEnableCardOperationInjector, not by the constructor, so it must be set before
     * executeEnableCard calls setCardRequest on it.
     */
    EnableDalteTecTask enableService;

    MfiEnableCardOperation() {}

    /**
     * カード有効化処理
     */
    private ProcessingResult executeEnableCard()
    {
        DcmLog.enter("MfiEnableCardOperation", "executeEnableCard");
        boolean isRetry = true;
        ProcessingResult result = new ProcessingResult(0);
        while(isRetry)
        {
            try {
                // The request is rebuilt from dalteTecInfo on every attempt, so each retry sends
                // the current cid and service kind.
                ConfirmTaskParams confirmParams = new ConfirmTaskParams(dalteTecInfo.getServiceKind(), false, dalteTecInfo.getCid(), true);
                enableService.setCardRequest(confirmParams);
                // Passes the largest long as the wait limit; the request set just above is the one
                // this attempt sends.
                result = enableService.syncExecute(Long.MAX_VALUE);
            }
            catch (TimeoutException e)
            {
                DcmLog.e("MfiEnableCardOperation", "executeEnableCard Exception " + e);
                // Code 1000 marks a timeout: executeOperation throws on exactly this code, and the
                // break skips handleInterrupt and the retry check.
                result = new ProcessingResult(1000);
                break;
            }

            if(!result.isSuccess()) {
                // A handled failure may be retried. handleInterrupt runs first, then
                // isRetryRequired reads BUTTON_TYPE from resultBundle. For example, BUTTON_TYPE 0
                // loops again and rebuilds the request, while any other value ends the loop and
                // returns the failed result.
                if (result.isHandled()) {
                    handleInterrupt(result);
                    if (isRetryRequired()) {
                        DcmLog.d("MfiEnableCardOperation", "executeEnableCard"+ "retry!");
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
        DcmLog.exit("MfiEnableCardOperation", "executeEnableCard");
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

        DcmLog.enter("MfiEnableCardOperation", "execute");
        ProcessingResult processingResult = new ProcessingResult(0);

        String cid = dalteTecInfo.getCid();
        int serviceKind = dalteTecInfo.getServiceKind();
        String issuerCode = dalteTecInfo.getIssuerCode();
        String patternNumber = dalteTecInfo.getPatternNumber();

        // MFiカード有効化処理
        processingResult = executeEnableCard();
        // Only a timeout aborts here; any other failed result from executeEnableCard falls
        // through, and the card list is still refreshed.
        if (processingResult.getCode() == 1000) {
            DcmLog.d("MfiEnableCardOperation", "MfiEnableCardOperation process timeout.");
            throw new OperationException(operationName, issuerCode, patternNumber);
        }

        // 最新CID・カード表示順更新処理
        MfiCardInfoHolder mfiCardInfos = fetchCidList();
        // A null holder sends null to fetchDalteTecInfo rather than being dereferenced; only a
        // null return from fetchDalteTecInfo stops the operation.
        List<DalteTecInfo> dalteTecInfos = fetchDalteTecInfo(mfiCardInfos != null ? mfiCardInfos.getCardCidInfoList() : null);
        if (dalteTecInfos == null) {
            DcmLog.exit("MfiEnableCardOperation", "execute result : STOP_STARTUP");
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
        // A false return stops the operation even though the enable call has already run and the
        // list was fetched.
        if (f == false) {
            DcmLog.exit("MfiEnableCardOperation", "execute result : STOP_STARTUP");
            throw new OperationException(operationName, issuerCode, patternNumber);

        }

        DcmLog.exit("MfiEnableCardOperation", "execute");
        // Success returns null, so callers must accept a null OperationResult.
        return null;
    }

    @Override
    protected void preExecute()
    {
        DcmLog.enter("MfiEnableCardOperation", "preExecute");

        super.preExecute();
        DcmLog.d("MfiEnableCardOperation", "MfiEnableCardOperation preExecute() called.");

        boolean paramCheckOK = true;
        // パラメータにNULLや空文字が存在しないか
        if (TextUtils.isEmpty(dalteTecInfo.getCid()) || TextUtils.isEmpty(dalteTecInfo.getIssuerCode()) || TextUtils.isEmpty(dalteTecInfo.getPatternNumber())) {
            paramCheckOK = false;
        }

        if (paramCheckOK == false) {
            DcmLog.d("MfiEnableCardOperation", "MfiEnableCardOperation paramCheck falied.");
            DcmLog.d("MfiEnableCardOperation", "MfiEnableCardOperation param cid = " + dalteTecInfo.getCid() + ", issuerCode = " + dalteTecInfo.getIssuerCode() + ", serviceKind = " + dalteTecInfo.getServiceKind() + ", patternNumber = " + dalteTecInfo.getPatternNumber() + ".");
            throw new OperationException(operationName, params.issuerCode, params.patternNumber);
        }
        else {

            dalteTecInfo.getServiceKind();

            DcmLog.d("MfiEnableCardOperation", "MfiEnableCardOperation param cid = " + dalteTecInfo.getCid() + ", issuerCode = " + dalteTecInfo.getIssuerCode() + ", serviceKind = " + dalteTecInfo.getServiceKind() + ", patternNo = " + dalteTecInfo.getPatternNumber() + ".");
        }
        DcmLog.exit("MfiEnableCardOperation", "preExecute");
    }

    @Override
    protected void postExecute()
    {
        DcmLog.enter("MfiEnableCardOperation", "postExecute");
        // Adds only enter and exit logging around the base class's postExecute.
        super.postExecute();
        DcmLog.exit("MfiEnableCardOperation", "postExecute");
    }

    public void setParam(OperationTasks tasks, DalteTecInfo dalteTecInfo)
    {
        DcmLog.enter("MfiEnableCardOperation", "setParam");
        // Must run before preExecute, which reads dalteTecInfo. operationName is used in the
        // OperationExceptions this class throws.
        super.setTask(tasks);
        operationName = "MfiEnableCardOperation";
        this.dalteTecInfo = dalteTecInfo;
        DcmLog.exit("MfiEnableCardOperation", "setParam");
    }
}
