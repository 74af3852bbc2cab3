/*
 * Deletes an old card held in local slot 1 or 2. setParam picks the slot from params.cardSource,
 * and preExecute requires the issuer code, pattern number and card name. executeOperation
 * refreshes both slot records and checks that the chosen slot still holds that card. It then saves
 * recovery info and runs CardDeleteTask with retries. A successful delete passes the recovery info
 * to OperationTasks.onRecoveryInfo, and postExecute calls onFinish when nothing before it threw.
 */
package initsetting;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import app.processing.ProcessingResult;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import response.PageResult;

/**
 * このクラスは、ローカルに登録されたカードを削除するクラスです。
 * <p/>
 * このクラスのexecuteメソッドでは{@link CardDeleteTask}を実行します。
 *
 * @see CardDeleteTask
 */
public class DeleteOldCardOperation extends CardOperation {
    /**
     * Set by DeleteOldCardOperationMembersInjector and run by executeCardDelete.
     */
    CardDeleteTask oldCardTask;
    /**
     * Either 1 or 2, chosen in setParam. It selects the slot record, the recovery info and the
     * single area in the delete request.
     */
    private int slotNumber;

    DeleteOldCardOperation() {}

    @Override
    protected CardOperation.OperationResult executeOperation() {
        DcmLog.enter(TAG, "execute");
        ProcessingResult result = new ProcessingResult(0);
        {
            boolean mainCard = params.mainCard;
            String cid = params.issuerCode;
            String pno = params.patternNumber;
            String cardName = params.cardName;
            int serviceKind = params.serviceKind;

            DcmLog.d(TAG, "DeleteOldCardOperation execute(). issuerCode=%s, patternNumber=%s, serviceKind=%d", cid, pno, serviceKind);

            boolean canCallCardDeposit = true;
            //カードの削除
            {
                //スロットのカードが対象カードと一致しているかを確認
                updateSlot(1);
                updateSlot(2);
                // Both slot records were just refreshed through updateSlot, so this compares
                // current card data, unless a BusyException left a record unsaved.
                VariousAppData.Slot recordTable = slotStore.getSlot(slotNumber);

                // Both the issuer code and the pattern number must match. A mismatch throws
                // IllegalStateException rather than OperationException.
                if ((recordTable.cardCid.equals(cid)) &&
                        (recordTable.cardPno.equals(pno))) {
                    //リカバリー用にスロットの状態を保存する
                    VariousAppData.RecoveryInfo recoveryInfo = slotStore.getRecoveryInfo(slotNumber);
                    recoveryInfo.cid = cid;
                    recoveryInfo.pno = pno;
                    recoveryInfo.serviceKind = serviceKind;
                    recoveryInfo.recoveryKind = 12;
                    recoveryInfo.cardName = cardName;

                    //メインの場合ここで設定する
                    recoveryInfo.isMainSlot = mainCard;
                    // The recovery info is saved before the delete runs, so it stays in slotStore
                    // even if the delete fails. onRecoveryInfo is only called after a success.
                    slotStore.setRecoveryInfo(recoveryInfo);

                    List integerList = new ArrayList();
                    integerList.add(slotNumber);
                    // For example, a card from SLOT_1 gives an area list of [1], passed with the
                    // card's serviceKind, two false flags and 9.
                    PageResult taskParams =  new PageResult(
                            serviceKind,//カードタイプ
                            false,
                            false,
                            integerList,//対象エリアリスト
                            9);
                    result = executeCardDelete(taskParams, recoveryInfo);
                    // Only a timeout blocks the normal return. Other failures still return
                    // normally, and postExecute then calls onFinish.
                    if (result.getCode() == 1000) {
                        canCallCardDeposit = false;
                    }
                } else {
                    DcmLog.d(TAG, "DeleteOldCardOperation execute(). slot.cardCid=%s, slot.cardPno=%s", recordTable.cardCid, recordTable.cardPno);
                    throw new IllegalStateException("target card is unmatched.");
                }
            }
            if (!canCallCardDeposit) {
                DcmLog.d(TAG, "DeleteOldCardOperation process failed. issuerCode=%s, patternNo=%s", cid, pno);
                throw new OperationException(operationName, cid, pno);
            }
        }

        DcmLog.exit(TAG, "execute");
        return null;
    }

