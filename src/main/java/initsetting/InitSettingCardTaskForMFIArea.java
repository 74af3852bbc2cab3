/*
 * Runs the card part of initial setup when card data lives in the MFI area. executeTask copies
 * area status and per-slot card lists from the first TaskResult. If stored recovery state shows
 * unfinished work, it replays registrations and deletions slot by slot and returns. Otherwise it
 * drives the OldCardInformationModel through prepare, merge, delete, post and complete. The model
 * calls back through the CardOperations and OperationTasks methods here, which either hand one
 * card to an operation executor or show a dialog via interrupt and block for the reply. Progress
 * is written to AppDataStore before each remote step, so a broken run can resume from it.
 */
package initsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;
import constants.CardConstants;
import app.customize.CustomizeInfoDownloader;
import app.customize.CustomizeInfoEnvironment;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.tasks.AreaDeleteTask;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.CardPostTask;
import jp.normenia.android.domain.tasks.InitSettingCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import app.processing.ProcessingResult;
import response.ContentItem;
import response.FelicaCommandRequest;
import response.IntValue;
import response.PageResult;
import app.result.BundleResult;
import app.store.AppDataStore;
import app.task.params.TaskResult;

/**
 *
 * カード情報領域利用モード（MFI認証モード用）
 */
public class InitSettingCardTaskForMFIArea extends InitSettingCardTask implements OldCardInformationModel.CardOperations, CardOperation.OperationTasks {

    /**
     * Fields below are set per run: executeTask copies area status, area kind and the card lists
     * from the first TaskResult; oldCardInformationModel comes from setParam and callBack from setCallBack.
     */
    private static final String TAG = "InitSettingCardTaskForMFIArea";

    /**
     * Each of these operation executors gets the current callBack as listener and this task as
     * owner right before run, so a later setCallBack affects the next run.
     */
    PostOldCardOperation cardPostExecutor;
    WithDrawOldCardAsNewCardOperation cardWithdrawExecutor;
    MfiDisableCardOperation disableCardExecutor;
    MfiEnableCardOperation enableCardExecutor;
    DeleteOldCardOperation deleteCardExecutor;
    DeleteDalteTecOperation dalteTecDeleteExecutor;
    CustomizeInfoDownloader customizeInfoDownloader;
    /**
     * Run through syncExecute by executeAreaDelete with Long.MAX_VALUE as the wait, which in
     * practice means no time limit.
     */
    AreaDeleteTask areaDeleteExecutor;

    /**
     * Run the same way by executeDeleteOldCard; both loops may repeat the call after a positive
     * dialog reply.
     */
    CardDeleteTask oldCardExecutor;
    CardPostTask cardPostTask;
    /**
     * Used only by getCustomizeInfo, which resets the stored version for a card type to 0 before
     * requesting it again.
     */
    CustomizeInfoEnvironment customizeController;
    /**
     * Single store for slot records, per-slot RecoveryInfo, the slot 2 MFI area data, the main
     * cloud card and the latch that interrupt waits on.
     */
    AppDataStore appDataStore;

    private OldCardInformationModel oldCardInformationModel = null;
    /**
     * Read by processingOldAreaCardForMFI: 1 allows per-card register or delete, 2 and 3 lead to
     * an area delete, 0 does nothing, and any other value aborts that card.
     */
    private int areaStatus = 0;
    private int mainSlot = 0;
    /**
     * Indexed by slot number minus one; when null, each slot gets a new blank CardInfoCommon
     * instead.
     */
    private List commonCardInfos = null;
    private List detailCardInfos = null;
    /**
     * Set by processingOldAreaCardForMFI after an A38 deletion and reset by the deposit methods
     * once they mark the params A38ERROR_CARD_DELETED.
     */
    private boolean deletedCardFlag = false;
    /**
     * Reply of the most recent interrupt, written on the receiver's handler thread and read by
     * isPositiveButton after the latch wait ends.
     */
    private Bundle resultBundle;
    /**
     * Shared by the executors, interrupt and the model; interrupt sends no notification while it
     * is null.
     */
    private OperationListener callBack;

    /**
     * Package-private and empty: no executor, store or model is assigned here.
     */
    InitSettingCardTaskForMFIArea() {
    }

    @Override
    public void invalidateOldCard(OldCardInformationModel.OldCardInfo card) {
        // The log tag names a different method than this one; only deleteCardExecutor is run,
        // synchronously on the calling thread.
        DcmLog.enter(TAG, "executeOldCardDeleteOperation");
        deleteCardExecutor.setListener(callBack);
        deleteCardExecutor.setParam(this, card);
        deleteCardExecutor.run();
        DcmLog.exit(TAG, "executeOldCardDeleteOperation");
    }

    @Override
    public void disableCard(DalteTecInfo card) {
        DcmLog.enter(TAG, "executeDisableCardOperation");

        // Listener and param are set on every call, so each run sees the current callBack and this
        // card.
        disableCardExecutor.setListener(callBack);
        disableCardExecutor.setParam(this, card);
        disableCardExecutor.run();

        DcmLog.exit(TAG, "executeDisableCardOperation");

    }

    @Override
    public void enableCard(DalteTecInfo card) {

        DcmLog.enter(TAG, "executeEnableCardOperation");

        // Same pattern as disableCard; the two are paired around old-card work so the cloud card
        // is enabled only while it is needed.
        enableCardExecutor.setListener(callBack);
        enableCardExecutor.setParam(this, card);
        enableCardExecutor.run();

        DcmLog.exit(TAG, "executeEnableCardOperation");

    }

    @Override
    public CardOperation.OperationResult decideOldCardAction(OldCardInformationModel.OldCardInfo oldCardInfo) {
        DcmLog.enter(TAG, "executeCardPostOperation");
        // The only wrapper that returns its executor's result; isMainCardMatch calls it and does
        // not read the returned value.
        cardPostExecutor.setListener(callBack);
        cardPostExecutor.setParam(this, oldCardInfo);
        CardOperation.OperationResult result = cardPostExecutor.run();
        DcmLog.exit(TAG, "executeCardPostOperation");
        return result;
    }

    @Override
    public void registerNewCard(OldCardInformationModel.OldCardInfo oldCardInfo) {
        DcmLog.enter(TAG, "executeCardWithDrawOperation");
        // Runs the withdraw-as-new-card operation for the old card; it is the last remote step of
        // the cloud-card branch in isMainCardMatch.
        cardWithdrawExecutor.setListener(callBack);
        cardWithdrawExecutor.setParam(this, oldCardInfo);
        cardWithdrawExecutor.run();
        DcmLog.exit(TAG, "executeCardWithDrawOperation");
    }

    public void executeDalteTecDeleteOperation(final DalteTecInfo dalteTecInfo) {
        DcmLog.enter(TAG, "executeDalteTecDeleteOperation");
        // Public so recovery and isMainCardMatch can both remove a cloud card through the same
        // executor.
        dalteTecDeleteExecutor.setListener(callBack);
        dalteTecDeleteExecutor.setParam(this, dalteTecInfo);
        dalteTecDeleteExecutor.run();
        DcmLog.exit(TAG, "executeDalteTecDeleteOperation");
    }

