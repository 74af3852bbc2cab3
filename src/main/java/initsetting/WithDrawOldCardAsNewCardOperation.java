/*
 * Withdraws an old card into a slot by replaying its stored recovery data. setParam must run first
 * to fix the task, params and slot. preExecute checks the codes. When the card was posted, it also
 * checks the MFI area record and copies its access code and password into recovery info. For codes
 * not recognised by isDcmxCode it then requires both to be present. executeOperation sends a
 * FAILED-typed DepositParams to onTaskCancelled or onTaskResult, and postExecute passes the slot's
 * recovery info to onRecoveryInfo.
 */
package initsetting;

import android.text.TextUtils;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.tasks.InitSettingCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import app.store.AppDataStore;

public class WithDrawOldCardAsNewCardOperation extends CardOperation {

    private static final String TAG = "WithDrawOldCardAsNewCardOperation";

    /**
     * 1 for SLOT_1, otherwise 2; it selects the recovery-info and MFI-area records.
     */
    private int slotNumber;

    /**
     * Filled by WithDrawOldCardAsNewCardOperationBinder; null until injected.
     */
    AppDataStore dataStore;

    WithDrawOldCardAsNewCardOperation() {
    }

    @Override
    protected OperationResult executeOperation() {
        DcmLog.enter(TAG, "execute");
        String issuerCode = params.issuerCode;
        String patternNumber = params.patternNumber;
        int serviceKind = params.serviceKind;
        VariousAppData.RecoveryInfo recoveryInfo = dataStore.getRecoveryInfo(slotNumber);
        // When params.posted was set, preExecute has just copied this password from the MFI area
        // data.
        String password = recoveryInfo.password;
        InitSettingCardTask.DepositParams depositParams = new InitSettingCardTask.DepositParams(InitSettingCardTask.ResultType.FAILED, issuerCode, patternNumber, password, serviceKind, slotNumber);

        try {
            // 同じ処理の場合
            if (dataStore.isDcmxCode(issuerCode, patternNumber)) {
                // A false return from either task callback is turned into OperationException.
                if (!getTask().onTaskCancelled(depositParams)) {
                    DcmLog.d(TAG, "WithDrawOldCardAsNewCardOperation process failed. issuerCode=%s, patternNo=%s", issuerCode, patternNumber);
                    throw new OperationException(operationName, issuerCode, patternNumber);
                }
            } else {
                if (!getTask().onTaskResult(depositParams)) {
                    DcmLog.d(TAG, "WithDrawOldCardAsNewCardOperation process failed. issuerCode=%s, patternNo=%s", issuerCode, patternNumber);
                    throw new OperationException(operationName, issuerCode, patternNumber);
                }
            }
        } catch (ApplicationRuntimeException e) {
            DcmLog.d(TAG, "WithDrawOldCardAsNewCardOperation card newCard ApplicationRuntimeException.");
            DcmLog.e(TAG, e);
            throw new OperationException(operationName, issuerCode, patternNumber);
        }

        DcmLog.exit(TAG, "execute");

        // Success returns null rather than an OperationResult.
        return null;
    }

    @Override
    protected void postExecute() {
        DcmLog.enter(TAG, "postExecute");
        super.postExecute();

        // The recovery info is reloaded after super.postExecute and handed to the task.
        VariousAppData.RecoveryInfo recoveryInfo = dataStore.getRecoveryInfo(slotNumber);
        getTask().onRecoveryInfo(recoveryInfo);

        DcmLog.exit(TAG, "postExecute");
    }

    @Override
    protected void preExecute() {
        DcmLog.enter(TAG, "preExecute");

        super.preExecute();
        // Card name is not required here, unlike the post operation.
        if (TextUtils.isEmpty(params.issuerCode) || TextUtils.isEmpty(params.patternNumber)) {
            DcmLog.d(TAG, "WithDrawOldCardAsNewCardOperation paramCheck falied.");
            DcmLog.d(TAG, "WithDrawOldCardAsNewCardOperation param issueCode = " + params.issuerCode + ", patternNumber = " + params.patternNumber + ".");
            throw new OperationException(operationName, params.issuerCode, params.patternNumber);
        }

        int serviceKind = params.serviceKind;
        DcmLog.d(TAG, "WithDrawOldCardAsNewCardOperation param issueCode = " + params.issuerCode + ", patternNumber = " + params.patternNumber + ".");

        // The MFI area record is keyed by slotNumber; both codes are non-empty at this point, so a
        // mismatch in issuer code or pno aborts.
        if (params.posted) {
            VariousAppData.InitSettingForMFIAreaData areaData = dataStore.getInitSettingForMfiArea(slotNumber);
            if (! params.issuerCode.equals(areaData.issuerCode)
                    || !params.patternNumber.equals(areaData.pno)
            ) {
                // 現在のカード情報と、新規カードでのパラメータが一致しない場合、処理中断。
                DcmLog.d(TAG, "Deposit information does not match.");
                throw new OperationException(operationName, params.issuerCode, params.patternNumber);
            }

            // アクセスコード、パスワードを永続化する
            VariousAppData.RecoveryInfo recoveryInfo = dataStore.getRecoveryInfo(slotNumber);
            recoveryInfo.accesscode = areaData.accesscode;
            recoveryInfo.password = areaData.password;
            dataStore.setRecoveryInfo(recoveryInfo);
        }

        // 前回と違うカード情報場合
        if (! dataStore.isDcmxCode(params.issuerCode, params.patternNumber)) {
            VariousAppData.RecoveryInfo info = dataStore.getRecoveryInfo(slotNumber);
            // This check applies only to codes that isDcmxCode rejects; it runs after the posted
            // branch, so freshly copied values count.
            if (TextUtils.isEmpty(info.password)
                    || TextUtils.isEmpty(info.accesscode)
            ) {
                DcmLog.d(TAG, "WithDrawOldCardAsNewCardOperation password accesscode null.");
                throw new OperationException(operationName, params.issuerCode, params.patternNumber);
            }
        }

        DcmLog.exit(TAG, "preExecute");
    }

    /**
     * Must be called before execution; any cardSource other than SLOT_1 selects slot 2.
     */
    public void setParam(OperationTasks task, OldCardInformationModel.OldCardInfo param) {
        DcmLog.enter(TAG, "setParam");
        super.setTask(task);
        operationName = TAG;
        params = param;
        slotNumber = OldCardInformationModel.CardSlot.SLOT_1.equals(param.cardSource) ? 1 : 2;
        DcmLog.exit(TAG, "setParam");
    }
}
