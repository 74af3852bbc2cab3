package initsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import analytics.FirebaseEventUseCase;
import app.card.ValidCodeList;
import app.card.task.DalteTecRecoveryTask;
import app.card.task.DeleteInvalidStateCardTask;
import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import custominfo.CardManager;
import app.customize.DownloadResult;
import felica2.FelicaCardApi;
import launcher.BootStateManager;
import login.LoginStatusStore;
import app.result.onetime.OnetimeUrlResult;
import app.task.params.DefaultTaskParams;
import app.task.params.TaskResult;
import app.processing.ProcessingResult;
import response.IntValue;
import app.result.BundleResult;
import selection.CardSelection;
import app.store.AppDataStore;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.tasks.AreaDeleteTask;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.InitSettingCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;

public class InitSettingCardMainTask extends BaseCardTask implements OperationListener {
    private static final String CLS_TAG = "InitSettingCardMainTask";

    /**
     * Runs the first-pass init setting in executeInitSettingCardTask; its isSuccess() is also one
     * of the three inputs to needShowDialog013.
     */
    InitSettingPreTask mfcTask;
    AppDataStore appDataStore;
    LoginStatusStore loginStatusStore;
    /**
     * Used only by stopAndCallback, which sends one event for every positive answer.
     */
    FirebaseEventUseCase analyticsLogger;
    /**
     * Source of the IDm, area status, main slot and card info; exceptions from these reads go
     * through handleException, which can retry the read.
     */
    FelicaCardApi felicaSession;
    InitSettingCardTask initSettingCardTask;
    /**
     * Runs the MFI-area init setting; every run gets a TaskResult built from idm, areaStatus,
     * mainSlot and both cached lists, plus oldCardInformationModel.
     */
    InitSettingCardTaskForMFIArea initSettingTask;
    DalteTecRecoveryTask cloudRecoveryTask;
    /**
     * Run by executeAreaDeleteTask, which both forceRecoveryAreaDelete and executeRecoveryProcess
     * use.
     */
    AreaDeleteTask areaDeleteTask;
    CardManager customInfoTask;
    GetCardCidListTask cardCidTask;
    GetDalteTecInfoTask dalteTecTask;
    DeleteInvalidStateCardTask deleteInvalidStateTask;

    /**
     * Written by the ResultReceiver on the temporary handler thread in stopAndCallback and read by
     * stopAndCallback after the latch is released.
     */
    private Bundle resultBundle;

    /**
     * These launch flags are set from the boot state at the start of runInitSetting;
     * serviceApplicationFlag or isDcardCooperation makes most sub-task helpers return true without
     * running anything.
     */
    private boolean fromNetPayment;
    protected boolean serviceApplicationFlag;
    private boolean isDcardCooperation;
    public boolean browserStartUp;
    public boolean dpayStartUp;

    /**
     * Set once a recovery-driven init setting has run in this pass; together with
     * isSuccessInitSettings and mfcTask.isSuccess() it keeps needShowDialog013 from asking again.
     */
    private boolean needInitSettingsRecovery = false;
    /**
     * Set true by any successful initSettingTask run; onInitSettingFinished passes this value, not
     * the final result code, to onComplete.
     */
    private boolean isSuccessInitSettings = false;

    /**
     * With no callback, stopAndCallback returns false without waiting, so every question counts as
     * declined and every retry path ends.
     */
    private OperationListener initSettingCallback = null;

    /**
     * -1 until isDataSavedToCache reads the main slot with status 1. It is reset to 0 when
     * the area is deleted.
     */
    private int mainSlot = -1;

    /**
     * Filled from the chip by isDataSavedToCache only while areaStatus is 1 and set to null when
     * the area status is 0 or an area delete succeeds; checkAreaNeeds and checkRecoveryNeeds read
     * entries 0 and 1 as CardInfoCommon.
     */
    protected List cardInfoCommonList;
    private List cardInfoDetailList;
    /**
     * -1 means not read or the read failed; runInitSetting reads it at the start only while it is
     * still -1, so a value set before the run is kept. Values 2 and 3 lead to area deletion in
     * executeRecoveryProcess, 1 lets the card data be read, and 0 clears the cached slot and
     * lists.
     */
    private int areaStatus = -1;

    /**
     * Set by runInitSetting before any sub-task runs and copied into every TaskResult handed to
     * initSettingTask.
     */
    private String idm = "";

    /**
     * Gets this object as its callback, is refreshed through setParam after each cache refresh in
     * runInitSetting, and its hasOldCard decides whether the MFI-area init setting runs.
     */
    OldCardInformationModel oldCardInformationModel;

    /**
     * Returned by checkAreaNeeds and checkRecoveryNeeds. NEEDS_OLD_MINI, NEEDS_OLD_AREA and
     * NEEDS_OLD_REMOTE_STATUS come only from an existing non-MFI area, and NEEDS_NEW only when
     * there is no such area and the MFI recovery info is still recovering.
     */
    public enum RecoveryNeeds {
        NONE,
        NEEDS_NEW,
        NEEDS_OLD_AREA,
        NEEDS_OLD_REMOTE_STATUS,
        NEEDS_OLD_MINI
    }

    /**
     * forceRecoveryAreaDelete returns NOT_NEEDS after a delete whose online result is 0 and FAILED
     * in every other case.
     */
    public enum InitSettingResult {
        SUCCESS,
        NOT_NEEDS,
        FAILED
    }

    /**
     * Empty hook called from onCancelled with the result cast to BundleResult.
     */
    protected void onInitSettingCancelled(BundleResult result) {
    }

    /**
     * A successful result marks the user as logged in and clears the stored get-card-info time.
     * The callback then always gets the result as an interrupt with no receiver, followed by
     * onComplete.
     */
    protected void onInitSettingFinished(BundleResult result) {

        if (result.isSuccess()) {
            loginStatusStore.setLoggedIn(true);

            appDataStore.clearGetCardInfoTime();
        }

        DcmLog.d(CLS_TAG, "doInBackground() initSettingResult = %b", isSuccessInitSettings);

        // onComplete reports isSuccessInitSettings, not result.isSuccess(); a run that ended with
        // code 0 without any MFI-area init setting therefore reports false.
        if (initSettingCallback != null) {
            if (isSuccessInitSettings) {
                initSettingCallback.notifyInterrupt(new OperationResult(result, null));
                initSettingCallback.onComplete(true);
            } else {
                initSettingCallback.notifyInterrupt(new OperationResult(result, null));
                initSettingCallback.onComplete(false);
            }
        }
    }

    /**
     * Must be set before the task runs, because stopAndCallback and mfcTask both use this callback
     * to ask the user.
     */
    public void setInitSettingCallback(OperationListener callback) {

        DcmLog.enter(CLS_TAG, "setCallBack initSettingCallback = " + callback);

        initSettingCallback = callback;

        DcmLog.exit(CLS_TAG, "setCallBack");

    }

    /**
     * oldCardInformationModel and initSettingTask get this object as their callback, so their
     * interrupts reach the outer callback through here; they are dropped when no callback is set.
     */
    @Override
    public void notifyInterrupt(OperationResult operationResult) {

        if (initSettingCallback != null) {
            initSettingCallback.notifyInterrupt(operationResult);
        }

    }

    protected void onProgressUpdate(Void... progress) {
    }