    private void executeIfNeedDisableAndEnableDalteTec() {
        DcmLog.enter(TAG, "executeIfNeedDisableAndEnableDalteTec");
        // A disable followed by an enable of the stored main cloud card; with no stored card both
        // steps are skipped.
        DalteTecInfo mainMfiCard = appDataStore.getDalteTec();
        DcmLog.d(TAG, "executeIfNeedDisableAndEnableDalteTec Called mainMfiCard : [ %s ]", mainMfiCard);
        if (mainMfiCard != null) {
            disableCard(mainMfiCard);
            enableCard(mainMfiCard);
        }
        DcmLog.exit(TAG, "executeIfNeedDisableAndEnableDalteTec");
    }

    @Override
    public boolean isMainCardMatch(OldCardInformationModel.OldCardInfo oldCardInfo, DalteTecInfo dalteTecInfo) {
        // Enables the cloud card before asking, shows both card names under result code 1052, then
        // acts on the reply. A positive reply invalidates the old card, disables the cloud card
        // again and returns true. Any other reply, including a missing bundle, takes the
        // cloud-card branch and returns false.
        DcmLog.enter(TAG, "showDialog50");
        enableCard(dalteTecInfo);
        Bundle bundle = new Bundle();

        // Order matters to the dialog: the cloud card name comes first, then the old card name,
        // both passed through replaceCardName.
        final ArrayList<String> items = new ArrayList<>();
        items.add(replaceCardName(dalteTecInfo.getName(),
                dalteTecInfo.getIssuerCode(),
                dalteTecInfo.getPatternNumber(),
                dalteTecInfo.getServiceKind()));
        items.add(replaceCardName(oldCardInfo.cardName,
                oldCardInfo.issuerCode,
                oldCardInfo.patternNumber,
                oldCardInfo.serviceKind));
        bundle.putStringArrayList("DELETE_SELECT_CARD_NAME", items);
        // Blocks this thread until the latch stored in appDataStore is counted down.
        interrupt(new BundleResult(
                1052,
                false, 
                bundle));
        // The slot 2 MFI area data is read only after the reply, so it reflects any change made
        // while the dialog was open.
        VariousAppData.InitSettingForMFIAreaData initSettingForMFIAreaData = appDataStore.getInitSettingForMfiArea(2);
        if (isPositiveButton()) {
            initSettingForMFIAreaData.overLimitFlg = true;
            invalidateOldCard(oldCardInfo);
            disableCard(dalteTecInfo);
            DcmLog.d(TAG, "showDialog50() Legacy card selected exit.");
            DcmLog.exit(TAG, "showDialog50");
            return true;
        } else {
            // Each field saved here lets a later executeRecoveryForMFIArea continue. With
            // overLimitFlg and overLimitDeleteSelected true and postedFlg false, recovery rebuilds
            // the slot 2 deposit from issuerCode, pno, cardName and serviceKind through
            // depositSlot2OldCard.
            initSettingForMFIAreaData.overLimitFlg = true;
            initSettingForMFIAreaData.cidFromMFICard = dalteTecInfo.getCid();
            initSettingForMFIAreaData.issuerCode = oldCardInfo.issuerCode;
            initSettingForMFIAreaData.pno = oldCardInfo.patternNumber;
            initSettingForMFIAreaData.cardName = oldCardInfo.cardName;
            // 13 is the value processingOldAreaCardForMFI writes before a register, and
            // isInitSettingForMFIRecovery treats it as pending work.
            initSettingForMFIAreaData.recoveryKind = 13;
            initSettingForMFIAreaData.serviceKind = oldCardInfo.serviceKind;
            initSettingForMFIAreaData.overLimitDeleteSelected = true;
            appDataStore.setMfiAreaSettings(initSettingForMFIAreaData);

            // After the post, postedFlg is saved. A recovery from this point takes
            // depositAreaOldCards instead of posting slot 2 again.
            decideOldCardAction(oldCardInfo);
            initSettingForMFIAreaData.postedFlg = true;
            appDataStore.setMfiAreaSettings(initSettingForMFIAreaData);

            // After the cloud card delete, cidFromMFICard becomes null. A later recovery with
            // overLimitFlg true then finds that the main card's cid does not equal null, clears
            // recovery info and returns true.
            executeDalteTecDeleteOperation(dalteTecInfo);
            initSettingForMFIAreaData.cidFromMFICard = null;
            appDataStore.setMfiAreaSettings(initSettingForMFIAreaData);

            registerNewCard(oldCardInfo);

            // The saved fields are cleared only when slotNumber is nonzero; with 0 they stay in
            // the store after registerNewCard.
            if (initSettingForMFIAreaData.slotNumber != 0) {
                initSettingForMFIAreaData.clear();
                appDataStore.setMfiAreaSettings(initSettingForMFIAreaData);
            }
            DcmLog.d(TAG, "showDialog50() MFI card selected exit.");
            return false;
        }
    }

    @Override
    public boolean canRemoveFromSlot(OldCardInformationModel.OldCardInfo oldCardInfo) {
        // Shows the raw card name, without replaceCardName, under result code 1068; only a
        // positive reply invalidates the card, and the result is true either way.
        DcmLog.enter(TAG, "showDialog65ForChipCard");
        Bundle bundle = new Bundle();
        bundle.putString("DELETE_CONFIRM_CARD_NAME", oldCardInfo.cardName);
        interrupt(new BundleResult(
                1068,
                false,
                bundle));
        if (isPositiveButton()) {
            invalidateOldCard(oldCardInfo);
        }
        DcmLog.exit(TAG, "showDialog65ForChipCard");

        return true;
    }

    @Override
    public boolean isIssueEnded(OldCardInformationModel.OldCardInfo oldCardInfo) {
        // Same dialog as canRemoveFromSlot. On a positive reply a card with a parentCid has its
        // parent cloud card enabled before invalidation and disabled after. If the parent is not
        // found, the card is still invalidated. Returns true regardless of the reply.
        DcmLog.enter(TAG, "showDialog65ForMFICard");
        Bundle bundle = new Bundle();
        bundle.putString("DELETE_CONFIRM_CARD_NAME", oldCardInfo.cardName);
        interrupt(new BundleResult(
                1068,
                false,
                bundle));
        if (isPositiveButton()) {
            if (oldCardInfo.parentCid != null) {
                // The parent is looked up in the initialize card data, not through
                // appDataStore.findDalteTec as in recovery.
                DalteTecInfo parentDalteTecInfo = appDataStore.getInitializeCardData().findCardInfo(oldCardInfo.parentCid);
                if (parentDalteTecInfo != null) {
                    parentDalteTecInfo.isMainCard();
                }
                if (parentDalteTecInfo != null) {
                    enableCard(parentDalteTecInfo);
                }
                invalidateOldCard(oldCardInfo);
                if (parentDalteTecInfo != null) {
                    disableCard(parentDalteTecInfo);
                }
            } else {
                invalidateOldCard(oldCardInfo);
            }
        }

        DcmLog.exit(TAG, "showDialog65ForMFICard");

        return true;
    }