    /**
     * Loops on CardDeleteTask. A success hands the recovery info to the owning task and stops. A
     * handled failure interrupts and retries while the reply's BUTTON_TYPE is 0. An unhandled
     * failure interrupts once and stops.
     */
    private ProcessingResult executeCardDelete(PageResult params, VariousAppData.RecoveryInfo info) {
        DcmLog.enter(TAG, "executeCardDelete");
        boolean isLoop = true;
        ProcessingResult result = new ProcessingResult(0);

        while (isLoop) {
            try {
                result = oldCardTask.syncExecute(Long.MAX_VALUE, params);
            } catch (TimeoutException e) {
                DcmLog.e(TAG, "executeCardDelete Exception " + e);
                result = new ProcessingResult(1000);
                isLoop = false;
                break;
            }
            if (result.isSuccess()) {
                DcmLog.exit(TAG, "executeCardDelete");
                getTask().onRecoveryInfo(info);
                break;
            } else if (result.isHandled()) {
                handleInterrupt(result);
                if (shouldRetry()) {
                    DcmLog.d(TAG, "executeCardDeleteretry!");
                    continue;

                }
            } else {
                handleInterrupt(result);

            }
            break;

        }
        DcmLog.exit(TAG, "executeCardDelete");
        return result;
    }

    /**
     * Same rule as CardOperation.isRetryRequested without its null check, so resultBundle must
     * have been set by handleInterrupt.
     */
    private boolean shouldRetry() {
        int i = resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE);
        if (i == 0) {//リトライをする場合
            return true;
        } else {//リトライをしない場合
            return false;
        }
    }

    private static final String TAG = "DeleteOldCardOperation";

    @Override
    protected void postExecute() {
        DcmLog.enter(TAG, "postExecute");
        super.postExecute();
        // Runs after every executeOperation that returns normally, including one whose delete
        // failed without a timeout.
        getTask().onFinish();
        DcmLog.exit(TAG, "postExecute");
    }

    @Override
    protected void preExecute() {
        DcmLog.enter(TAG, "preExecute");
        super.preExecute();

        DcmLog.d(TAG, "DeleteOldCardOperation preExecute() called.");

        // serviceKind is an int and is not checked; only these three strings must be non-empty.
        if (TextUtils.isEmpty(params.issuerCode) || TextUtils.isEmpty(params.patternNumber) || TextUtils.isEmpty(params.cardName)) {
            DcmLog.d(TAG, "DeleteOldCardOperation paramCheck falied.");
            DcmLog.d(TAG, "DeleteOldCardOperation param isMainOldCard = " + params.mainCard +
                    ", issueCode = " + params.issuerCode +
                    ", patternNumber = " + params.patternNumber +
                    ", cardName = " + params.cardName +
                    ", serviceKind = " + params.serviceKind + ".");
            throw new OperationException(operationName, params.issuerCode, params.patternNumber);
        }
        int serviceKind = params.serviceKind;

        DcmLog.d(TAG, "DeleteOldCardOperation param isMainOldCard = " + params.mainCard +
                ", issueCode = " + params.issuerCode +
                ", patternNumber = " + params.patternNumber +
                ", cardName = " + params.cardName +
                ", serviceKind = " + params.serviceKind + ".");
        DcmLog.exit(TAG, "preExecute");
    }

    public void setParam(OperationTasks task, OldCardInformationModel.OldCardInfo params) {
        DcmLog.enter(TAG, "setParam");
        super.setTask(task);
        operationName = TAG;
        this.params = params;
        // SLOT_1 maps to 1 and any other value, null included, maps to 2. Calling equals on the
        // constant keeps a null cardSource from throwing.
        slotNumber = OldCardInformationModel.CardSlot.SLOT_1.equals(params.cardSource) ? 1 : 2;

        DcmLog.exit(TAG, "setParam");
    }
}