    /**
     * Runs in three phases. Phase one, skipped for net-payment starts, handles the pending
     * recovery records and refreshes the cache. Phase two stops browser or d-payment starts that
     * still have old-card work. Phase three, also skipped for net payment, runs the init setting
     * that fits the area type, recovery, invalid-card deletion and custom-info download. Each
     * failure returns right away, mostly with 1000, with 1019 when setParam fails, or with the
     * code from requestUpdateDalteTecInfo.
     */
    protected BundleResult runInitSetting(Void... unused) {
        DcmLog.enter(CLS_TAG, "doInBackground");
        BootStateManager.BootState state = BootStateManager.getInstance().getCurrentState();

        // Only one boot state can match, so at most one of these launch flags is true, and all are
        // false for other states.
        this.fromNetPayment = state == BootStateManager.BootState.START_FROM_NET_PAYMENT;

        this.serviceApplicationFlag = state == BootStateManager.BootState.START_OTHER_ISSUER_TO_FOREGROUND
                || state == BootStateManager.BootState.START_OTHER_ISSUER_TO_BACKGROUND;
        this.isDcardCooperation = state == BootStateManager.BootState.START_FROM_DCARD_APP;
        this.browserStartUp = state == BootStateManager.BootState.START_FROM_WEB_SITE_TO_BROWSER;
        this.dpayStartUp = state == BootStateManager.BootState.START_FROM_DPAYMENT_APP;

        // null means the IDm read threw and the user declined a retry; an empty string is never
        // produced here.
        idm = getIdm();

        if (null == idm) {
            DcmLog.exit(CLS_TAG, "doInBackground null == mIDm");
            return new BundleResult(1000);
        } else {
            DcmLog.d(CLS_TAG, "doInBackground getIDm done");
        }

        // The first read happens only if nothing preset areaStatus; the value is read again later
        // before every step that depends on it.
        if (-1 == areaStatus) {
            areaStatus = getAreaStatus();
            if (-1 == areaStatus) {
                DcmLog.exit(CLS_TAG, "doInBackground getAreaStatus 1 failed");
                return new BundleResult(1000);
            }
        }

        // The callback is attached before the first setParam so that the model's interrupts are
        // forwarded through notifyInterrupt.
        oldCardInformationModel.setCallback(this);

        // For a net-payment start only the IDm, the area status and the browser or d-payment check
        // run, and the method then returns 0.
        if (!fromNetPayment) {
            // A slot recovery record of kind 11 runs the first-pass init setting; its success sets
            // needInitSettingsRecovery so that needShowDialog013 later stays false.
            if (needInitSettingRecovery()) {
                if (executeInitSettingCardTask()) {
                    needInitSettingsRecovery = true;
                } else {
                    DcmLog.exit(CLS_TAG, "doInBackground !executeInitSettingCardTask() 1");
                    return new BundleResult(1000);
                }
            } else {
                // The outcome of the MFI card recovery is only logged; a false result does not
                // stop the sequence.
                if (needMfiCardRecovery()) {
                    boolean mfiCardRecoveryResult = mfiCardRecovery();
                    DcmLog.exit(CLS_TAG, "doInBackground mfiCardRecoveryResult = "
                            + mfiCardRecoveryResult);
                }
                // The store may still report a pending MFI init setting after the recovery above,
                // so the flag is checked again here rather than reused.
                if (appDataStore.needInitSettingForMfiRecovery()) {
                    if (initSettingForMfiRecovery()) {
                        needInitSettingsRecovery = true;
                    } else {
                        DcmLog.exit(CLS_TAG, "doInBackground !initSettingForMFIRecovery()");
                        return new BundleResult(1000);
                    }
                }
            }

            // Read again because the recovery steps above can delete the area through
            // forceRecoveryAreaDelete.
            areaStatus = getAreaStatus();
            if (-1 == areaStatus) {
                DcmLog.exit(CLS_TAG, "doInBackground getAreaStatus 2 failed");
                return new BundleResult(1000);
            }

            // Runs before the cache refresh so that a status of 0 leaves slot 0 and null lists
            // instead of values from an earlier read.
            clearFieldParameterIfAreaDeleted();

            boolean isDataSavedToCache = isDataSavedToCache();

            if (!isDataSavedToCache) {

                DcmLog.d(CLS_TAG, "doInBackground isDataSavedToCache return false.");

                DcmLog.exit(CLS_TAG, "doInBackground !isDataSavedToCache() 1");
                return new BundleResult(1000);

            }

            DcmLog.d(CLS_TAG, "doInBackground mOldCardInformationModel.setParam 1");

            // The model always gets the values just cached; a failure here returns 1019 rather
            // than 1000.
            ProcessingResult oldCardInformationModelProcessingResult = oldCardInformationModel.setParam(mainSlot, cardInfoCommonList, cardInfoDetailList);

            if (!oldCardInformationModelProcessingResult.isSuccess()) {

                DcmLog.exit(CLS_TAG,
                        "doInBackground !oldCardInformationModelProcessingResult.isSuccess() 1");
                return new BundleResult(1019);

            }

        }

        // Service and d-card launches skip this check.
        if (!serviceApplicationFlag && !isDcardCooperation) {

            DcmLog.d(
                    CLS_TAG,
                    "doInBackground() mBrowserStartUp=%b, mDpayStartUp=%b",
                    browserStartUp, dpayStartUp
            );

            // A browser or d-payment start that still has an old card or a pending MFI init
            // setting first posts 1057 and then returns 1000 whatever the user answers.
            if (browserStartUp || dpayStartUp) {

                if ((oldCardInformationModel != null && oldCardInformationModel.hasOldCard())
                        || appDataStore.needInitSettingForMfiRecovery()) {
                    stopAndCallback(new BundleResult(1057));
                    return new BundleResult(1000);
                }

            }

        }

        if (!fromNetPayment) {

            // The pending MFI init setting runs before the area-type branch; afterwards the same
            // clear, cache and setParam steps as in phase one rebuild the cached state the later
            // steps use.
            if (appDataStore.needInitSettingForMfiRecovery()) {

                if (!executeInitSettingCardTaskForMFIArea(oldCardInformationModel)) {

                    DcmLog.exit(CLS_TAG,
                            "doInBackground !executeInitSettingCardTaskForMFIArea() 1");
                    return new BundleResult(1000);

                }

                needInitSettingsRecovery = true;

                clearFieldParameterIfAreaDeleted();

                boolean isDataSavedToCache = isDataSavedToCache();

                if (!isDataSavedToCache) {

                    DcmLog.d(CLS_TAG, "doInBackground isDataSavedToCache return false.");

                    DcmLog.exit(CLS_TAG, "doInBackground !isDataSavedToCache() 2");
                    return new BundleResult(1000);
                }
                DcmLog.d(CLS_TAG, "doInBackground mOldCardInformationModel.setParam 2");

                ProcessingResult oldCardInformationModelProcessingResult = oldCardInformationModel.setParam(mainSlot, cardInfoCommonList, cardInfoDetailList);

                if (!oldCardInformationModelProcessingResult.isSuccess()) {

                    DcmLog.exit(CLS_TAG,
                            "doInBackground !oldCardInformationModelProcessingResult.isSuccess() 2");
                    return new BundleResult(1019);
                }

            }

            // On an MFI-supporting area the init setting runs only for an old card; a failure
            // posts 1063 and then returns 1000.
            if (felicaSession.isMfiSupportArea()) {

                if (oldCardInformationModel != null && oldCardInformationModel.hasOldCard()) {

                    if (!executeInitSettingCardTaskForMFIArea(oldCardInformationModel)) {

                        DcmLog.exit(CLS_TAG,
                                "doInBackground !executeInitSettingCardTaskForMFIArea() 2");
                        stopAndCallback(new BundleResult(1063));
                        return new BundleResult(1000);

                    }

                }

            } else {

                // On any other area, an old card on both slots together with an over-limit MFI
                // cloud goes straight to the MFI-area init setting. Otherwise the first-pass init
                // setting, recovery and cache refresh run first, and the MFI-area init setting
                // follows only if the refreshed model still has an old card.
                if (oldCardInformationModel != null && oldCardInformationModel.isOldCardExistsOnBothSlotAndOverLimitMFICloud()) {

                    if (!executeInitSettingCardTaskForMFIArea(oldCardInformationModel)) {

                        DcmLog.exit(CLS_TAG,
                                "doInBackground !executeInitSettingCardTaskForMFIArea() 3");
                        return new BundleResult(1000);

                    }

                } else {

                    if (!executeInitSettingCardTask()) {

                        DcmLog.exit(CLS_TAG, "doInBackground !executeInitSettingCardTask() 2");
                        return new BundleResult(1000);

                    }

                    // executeRecoveryProcess chooses its action from areaStatus, so the status
                    // must be fresh after the init setting above.
                    areaStatus = getAreaStatus();
                    if (-1 == areaStatus) {
                        DcmLog.exit(CLS_TAG, "doInBackground getAreaStatus 3 failed");
                        return new BundleResult(1000);
                    }

                    if (!executeRecoveryProcess()) {

                        DcmLog.exit(CLS_TAG, "doInBackground !executeRecoveryProcess() 1");
                        return new BundleResult(1000);

                    }

                    areaStatus = getAreaStatus();
                    if (-1 == areaStatus) {
                        DcmLog.exit(CLS_TAG, "doInBackground getAreaStatus 4 failed");
                        return new BundleResult(1000);
                    }

                    clearFieldParameterIfAreaDeleted();

                    boolean isDataSavedToCache = isDataSavedToCache();

                    if (!isDataSavedToCache) {

                        DcmLog.d(CLS_TAG, "doInBackground isDataSavedToCache return false.");

                        DcmLog.exit(CLS_TAG, "doInBackground !isDataSavedToCache() 3");
                        return new BundleResult(1000);

                    }

                    DcmLog.d(CLS_TAG, "doInBackground mOldCardInformationModel.setParam 3");

                    ProcessingResult oldCardInformationModelProcessingResult = oldCardInformationModel.setParam(
                            mainSlot, cardInfoCommonList, cardInfoDetailList
                    );

                    if (!oldCardInformationModelProcessingResult.isSuccess()) {

                        DcmLog.exit(CLS_TAG,
                                "doInBackground !oldCardInformationModelProcessingResult.isSuccess() 3");
                        return new BundleResult(1019);
                    }

                    if (oldCardInformationModel.hasOldCard()) {

                        if (!executeInitSettingCardTaskForMFIArea(oldCardInformationModel)) {

                            DcmLog.exit(CLS_TAG,
                                    "doInBackground !executeInitSettingCardTaskForMFIArea() 4");
                            return new BundleResult(1000);

                        }

                    }

                }

            }

            // Common tail for both area types. The recovery process runs here even when the branch
            // above already ran it once, and the status is read again around every step that can
            // change the area.
            areaStatus = getAreaStatus();
            if (-1 == areaStatus) {
                DcmLog.exit(CLS_TAG, "doInBackground getAreaStatus 5 failed");
                return new BundleResult(1000);
            }

            if (!executeRecoveryProcess()) {

                DcmLog.exit(CLS_TAG, "doInBackground !executeRecoveryProcess() 2");
                return new BundleResult(1000);

            }

            areaStatus = getAreaStatus();
            if (-1 == areaStatus) {
                DcmLog.exit(CLS_TAG, "doInBackground getAreaStatus 6 failed");
                return new BundleResult(1000);
            }

            clearFieldParameterIfAreaDeleted();

            boolean isDataSavedToCache = isDataSavedToCache();

            if (!isDataSavedToCache) {

                DcmLog.d(CLS_TAG, "doInBackground isDataSavedToCache return false.");

                DcmLog.exit(CLS_TAG, "doInBackground !isDataSavedToCache() 4");
                return new BundleResult(1000);

            }

            // deleteInvalidStateCards sets its mode from areaStatus, so the status is read just
            // before it.
            areaStatus = getAreaStatus();
            if (-1 == areaStatus) {
                DcmLog.exit(CLS_TAG, "doInBackground getAreaStatus 7 failed");
                return new BundleResult(1000);
            }

            if (!deleteInvalidStateCards()) {

                DcmLog.exit(CLS_TAG, "doInBackground !deleteInvalidStateCards()");
                return new BundleResult(1000);

            }

            areaStatus = getAreaStatus();
            if (-1 == areaStatus) {
                DcmLog.exit(CLS_TAG, "doInBackground getAreaStatus 8 failed");
                return new BundleResult(1000);
            }

            BundleResult updateDalteTecInfoResult = requestUpdateDalteTecInfo();

            // 1066 is the only code that lets the sequence go on; any other code, such as 1000 or
            // 1063, becomes the result of the whole run.
            if (1066 != updateDalteTecInfoResult.getCode()) {

                DcmLog.exit(CLS_TAG, "doInBackground updateDalteTecInfoResult = "
                        + updateDalteTecInfoResult.getCode());
                return updateDalteTecInfoResult;

            }

            // Runs only after the card type info and custom info have been refreshed, so the
            // cleanup works on the current store contents.
            deleteUnusedCustomInfo();

        }

        DcmLog.exit(CLS_TAG, "doInBackground");

        return new BundleResult(0);

    }