    @Override
    public boolean deleteOldCard(OldCardInformationModel.OldCardInfo oldCardInfo) {
        // Asks with the replaced card name under result code 1051. A positive reply runs the same
        // parent enable, invalidate, disable sequence as isIssueEnded. Any other reply sends a
        // second blocking notification. Always returns true.
        DcmLog.enter(TAG, "showDialog49");

        String cardName = replaceCardName(oldCardInfo.cardName, oldCardInfo.issuerCode, oldCardInfo.patternNumber, oldCardInfo.serviceKind);

        Bundle bundle = new Bundle();
        bundle.putString("DELETE_CONFIRM_CARD_NAME", cardName);
        interrupt(new BundleResult(
                1051,
                false,
                bundle));

        if (isPositiveButton()) {
            if (oldCardInfo.parentCid != null) {
                DalteTecInfo parentDalteTecInfo = appDataStore.getInitializeCardData().findCardInfo(oldCardInfo.parentCid);
                if (parentDalteTecInfo != null) {
                    parentDalteTecInfo.isMainCard();
                }
                if (parentDalteTecInfo != null) {
                    enableCard(parentDalteTecInfo);
                }
                invalidateOldCard(oldCardInfo);
                if (parentDalteTecInfo != null) {
                    disableCard(parentDalteTecInfo);
                }
            } else {
                invalidateOldCard(oldCardInfo);
            }
        } else {
            // A plain result with code 1063 and no bundle; the reply it waits for is not
            // inspected.
            interrupt(new BundleResult(1063));
        }

        DcmLog.exit(TAG, "showDialog49");

        return true;
    }

    /**
     * 結果を通知してダイアログ等の応答を待ち合わせます
     */
    private void interrupt(ProcessingResult processingResult) {
        // Blocks the caller until the latch is counted down. Nothing in this method counts the
        // latch down; the wait ends only when whoever takes it from appDataStore does so, or when
        // this thread is interrupted.
        DcmLog.enter(TAG, "interrupt");
        // A fresh HandlerThread per call gives the ResultReceiver its own looper, so the reply is
        // delivered while the calling thread sits in latch.await.
        HandlerThread thread = new HandlerThread("tmpWaitThread");
        thread.start();
        ResultReceiver receiver = new ResultReceiver(new Handler(thread.getLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                setResultBundle(InitSettingCardTaskForMFIArea.this, resultData);
            }
        };
        // Pairs the result to show with the receiver the responder should answer through.
        OperationResult request = new OperationResult(processingResult, receiver);
        CountDownLatch latch = new CountDownLatch(1);
        // Each call stores a new latch, replacing the one from any earlier interrupt.
        appDataStore.setInitialSettingCountDownLatch(latch);
        OperationListener listener = callBack;
        if (listener != null) {
            listener.notifyInterrupt(request);
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            DcmLog.e(TAG, e);
            // An interrupted wait leaves resultBundle null, which isPositiveButton reads as a
            // negative reply.
            resultBundle = null;
        } finally {
            // Quitting in finally stops each call's handler thread whether the wait ended normally
            // or was interrupted.
            thread.quit();
        }
        DcmLog.exit(TAG, "interrupt");
    }

