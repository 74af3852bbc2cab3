/*
 * Registers a card into slot 1 or 2. setParam must run first to fix the task, params and slot.
 * preExecute checks that the issuer code, pattern number and card name are present.
 * executeOperation fetches customize info, writes the card identity into the slot and recovery
 * info, asks the task for a register or delete decision, and then branches on its result type: it
 * throws, interrupts back to pre-login, deletes the old card with retries, reports a failure
 * interrupt, or builds the register request. postExecute then stores the password obtained during
 * execution into the slot's recovery info.
 */
package initsetting;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import app.customize.CustomizeInfoDownloader;
import app.customize.CustomizeInfoEnvironment;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.InitSettingCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import app.dpay.model.CardTypeEntry;
import app.processing.ProcessingResult;
import response.ContentItem;
import response.FelicaCommandRequest;
import response.PageResult;
import app.result.BundleResult;
import app.store.AppDataStore;

public class PostOldCardOperation extends CardOperation {

    private static final String TAG = "PostOldCardOperation";

    /**
     * These four collaborators are filled by PostOldCardOperationBinder, not the constructor, so
     * they stay null until injection has run.
     */
    AppDataStore dataStore;
    CustomizeInfoDownloader customizeInfoDownloader;
    CustomizeInfoEnvironment customizeProvider;
    CardDeleteTask taskExecutor;

    /**
     * Set by setParam to 1 for SLOT_1 and to 2 otherwise; it is the key for every slot,
     * recovery-info and page lookup below.
     */
    private int slotNumber;
    /**
     * Cleared by setParam and filled from depositParams in executeOperation; postExecute persists
     * whatever value it holds, including null if execution never reached that assignment.
     */
    private String password;

    PostOldCardOperation() {
    }

    /**
     * Runs the delete task with an effectively unbounded wait and returns the last result. A
     * timeout ends with code 1000 without calling handleInterrupt. A handled failure is
     * interrupted and repeated while isRetryNeeded says so. An unhandled failure is interrupted
     * once and returned.
     */
    private ProcessingResult executeDeleteOldCard(final PageResult pageResult) {
        DcmLog.enter(TAG, "executeDeleteOldCard");

        boolean retryLoop = true;
        var processingResult = new ProcessingResult(0);
        do {
            try {
                processingResult = taskExecutor.syncExecute(Long.MAX_VALUE, pageResult);
            } catch (TimeoutException e) {
                DcmLog.e(TAG, "executeDeleteOldCard Exception " + e);
                processingResult = new ProcessingResult(1000);
                break;
            }

            if (!processingResult.isSuccess()) {
                if (processingResult.isHandled()) {
                    handleInterrupt(processingResult);
                    // continue inside do-while jumps to the loop test; retryLoop is still true
                    // there, so the task runs again.
                    if (isRetryNeeded()) {
                        DcmLog.d(TAG, "executeDeleteOldCardretry!");
                        continue;
                    }
                } else {
                    handleInterrupt(processingResult);
                }
            }

            // Success, an unhandled failure or a declined retry all end the loop here.
            retryLoop = false;
        } while (retryLoop);

        DcmLog.exit(TAG, "executeDeleteOldCard");

        return processingResult;
    }