    /**
     * Returns the area status from the area manager, or -1 when the read failed and retry was
     * declined. Every caller treats -1 as a reason to stop with 1000.
     */
    protected int getAreaStatus() {

        DcmLog.enter(CLS_TAG, "getAreaStatus getAreaStatus() called");
        int areaStatus;

        try {

            areaStatus = felicaSession.getSlotAreaStatus();

        } catch (Exception e) {

            DcmLog.w(CLS_TAG, "getAreaStatusException", e);

            // A positive answer calls this method again, so each failed read posts one more
            // prompt, and retries go on until a read succeeds or the user declines.
            if (handleException()) {

                return getAreaStatus();

            } else {

                areaStatus = -1;

            }

        }

        DcmLog.exit(CLS_TAG, "getAreaStatus areaStatus = " + areaStatus);

        return areaStatus;

    }

    /**
     * Clears stored slots whose data is not valid unless their remoteStatusFlag is 2, then hands
     * cleanUpCustomInfoHolder the card type of every stored DalteTecInfo entry.
     */
    private void deleteUnusedCustomInfo() {

        DcmLog.enter(CLS_TAG, "deleteUnusedCustomInfo");

        List<VariousAppData.Slot> recentList = appDataStore.getSlotList();

        for (VariousAppData.Slot slot : recentList) {

            if (!slot.isValidData()) {

                // Slots with remote status 2 are kept even when their data is not valid;
                // checkRecoveryNeeds applies the same exception when it clears recovery names.
                if (2 != slot.remoteStatusFlag) {

                    appDataStore.clearSlot(slot.slotNumber);

                    DcmLog.d(CLS_TAG, "deleteUnusedCustomInfo"
                            + String.format(Locale.JAPANESE, "init card slot:%d", slot.slotNumber));

                }

            }

        }

        List<DalteTecInfo> dalteTecInfos = appDataStore.getAllList();

        // Each TSP-support entry is replaced by the shared TSP issuer info and the other entries
        // are passed unchanged; for example, three entries of which two support TSP give a list of
        // three with the issuer info twice, and duplicates are not removed here.
        List cardTypeInfos = ListUtil.map(dalteTecInfos, new ListUtil.IMapper() {

            public CardTypeInfo toCardTypeInfo(DalteTecInfo dalteTecInfo) {
                return dalteTecInfo.isTSPSupportCard() ? CardTypeInfo.getTSPIssuerInfo() : dalteTecInfo;
            }

            @Override
            public Object call(Object object) {
                // ListUtil calls this untyped method, which casts each element and applies
                // toCardTypeInfo.
                return toCardTypeInfo((DalteTecInfo) object);
            }
        });

        appDataStore.cleanUpCustomInfoHolder(cardTypeInfos);

        DcmLog.exit(CLS_TAG, "deleteUnusedCustomInfo");

    }

    /**
     * Uses the same retry pattern as getAreaStatus: a positive answer reads again, and a decline
     * returns null, which runInitSetting turns into 1000.
     */
    protected String getIdm() {

        DcmLog.enter(CLS_TAG, "getIDm");

        String idm;

        try {

            idm = felicaSession.getIDmWithException();

        } catch (Exception e) {

            DcmLog.w(CLS_TAG, "getIDm Exception", e);

            if (handleException()) {

                return getIdm();

            } else {

                idm = null;

            }

        }

        DcmLog.exit(CLS_TAG, "getIDm idm = " + idm);

        return idm;

    }

    /**
     * Asks with 1005 and returns true on a positive answer so that the caller retries. On a
     * decline it posts 1064 for a net-payment start or 1063 otherwise, ignores that answer and
     * returns false. With no callback the first question returns false immediately and the second
     * is not shown either.
     */
    private boolean handleException() {

        DcmLog.enter(CLS_TAG, "handleException");

        if (!stopAndCallback(new BundleResult(1005))) {

            if (fromNetPayment) {

                stopAndCallback(new BundleResult(1064));

            } else {

                stopAndCallback(new BundleResult(1063));

            }

            return false;

        }

        DcmLog.exit(CLS_TAG, "handleException true");

        return true;

    }

    /**
     * Reads the selected index and the card information of the area into the cached fields.
     *
     * @return true on success
     */
    protected final boolean isDataSavedToCache() {

        DcmLog.enter(CLS_TAG, "isDataSavedToCache");

        try {

            // Slot and lists are read only for status 1; with status 2 or 3 the fields keep
            // whatever they held before, and status 0 has already nulled them through
            // clearFieldParameterIfAreaDeleted.
            if (areaStatus == 1) {

                mainSlot = felicaSession.getMainSlot();

                CardInfoBean cardInfoBean = felicaSession.getCardInfo();
                cardInfoCommonList = cardInfoBean.getCardInfoCommonList();
                cardInfoDetailList = cardInfoBean.getCardInfoDetailList();

            }

            // saveStaticChipDataForCache runs after a successful read in either case. When an exception escapes it is
            // skipped, and the retry starts over from the top.
            felicaSession.saveStaticChipDataForCache();

        } catch (Exception e) {

            DcmLog.w(CLS_TAG, "isDataSavedToCache Exception", e);

            if (!handleException()) {

                DcmLog.exit(CLS_TAG, "isDataSavedToCache false no retry");

                return false;

            }

            return isDataSavedToCache();

        }

        DcmLog.exit(CLS_TAG, "isDataSavedToCache true");

        return true;

    }