    private boolean isPositiveButton() {
        // Positive means BUTTON_TYPE is 0. A missing key yields Integer.MIN_VALUE and counts as
        // not positive, and so does a null bundle after an interrupted wait.
        return resultBundle != null && resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE) == 0;
    }

    /**
     * Static so the anonymous ResultReceiver can write the field of the enclosing task.
     */
    static void setResultBundle(InitSettingCardTaskForMFIArea task, Bundle resultBundle) {
        task.resultBundle = resultBundle;
    }

    private boolean executeRecoveryForMFIArea() {
        // Returns true when recovery finished or found nothing to do, and false when a step
        // failed. Every exit calls clearAllRecoveryInfoForInitSettings, so recovery is tried once
        // per stored state.
        DcmLog.enter(TAG, "executeRecoveryForMFIArea");

        final VariousAppData.InitSettingForMFIAreaData initSettingForMFIAreaData = appDataStore.getInitSettingForMfiArea(2);
        // This empty list is replaced on every path before use.
        List<InitSettingCardTask.DepositParams> depositParamList = new ArrayList<>();

        if (initSettingForMFIAreaData.overLimitFlg) {
            DcmLog.d(TAG, "overLimitFlg true.");
            DalteTecInfo mainMfiCard = appDataStore.getDalteTec();
            // A missing or different main cloud card means the saved state belongs to another card, so
            // recovery ends with true without depositing.
            if (mainMfiCard == null || !mainMfiCard.getCid().equals(initSettingForMFIAreaData.cidFromMFICard)) {
                DcmLog.d(TAG, "executeRecoveryForMFIArea main card unmatch.");
                appDataStore.clearAllRecoveryInfoForInitSettings();
                return true;
            }
            // With the delete chosen and no post recorded, slot 2 is replayed from the saved MFI
            // fields. For example, overLimitDeleteSelected true and postedFlg false goes to
            // depositSlot2OldCard. Any other combination scans both slots from their RecoveryInfo.
            if (initSettingForMFIAreaData.overLimitDeleteSelected && !initSettingForMFIAreaData.postedFlg) {
                depositParamList = depositSlot2OldCard();
            } else {
                depositParamList = depositAreaOldCards();
                if (depositParamList == null) {
                    DcmLog.d(TAG, "executeRecoveryForMFIArea depositAreaOldCardsForMFI() failed.");
                    appDataStore.clearAllRecoveryInfoForInitSettings();
                    return false;
                }
            }
        } else {
           depositParamList = depositAreaOldCards();
            if (depositParamList == null) {
                DcmLog.d(TAG, "executeRecoveryForMFIArea depositAreaOldCardsForMFI() failed.");
                appDataStore.clearAllRecoveryInfoForInitSettings();
                return false;
            }
        }

        // A null from depositCheck ends recovery as done, not as failed.
        final List<InitSettingCardTask.DepositParams> postParamList = depositCheck(depositParamList);
        if (postParamList == null) {
            DcmLog.d(TAG, "executeRecoveryForMFIArea depositCheck() from InitSettingCardTaskForMFI  == null > card delete.");
            appDataStore.clearAllRecoveryInfoForInitSettings();
            return true;
        }

        // The cloud card delete is replayed only when the old card was chosen over it, that is,
        // with both flags set.
        if (initSettingForMFIAreaData.overLimitFlg && initSettingForMFIAreaData.overLimitDeleteSelected) {
            String cidFromMFICard = appDataStore.getDalteTec().getCid();
            String pid = initSettingForMFIAreaData.cidFromMFICard;
            // If either cid is null the comparison is skipped, and findDalteTec decides whether
            // recovery can go on.
            if (pid != null && cidFromMFICard != null) {
                if (!cidFromMFICard.equals(pid)) {
                    appDataStore.clearAllRecoveryInfoForInitSettings();
                    return true;
                }
            }
            DalteTecInfo cardInfo = appDataStore.findDalteTec(initSettingForMFIAreaData.cidFromMFICard);
            if (cardInfo == null) {
                DcmLog.d(TAG, "executeRecoveryForMFIArea DalteTecInfo get failed.");
                appDataStore.clearAllRecoveryInfoForInitSettings();
                return false;
            }
            executeDalteTecDeleteOperation(cardInfo);
        }

        // New area cards are recovered before withdrawals run; a failure in either step ends
        // recovery as failed.
        if (!recoveryNewAreaCardsIfNecessary(postParamList)) {
            DcmLog.d(TAG, "executeRecoveryForMFIArea recoveryNewAreaCardsIfNecessary() from InitSettingCardTaskForMFI  failed.");
            appDataStore.clearAllRecoveryInfoForInitSettings();
            return false;
        }

        if (!withdrawNewAreaCards(postParamList)) {
            DcmLog.d(TAG, "executeRecoveryForMFIArea withdrawNewAreaCards() from InitSettingCardTaskForMFI failed.");
            appDataStore.clearAllRecoveryInfoForInitSettings();
            return false;
        }

        appDataStore.clearAllRecoveryInfoForInitSettings();
        DcmLog.exit(TAG, "executeRecoveryForMFIArea");

        return true;
    }

    private boolean isInitSettingForMFIRecovery() {

        // Recovery is needed when either slot has pending RecoveryInfo of kind 13 or 12, or the
        // slot 2 MFI data has overLimitFlg set. For example, slot 1 not pending and slot 2 pending
        // with kind 12 gives true.
        DcmLog.enter(TAG, "isInitSettingForMFIRecovery");

        VariousAppData.RecoveryInfo slot1RecoveryInfo = appDataStore.getRecoveryInfo(1);
        VariousAppData.RecoveryInfo slot2RecoveryInfo = appDataStore.getRecoveryInfo(2);

        final VariousAppData.InitSettingForMFIAreaData initSettingForMFIAreaData = appDataStore.getInitSettingForMfiArea(2);

        DcmLog.d(TAG,
                "slot1RecoveryInfo.recoveryKind : " + slot1RecoveryInfo.recoveryKind +
                        " slot2RecoveryInfo.recoveryKind : " + slot2RecoveryInfo.recoveryKind +
                        " initSettingForMFIAreaData.overLimitFlg : " + initSettingForMFIAreaData.overLimitFlg);


        if ((slot1RecoveryInfo.isRecovery() && slot1RecoveryInfo.recoveryKind == 13) ||
                (slot2RecoveryInfo.isRecovery() && slot2RecoveryInfo.recoveryKind == 13) ||
                (slot1RecoveryInfo.isRecovery() && slot1RecoveryInfo.recoveryKind == 12) ||
                (slot2RecoveryInfo.isRecovery() && slot2RecoveryInfo.recoveryKind == 12) ||
                initSettingForMFIAreaData.overLimitFlg) {

            DcmLog.d(TAG, "InitSettingCardTaskForMFIArea MFIAreaRecovery check need ");
            DcmLog.exit(TAG, "isInitSettingForMFIRecovery result : true");
            return true;
        } else {
            DcmLog.d(TAG, "InitSettingCardTaskForMFIArea MFIAreaRecovery check not need ");
            DcmLog.exit(TAG, "isInitSettingForMFIRecovery result : false");
            return false;
        }
    }


    private List depositSlot2OldCard() {
        // Replays slot 2 only, taking card identity from the saved MFI area data rather than from
        // RecoveryInfo. Returns an empty list when overLimitFlg is false, a list of params to
        // deposit, or null to stop recovery.
        DcmLog.enter(TAG, "depositOldCardOfSlot2ToMFI");

        final VariousAppData.InitSettingForMFIAreaData initSettingForMFIAreaData = appDataStore.getInitSettingForMfiArea(2);
        List<InitSettingCardTask.DepositParams> result = new ArrayList<>();

        if (!initSettingForMFIAreaData.overLimitFlg) {
            DcmLog.d(TAG, "depositOldCardOfSlot2ToMFI() initSettingForMFIAreaData.overLimitFlg :" + initSettingForMFIAreaData.overLimitFlg);
            return result;
        }

        // Index 1 is slot 2 in the per-slot lists.
        final CardInfoCommon info = commonCardInfos != null ? (CardInfoCommon) commonCardInfos.get(1) : new CardInfoCommon();
        final CardInfoDetail detail = detailCardInfos != null ? (CardInfoDetail) detailCardInfos.get(1) : new CardInfoDetail();

        String issuerCode = initSettingForMFIAreaData.issuerCode;
        String pno = initSettingForMFIAreaData.pno;
        String cardName = initSettingForMFIAreaData.cardName;
        int serviceKind = initSettingForMFIAreaData.serviceKind;

        InitSettingCardTask.DepositParams depositParams;
        DcmLog.d(TAG, "depositOldCardOfSlot2ToMFI() " +
                "isDepositData[true]  issuerCode[" + issuerCode + "] pno[" + pno + "] cardName[" + cardName + "] serviceKind[" + serviceKind + "]");
        DcmLog.d(TAG, "depositOldCardOfSlot2ToMFI() slot2 ");

        // Already posted: rebuilds DEPOSIT params from the saved password. For an isDcmxCode card
        // with an empty saved password, it instead builds a register task with options.
        if (!info.mUseFlg){ // mUseFlg:false 既に登録済み

            DcmLog.d(TAG, "depositAreaOldCardsForMFI() Already Posted ");
            if (appDataStore.isDcmxCode(issuerCode, pno)) {

                if (initSettingForMFIAreaData.password.isEmpty()) {
                    depositParams = createRegisterTaskWithOptions(issuerCode, pno, serviceKind, cardName, false, 2, info.mPublisher);
                    DcmLog.d(TAG, "depositAreaOldCardsForMFI() depositParams mUseFlg:false create password DCMX Card INITSET_POST [" + depositParams + "].");
                } else {
                    depositParams = createRecoveryDepositParams(InitSettingCardTask.ResultType.DEPOSIT, issuerCode, pno, initSettingForMFIAreaData.password, serviceKind, 2);
                    DcmLog.d(TAG, "depositAreaOldCardsForMFI() depositParams mUseFlg:false DCMX Card INITSET_POST [" + depositParams + "].");
                }
            } else {
                depositParams = createRecoveryDepositParams(InitSettingCardTask.ResultType.DEPOSIT, issuerCode, pno, initSettingForMFIAreaData.password, serviceKind, 2);
                DcmLog.d(TAG, "depositAreaOldCardsForMFI() depositParams mUseFlg:false Other Card INITSET_POST [" + depositParams + "].");
            }

            result.add(depositParams);

        } else {    // mUseFlg:true 未登録

            DcmLog.d(TAG, "depositAreaOldCardsForMFI() not yet Post ");

            // For isDcmxCode cards, serviceKind 3 becomes 2 before the customize lookup and param
            // building, so both use the same kind.
            if (appDataStore.isDcmxCode(issuerCode, pno)) {
                if (serviceKind == 3) {
                    DcmLog.d(TAG, "depositOldCardOfSlot2ToMFI() serviceKind is GOLD -> change DCMX");

                    serviceKind = 2;    // DCMX
                }
            }

            CardTypeInfo cardTypeInfo = new CardTypeInfo(issuerCode, pno, serviceKind);
            final CardTypeEntry cardTypeEntry = new CardTypeEntry(cardTypeInfo, info.mPublisher);
            // Customize info for the card type is refreshed before the register task is created.
            getCustomizeInfo(cardTypeEntry);

            // Remote statuses 0, 17, 13 and 14 build a register task. Any other status builds a
            // DELETE request for the same slot.
            if (info.mRemoteStatus == 0
                    || info.mRemoteStatus == 17
                    || info.mRemoteStatus == 13
                    || info.mRemoteStatus == 14) {

                DcmLog.d(TAG, "depositAreaOldCardsForMFI() depositParams create INITSET_POST [" + info.mRemoteStatus + "].");
                if (appDataStore.isDcmxCode(issuerCode, pno)) {
                    depositParams = createRegisterTaskWithOptions(issuerCode, pno, serviceKind, cardName, false, 2, info.mPublisher);
                } else {
                    depositParams = createRegisterTask(issuerCode, pno, serviceKind, 2);
                }
            } else {
                DcmLog.d(TAG, "depositAreaOldCardsForMFI() RemoteStatus [" + info.mRemoteStatus + "]. > no create depositParams.");

                // delete OldCard request
                depositParams = new InitSettingCardTask.DepositParams(InitSettingCardTask.ResultType.DELETE, issuerCode, pno, "", serviceKind, 2);
            }
            // for SSL Cert Error
            if (InitSettingCardTask.ResultType.SSL_CERT_ERROR.equals(depositParams.getResultType())) {
                DcmLog.d(TAG, "depositAreaOldCardsForMFI() ssl cert error.");
                return null;
            }

            if (info.mUseFlg || depositParams.getResultType() == InitSettingCardTask.ResultType.DEPOSIT) {

                // A false result stops recovery here. That includes a successful delete, since
                // processingOldAreaCardForMFI returns false after deleting.
                boolean isPost = processingOldAreaCardForMFI(depositParams, cardName, info.mUseFlg, info.mRemoteStatus);

                if (!isPost) {
                    DcmLog.d(TAG, "depositAreaOldCardsForMFI() stopping task.");
                    return null;
                }

                // After an A38 deletion the flag is reset and the pass ends with null.
                if (deletedCardFlag) {
                    deletedCardFlag = false;
                    depositParams.setResultType(InitSettingCardTask.ResultType.A38ERROR_CARD_DELETED);
                    result.add(depositParams);
                    DcmLog.d(TAG, "depositAreaOldCardsForMFI() slot2 delete card > next slot.");
                    return null;
                }
                // Only DEPOSIT params reach the returned list; other types are processed but not
                // returned.
                if (depositParams.getResultType() == InitSettingCardTask.ResultType.DEPOSIT) {
                    result.add(depositParams);
                }
            } else {
                DcmLog.d(TAG, "depositAreaOldCardsForMFI() clear RecoveryInfo. useFlg:" + info.mUseFlg + " ResultType[" + depositParams.getResultType() + "].");
                onRecoveryInfo(appDataStore.getRecoveryInfo(2));
                executeIfNeedDisableAndEnableDalteTec();
                return null;
            }
        }
        DcmLog.exit(TAG, "depositOldCardOfSlot2ToMFI depositOldCardOfSlot2ToMFI() result depositParamList = " + result);
        return result;
    }

    /**
     * カード情報領域のカードを処理します(MFI認証モード)<br>
     *
     * <p>リカバリー情報があるカードについて、登録処理または削除処理を行います。<br>
     * 
     * @return 登録用パラメータのリスト、処理中断時は null
     */
    private List depositAreaOldCards() {

        DcmLog.enter(TAG, "depositAreaOldCardsForMFI");

        // バックアップされたリカバリ情報を取得
        VariousAppData.RecoveryInfo slot1RecInfo = appDataStore.getRecoveryInfo(1);
        VariousAppData.RecoveryInfo slot2RecInfo = appDataStore.getRecoveryInfo(2);

        List<InitSettingCardTask.DepositParams> result = new ArrayList<>();

        // Each entry is used as a slot number: slotNo - 1 indexes the card lists, 1 selects slot 1
        // RecoveryInfo and any other value selects slot 2.
        for (int slotNo : CardConstants.DefaultCodes.defaultCodes) {

            // カード情報、カードに割り当てられた自動採番情報、リカバリ情報を取得
            final CardInfoCommon info = commonCardInfos != null ? (CardInfoCommon) commonCardInfos.get(slotNo - 1) : new CardInfoCommon();
            final CardInfoDetail detail = detailCardInfos != null ? (CardInfoDetail) detailCardInfos.get(slotNo - 1) : new CardInfoDetail();
            VariousAppData.RecoveryInfo recoveryInfo = (slotNo == 1 ? slot1RecInfo : slot2RecInfo);
            // Only recovery kinds 13 (register) and 12 (delete) count here; any other pending kind
            // is treated as no recovery.
            final boolean needRecovery = recoveryInfo.isRecovery() && (recoveryInfo.recoveryKind == 13
                                                            || recoveryInfo.recoveryKind == 12);

            DcmLog.d(TAG, String.format("depositAreaOldCardsForMFI() slotNo = %s, CommonList = %s, DetailList = %s, " +
                            "common = %s, detail = %s, recovery = %s, area = %s",
                    slotNo, commonCardInfos, detailCardInfos, info, detail, recoveryInfo, areaStatus));

            // カードもリカバリー情報もない場合は空きスロット
            if (!info.mUseFlg && !needRecovery) {
                DcmLog.d(TAG, "depositAreaOldCardsForMFI() empty slot : " + slotNo);
            } else if (needRecovery) {

                // リカバリー情報で再度処理を実施する
                String issuerCode = recoveryInfo.cid;
                String pno = recoveryInfo.pno;
                String cardName = recoveryInfo.cardName;
                int serviceKind = recoveryInfo.serviceKind;
                InitSettingCardTask.DepositParams depositParams;

                DcmLog.d(TAG, "depositAreaOldCardsForMFI() " +
                        "isDepositRecovery[" + true + "]  cid[" + issuerCode + "] pno[" + pno + "] cardName[" + cardName + "] serviceKind[" + serviceKind + "]");
                DcmLog.d(TAG, "depositAreaOldCardsForMFI() slot [" + slotNo + "] ");

                // Kind 13 rebuilds a registration from current remote status; kind 12 always
                // rebuilds a DELETE request.
                if (recoveryInfo.recoveryKind == 13) {
                    if (appDataStore.isDcmxCode(issuerCode, pno) && serviceKind == 3) {
                        DcmLog.d(TAG, "depositAreaOldCardsForMFI() serviceKind is GOLD -> change DCMX");
                        serviceKind = 2;    // DCMX
                    }

                    getCustomizeInfo(new CardTypeEntry(new CardTypeInfo(issuerCode, pno, serviceKind), info.mPublisher));

                    if (info.mRemoteStatus == 0
                            || info.mRemoteStatus == 17
                            || info.mRemoteStatus == 13
                            || info.mRemoteStatus == 14) {

                        DcmLog.d(TAG, "depositAreaOldCardsForMFI() depositParams create INITSET_POST [" + info.mRemoteStatus + "].");
                        if (appDataStore.isDcmxCode(issuerCode, pno)) {
                            // Passes fromRecovery true here, where the slot 2 path passes false.
                            depositParams = createRegisterTaskWithOptions(issuerCode, pno, serviceKind, cardName, true, slotNo, info.mPublisher);
                        } else {
                            depositParams = createRegisterTask(issuerCode, pno, serviceKind, slotNo);
                        }
                       
                    } else {
                        DcmLog.d(TAG, "depositAreaOldCardsForMFI() RemoteStatus [" + info.mRemoteStatus + "]. > no create depositParams.");

                        // delete OldCard request
                        depositParams = new InitSettingCardTask.DepositParams(InitSettingCardTask.ResultType.DELETE, issuerCode, pno, "", serviceKind, slotNo);
                    }

                    // for SSL Cert Error
                    if (InitSettingCardTask.ResultType.SSL_CERT_ERROR.equals(depositParams.getResultType())) {
                        DcmLog.d(TAG, "depositAreaOldCardsForMFI() ssl cert error.");
                        return null;
                    }
                } else {
                    // 旧カード削除
                    DcmLog.d(TAG, "depositAreaOldCardsForMFI() depositParams create INITSET_DELETE [" + info.mRemoteStatus + "].");

                    depositParams = new InitSettingCardTask.DepositParams(InitSettingCardTask.ResultType.DELETE, issuerCode, pno, "", serviceKind, slotNo);
                }

                // A BACK result notifies with code 1002 and TO_PRE_LOGIN set, waits for the reply
                // and ends the pass with null.
                if (depositParams.getResultType() == InitSettingCardTask.ResultType.BACK) {
                    DcmLog.d(TAG, "Back key pressed.");

                    BundleResult bundleResult = new BundleResult(1002);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("TO_PRE_LOGIN", true);
                    bundleResult.setBundle(bundle);
                    interrupt(bundleResult);
                    DcmLog.exit(TAG, "depositAreaOldCardsForMFI");
                    return null;
                } else {
                    // For a slot whose card is not in use, WITHDRAW params are kept without
                    // processing. Any other non-DEPOSIT result clears that slot's recovery info,
                    // cycles the main cloud card and moves to the next slot.
                    if (!info.mUseFlg) {
                        if (depositParams.getResultType() == InitSettingCardTask.ResultType.WITHDRAW) {
                            result.add(depositParams);
                            continue;
                        }
                        if (depositParams.getResultType() != InitSettingCardTask.ResultType.DEPOSIT) {
                            // 登録しないカードはリカバリー情報をクリア
                            DcmLog.d(TAG, "depositAreaOldCardsForMFI() clear RecoveryInfo. useFlg:" + info.mUseFlg + " ResultType[" + depositParams.getResultType() + "].");
                            onRecoveryInfo(appDataStore.getRecoveryInfo(slotNo));
                            executeIfNeedDisableAndEnableDalteTec();
                            continue;
                        }
                    }

                    // False ends the whole pass with null. This also happens after a successful
                    // delete, because processingOldAreaCardForMFI returns false there.
                    boolean isPost = processingOldAreaCardForMFI(depositParams, cardName, info.mUseFlg, info.mRemoteStatus);
                    if (!isPost) {
                        DcmLog.d(TAG, "depositAreaOldCardsForMFI() stopping task.");
                        return null;
                    }

                    // Unlike the slot 2 path, an A38 deletion here records the params as
                    // A38ERROR_CARD_DELETED and continues with the next slot.
                    if (deletedCardFlag) {
                        deletedCardFlag = false;
                        depositParams.setResultType(InitSettingCardTask.ResultType.A38ERROR_CARD_DELETED);
                        result.add(depositParams);
                        DcmLog.d(TAG, "depositAreaOldCardsForMFI() slot [" + slotNo + "] delete card > next slot.");
                    } else {
                        if (depositParams.getResultType() == InitSettingCardTask.ResultType.DEPOSIT) {
                            result.add(depositParams);
                        }
                    }
                }
            } else {
                DcmLog.d(TAG, "depositAreaOldCardsForMFI() already mfi issued card : " + info + ", " + detail);
            }

        }
        DcmLog.exit(TAG, "depositAreaOldCardsForMFI depositAreaOldCardsForMFI() result depositParamList = " + result);
        return result;
    }


    /**
     * カード情報領域のカードを登録または削除します
     *
     * @param depositParams 登録用パラメータ
     * @param cardName     カード名称
     * @param isUsefulCard 登録済みのカードで利用可能であるか
     * @param remoteStatus 通知領域ステータス
     * @return true 次の処理を実行,false 処理中断
     */
    protected  boolean processingOldAreaCardForMFI(InitSettingCardTask.DepositParams depositParams, String cardName , boolean isUsefulCard, int remoteStatus) {

        DcmLog.enter(TAG, "processingOldAreaCardForMFI");

        String deleteIssuerCode;
        String deletePatternNo;
        int serviceKind;
        int slot;
        boolean result = true;

        DcmLog.d(TAG, String.format("processingOldAreaCardForMFI() [S] > params = %s, cardName = %s, isUsefulCard = %s, remoteStatus = %s, area = %s", depositParams, cardName, isUsefulCard, remoteStatus, areaStatus));


        // 対象カードのIssuerCode、PatternNoを取得
        deleteIssuerCode = depositParams.getIssuerCode();
        deletePatternNo = depositParams.getPatternNumber();
        serviceKind = depositParams.getServiceKind();
        slot = depositParams.getSlotNumber();
        ProcessingResult operationResult = new ProcessingResult(0);

        // スロット情報を対象のカードに上書き
        VariousAppData.Slot slotData = appDataStore.getSlot(slot);
        slotData.cardCid = deleteIssuerCode;
        slotData.cardPno = deletePatternNo;
        slotData.serviceKind = serviceKind;
        slotData.cardName = cardName;
        appDataStore.saveSlot(slotData);

        // リカバリー情報を上書き
        VariousAppData.RecoveryInfo recoveryInfo = appDataStore.getRecoveryInfo(slot);
        // Taken from the stored RecoveryInfo before it is overwritten. Only the register branch
        // clears this local copy, which then keeps the A38 step at the end from firing.
        boolean isDeleteCardForA38 = recoveryInfo.isDeleteCardForA38;
        DcmLog.d(TAG, "processingOldAreaCardForMFI recoveryInfo ->  isDeleteCardForA38 = " + (isDeleteCardForA38?"true":"false"));
        recoveryInfo.cid = deleteIssuerCode;
        recoveryInfo.pno = deletePatternNo;
        recoveryInfo.serviceKind = serviceKind;
        recoveryInfo.cardName = cardName;

        appDataStore.setRecoveryInfo(recoveryInfo);

        List<Integer> slots = new ArrayList<>();
        slots.add(slot);
        // The PageResult names only this one slot; it is shared by the register and delete
        // branches.
        PageResult param = new PageResult(serviceKind, false, false, slots, 9);

         DcmLog.d(TAG, "processingOldAreaCardForMFI recoveryInfo mAreaStatus = %d", areaStatus);


        if (areaStatus == 1) {
            DcmLog.d(TAG, "processingOldAreaCardForMFI recoveryInfo isUsefulCard = %b", isUsefulCard);

            // With area status 1 and a card not in use, no branch runs and the result stays true.
            if (isUsefulCard) {
                if (depositParams.getResultType() == InitSettingCardTask.ResultType.DEPOSIT
                        && (remoteStatus == 0 || remoteStatus == 17 || remoteStatus == 13 || remoteStatus == 14)) {
                    // 登録する場合
                    recoveryInfo = appDataStore.getRecoveryInfo(slot);
                    // Kind 13 is written before cardPost, so an interruption during the post makes
                    // isInitSettingForMFIRecovery report pending work.
                    recoveryInfo.recoveryKind = 13;
                    appDataStore.setRecoveryInfo(recoveryInfo);

                    String emoneyPno = null;
                    String dpayPno = null;
                    String dcmxPno = null;
                    // The password goes into exactly one field by serviceKind: 0 to emoneyPno, 1
                    // to dpayPno, 2 to dcmxPno; any other kind leaves all three null.
                    switch (serviceKind) {
                        case 0:
                            emoneyPno = depositParams.getPassword();
                            break;
                        case 1:
                            dpayPno = depositParams.getPassword();
                            break;
                        case 2:
                            dcmxPno = depositParams.getPassword();
                            break;
                        default :
                            break;
                    }


                    // Priority is 0 when the store holds one card. Otherwise slot 1 keeps 2 and
                    // any other slot gets 1. For example, card count 2 and slot 2 gives 1.
                    int priority = 2;
                    if (appDataStore.getCardNum() == 1) {
                        priority = 0;
                    } else if (slot != 1) {
                        priority = 1;
                    }
                     DcmLog.d(TAG, "processingOldAreaCardForMFIpriority slot: " + priority);

                    FelicaCommandRequest felicaCommandRequest = new FelicaCommandRequest(serviceKind, deleteIssuerCode, deletePatternNo,
                            emoneyPno, dcmxPno, dpayPno, slot, deleteIssuerCode, priority, true);

                    ContentItem contentItem = new ContentItem(
                            serviceKind,
                            "09",
                            deleteIssuerCode,
                            deletePatternNo,
                            slot,
                            appDataStore.getRecoveryInfo(slot).accesscode,
                            emoneyPno,
                            dpayPno,
                            dcmxPno,
                            priority,
                            null,
                            false,
                            true);

                    // Base-class cardPost; a false result returns at once, skipping onFinish and
                    // the A38 step.
                    result = cardPost(felicaCommandRequest, contentItem, param, remoteStatus);
                    if (!result) {
                        DcmLog.e(TAG, "DeleteOldCardOperation process failed.");
                        return false;
                    }

                    // a38CardDeleted is inherited state read after cardPost. It becomes
                    // deletedCardFlag so callers mark the card A38ERROR_CARD_DELETED.
                    if (a38CardDeleted) {
                        deletedCardFlag = true;
                    }
                    isDeleteCardForA38 = false;
                } else if (depositParams.getResultType() == InitSettingCardTask.ResultType.DELETE
                        || remoteStatus != 0) {
                    DcmLog.d(TAG, "processingOldAreaCardForMFI() > no call CardPostTask (after delete card).  ResultType = " + depositParams.getResultType() + " remoteStatus = " + remoteStatus);
                    // 削除する場合
                    recoveryInfo = appDataStore.getRecoveryInfo(slot);
                    // Kind 12 is saved with access code and password cleared before the delete, so
                    // a retry after interruption deletes instead of registering.
                    recoveryInfo.recoveryKind = 12;
                    recoveryInfo.accesscode = null;
                    recoveryInfo.password = null;
                    appDataStore.setRecoveryInfo(recoveryInfo);

                    operationResult = executeDeleteOldCard(param);
                    if (!operationResult.isSuccess()) {
                        DcmLog.e(TAG, "DeleteOldCardOperation process failed.");
                        return false;
                    }
                    
                    // After a successful delete, the main cloud card is cycled, recovery info is
                    // finished, and result becomes false so callers stop their pass.
                    executeIfNeedDisableAndEnableDalteTec();
                    onRecoveryInfo(recoveryInfo);
                    result = false;

                } else {
                    // Reached only with remote status 0 and a result type that is neither DEPOSIT
                    // nor DELETE, such as WITHDRAW.
                    DcmLog.e(TAG, "processingOldAreaCardForMFI invalid card status. status = " + remoteStatus);
                    return false;
                }

                onFinish();
            }

        } else if (areaStatus == 3 || areaStatus == 2) { // 領域：停止中、削除後
            // 領域削除
            DcmLog.d(TAG, "processingOldAreaCardForMFI() > area status error (after area delete).  mAreaStatus = " + areaStatus);

            // For area statuses 2 and 3 the whole area for this service kind is deleted instead of
            // a single card.
            operationResult = executeAreaDelete(new IntValue(serviceKind));

            if (!operationResult.isSuccess()) {
                DcmLog.d(TAG, "processingOldAreaCardForMFI area delete failed.");
                return false;
            }
            onFinish();

        } else if (areaStatus == 0) { // 領域：削除済み
            //何もしない
            DcmLog.d(TAG, "processingOldAreaCardForMFI() > area deleted.  mAreaStatus = " + areaStatus);
        } else {
            DcmLog.e(TAG, "processingOldAreaCardForMFI invalid area status : " + areaStatus);
            return false;
        }

        // Ａ３８エラーでカード削除後、次のカードを登録する
        if (result && isDeleteCardForA38) {
            DcmLog.d(TAG, "processingOldAreaCardForMFI A38 mIsDeleteCard = true");
            deletedCardFlag = true;
        }

        DcmLog.exit(TAG, "processingOldAreaCardForMFI processingOldAreaCardForMFI() result : " + result);
        
        return result;
    }  

  
    // カード情報を追加する
    @Override
    public boolean onCardRegister(FelicaCommandRequest felicaCommandRequest, ContentItem contentItem, PageResult pageResult, int remoteStatus) {
        // Delegates to the base cardPost unchanged.
        return super.cardPost(felicaCommandRequest, contentItem, pageResult, remoteStatus);
    }

    // 同一カードの場合は DCMX カードとして退会する
    @Override
    public boolean onTaskCancelled(InitSettingCardTask.DepositParams depositParams) {
        // Cancellation is handled by withdrawing the card as a DCMX card through the base class.
        return super.withdrawDcmxCard(depositParams);
    }

    @Override
    public boolean onTaskResult(InitSettingCardTask.DepositParams depositParams) {
        // The following overrides add nothing and forward to the base class, exposing those
        // methods to the model through the interfaces.
        return super.onTaskResult(depositParams);
    }

    @Override
    public void onRecoveryInfo(VariousAppData.RecoveryInfo recoveryInfo) {
        super.onRecoveryInfo(recoveryInfo);
    }

    @Override
    public InitSettingCardTask.DepositParams createRegisterTask(String issuerCode, String patternNumber, int serviceKind, int slotNumber) {
        return super.createRegisterTask(issuerCode, patternNumber, serviceKind, slotNumber);
    }

    @Override
    public InitSettingCardTask.DepositParams createRegisterTaskWithOptions(String issuerCode, String patternNumber, int serviceKind, String cardName, boolean fromRecovery, int slotNumber, String publisher) {
        return super.createRegisterTaskWithOptions(issuerCode, patternNumber, serviceKind, cardName, fromRecovery, slotNumber, publisher);
    }

    @Override
    public boolean onFinish() {
        return super.onFinish();
    }

    /**
     * Only logs entry and exit; nothing is sent.
     */
    @Override
    public void deregisterOldCard(int eventType, String action, String label) {
        DcmLog.enter(TAG, "sendGaEvent");
        DcmLog.exit(TAG, "sendGaEvent");
    }

    @Override
    protected Boolean doInBackground(final TaskResult... params) {
        return executeTask(params);
    }
    

    @Override
    protected Boolean executeTask(final TaskResult... params) {
        DcmLog.enter(TAG, "doInBackground");

        // Only the first TaskResult is read; with no params the fields keep the values from any
        // earlier run.
        if (params.length > 0) {
             taskParams = params[0];
             areaStatus = params[0].getAreaStatus();
             mainSlot = params[0].getMainSlot();
             commonCardInfos = params[0].getCardInfoCommonList();
             detailCardInfos = params[0].getCardInfoDetailList();
        }

        // Any exception ends the task with FALSE; an OperationException also logs the issuer code,
        // pattern number and operation that failed.
        try {
            // The recovery path returns on its own and never runs the oldCardInformationModel steps.
            if (isInitSettingForMFIRecovery()) {
                if (executeRecoveryForMFIArea()) {
                    DcmLog.d(TAG, "executeRecoveryForMFIArea completed.");
                } else {
                    DcmLog.d(TAG, "executeRecoveryForMFIArea failed.");
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            } else {
               DcmLog.d(TAG, "InitSettingCardTaskForMFIArea not need recovery.");
            }
            
            // oldCardInformationModel must have been set by setParam. The steps run in order: prepare, merge,
            // delete, post, complete. A failed delete or post returns before complete.
            if(!oldCardInformationModel.isPrepared()) {
        	    return Boolean.FALSE;
            }
            // Local cards are prepared before cloud cards, and both are prepared before the merge
            // check.
            oldCardInformationModel.prepareCards();
            oldCardInformationModel.prepareCloudCards();

            if (oldCardInformationModel.needsMerge()) {
        	    oldCardInformationModel.mergeCards();
            }
            
            if (oldCardInformationModel.needsDelete() && !oldCardInformationModel.deleteCards()) {
                return Boolean.FALSE;
            }

            if (oldCardInformationModel.needsPost() && !oldCardInformationModel.postCards()) {
                return Boolean.FALSE;
            }
            oldCardInformationModel.complete();
        } catch (CardOperation.OperationException e) {
            DcmLog.d(TAG, "イシュアコード:%s, パターンNo:%sの%s処理に失敗しました.", e.issuerCode, e.patternNumber, e.operationName);
            return Boolean.FALSE;
        } catch (Exception e){
            DcmLog.e(TAG, "UNKNOWN EXCEPTION" + e.getLocalizedMessage());
            DcmLog.e(TAG, e);
            return Boolean.FALSE;
        }
        DcmLog.exit(TAG, "doInBackground");
        return Boolean.TRUE;
    }

    private InitSettingCardTask.DepositParams createRecoveryDepositParams(InitSettingCardTask.ResultType resultType, String issuerCode, String patternNumber, String password, int serviceKind, int slotNumber) {

        final InitSettingCardTask.DepositParams depositParams = new InitSettingCardTask.DepositParams(resultType, issuerCode, patternNumber, password, serviceKind, slotNumber);

        DcmLog.d(TAG, "createDepositParamsFromRecoveryInfo() called" + " depositParams : [ " + depositParams + " ]");

        return depositParams;
    }

    private ProcessingResult executeAreaDelete(IntValue serviceKind) {
        // Repeats the area delete until it succeeds or the user declines. A handled failure shows
        // a dialog, and a positive reply retries. An unhandled failure is shown once and ends the
        // loop. A timeout yields result 1000 without any dialog.
        DcmLog.enter(TAG, "executeAreaDelete");
        boolean needRetry = true;
        ProcessingResult operationResult = new ProcessingResult(0);
        
        while (needRetry) {
            try {
                operationResult  = areaDeleteExecutor.syncExecute(Long.MAX_VALUE, serviceKind);
            } catch (TimeoutException e) {
                DcmLog.e(TAG, "executeAreaDelete Exception " + e);
                operationResult = new ProcessingResult(1000);
                break;
            }
            
            if (!operationResult.isSuccess() ) {
                if(operationResult.isHandled()){
                    // 成功以外は全部interruptして、お伺いを立てる
                interrupt(operationResult);
                    // Any reply other than positive, including an interrupted wait, stops retrying
                    // and returns the failed result.
                    needRetry = isPositiveButton() ? true : false;
                    if(needRetry){
                        DcmLog.d(TAG, "executeAreaDeleteretry!");
                    }
                }else{
                    interrupt(operationResult);
                    needRetry = false;
                }
            } else {
                needRetry = false;
            }
        }
        DcmLog.exit(TAG, "executeAreaDelete");
        return operationResult;
    }

    private ProcessingResult executeDeleteOldCard(PageResult pageResult) {
        // Same retry rules as executeAreaDelete, applied to deleting the old card in the slots
        // named by pageResult.
        DcmLog.enter(TAG, "executeDeleteOldCard");
        boolean needRetry = true;
        ProcessingResult operationResult = new ProcessingResult(0);

        while (needRetry) {
            try {
                operationResult  = oldCardExecutor.syncExecute(Long.MAX_VALUE, pageResult);
            } catch (TimeoutException e) {
                DcmLog.e(TAG, "executeDeleteOldCard Exception " + e);
                // A timeout becomes result 1000 and leaves the loop without notifying anyone.
                operationResult = new ProcessingResult(1000);
                break;
            }

            if (!operationResult.isSuccess() ) {

                if(operationResult.isHandled()){
                    // 成功以外は全部interruptして、お伺いを立てる
                    interrupt(operationResult);

                    needRetry = isPositiveButton() ? true : false;
                    if(needRetry){
                        DcmLog.d(TAG, "executeDeleteOldCardretry!");
                    }
                }else{
                    interrupt(operationResult);
                    needRetry = false;
                }

            } else {
                needRetry = false;
            }
        }
        DcmLog.exit(TAG, "executeDeleteOldCard");

        return operationResult;
    }

    private void getCustomizeInfo(CardTypeEntry entry) {

        DcmLog.enter(TAG, "getCustomizeInfo");

        customizeController.updateVersion(entry.getCardTypeInfo(), 0, false);
        super.getCustomInfo(CardTypeRequest.createSingle(CardTypeRequest.RequestMode.BACKGROUND, 9, entry));

        DcmLog.exit(TAG, "getCustomizeInfo");
    }

    private String replaceCardName(String cardName, String issuerCode, String pno, int serviceKind) {
        // For isDcmxCode cards the display name is replaced by a fixed key: serviceKind 1 gives
        // the DPAY key, 2 and 3 give the DCARD key. Other kinds, and cards that are not
        // isDcmxCode, keep their own name.
        DcmLog.enter(TAG, "replaceCardName Called cardName=" + cardName + "issuerCode=" + issuerCode + "patternNumber=" + pno + "serviceKind=" + serviceKind);

        if (appDataStore.isDcmxCode(issuerCode, pno)) {


            switch (serviceKind) {
                case 1:
                    cardName = "CONVERT_CARD_NAME_TO_DPAY";
                    break;
                case 2:
                    cardName = "CONVERT_CARD_NAME_TO_DCARD";
                    break;
                case 3:
                    cardName = "CONVERT_CARD_NAME_TO_DCARD";
                    break;
            }
        }

        DcmLog.exit(TAG, "replaceCardName  result = " + cardName);

        return cardName;
    }

    public void setCallBack(final OperationListener callBack) {
        // Stores the listener both in the base class and here; the executors and interrupt read
        // this field.
        DcmLog.enter(TAG, "setCallBack");
        super.setCallback(callBack);
        this.callBack = callBack;
        // This is forwarded to oldCardInformationModel only if it is already set. setParam does not forward
        // it, so setParam must be called first.
        if (oldCardInformationModel != null) {
            oldCardInformationModel.setCallback(callBack);
        }
        DcmLog.exit(TAG, "setCallBack");
    }

    public void setParam(OldCardInformationModel param) {
        // Links the model back to this task so it can call the interface methods; the listener is
        // not passed on here.
        DcmLog.enter(TAG, "setParam");

        this.oldCardInformationModel = param;
        this.oldCardInformationModel.setTask(this);
        DcmLog.exit(TAG, "setParam");
    }
}