    /**
     * Only BUTTON_TYPE 0 in the inherited resultBundle asks for a retry; an absent key reads as
     * Integer.MIN_VALUE, so no retry.
     */
    private boolean isRetryNeeded() {
        int buttonType = resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE);
        return buttonType == 0;
    }

    @Override
    protected OperationResult executeOperation() {
        DcmLog.enter(TAG, "execute");
        var result = new OperationResult(params);

        boolean mainCard = params.mainCard;
        String issuerCode = params.issuerCode;
        String patternNumber = params.patternNumber;
        String cardName = params.cardName;
        int serviceKind = params.serviceKind;
        String publishAppType = params.publishAppType;

        // The list always holds exactly one type built from params, so one CardTypeEntry with a
        // null second argument is requested.
        List<CardTypeInfo> typeList = new ArrayList<>();
        typeList.add(new CardTypeInfo(issuerCode, patternNumber, serviceKind));
        List<CardTypeEntry> cardTypeEntryList = new ArrayList<>();
        for (CardTypeInfo typeInfo : typeList) {
            cardTypeEntryList.add(new CardTypeEntry(typeInfo, null));
        }

        // Failure throws before anything is written to dataStore.
        if (!fetchCustomizeInfo(cardTypeEntryList)) {
            DcmLog.d(TAG, "PostOldCardOperation getCustomizeInfo error.");
            throw new OperationException(operationName, issuerCode, patternNumber);
        }

        // The slot gets this card's identity before saveSlot is called with it. The same
        // object's remoteStatusFlag is read at registration.
        VariousAppData.Slot slot = dataStore.getSlot(slotNumber);
        slot.cardCid = issuerCode;
        slot.cardPno = patternNumber;
        slot.serviceKind = serviceKind;
        slot.cardName = cardName;
        dataStore.saveSlot(slot);

        // Recovery info is filled and persisted before the register call, so it is stored even if
        // a later branch throws or fails; mainCard is used only as isMainSlot.
        VariousAppData.RecoveryInfo recoveryInfo = dataStore.getRecoveryInfo(slotNumber);
        recoveryInfo.cid = issuerCode;
        recoveryInfo.pno = patternNumber;
        recoveryInfo.serviceKind = serviceKind;
        recoveryInfo.recoveryKind = 13;
        recoveryInfo.cardName = cardName;
        recoveryInfo.isMainSlot = mainCard;

        dataStore.setRecoveryInfo(recoveryInfo);

        InitSettingCardTask.DepositParams depositParams;
        // The two task calls differ in that only the first also receives the card name, a false
        // flag and publishAppType.
        if (dataStore.isDcmxCode(issuerCode, patternNumber)) {
            depositParams = getTask().createRegisterTaskWithOptions(
                    issuerCode, patternNumber, serviceKind, cardName, false, slotNumber, publishAppType
            );
        } else {
            depositParams = getTask().createRegisterTask(issuerCode, patternNumber, serviceKind, slotNumber);
        }

        // The password is read before the result type is checked, so it is kept even on the SSL,
        // BACK, DELETE and failure paths.
        password = depositParams.getPassword();

        List<Integer> list = new ArrayList<>();
        list.add(slotNumber);
        // The same page result, listing only this slot, serves both the delete path and the
        // register path.
        PageResult pageResult = new PageResult(serviceKind, false, false, list, 9);

        if (InitSettingCardTask.ResultType.SSL_CERT_ERROR.equals(depositParams.getResultType())) {
            DcmLog.d(TAG, "PostOldCardOperation ssl cert error.");
            throw new OperationException(operationName, issuerCode, patternNumber);
        }

        // BACK raises a 1002 interrupt whose bundle requests the pre-login screen, and returns
        // null instead of result.
        if (depositParams.getResultType() == InitSettingCardTask.ResultType.BACK) {
            DcmLog.d(TAG, "Back key pressed.");
            var processingResult = new BundleResult(1002);
            Bundle bundle = new Bundle();
            bundle.putBoolean("TO_PRE_LOGIN", true);
            processingResult.setBundle(bundle);
            handleInterrupt(processingResult);
            DcmLog.exit(TAG, "execute");
            return null;
        }

        // DELETE clears recovery info through onRecoveryInfo only when the delete succeeded,
        // always calls onFinish, and reports ResultType.DELETE.
        if (InitSettingCardTask.ResultType.DELETE.equals(depositParams.getResultType())) {
            var processingResult = new ProcessingResult(0);
            processingResult = executeDeleteOldCard(pageResult);

            if (processingResult.isSuccess()) {
                getTask().onRecoveryInfo(recoveryInfo);
            }

            getTask().onFinish();

            result.setResultType(CardOperation.ResultType.DELETE);
            return result;
        }

        // Any type other than DEPOSIT at this point hands the recovery info to onRecoveryInfo and
        // notifies a 1000 interrupt, yet still returns ResultType.SUCCESS.
        if (!InitSettingCardTask.ResultType.DEPOSIT.equals(depositParams.getResultType())) {
            getTask().onRecoveryInfo(recoveryInfo);
            DcmLog.d(TAG, "PostOldCardOperation clear RecoveryInfo. not deposit.");
            DcmLog.d(TAG, "PostOldCardOperation Failed. cardName=%s, issuerCode=%s, patternNumber=%s, serviceKind=%d, ResultType=%s",
                    cardName, issuerCode, patternNumber, serviceKind, depositParams.getResultType());
            var processingResult = new BundleResult(1000);
            initsetting.OperationResult interruptRequest = new initsetting.OperationResult(processingResult);
            listener.notifyInterrupt(interruptRequest);

            result.setResultType(CardOperation.ResultType.SUCCESS);
            return result;
        }

        // 登録成功後処理
        VariousAppData.InitSettingForMFIAreaData data = dataStore.getInitSettingForMfiArea(2);
        // The MFI area settings are read with the fixed argument 2; only when
        // overLimitDeleteSelected is set is the password copied there.
        if (data.overLimitDeleteSelected) {
            data.password = password;
            dataStore.setMfiAreaSettings(data);
            DcmLog.d(TAG, "PostOldCardOperation save password for DIG050 recovery");
        }

        //Service Kindで、セットする項目を変える
        String qc_pwd_key2 = null;
        String qc_pwd_key0 = null;
        String qc_pwd_key1 = null;

        // At most one key receives the password; a service kind other than 0, 1 or 2 leaves all
        // three null.
        switch (serviceKind) {
            case 2:
                qc_pwd_key2 = password;
                break;
            case 0:
                qc_pwd_key0 = password;
                break;
            case 1:
                qc_pwd_key1 = password;
                break;
        }

        // Example: with exactly one stored card the priority is 0 on either slot; with more cards
        // slot 1 gets 2 and slot 2 keeps 1.
        int priority = 1;
        if (dataStore.getCardNum() == 1) {
            priority = 0;
        } else if (slotNumber == 1) {
            priority = 2;
        }

        //priorityセット
        DcmLog.d(TAG, "executepriority slot: " + priority);

        // The keys are passed in the order key0, key2, key1 here, but key0, key1, key2 to
        // ContentItem below; keep each order when editing.
        FelicaCommandRequest felicaCommandRequest = new FelicaCommandRequest(
                serviceKind, issuerCode, patternNumber, qc_pwd_key0, qc_pwd_key2, qc_pwd_key1, slotNumber, issuerCode, priority, true
        );

        // The recovery info is fetched again so the access code comes from the stored record, not
        // from the local object built above.
        recoveryInfo = dataStore.getRecoveryInfo(slotNumber);
        ContentItem contentItem = new ContentItem(
                serviceKind, "09", issuerCode, patternNumber, slotNumber, recoveryInfo.accesscode,
                qc_pwd_key0, qc_pwd_key1, qc_pwd_key2, priority, null, false, true
        );
        getTask().onCardRegister(felicaCommandRequest, contentItem, pageResult, slot.remoteStatusFlag);

        getTask().onFinish();

        DcmLog.exit(TAG, "execute");

        return result;
    }

    /**
     * super.postExecute runs first; then the slot's recovery info is reloaded and saved with the
     * password captured during execution.
     */
    @Override
    protected void postExecute() {
        DcmLog.enter(TAG, "postExecute");
        super.postExecute();

        VariousAppData.RecoveryInfo info = dataStore.getRecoveryInfo(slotNumber);
        info.password = password;
        dataStore.setRecoveryInfo(info);
        DcmLog.exit(TAG, "postExecute");
    }

    @Override
    protected void preExecute() {
        DcmLog.enter(TAG, "preExecute");
        super.preExecute();

        DcmLog.d(TAG, "PostOldCardOperation preExecute() called.");
        // Service kind is not validated; only the three strings must be non-empty, otherwise
        // OperationException is thrown before execution.
        if (TextUtils.isEmpty(params.issuerCode)
                || TextUtils.isEmpty(params.patternNumber)
                || TextUtils.isEmpty(params.cardName)
        ) {
            DcmLog.d(TAG, "PostOldCardOperation paramCheck failed.");
            DcmLog.d(TAG, "PostOldCardOperation param isMainCard = " + params.mainCard + ", issueCode = " + params.issuerCode + ", patternNumber = " + params.patternNumber + ", cardName = " + params.cardName + ", serviceKind = " + params.serviceKind + ".");
            throw new OperationException(operationName, params.issuerCode, params.patternNumber);
        }

        int serviceKind = params.serviceKind;
        DcmLog.d(TAG, "PostOldCardOperation param isMainCard = " + params.mainCard + ", issueCode = " + params.issuerCode + ", patternNumber = " + params.patternNumber + ", cardName = " + params.cardName + ", serviceKind = " + params.serviceKind + ".");

        DcmLog.exit(TAG, "preExecute");
    }

    /**
     * Must be called before the operation runs. Any cardSource other than SLOT_1, null included,
     * maps to slot 2. Resetting password stops a reused instance from persisting an earlier card's
     * password.
     */
    public void setParam(OperationTasks task, OldCardInformationModel.OldCardInfo param) {
        DcmLog.enter(TAG, "setParam");
        super.setTask(task);
        operationName = TAG;
        params = param;
        password = null;
        slotNumber = OldCardInformationModel.CardSlot.SLOT_1.equals(param.cardSource) ? 1 : 2;
        DcmLog.exit(TAG, "setParam");
    }
}