    /**
     * Returns the online result only when the task code is 0 and the result is a OnetimeUrlResult.
     * A non-zero code is posted to the user, and a positive answer runs the whole delete again. A
     * decline, a success without OnetimeUrlResult and any exception all return null.
     */
    private Integer executeAreaDeleteTask() {

        DcmLog.enter(CLS_TAG, "executeAreaDeleteTask");

        boolean isTaskSucceed;
        Integer onlineResult;

        try {

            IntValue ivs = new IntValue(0);
            ProcessingResult processingResult = areaDeleteTask.syncExecute(Long.MAX_VALUE, new IntValue[]{ivs});

            DcmLog.d(CLS_TAG, "executeAreaDeleteTask processingResult = " + processingResult);

            isTaskSucceed = processingResult.getCode() == 0;

            if (!isTaskSucceed) {

                boolean stopByAlert = stopAndCallback(processingResult);

                if (stopByAlert) {

                    return executeAreaDeleteTask();

                }

            }

            if (isTaskSucceed && processingResult instanceof OnetimeUrlResult) {

                onlineResult = ((OnetimeUrlResult) processingResult).getFaverOnlineResult();

            } else {

                onlineResult = null;

            }

        } catch (Exception e) {

            DcmLog.e(CLS_TAG, e);

            DcmLog.exit(CLS_TAG, "executeAreaDeleteTask false");

            return null;

        }

        DcmLog.exit(CLS_TAG, "executeAreaDeleteTask online = " + onlineResult);

        return onlineResult;

    }

    /**
     * Skipped for service and d-card launches, which return true without running the task.
     * Otherwise it runs the cloud recovery task once and uses the success flag of the card result,
     * but returns the outcome of a fresh run instead whenever handleDalteTecRecoveryTaskResult
     * asks for a retry. Any exception returns false.
     */
    private boolean executeDalteTecRecoveryTask() {

        DcmLog.enter(CLS_TAG, "executeDalteTecRecoveryTask executeDalteTecRecoveryTask() Called.");

        if (!serviceApplicationFlag && !isDcardCooperation) {

            boolean isTaskSucceed;
            boolean isRetry;

            if (!felicaSession.isExistsArea()) {

                DcmLog.d(CLS_TAG, "executeDalteTecRecoveryTask() Area not found.");

            }

            if (!felicaSession.isMfiSupportArea()) {

                DcmLog.d(CLS_TAG, "executeDalteTecRecoveryTask() Area MFI Supported.");

            }

            try {

                CardSelection recoveryEvent =
                        cloudRecoveryTask.syncExecuteNonParams(Long.MAX_VALUE);

                isTaskSucceed = recoveryEvent.getCard().isSuccess();

                isRetry = handleDalteTecRecoveryTaskResult(recoveryEvent);

                if (isRetry) {

                    return executeDalteTecRecoveryTask();

                }

            } catch (Exception e) {

                DcmLog.e(CLS_TAG, e);

                DcmLog.exit(CLS_TAG, "executeDalteTecRecoveryTask false");

                return false;

            }

            DcmLog.exit(CLS_TAG, "executeDalteTecRecoveryTask result = " + isTaskSucceed);

            return isTaskSucceed;

        } else {

            DcmLog.exit(
                    CLS_TAG,
                    "executeDalteTecRecoveryTask true executeDalteTecRecoveryTask() Return by service launch."
            );

            return true;

        }

    }

    /**
     * On failure the retry flag comes from the result's isHandled(), and the user's answer to the
     * posted result is not used. On success, position index 1 posts 1060 and index 2 posts 1061,
     * other indexes post nothing, and there is never a retry.
     */
    private boolean handleDalteTecRecoveryTaskResult(CardSelection recoveryEvent) {

        DcmLog.enter(CLS_TAG, "handleDalteTecRecoveryTaskResult recoveryEvent = " + recoveryEvent);

        boolean isRetry;

        ProcessingResult processingResult = recoveryEvent.getCard();
        int code = recoveryEvent.getPosition().getIndex();

        if (!processingResult.isSuccess()) {

            isRetry = processingResult.isHandled();

            stopAndCallback(processingResult);

        } else {

            if (code == 1) {

                stopAndCallback(new BundleResult(1060));
            } else if (code == 2) {

                stopAndCallback(new BundleResult(1061));
            }

            isRetry = false;

        }

        DcmLog.exit(CLS_TAG, "handleDalteTecRecoveryTaskResult isRetry = " + isRetry);

        return isRetry;

    }

    private boolean needInitSettingRecovery() {

        DcmLog.enter(CLS_TAG, "needInitSettingRecovery");

        VariousAppData.RecoveryInfo slot1RecoveryInfo = appDataStore
                .getRecoveryInfo(1);
        VariousAppData.RecoveryInfo slot2RecoveryInfo = appDataStore
                .getRecoveryInfo(2);

        // True when either slot 1 or slot 2 is recovering with kind 11; for example, slot 1
        // recovering with kind 11 gives true whatever slot 2 holds. No other slot is checked.
        boolean isTargetSlot = slot1RecoveryInfo.isRecovery() && slot1RecoveryInfo.recoveryKind == 11
                || slot2RecoveryInfo.isRecovery() && slot2RecoveryInfo.recoveryKind == 11;

        if (isTargetSlot) {

            DcmLog.exit(CLS_TAG, "needInitSettingRecovery InitSettingCardTask Recovery need.");

            return true;

        }

        DcmLog.exit(CLS_TAG, "needInitSettingRecovery InitSettingCardTask Recovery not need.");

        return false;

    }

    private boolean needMfiCardRecovery() {

        DcmLog.enter(CLS_TAG, "needMFICardRecovery");

        VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = appDataStore
                .getMfiRecoveryInfo();

        DcmLog.d(CLS_TAG, "needMFICardRecovery mfiRecoveryInfo : " + mfiRecoveryInfo);

        // Only recovery kinds 1, 6, 7 and 14 count; every other kind, including 0, gives false.
        boolean isMFICarde = mfiRecoveryInfo.recoveryKind == 1
                || mfiRecoveryInfo.recoveryKind == 6
                || mfiRecoveryInfo.recoveryKind == 7
                || mfiRecoveryInfo.recoveryKind == 14;

        if (isMFICarde) {

            DcmLog.exit(CLS_TAG, "needMFICardRecovery needMFICardRecovery true ");

            return true;

        }

        DcmLog.exit(CLS_TAG, "needMFICardRecovery isMFICarde false ");

        return false;

    }

    /**
     * Returns false when the CID list could not be fetched, true when the holder has no CID list
     * without calling the info task, and otherwise whether the info task returned a list. The list
     * itself is not used here.
     */
    private boolean getDalteTecInfoList() {
        DcmLog.enter(CLS_TAG, "getDalteTecInfoList");

        MfiCardInfoHolder mfiCardInfoHolder = getCardCidList();

        if (mfiCardInfoHolder == null) {

            DcmLog.e(CLS_TAG, "mfiCardInfoHolder is null.");

            return false;

        }

        List<MfiCardInfo> cidList = mfiCardInfoHolder.getCardCidInfoList();

        if (cidList == null) {

            DcmLog.d(CLS_TAG, "cid list empty.");

            return true;

        }

        List<DalteTecInfo> dalteTecInfos = getDalteTecInfo(new DefaultTaskParams(), cidList);
        boolean result = dalteTecInfos != null;

        DcmLog.exit(CLS_TAG, "getDalteTecInfoList result = " + result);

        return result;
    }

    private MfiCardInfoHolder getCardCidList() {
        DcmLog.enter(CLS_TAG, "getCardCidList");

        MfiCardInfoHolder mfiCardCidList = null;
        ProcessingResult processingResult = new ProcessingResult(0);

        try {
            // The IN_TASK execution type is set before every run; a failing code or a timeout
            // returns null with no prompt, and getDalteTecInfoList turns that into false.
            cardCidTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
            processingResult = (ProcessingResult) cardCidTask.syncExecuteNonParams(Long.MAX_VALUE);

            DcmLog.exit(CLS_TAG, "getCardCidList");

            if (processingResult.isSuccess()) {

                mfiCardCidList = cardCidTask.getCardInfoHolder();

                return mfiCardCidList;

            } else {

                DcmLog.exit(CLS_TAG, "getCardCidListnull result = " + processingResult.getCode());

                return mfiCardCidList;

            }

        } catch (TimeoutException e) {

            DcmLog.e(CLS_TAG, e);

            DcmLog.exit(CLS_TAG, "getCardCidListnull result = " + processingResult.getCode());

            return mfiCardCidList;

        }

    }

    /**
     * A failing code is posted to the user, but the answer is not used and null is returned; a
     * timeout returns null with no prompt.
     */
    private List getDalteTecInfo(DefaultTaskParams param, List paramCidList) {

        DcmLog.enter(CLS_TAG, "getDalteTecInfo");

        List dalteTecInfoList = null;
        ProcessingResult processingResult = new ProcessingResult(0);

        try {
            dalteTecTask.setParameter(param, paramCidList);
            processingResult = dalteTecTask.syncExecuteNonParams(Long.MAX_VALUE);

            if (processingResult.isSuccess()) {

                DcmLog.exit(CLS_TAG, "getDalteTecInfo");

                dalteTecInfoList = dalteTecTask.getDalteTecInfoList();

                return dalteTecInfoList;

            } else {
                stopAndCallback(processingResult);

                DcmLog.exit(CLS_TAG, "getDalteTecInfo null result = " + processingResult.getCode());

                return dalteTecInfoList;

            }

        } catch (TimeoutException e) {

            DcmLog.e(CLS_TAG, e);

            DcmLog.exit(CLS_TAG, "getDalteTecInfo null result = " + processingResult.getCode());

            return dalteTecInfoList;

        }

    }

    private boolean isNeedsOldMiniRecovery(final int slotNo) {

        DcmLog.enter(CLS_TAG, "isNeedsOldMiniRecovery slotNo = " + slotNo);

        // Only slots 1 and 2 can qualify. For those, the result is true when recoveryFlg is 4 or 5
        // and the slot's remoteStatusFlag is 0 or 2; for example, flag 4 with remote status 1
        // gives false.
        if (1 == slotNo || 2 == slotNo) {

            VariousAppData.MiniRecoveryInfo miniRecoveryInfo = appDataStore
                    .getMiniRecoveryInfo();

            VariousAppData.Slot slot = appDataStore
                    .getSlot(slotNo);

            DcmLog.d(
                    CLS_TAG,
                    "miniRecovery() recovery.recoveryFlg:" + miniRecoveryInfo.recoveryFlg
                            + " slot.remoteStatusFlag:" + slot.remoteStatusFlag
            );

            if (miniRecoveryInfo.recoveryFlg == 4
                    && slot.remoteStatusFlag == 0) {

                DcmLog.exit(CLS_TAG, "isNeedsOldMiniRecovery true");

                return true;

            } else if (miniRecoveryInfo.recoveryFlg == 4
                    && slot.remoteStatusFlag == 2) {

                DcmLog.exit(CLS_TAG, "isNeedsOldMiniRecovery true");

                return true;

            } else if (miniRecoveryInfo.recoveryFlg == 5
                    && slot.remoteStatusFlag == 0) {

                DcmLog.exit(CLS_TAG, "isNeedsOldMiniRecovery true");

                return true;

            } else if (miniRecoveryInfo.recoveryFlg == 5
                    && slot.remoteStatusFlag == 2) {

                DcmLog.exit(CLS_TAG, "isNeedsOldMiniRecovery true");

                return true;

            } else {

                DcmLog.exit(CLS_TAG, "isNeedsOldMiniRecovery false");

                return false;

            }

        } else {

            DcmLog.exit(CLS_TAG, "isNeedsOldMiniRecovery false slotNo invalid");

            return false;

        }

    }

    /**
     * Only tests the stored flags and changes nothing: slot 1 or 2 with recoveryFlg 1, 2 or 3
     * gives true, and any other slot or flag gives false.
     */
    private boolean miniRecovery(final int slotNo) {

        DcmLog.enter(CLS_TAG, "miniRecovery slotNo = " + slotNo);

        if (1 == slotNo || 2 == slotNo) {

            VariousAppData.MiniRecoveryInfo miniRecoveryInfo = appDataStore
                    .getMiniRecoveryInfo();

            VariousAppData.Slot slot = appDataStore
                    .getSlot(slotNo);

            DcmLog.d(
                    CLS_TAG,
                    "miniRecovery() recovery.recoveryFlg:" + miniRecoveryInfo.recoveryFlg
                            + " slot.remoteStatusFlag:" + slot.remoteStatusFlag
            );

            if (miniRecoveryInfo.recoveryFlg == 1) {

                DcmLog.exit(CLS_TAG, "miniRecovery true recoveryFlg == RESIGNING");

                return true;

            } else if (miniRecoveryInfo.recoveryFlg == 2) {

                DcmLog.exit(CLS_TAG, "miniRecovery true recoveryFlg == UPGRADE");

                return true;

            } else if (miniRecoveryInfo.recoveryFlg == 3) {

                DcmLog.exit(CLS_TAG, "miniRecovery true recoveryFlg == UPGRADE_POST");

                return true;

            } else {

                DcmLog.exit(CLS_TAG, "miniRecovery false");

                return false;

            }

        } else {

            DcmLog.exit(CLS_TAG, "miniRecovery false slotNo invalid");

            return false;

        }
    }

    private InitSettingResult forceRecoveryAreaDelete() {

        DcmLog.enter(CLS_TAG, "forceRecoveryAreaDelete");

        // Only an online result of exactly 0 counts as done; null or any other value leaves all
        // fields unchanged.
        Integer onlineResult = executeAreaDeleteTask();

        if (onlineResult != null && onlineResult == 0) {

            // After a delete the status is read again and the cache is reset to slot 0 and null
            // lists, the same state clearFieldParameterIfAreaDeleted sets for status 0.
            areaStatus = getAreaStatus();

            cardInfoCommonList = null;
            cardInfoDetailList = null;

            mainSlot = 0;

            DcmLog.d(CLS_TAG, "forceRecoveryAreaDelete() Area delete completed.");

            DcmLog.exit(CLS_TAG, "forceRecoveryAreaDelete InitSettingResult.NOT_NEEDS");

            return InitSettingResult.NOT_NEEDS;

        } else {

            DcmLog.e(CLS_TAG, "forceRecoveryAreaDelete() AreaDelete failed.");

            DcmLog.exit(CLS_TAG, "forceRecoveryAreaDelete InitSettingResult.FAILED");

            return InitSettingResult.FAILED;

        }

    }

    private void clearFieldParameterIfAreaDeleted() {

        DcmLog.enter(
                CLS_TAG,
                "clearFieldParameterIfAreaDeleted clearFieldParameterIfAreaDeleted() called."
        );

        DcmLog.d(CLS_TAG, "mAreaStatus value=%d", areaStatus);

        // Only status 0 clears; -1, 2 and 3 leave the cached slot and lists as they are.
        if (0 == areaStatus) {

            mainSlot = 0;

            cardInfoCommonList = null;
            cardInfoDetailList = null;

        }

        DcmLog.exit(
                CLS_TAG,
                "clearFieldParameterIfAreaDeleted clearFieldParameterIfAreaDeleted() exit."
        );

    }

    private boolean deleteInvalidStateCards() {

        DcmLog.enter(CLS_TAG, "deleteInvalidStateCards");

        // The mode is taken from areaStatus at call time, so the caller must have read the status
        // just before.
        deleteInvalidStateTask.setMode(areaStatus);

        ProcessingResult result;

        do {

            try {

                result = deleteInvalidStateTask.syncExecuteNonParams(Long.MAX_VALUE);

            } catch (TimeoutException tex) {

                DcmLog.e(CLS_TAG, "deleteInvalidStateCards() timeout...");

                DcmLog.e(CLS_TAG, tex);

                // A timeout becomes a failed result with code 10001, so it follows the same
                // prompt-and-loop path as a failing task code.
                final int resultCode = 10001;

                result = new ProcessingResult(resultCode);

            }

            if (!result.isSuccess()) {

                stopAndCallback(result);

            }

        } while (result.isHandled());

        DcmLog.exit(CLS_TAG, "deleteInvalidStateCards isTaskSucceed = " + result.isSuccess());

        return result.isSuccess();

    }

    /**
     * Returns 1000 when the card type info cannot be fetched and 1063 when the custom-info
     * download fails or is declined. Otherwise it returns 1066, the code runInitSetting needs to
     * continue. Service and d-card launches skip the download and go straight to 1066.
     */
    private BundleResult requestUpdateDalteTecInfo() {

        DcmLog.enter(CLS_TAG, "requestUpdateDalteTecInfo");

        if (!getDalteTecInfoList()) {

            DcmLog.exit(CLS_TAG, "requestUpdateDalteTecInfo STOP_STARTUP UpdateDalteTecInfoTask fail");

            return new BundleResult(1000);

        }
        if (!isDcardCooperation && !serviceApplicationFlag) {
            DcmLog.d(CLS_TAG, "requestUpdateDalteTecInfo requestUpdateDalteTecInfo() get custom info.");

            List<DalteTecInfo> cardList = appDataStore.getAllList();
            List<CardTypeEntry> entries = new ArrayList<>();

            for (DalteTecInfo info : cardList) {

                CardTypeEntry entry = new CardTypeEntry(info);

                entries.add(entry);

            }

            // The card type list is reset before the STARTUP request so that only types added
            // while handling the download answer end up in it.
            customInfoTask.resetCardTypes();

            // The request covers one entry per stored DalteTecInfo; the -1 argument and the false
            // background flag are passed unchanged to the download task.
            CardTypeRequest request = CardTypeRequest.create(
                    CardTypeRequest.RequestMode.STARTUP,
                    -1,
                    entries
            );
            request.setBackgroundFlag(false);

            if (!getCustomInfo(request)) {

                DcmLog.exit(CLS_TAG, "requestUpdateDalteTecInfo INITIAL_SETTING_APP_FINISH");

                return new BundleResult(1063);

            }

        }

        DcmLog.exit(CLS_TAG, "requestUpdateDalteTecInfo GO_NEXT_ACTIVITY");

        return new BundleResult(1066);

    }

    private boolean getCustomInfo(CardTypeRequest request) {

        DcmLog.enter(CLS_TAG, "getCustomInfo");

        boolean requestStop;

        try {

            CardTypeRequest[] params = new CardTypeRequest[] { request };

            DownloadResult downloadResult = customInfoTask.syncExecute(Long.MAX_VALUE, params);

            boolean isTreatedAsSuccess;

            DownloadResult.ResultCode resultType = downloadResult.getCode();

            DcmLog.d(CLS_TAG, "getCustomInforesultType = " + resultType);

            // A confirm-update answer and an error with error info both retry through recursion
            // after a positive answer. A format error with notify posts 1001 and counts as
            // success, plain format and connection errors count as success silently, and so do
            // unlisted codes. An error without error info, a decline and a timeout return false.
            switch (resultType) {

                case REQUEST_CONFIRM_UPDATE:

                    BundleResult bundleResult = new BundleResult(1053, true);

                    if (stopAndCallback(bundleResult)) {

                        // Before the retry, every card type of the request is added back to the
                        // task, so the rerun of the same request includes them.
                        for (CardTypeInfo cardTypeInfo : (List<CardTypeInfo>) request.getCardTypes()) {

                            customInfoTask.addCardType(cardTypeInfo);

                        }

                        DcmLog.exit(CLS_TAG, "getCustomInfo customize update");

                        return getCustomInfo(request);

                    } else {

                        DcmLog.exit(CLS_TAG, "getCustomInfo false no retry");

                        return false;

                    }

                case ERROR_FORMAT_FOR_NOTIFY:

                    BundleResult bundle;

                    bundle = new BundleResult(1001);

                    stopAndCallback(bundle);

                    isTreatedAsSuccess = true;

                    DcmLog.exit(CLS_TAG, "getCustomInfo true treated as success");

                    return isTreatedAsSuccess;

                case ERROR_FORMAT:
                case ERROR_CONNECTION:

                    isTreatedAsSuccess = true;

                    DcmLog.exit(CLS_TAG, "getCustomInfo true treated as success");

                    return isTreatedAsSuccess;

                case RESULT_ERROR:

                    ProcessingResult errorInfo = downloadResult.getErrorInfo();

                    if (errorInfo != null) {

                        requestStop = stopAndCallback(errorInfo);

                        if (requestStop) {

                            return getCustomInfo(request);

                        } else {

                            DcmLog.exit(CLS_TAG, "getCustomInfo false");

                            return false;

                        }

                    }

                    DcmLog.exit(CLS_TAG, "getCustomInfo false");

                    return false;

                default:

                    isTreatedAsSuccess = true;

            }

            DcmLog.exit(CLS_TAG, "getCustomInfo true");

            return isTreatedAsSuccess;

        } catch (TimeoutException e) {

            DcmLog.e(CLS_TAG, e);

            DcmLog.exit(CLS_TAG, "getCustomInfo false");

            return false;

        }

    }

    /**
     * Service and d-card launches return true without running. Otherwise mfcTask gets the outer
     * callback directly, so its own prompts do not go through stopAndCallback. A timeout is
     * rethrown as ApplicationRuntimeException, which runInitSetting does not catch.
     */
    private boolean executeInitSettingCardTask() {

        DcmLog.enter(CLS_TAG, "executeInitSettingCardTask");

        boolean isTaskSucceed;

        if (serviceApplicationFlag || isDcardCooperation) {

            DcmLog.exit(
                    CLS_TAG,
                    "executeInitSettingCardTaskexecuteInitSettingCardTask() Return by service launch."
            );

            return true;

        } else {

            mfcTask.setCallback(initSettingCallback);

            try {

                isTaskSucceed = (Boolean) mfcTask.syncExecuteNonParams(Long.MAX_VALUE);

            } catch (TimeoutException e) {

                DcmLog.e(CLS_TAG, "executeInitSettingCardTask, TimeoutException: "
                        + e.toString());

                throw new ApplicationRuntimeException("Exception ByTimeoutException");

            }

            DcmLog.exit(CLS_TAG, "executeInitSettingCardTask result");

            return isTaskSucceed;

        }

    }

    private boolean initSettingForMfiRecovery() {

        DcmLog.enter(CLS_TAG, "initSettingForMFIRecovery");

        // An old area that needs recovery is deleted first; the result of that delete is not
        // checked, so the cache refresh below runs either way.
        if (checkAreaNeeds() == RecoveryNeeds.NEEDS_OLD_AREA) {

            DcmLog.d(CLS_TAG, "forceRecoveryAreaDelete() call.");

            forceRecoveryAreaDelete();

        }

        try {

            boolean isDataSavedToCache = isDataSavedToCache();

            if (!isDataSavedToCache) {

                DcmLog.exit(
                        CLS_TAG,
                        "initSettingForMFIRecovery false isDataSavedToCache return false."
                );

                return false;

            }

            // Built after the cache refresh, so the task sees the slot and lists as they are after
            // any delete.
            final TaskResult[] params = {
                    new TaskResult(idm, areaStatus, mainSlot, cardInfoCommonList, cardInfoDetailList)
            };

            initSettingTask.setParam(oldCardInformationModel);

            initSettingTask.setCallBack(this);

            boolean isSuccess = initSettingTask.syncExecute(Long.MAX_VALUE, params);

            if (isSuccess) {

                DcmLog.exit(
                        CLS_TAG,
                        "initSettingForMFIRecovery true initSettingCardTaskForMFIArea success."
                );

                // Setting this flag makes onInitSettingFinished report success and keeps
                // needShowDialog013 false for the rest of the run.
                isSuccessInitSettings = true;

                return true;

            } else {

                DcmLog.exit(
                        CLS_TAG,
                        "initSettingForMFIRecovery false initSettingCardTaskForMFIArea failed."

                );

                return false;

            }

        } catch (TimeoutException e) {

            DcmLog.e(CLS_TAG, "initSettingForMFIRecovery TimeoutException", e);

            DcmLog.exit(CLS_TAG, "initSettingForMFIRecovery TimeoutException");

            throw new ApplicationRuntimeException(e);

        }

    }

    /**
     * Service and d-card launches return true without running. With a pending MFI init setting it
     * works like initSettingForMfiRecovery but without refreshing the cache, so it uses the fields
     * as they stand. Otherwise it may first ask with 1058, and a decline posts 1063 and returns
     * false. Timeouts become ApplicationRuntimeException.
     */
    private boolean executeInitSettingCardTaskForMFIArea(OldCardInformationModel model) {

        DcmLog.enter(
                CLS_TAG,
                "executeInitSettingCardTaskForMFIArea executeInitSettingCardTaskForMFIArea() Called."
        );

        if (serviceApplicationFlag || isDcardCooperation) {

            DcmLog.exit(
                    CLS_TAG,
                    "executeInitSettingCardTaskForMFIArea executeInitSettingCardTaskForMFIArea() Return by service launch."
            );

            return true;

        } else {

            if (appDataStore.needInitSettingForMfiRecovery()) {

                if (checkAreaNeeds() == RecoveryNeeds.NEEDS_OLD_AREA) {

                    DcmLog.d(CLS_TAG, "forceRecoveryAreaDelete() call.");

                    forceRecoveryAreaDelete();

                }

                try {

                    // The task is built from the current fields and from oldCardInformationModel.
                    final TaskResult[] params = {
                            new TaskResult(idm, areaStatus, mainSlot, cardInfoCommonList, cardInfoDetailList)
                    };

                    initSettingTask.setParam(oldCardInformationModel);

                    initSettingTask.setCallBack(this);

                    boolean isSuccess = initSettingTask.syncExecute(Long.MAX_VALUE, params);

                    if (isSuccess) {

                        DcmLog.exit(
                                CLS_TAG,
                                "executeInitSettingCardTaskForMFIArea true initSettingCardTaskForMFIArea success."
                        );

                        isSuccessInitSettings = true;

                        return true;

                    } else {

                        DcmLog.exit(
                                CLS_TAG,
                                "executeInitSettingCardTaskForMFIArea false initSettingCardTaskForMFIArea failed."

                        );

                        return false;

                    }

                } catch (TimeoutException e) {

                    DcmLog.w(CLS_TAG, "executeInitSettingCardTaskForMFIArea TimeoutException", e);

                    DcmLog.exit(CLS_TAG, "executeInitSettingCardTaskForMFIArea TimeoutException");

                    throw new ApplicationRuntimeException(e);

                }

            } else {

                // The question is asked only when nothing has done an init setting yet in this
                // run; once one has succeeded or a recovery init setting has run, the task runs
                // without asking.
                boolean isShowingDialog = needShowDialog013();

                if (isShowingDialog) {

                    BundleResult bundleResult = new BundleResult(1058);

                    boolean isAccepted = stopAndCallback(bundleResult);

                    if (!isAccepted) {

                        DcmLog.e(
                                CLS_TAG,
                                "executeInitSettingCardTaskForMFIArea() application exit."
                        );

                        BundleResult result = new BundleResult(1063);

                        stopAndCallback(result);

                        return false;

                    }

                } else {

                    DcmLog.d(
                            CLS_TAG,
                            "executeInitSettingCardTaskForMFIArea() dont show DIG013, because initSetting already executed."
                    );

                }

                try {

                    final TaskResult[] params = {
                            new TaskResult(idm, areaStatus, mainSlot, cardInfoCommonList, cardInfoDetailList)
                    };

                    initSettingTask.setParam(oldCardInformationModel);

                    initSettingTask.setCallBack(this);

                    boolean isSuccess = initSettingTask.syncExecute(Long.MAX_VALUE, params);

                    if (isSuccess) {

                        DcmLog.exit(
                                CLS_TAG,
                                "executeInitSettingCardTaskForMFIArea true initSettingCardTaskForMFIArea success."
                        );

                        isSuccessInitSettings = true;

                        return true;

                    } else {

                        DcmLog
                                .e(
                                        CLS_TAG,
                                        "initSettingCardTaskForMFIArea failed."
                                );

                    }

                    DcmLog.exit(CLS_TAG, "executeInitSettingCardTaskForMFIArea false");

                    return false;

                } catch (TimeoutException e) {

                    DcmLog.w(CLS_TAG, "executeInitSettingCardTaskForMFIArea TimeoutException", e);

                    DcmLog.exit(CLS_TAG, "executeInitSettingCardTaskForMFIArea TimeoutException");

                    throw new ApplicationRuntimeException(e);

                }

            }

        }

    }

    /**
     * An old area that needs recovery is deleted first. When the slot 2 MFI init-setting info is
     * not over the limit, request 11 skips the cloud recovery and any other request runs it, and
     * only a failed recovery returns false. When it is over the limit nothing more happens and
     * true is returned.
     */
    private boolean mfiCardRecovery() {

        DcmLog.enter(CLS_TAG, "mfiCardRecovery");

        if (checkAreaNeeds() == RecoveryNeeds.NEEDS_OLD_AREA) {

            DcmLog.d(CLS_TAG, "forceRecoveryAreaDelete() call.");

            forceRecoveryAreaDelete();

        }

        VariousAppData.MfiRecoveryInfo
                mfiRecoveryInfo = appDataStore.getMfiRecoveryInfo();

        if (!appDataStore.getInitSettingForMfiArea(2).overLimitFlg) {

            if (mfiRecoveryInfo.recoveryRequest == 11) {

                DcmLog.d(
                        CLS_TAG,
                        "executeRecoveryForMFIArea recovery request is IDS05, it will be success"
                );

            } else {

                DcmLog.d(CLS_TAG, "MFI recovery start.");

                if (!executeDalteTecRecoveryTask()) {

                    DcmLog.exit(CLS_TAG, "mfiCardRecovery false !executeDalteTecRecoveryTask()");

                    return false;

                }

                DcmLog.d(CLS_TAG, "MFI recovery success.");

            }

        }

        DcmLog.exit(CLS_TAG, "mfiCardRecovery false");

        return true;

    }

    /**
     * Returns false only when a required recovery cannot or may not run for this launch type; many
     * other outcomes, including a failed area delete, are only logged and give true. NONE always
     * gives true.
     */
    private boolean executeRecoveryProcess() {

        DcmLog.enter(CLS_TAG, "executeRecoveryProcess");

        final RecoveryNeeds recoveryNeeds = checkRecoveryNeeds();

        DcmLog
                .d(
                        CLS_TAG,
                        String.format(
                                "executeRecoveryProcess() recoveryNeeds = %s, isService = %s, isDcardCopperation = %s, areaStatus = %s",
                                recoveryNeeds,
                                serviceApplicationFlag,
                                isDcardCooperation,
                                areaStatus
                        )
                );

        if (recoveryNeeds == RecoveryNeeds.NEEDS_NEW) {

            // Service and d-card launches cannot run the cloud recovery, so they pass only when
            // the MFI recovery request is already 11.
            if (serviceApplicationFlag || isDcardCooperation) {

                if (appDataStore
                        .getMfiRecoveryInfo().recoveryRequest == 11) {

                    DcmLog.d(CLS_TAG, "executeRecoveryProcess() Request:IDS05");

                } else {

                    DcmLog.exit(CLS_TAG, "executeRecoveryProcess false");

                    return false;

                }

            } else if (!executeDalteTecRecoveryTask()) {

                DcmLog.exit(
                        CLS_TAG,
                        "executeRecoveryProcess false "
                                + "!executeDalteTecRecoveryTask()"
                );

                return false;

            }

        } else if (recoveryNeeds == RecoveryNeeds.NEEDS_OLD_AREA) {

            // Status 2 deletes the area; after a successful delete a d-card launch returns false,
            // and a failed delete is only logged and gives true.
            if (areaStatus == 2) {

                DcmLog.d(CLS_TAG, "executeRecoveryProcess() areaStatus = DOING");

                Integer onlineResult = executeAreaDeleteTask();

                if (onlineResult != null && onlineResult == 0) {

                    DcmLog.d(CLS_TAG, "executeRecoveryProcess() area remove done.");

                    if (isDcardCooperation) {

                        DcmLog.exit(CLS_TAG, "executeRecoveryProcess false");

                        return false;

                    }

                } else {

                    DcmLog.e(CLS_TAG, "executeRecoveryProcess() bad online result : " + onlineResult);

                }

            } else if (areaStatus == 3) {

                DcmLog.d(CLS_TAG, "executeRecoveryProcess() areaStatus = DELETING");

                Integer onlineResult = executeAreaDeleteTask();

                DcmLog.d(CLS_TAG, "executeRecoveryProcess() area remove done.");

                if (onlineResult != null) {

                    stopAndCallback(new BundleResult(1062));

                } else {

                    DcmLog.e(CLS_TAG, "executeRecoveryProcess() bad online result : " + onlineResult);

                }

            }

        } else if (recoveryNeeds == RecoveryNeeds.NEEDS_OLD_MINI
                || recoveryNeeds == RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS) {

            // These two states are not handled here; service and d-card launches stop with false,
            // while normal launches log and continue with true.
            if (serviceApplicationFlag || isDcardCooperation) {

                DcmLog.exit(
                        CLS_TAG,
                        "executeRecoveryProcess false (mServiceApplicationFlag || mIsDcardCooperation)"
                );

                return false;

            } else {

                DcmLog
                        .e(
                                CLS_TAG,
                                "executeRecoveryProcess() invalid state for recovery."
                        );

            }

        }

        return true;

    }

    private boolean needShowDialog013() {
        DcmLog.enter(CLS_TAG, "needShowDialog013");

        DcmLog.d(CLS_TAG, "needShowDialog013 mIsSuccessInitSettings=%b", isSuccessInitSettings);
        DcmLog.d(CLS_TAG, "needShowDialog013 mNeedInitSettingsRecovery=%b", needInitSettingsRecovery);
        DcmLog.d(CLS_TAG, "needShowDialog013 mIsSuccessMfcInitSettings=%b", mfcTask.isSuccess());

        // True only when no MFI-area init setting has succeeded, no recovery-driven init setting
        // has run, and mfcTask does not report success.
        boolean result
                = !isSuccessInitSettings
                && !needInitSettingsRecovery
                && !mfcTask.isSuccess();

        DcmLog.exit(CLS_TAG, "needShowDialog013"

                + "isNeedShowDialog013 = " + result
        );

        return result;
    }

    /**
     * Hands the result to the callback and blocks until the user answered.
     *
     * @return true if the positive button was chosen
     */
    private boolean stopAndCallback(ProcessingResult processingResult) {

        DcmLog.enter(CLS_TAG, "stopAndCallback processingResult = " + processingResult);

        boolean isPositive = false;

        // Without a callback nothing is posted and false is returned without waiting.
        if (initSettingCallback != null) {

            CountDownLatch latch = new CountDownLatch(1);

            // The latch is stored in appDataStore so that the side that handles the interrupt can
            // release this thread from there; nothing else counts it down here.
            appDataStore.setInitialSettingCountDownLatch(latch);

            HandlerThread thread = new HandlerThread("tmpWaitThread");
            thread.start();

            new Bundle();

            // The receiver's callbacks run on the temporary thread's looper rather than on the
            // thread blocked in await, so the answer can be stored while this thread waits.
            ResultReceiver receiver = new ResultReceiver(new Handler(thread.getLooper())) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    resultBundle = resultData;
                }
            };

            initSettingCallback.notifyInterrupt(new OperationResult(processingResult, receiver));

            try {

                DcmLog.d(CLS_TAG, "stopAndCallback latch.await()");

                // The wait has no timeout; if it is interrupted, the method logs and goes on to
                // read whatever bundle has arrived.
                latch.await();

            } catch (InterruptedException e) {

                DcmLog.e(CLS_TAG, "stopAndCallback Exception " + e);

            }

            thread.quit();

            DcmLog.d(CLS_TAG, "stopAndCallback ");

            // The answer is positive only when the bundle holds BUTTON_TYPE equal to 0; a missing
            // key yields Integer.MIN_VALUE and counts as negative.
            if (resultBundle != null && resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE) == 0) {

                isPositive = true;

            }

        }

        if (isPositive) {

            analyticsLogger.sendSimpleEvent("start_initialize");

        }

        DcmLog.exit(CLS_TAG, "stopAndCallback isPositive = " + isPositive);

        return isPositive;

    }

    @Override
    protected Object doInBackground(Object[] params) {

        // The params are not used; the run takes its inputs from the boot state and the injected
        // tasks.
        return runInitSetting();
    }

    @Override
    protected void onCancelled(Object object) {
        onInitSettingCancelled((BundleResult) object);
    }

    @Override
    protected void onPostExecute(Object object) {

        onInitSettingFinished((BundleResult) object);
    }

    @Override
    protected void onPreExecute() {


    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // The cast requires the values array to be a Void array.
        onProgressUpdate((Void[]) values);
    }

    @Override
    public void onComplete(Boolean aBoolean) {

        // Completion reported by sub-tasks that have this object as their callback is forwarded
        // unchanged.
        if (initSettingCallback != null) {
            initSettingCallback.onComplete(aBoolean);
        }
    }

    /**
     * For an existing non-MFI area the checks run in a fixed order and the first match wins: mini
     * recovery, then area status 2 or 3 or status 1 with no cards, then a stored remote status on
     * slot 1 or 2, then a chip remote status on list entry 0 or 1. Any other area gives NEEDS_NEW
     * while the MFI recovery info is recovering and NONE otherwise.
     */
    private RecoveryNeeds checkAreaNeeds() {
        DcmLog.enter(CLS_TAG, "checkAreaNeeds");

        if (felicaSession.isExistsArea() && !felicaSession.isMfiSupportArea()) {

            VariousAppData.MiniRecoveryInfo miniRecoveryInfo = appDataStore.getMiniRecoveryInfo();

            // The stored slot number is parsed from text; slot values other than 1 and 2 make both
            // tests false. For example, areaStatus 1 with zero stored cards and no mini flags
            // yields NEEDS_OLD_AREA.
            if (miniRecovery(Integer.parseInt(miniRecoveryInfo.slotNumber))
                    || isNeedsOldMiniRecovery(Integer.parseInt(miniRecoveryInfo.slotNumber))) {

                DcmLog.exit(CLS_TAG, "checkAreaNeeds RecoveryNeeds.NEEDS_OLD_MINI");

                return RecoveryNeeds.NEEDS_OLD_MINI;

            } else if ((areaStatus == 2) ||
                    (areaStatus == 3) ||
                    (areaStatus == 1 && appDataStore.getCardNum() == 0)) {

                DcmLog.d(CLS_TAG, "checkAreaNeeds() needs recovery for old area.");
                DcmLog.exit(CLS_TAG, "checkAreaNeeds RecoveryNeeds.NEEDS_OLD_AREA");

                return RecoveryNeeds.NEEDS_OLD_AREA;

            } else if (appDataStore.getSlot(1).remoteStatusFlag != 0
                    || appDataStore.getSlot(2).remoteStatusFlag != 0) {

                DcmLog.exit(CLS_TAG, "checkAreaNeeds RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS");

                return RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS;

            } else if (cardInfoCommonList != null
                        && ((CardInfoCommon) cardInfoCommonList.get(0)).mRemoteStatus != 0 ||
                    cardInfoCommonList != null
                            && ((CardInfoCommon) cardInfoCommonList.get(1)).mRemoteStatus != 0) {

                DcmLog.exit(CLS_TAG, "checkAreaNeeds RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS");

                return RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS;

            } else {

                DcmLog.exit(CLS_TAG, "checkAreaNeeds RecoveryNeeds.NONE");

                return RecoveryNeeds.NONE;

            }

        }

        DcmLog.d(CLS_TAG, "checkAreaNeeds() for new Area.");

        RecoveryNeeds recoveryNeeds;

        if (appDataStore.getMfiRecoveryInfo().isRecovering()) {

            recoveryNeeds = RecoveryNeeds.NEEDS_NEW;

        } else {

            recoveryNeeds = RecoveryNeeds.NONE;

        }

        DcmLog.exit(CLS_TAG, "checkAreaNeeds " + recoveryNeeds);

        return recoveryNeeds;
    }

    /**
     * Classifies like checkAreaNeeds but also changes the store: when mini recovery is not needed,
     * it clears the stored card name and access code of each invalid slot before the area checks.
     * A nonzero dispDeleteDialog on any slot also yields NEEDS_OLD_REMOTE_STATUS, at the lowest
     * priority.
     */
    private RecoveryNeeds checkRecoveryNeeds() {

        DcmLog.enter(CLS_TAG, "checkRecoveryNeeds");

        if (felicaSession.isExistsArea() && !felicaSession.isMfiSupportArea()) {

            VariousAppData.MiniRecoveryInfo miniRecoveryInfo = appDataStore.getMiniRecoveryInfo();

            if (miniRecovery(Integer.parseInt(miniRecoveryInfo.slotNumber))
                    || isNeedsOldMiniRecovery(Integer.parseInt(miniRecoveryInfo.slotNumber))) {

                DcmLog.exit(CLS_TAG, "checkRecoveryNeeds RecoveryNeeds.NEEDS_OLD_MINI");

                return RecoveryNeeds.NEEDS_OLD_MINI;

            }

            boolean needDispDeleteDialog = false;

            List<VariousAppData.Slot> recentList = appDataStore.getSlotList();

            for (VariousAppData.Slot slot : recentList) {

                VariousAppData.RecoveryInfo recoveryInfo = appDataStore.getRecoveryInfo(slot.slotNumber);

                if (recoveryInfo.dispDeleteDialog != 0) {

                    needDispDeleteDialog = true;

                }

                // Slots whose data is valid or whose remote status is 2 keep their recovery info;
                // for example, an invalid slot with remote status 1 loses its name and access
                // code.
                if (!slot.isValidData() && slot.remoteStatusFlag != 2) {

                    recoveryInfo.cardName = null;
                    recoveryInfo.accesscode = null;

                    appDataStore.setRecoveryInfo(recoveryInfo);

                }

            }

            if (areaStatus == 2
                    || areaStatus == 3
                    || (areaStatus == 1 && appDataStore.getCardNum() == 0)) {

                DcmLog.d(CLS_TAG, "checkRecoveryNeeds() needs recovery for old area.");
                DcmLog.exit(CLS_TAG, "checkRecoveryNeeds RecoveryNeeds.NEEDS_OLD_AREA");

                return RecoveryNeeds.NEEDS_OLD_AREA;

            } else if (appDataStore.getSlot(1).remoteStatusFlag != 0
                    || appDataStore.getSlot(2).remoteStatusFlag != 0) {

                DcmLog.exit(CLS_TAG, "checkRecoveryNeeds RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS");

                return RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS;

            } else if (cardInfoCommonList != null
                    && ((CardInfoCommon) cardInfoCommonList.get(0)).mRemoteStatus != 0 ||
                    cardInfoCommonList != null
                            && ((CardInfoCommon) cardInfoCommonList.get(1)).mRemoteStatus != 0
                    || needDispDeleteDialog) {

                DcmLog.exit(CLS_TAG, "checkRecoveryNeeds RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS");

                return RecoveryNeeds.NEEDS_OLD_REMOTE_STATUS;

            } else {

                DcmLog.exit(CLS_TAG, "checkRecoveryNeeds RecoveryNeeds.NONE");

                return RecoveryNeeds.NONE;

            }

        }

        DcmLog.d(CLS_TAG, "checkRecoveryNeeds() for new Area.");

        RecoveryNeeds recoveryNeeds;

        if (appDataStore.getMfiRecoveryInfo().isRecovering()) {

            recoveryNeeds = RecoveryNeeds.NEEDS_NEW;

        } else {

            recoveryNeeds = RecoveryNeeds.NONE;

        }

        DcmLog.exit(CLS_TAG, "checkRecoveryNeeds " + recoveryNeeds);

        return recoveryNeeds;
    }

}
