/*
 * Loads past card records through a legacy check task, then trims and posts them against the card
 * list held in the cloud, in a fixed sequence of steps. setParam runs executeLegacyCheck, which
 * fills oldCards and mainCardCid. If that check fails, it raises an interrupt, blocks on a latch
 * until the listener side answers, and reruns when the dialog answer is positive. The step methods
 * (prepareCards, prepareCloudCards, mergeCards, deleteCards, postCards, complete) each remove or
 * mark entries in the one shared oldCards list through CardOperations calls and dataStore lookups,
 * so each step sees only what earlier steps left. The limit checks count oldCards together with
 * the cloud card list.
 */
package initsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ResultReceiver;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.NoArgTaskParams;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import legacy.LegacyCardCheckTask;

/**
 * 過去カード情報を提供します。
 */
public class OldCardInformationModel {
    /**
     * Log tag for every DcmLog call here, including those made from the nested OldCardInfo
     * constructor.
     */
    private static final String TAG = "OldCardInformationModel";

    /**
     * Raw List references that setParam stores exactly as they are passed, with no element type
     * check.
     */
    private List oldCardCandidates;
    private List cardList;

    /**
     * メインカードNo
     */
    private int mainSlotNo;
    /**
     * メインカードとして登録したカードのCID<br>
     * メインカードを登録しない場合、null
     */
    private String mainCardCid = null;
    /**
     * 過去カード情報
     */
    private List<OldCardInfo> oldCards = new ArrayList<>();
    /**
     * フェリカカードローカル管理インターフェイス
     */
    AppDataStore dataStore;
    /**
     * カードオペレーション管理
     */
    private CardOperations task;
    /**
     * OldCardInformationModelへの操作結果返却用リスナー
     */
    OperationListener callback;
    /**
     * インターラプト送出時にリターンされるBundle保持変数
     */
    private Bundle dialogBundle;

    /**
     * タスク実行クラス
     */
    LegacyCardCheckTask taskExecutor;

    /**
     * The constructor sets nothing. The task, callback, dataStore and taskExecutor must be in
     * place before setParam.
     */
    OldCardInformationModel() {
    }

    /**
     * 過去カードリストをカード取得元、更新日の順でソートします。
     */
    private void sortOldCardList(List<OldCardInfo> oldCardList, final boolean isDescend) {
        // Sorts in place with Collections.sort, which is stable, so cards equal on both keys keep
        // their relative order.
        DcmLog.enter(TAG, "sortOldCardList");

        Collections.sort(oldCardList, new Comparator<OldCardInfo>() {
            @Override
            public int compare(OldCardInfo lhs, OldCardInfo rhs) {
                // Enum compareTo follows declaration order, so MFI_CLOUD sorts before SLOT_1, and
                // SLOT_1 before SLOT_2.
                int result = lhs.cardSource.compareTo(rhs.cardSource);
                if (result == 0) {
                    // updateDate is compared as plain text, so the order is lexicographic, not a
                    // parsed date order.
                    result = lhs.updateDate.compareTo(rhs.updateDate);
                }
                // Negating the combined result reverses both keys together: with isDescend true,
                // SLOT_2 cards come first, and within one source the larger updateDate string
                // comes first.
                result = (isDescend) ? result * -1 : result;
                DcmLog.exit(TAG, "sortOldCardList");
                return result;
            }
        });
    }

    /**
     * リカバリ情報でMFI領域の初期設定データを更新します。
     *
     * @param slotNo スロット番号
     */
    private void updateInitSettingForMFIAreaData(int slotNo) {
        DcmLog.enter(TAG, "updateInitSettingForMFIAreaData");
        // Reads the recovery record and the MFI area settings for the same slot number, then
        // copies seven recovery fields over the settings and saves them.
        // postOrDeleteOrDisableCardOnSlot calls this with 1 or 2 after it keeps a card from that
        // slot for posting.
        VariousAppData.RecoveryInfo recoveryInfo = dataStore.getRecoveryInfo(slotNo);
        VariousAppData.InitSettingForMFIAreaData InitSettingForMFIAreaData
                = dataStore.getInitSettingForMfiArea(slotNo);
        // The recovery cid becomes the issuer code of the MFI area settings.
        InitSettingForMFIAreaData.issuerCode = recoveryInfo.cid;
        InitSettingForMFIAreaData.pno = recoveryInfo.pno;
        InitSettingForMFIAreaData.serviceKind = recoveryInfo.serviceKind;
        InitSettingForMFIAreaData.recoveryKind = recoveryInfo.recoveryKind;
        InitSettingForMFIAreaData.cardName = recoveryInfo.cardName;
        InitSettingForMFIAreaData.accesscode = recoveryInfo.accesscode;
        InitSettingForMFIAreaData.password = recoveryInfo.password;
        // setMfiAreaSettings receives only the settings object, not the slot number.
        dataStore.setMfiAreaSettings(InitSettingForMFIAreaData);
        DcmLog.exit(TAG, "updateInitSettingForMFIAreaData");
    }

    /**
     * Static so that the ResultReceiver in interrupt can store the dialog answer from its handler
     * thread. isDialogPositive later reads this field.
     */
    static void setDialogBundle(OldCardInformationModel oldCardInformationModel, Bundle bundle) {
        oldCardInformationModel.dialogBundle = bundle;
    }

    /**
     * Iterates a new list built by getOldCardFromFelicaChip, so removing entries from oldCards
     * inside the loop does not disturb the iteration. A slot card is dropped only when dataStore
     * reports the same account and task.canRemoveFromSlot also agrees. It is called both by
     * prepareCloudCards and at the start of
     * deleteOldCardOneIfOldCardExistsOnBothSlotAndOverLimitMFICloud.
     */
    private void removeRegisteredSlotCards() {
        List<OldCardInfo> addCardedOldCardInfoList = getOldCardFromFelicaChip();
        OldCardInfo oldCardInfo;
        for (Iterator iter = addCardedOldCardInfoList.iterator(); iter.hasNext(); ) {
            oldCardInfo = (OldCardInfo) iter.next();
            if (dataStore.isSameAccount(oldCardInfo.issuerCode, oldCardInfo.patternNumber)) {
                if (task.canRemoveFromSlot(oldCardInfo) == true) {
                    oldCards.remove(oldCardInfo);
                }
            }
        }
    }

    /**
     * 過去カード情報取得処理を実行します。
     */
    private ProcessingResult executeLegacyCheck() {
        // Runs the legacy check synchronously. The call chain setParam, then this method, then
        // interrupt can block until the dialog answer arrives.
        DcmLog.enter(TAG, "executeLegacyCheck");
        ProcessingResult processingResult = new ProcessingResult(0);

        // The local variable refers to the same executor as the field; parameters are set on it
        // before each run, including repeated runs.
        LegacyCardCheckTask taskExecutor = this.taskExecutor;
        taskExecutor.setParameters(new NoArgTaskParams());
        try {
            // A timeout of Long.MAX_VALUE; a TimeoutException is turned into a failure result with
            // code 10001, which then goes through the same interrupt path as any other failure.
            processingResult = taskExecutor.syncExecute(Long.MAX_VALUE, new Void[0]);
        } catch (TimeoutException e) {
            DcmLog.e(TAG, "executeLegacyCheck Exception " + e);
            processingResult = new ProcessingResult(10001);
        }

        // On success, both fields are replaced with what the executor returns. The returned list
        // is stored as it is, without a copy here, so later removals act on that list.
        if (processingResult.isSuccess()) {

            oldCards = taskExecutor.getOldCardList();
            mainCardCid = taskExecutor.getMainCardCid();
        } else {
            //処理失敗
            interrupt(processingResult);

            // The dialog answer is read only when the failed result is marked as handled.
            // Otherwise the failure is returned directly, and oldCards keeps its earlier value,
            // which is empty at first.
            boolean isDialogPositive = false;
            if (processingResult.isHandled()) {
                // ダイアログを表示した時、positiveButtonを押したか否か
                isDialogPositive = isDialogPositive();
                // 次へ進むを選んだ場合は再度処理を実行する
                if (isDialogPositive) {
                    // A repeated run replaces oldCards and mainCardCid when it succeeds, and its
                    // result is returned in place of the first failed result.
                    // It runs again each time the user chooses to proceed.
                    processingResult = executeLegacyCheck();
                }
            }
        }
        // When the user chose to proceed, the value returned is the result of the last run, not of
        // the first one.
        DcmLog.exit(TAG, "executeLegacyCheck result = " + processingResult);
        return processingResult;
    }

    /**
     * カード情報の重複削除対象リストを取得します。<br>
     * 過去カード情報が取得出来ていないときは、空のListを返します。<br>
     *
     * @return 過去カード情報で重複する場合は重複削除対象のリストが返されます。<br>
     * 重複削除対象が無い場合は空のListが返されます。<br>
     */
    private List<OldCardInfo> getDuplicatedOldCardInfoList() {

        // Sorts oldCards itself in descending order before scanning, so for each issuer code and
        // pattern number key the first card seen is kept as unique and every later card is
        // reported. For example, for two cards with the same key on SLOT_1 and SLOT_2, the SLOT_2
        // card comes first, and the SLOT_1 card is returned as the duplicate. Callers such as
        // hasDuplicateOldCard therefore also reorder oldCards.
        DcmLog.enter(TAG, "getDuplicatedOldCardInfoList");
        if (oldCards.size() > 0) {
            DcmLog.d(TAG, "getDuplicatedOldCardInfoList old card list size=%d", oldCards.size());
            sortOldCardList(oldCards, true);
        }
        // 発行者コード＋パターン番号をキーに重複判定
        Set<String> oldCardUniqueKey = new HashSet<>();
        List<OldCardInfo> oldCardDuplicatedInfo = new ArrayList<>();
        for (OldCardInfo cardInfo : oldCards) {
            // String concatenation turns a null issuer code or pattern number into the text null,
            // so two cards with both values null share a key.
            String key = cardInfo.issuerCode + "-" + cardInfo.patternNumber;
            // Set.add returns false when the key is already present, which marks the card as a
            // duplicate.
            boolean isUnique = oldCardUniqueKey.add(key);
            if (!isUnique) {
                oldCardDuplicatedInfo.add(cardInfo);
            }
        }
        DcmLog.d(TAG, "getDuplicatedOldCardInfoList duplicated old card list size=%d", oldCardDuplicatedInfo.size());
        if (oldCardDuplicatedInfo.size() > 0) {
            // The duplicates come back in ascending order, so deleteDuplicateOldCardAll deletes
            // them in that order.
            this.sortOldCardList(oldCardDuplicatedInfo, false);
        }
        DcmLog.exit(TAG, "getDuplicatedOldCardInfoList");
        return oldCardDuplicatedInfo;
    }

    /**
     * 過去カードステータスがInvalidな情報のリストを取得します。<br>
     * 過去カードが取得出来ていないときは、空のListが返却されます。<br>
     *
     * @return 過去カードステータスがInvalidな情報のリスト。<br>
     * 過去カードステータスがInvalidな情報が無い場合は、空のListが返却されます。<br>
     */
    private List<OldCardInfo> getInvalidRemoteStatusOldCardInfoList() {
        // Filters oldCards in its current order without sorting or changing the list.
        DcmLog.enter(TAG, "getInvalidRemoteStatusOldCardInfoList");
        List<OldCardInfo> result = new ArrayList<>();

        for (OldCardInfo cardInfo : oldCards) {
            if (isInvalidRemoteStatus(cardInfo)) {
                result.add(cardInfo);
            }
        }
        DcmLog.exit(TAG, "getInvalidRemoteStatusOldCardInfoList");
        return result;
    }

    /**
     * 過去カードのステータスがInvalidかを判定します。
     *
     * @param oldCardInfo 判定をする過去カード情報
     * @return 過去カードのステータスがInvalidの場合はtrue。<br>
     * 過去カードのステータスがInvalidでない場合はfalse。
     */
    private boolean isInvalidRemoteStatus(OldCardInfo oldCardInfo) {
        DcmLog.enter(TAG, "isInvalidRemoteStatus");
        boolean result;

        // Only the status codes listed in the cases count as invalid; every other byte value falls
        // to the default branch and is treated as valid.
        switch (oldCardInfo.remoteStatus) {
            case 2:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
                result = true;
                DcmLog.enter(TAG, "isInvalidRemoteStatus result : true");
                break;
            default:
                result = false;
                DcmLog.enter(TAG, "isInvalidRemoteStatus result : false");
                break;
        }
        return result;
    }

    /**
     * Handles the main old card. If it has a parent CID, the matching cloud card is enabled while
     * the task decides the action; a DELETE decision ends the method with the parent still enabled
     * and nothing registered. Otherwise the parent is disabled again, the current cloud main card
     * is disabled, and the old card is registered as a new card. A card with no parent CID skips
     * the decision and is always registered.
     */
    private void postMainOldCardAndWithDrawAsNewCard(OldCardInfo mainCard) {
        DcmLog.enter(TAG, "postMainOldCardAndWithDrawAsNewCard");
        DalteTecInfo currentApplicableCard = null;
        if (mainCard.parentCid != null) {
            currentApplicableCard = dataStore.getInitializeCardData().findCardInfo(mainCard.parentCid);
            if (currentApplicableCard != null) {
                task.enableCard(currentApplicableCard);
            }
            PostActionResult old = task.decideOldCardAction(mainCard);
            // This is the only exit before registration; the disable of the parent and of the
            // cloud main card is skipped as well.
            if (CardOperation.ResultType.DELETE.equals(old.getAction())) {
                DcmLog.exit(TAG, "postMainOldCardAndWithDrawAsNewCard");
                return;
            }
            if (currentApplicableCard != null) {
                task.disableCard(currentApplicableCard);
            }
        }
        // getDalteTec returns the current cloud main card, which is disabled before the old card
        // is registered in its place.
        DalteTecInfo mainCardInfo = dataStore.getDalteTec();
        if (mainCardInfo != null) {
            task.disableCard(mainCardInfo);
        }
        task.registerNewCard(mainCard);
        DcmLog.exit(TAG, "postMainOldCardAndWithDrawAsNewCard");
    }

    /**
     * Handles one non-main old card. It enables its parent cloud card, copies the parent's issuer
     * code, pattern number, service kind and name into the slot 1 record, lets the task decide
     * unless the card is already posted, then disables the parent and registers the card. A DELETE
     * decision returns early and leaves the parent enabled.
     */
    private void postOtherOldCardAndWithDrawAsNewCard(OldCardInfo other) {
        DcmLog.enter(TAG, "postOtherOldCardAndWithDrawAsNewCard");
        DalteTecInfo applicable = null;
        if (other.parentCid != null) {
            applicable = dataStore.getInitializeCardData().findCardInfo(other.parentCid);
        }
        if (applicable != null) {
            task.enableCard(applicable);
            // After enabling, the card is looked up again through findDalteTec. If that lookup
            // returns null, the slot update and the later disable are skipped.
            applicable = dataStore.findDalteTec(other.parentCid);
        }

        // カードを特定する
        if (applicable != null) {
            // Slot 1 is written whatever the card's own cardSource is.
            VariousAppData.Slot slot = dataStore.getSlot(1);
            slot.cardCid = applicable.getIssuerCode();
            slot.cardPno = applicable.getPatternNumber();
            slot.serviceKind = applicable.getServiceKind();
            slot.cardName = applicable.getName();
            dataStore.saveSlot(slot);
        }
        // postOrDeleteOrDisableCardOnSlot sets posted to true after its own decision, so those
        // cards skip a second decision here and go straight to registration.
        if (other.posted == false) {
            PostActionResult result = task.decideOldCardAction(other);
            if (CardOperation.ResultType.DELETE.equals(result.getAction())) {
                DcmLog.exit(TAG, "postOtherOldCardAndWithDrawAsNewCard");
                return;
            }
        }
        if (applicable != null) {
            task.disableCard(applicable);
        }
        task.registerNewCard(other);
        DcmLog.exit(TAG, "postOtherOldCardAndWithDrawAsNewCard");
    }



    /**
     * 重複する過去カードがある事を検知して、重複する過去カード情報を全て削除します。
     *
     * @return true：正常終了<br>
     * false：失敗<br>
     */
    public boolean deleteDuplicateOldCardAll() {
        // hasDuplicateOldCard builds and sorts the duplicate list, and the list is then built
        // again for the loop. Deletion stops at the first card the task refuses and returns false;
        // cards deleted before that are already gone from oldCards, and the remaining duplicates
        // stay.
        DcmLog.enter(TAG, "deleteDuplicateOldCardAll");

        if (hasDuplicateOldCard()) {
            List<OldCardInfo> removalTargetCardList = getDuplicatedOldCardInfoList();

            for (OldCardInfo card : removalTargetCardList) {
                boolean executed = task.deleteOldCard(card);
                if (executed) {
                    // OldCardInfo defines no equals, so remove matches the same object taken from
                    // the duplicate list.
                    oldCards.remove(card);
                } else {
                    return false;
                }
            }
        }
        DcmLog.exit(TAG, "deleteDuplicateOldCardAll");
        return true;
    }

    /**
     * 過去カードステータスがInvalidの情報を全て破棄します。<br>
     * 過去カードステータスがInvalidの情報が複数ある場合は、複数の情報を削除します。<br>
     */
    public void deleteInvalidRemoteStatusOldCardAll() {
        // For each invalid card, its parent cloud card is enabled before invalidateOldCard and
        // disabled afterwards, unless that parent is the cloud main card or cannot be found. In
        // that case invalidation runs without the enable and disable steps.
        DcmLog.enter(TAG, "deleteInvalidRemoteStatusOldCardAll");
        if (hasInvalidRemoteStatusOldCard()) {
            List<OldCardInfo> removalTargetCardList = getInvalidRemoteStatusOldCardInfoList();

            for (OldCardInfo cardInfo : removalTargetCardList) {
                boolean isSpecifiedMainCard;

                DalteTecInfo cloudMainCardInfo = dataStore.getDalteTecInfo();
                // TextUtils.equals treats two nulls as equal, so a card with no parent CID counts
                // as the main card when the cloud main card's CID is also null.
                isSpecifiedMainCard = (cloudMainCardInfo != null
                        && TextUtils.equals(cardInfo.parentCid, cloudMainCardInfo.getCid()));

                DalteTecInfo dalteTecInfo = null;
                if (cardInfo.parentCid != null) {
                    dalteTecInfo = dataStore.getInitializeCardData().findCardInfo(cardInfo.parentCid);
                }

                if (!isSpecifiedMainCard && dalteTecInfo != null) {
                    DcmLog.d(TAG, "deleteInvalidRemoteStatusOldCardAll execute enableCard. cid=%s", dalteTecInfo.getCid());
                    task.enableCard(dalteTecInfo);
                }
                // remove card
                task.invalidateOldCard(cardInfo);
                // Removing from oldCards is safe here because the loop runs over a separate
                // filtered list.
                oldCards.remove(cardInfo);
                if (!isSpecifiedMainCard && dalteTecInfo != null) {
                    DcmLog.d(TAG, "deleteInvalidRemoteStatusOldCardAll execute disableCard. cid=%s", dalteTecInfo.getCid());
                    task.disableCard(dalteTecInfo);
                }
            }
        }
        DcmLog.exit(TAG, "deleteInvalidRemoteStatusOldCardAll");
    }

    /**
     * 同一アカウントで発行終了となった過去カードを過去カード情報から除外します。
     */
    public void deleteIssueEndOldCard() {
        // Returns early on an empty list, so no dataStore or task call is made.
        DcmLog.enter(TAG, "deleteIssueEndOldCard");

        if (oldCards.isEmpty()) {
            DcmLog.exit(TAG, "deleteIssueEndOldCardmOldCardInfoList is empty");
            return;
        }
        List<OldCardInfo> infoList = new ArrayList<>();

        for (OldCardInfo oldCardInfo : oldCards) {
            // The && in the next condition means task.isIssueEnded is asked only for cards on the
            // same account.
            boolean isAccount = dataStore.isSameAccount(oldCardInfo.issuerCode, oldCardInfo.patternNumber);
            if (isAccount && task.isIssueEnded(oldCardInfo)) {
                infoList.add(oldCardInfo);
            }
        }
        // Matches are collected first and removed in one step afterwards, which avoids changing
        // oldCards while the for-each loop runs over it.
        oldCards.removeAll(infoList);
        DcmLog.exit(TAG, "deleteIssueEndOldCard");
    }

    /**
     * 両スロットに過去カードがあり、かつMFIクラウドのカード枚数が上限を超える場合、
     * メインカードでない過去カードを1枚削除します。<br>
     *
     * @return 削除に失敗した場合、またはメインカードが無い場合はfalse。<br>
     * それ以外はtrue。
     */
    public boolean deleteOldCardOneIfOldCardExistsOnBothSlotAndOverLimitMFICloud() {
        // Runs only when at least two slot cards exist and the cloud list has more than 8 cards.
        // It looks at the first two slot cards in the current oldCards order and deletes the one
        // that is not the main card. For example, with 9 cloud cards and slot cards SLOT_1 (main)
        // and SLOT_2, the SLOT_2 card is deleted through the task and then removed. If neither of
        // the two is the main card, it returns false and deletes nothing.
        DcmLog.enter(TAG, "deleteOldCardOneIfOldCardExistsOnBothSlotAndOverLimitMFICloud");
        removeRegisteredSlotCards();
        boolean deletionTargetFlag = false;
        OldCardInfo deleteOldCard = null;
        boolean deleteCardOmitted = false;

        if (isOldCardExistsOnBothSlotAndOverLimitMFICloud()) {
            List<OldCardInfo> oldCardInfoList = getOldCardFromFelicaChip();

            // Only indices 0 and 1 are checked; any further slot cards are not considered here.
            if ((oldCardInfoList.get(0)).mainCard) {
                DcmLog.d(TAG, "deleteOldCardOneIfOldCardExistsOnBothSlotAndOverLimitMFICloud delete card on slot.");
                deletionTargetFlag = true;
                deleteOldCard = oldCardInfoList.get(1);
            } else if ((oldCardInfoList.get(1)).mainCard) {
                DcmLog.d(TAG, "deleteOldCardOneIfOldCardExistsOnBothSlotAndOverLimitMFICloud delete card on slot.");
                deletionTargetFlag = true;
                deleteOldCard = oldCardInfoList.get(0);
            } else {
                // no main card!! something wrong
                DcmLog.e(TAG, "deleteOldCardOneIfOldCardExistsOnBothSlotAndOverLimitMFICloud no main card.");
                deleteCardOmitted = true;
                deletionTargetFlag = true;
            }

            if (deletionTargetFlag) {
                if (deleteCardOmitted) {
                    DcmLog.exit(TAG, "deleteOldCardOneIfOldCardExistsOnBothSlotAndOverLimitMFICloud result : false");
                    return false;
                } else {
                    if (!task.deleteOldCard(deleteOldCard)) {
                        DcmLog.exit(TAG, "deleteOldCardOneIfOldCardExistsOnBothSlotAndOverLimitMFICloud result : false");
                        return false;
                    }
                }
                // Reached only after a successful task.deleteOldCard; a failed delete returns
                // false earlier and leaves the card in the list.
                oldCards.remove(deleteOldCard);
            }
        }
        DcmLog.exit(TAG, "deleteOldCardOneIfOldCardExistsOnBothSlotAndOverLimitMFICloud result : true");
        return true;
    }

    /**
     * 過去カードとMFIクラウドのカード枚数が上限を超える間、メインカード以外の過去カードを削除します。<br>
     * それでも上限を超える場合は、メインカードを過去カード情報から除外します。<br>
     *
     * @return 削除に失敗した場合、またはカード状態が不正な場合はfalse。<br>
     * それ以外はtrue。<br>
     */
    public boolean deleteOverLimitOldCardAll() {
        // Sorts in ascending order so MFI_CLOUD-sourced cards and smaller updateDate strings are
        // deleted first. The loop checks the limit again before each step and stops once the total
        // is 10 or less. For example, with 8 cloud cards and 4 old cards (one of them main), the
        // total is 12; deleting the first two non-main cards brings it to 10 and the loop ends.
        DcmLog.enter(TAG, "deleteOverLimitOldCardAll");

        if (oldCards.size() > 0) {
            sortOldCardList(oldCards, false);
        }
        // Calling it.remove on the iterator keeps the iteration valid while entries are removed
        // from oldCards.
        for (Iterator<OldCardInfo> it = oldCards.iterator(); hasOverLimitOldCard()
                && it.hasNext(); ) {
            OldCardInfo deleteTarget = it.next();

            // mainCardは最後に削除する
            if (deleteTarget.mainCard) {
                // The main card is skipped here and handled only after every other card has been
                // tried.
                continue;
            } else {
                if (task.deleteOldCard(deleteTarget)) {
                    it.remove();
                } else {
                    DcmLog.exit(TAG, "deleteOverLimitOldCardAll result :false");
                    return false;
                }
            }
        }
        if (hasOverLimitOldCard()) {
            // At this point every non-main card has been deleted and the total still exceeds the
            // limit.
            OldCardInfo deleteTarget = oldCards.get(0);

            // The rule below requires exactly one card left, which must be the main card and must
            // have a parent CID; any other state returns false.
            if (oldCards.size() == 1 && deleteTarget.mainCard && deleteTarget.parentCid != null) {
                DalteTecInfo dalteTec = dataStore.getInitializeCardData().findCardInfo(deleteTarget.parentCid);

                // dalteTec is null when the parent CID is not found. If the match still holds,
                // mainCardCid is left unchanged.
                if (task.isMainCardMatch(oldCards.get(0), dalteTec)) {
                    if (dalteTec == null) {
                        // 何もしない
                    } else {
                        mainCardCid = dalteTec.getCid();
                    }
                } else {
                    DalteTecInfo cloudMainCardInfo = dataStore.getDalteTec();
                    if (cloudMainCardInfo == null) {
                        // 何もしない
                    } else {
                        mainCardCid = cloudMainCardInfo.getCid();
                    }
                }
                // The main card is only dropped from the list; task.deleteOldCard is not called
                // for it, and the chosen mainCardCid is used later by
                // postOldCardAndWithDrawAsNewCardAll.
                oldCards.remove(0);
            } else {
                // 過去カードが１枚のみ存在しなければならない
                // そして、それはメインカードである
                // そして、そのカードには親カードIDが存在しなければならない
                DcmLog.e(TAG, "deleteOverLimitOldCardAll illegal card status.");
                DcmLog.exit(TAG, "deleteOverLimitOldCardAll result : false");
                return false;
            }
        }

        DcmLog.exit(TAG, "deleteOverLimitOldCardAll result : true");
        return true;
    }

    /**
     * スロット1またはスロット2から取得した過去カード情報リストを取得します。<br>
     * 過去カード情報が存在しない場合は、0件のリストが返されます。<br>
     *
     * @return 過去カードリスト
     */
    public List<OldCardInfo> getOldCardFromFelicaChip() {
        // Returns a new list in oldCards order containing only cards from the two slots, so
        // MFI_CLOUD-sourced cards are excluded. Changing the result does not change oldCards.
        DcmLog.enter(TAG, "getOldCardFromFelicaChip");
        List<OldCardInfo> result = new ArrayList<>();

        for (OldCardInfo oldCard : oldCards) {
            if (CardSlot.SLOT_1 == oldCard.cardSource || CardSlot.SLOT_2 == oldCard.cardSource) {
                result.add(oldCard);
            }
        }
        DcmLog.exit(TAG, "getOldCardFromFelicaChip");
        return result;
    }

    /**
     * 重複する過去カード情報の有無を判定します。<br>
     * 過去カード情報が取得出来ていないときは、falseを返します。
     *
     * @return 重複する過去カード情報があればtrue<br>
     * 重複する過去カード情報がなければfalse<br>
     */
    public boolean hasDuplicateOldCard() {
        // The check builds and sorts the duplicate list, so calling it also reorders oldCards.
        DcmLog.enter(TAG, "hasDuplicateOldCard");
        DcmLog.exit(TAG, "hasDuplicateOldCard");
        return (getDuplicatedOldCardInfoList().size() > 0);
    }

    /**
     * 過去カード情報中にステータスInvalidのカードがあるかどうかを判別します。<br>
     * 過去カード情報が取得できていないときは、falseを返します。<br>
     *
     * @return 可否
     */
    public boolean hasInvalidRemoteStatusOldCard() {
        DcmLog.enter(TAG, "hasInvalidRemoteStatusOldCard");
        DcmLog.exit(TAG, "hasInvalidRemoteStatusOldCard");
        // Computed by building the full invalid list and checking its size.
        return (getInvalidRemoteStatusOldCardInfoList().size() > 0);
    }

    /**
     * 過去カードが取得出来ているかを判定します。<br>
     *
     * @return 過去カードが取得出来ている場合はtrue。<br>
     * 過去カードが取得出来ていない場合はfalse。<br>
     */
    public boolean hasOldCard() {
        DcmLog.enter(TAG, "hasOldCard");
        DcmLog.d(TAG, "hasOldCardOldCard : " + oldCards.size());
        // Used by isPrepared and needsPost.
        boolean result = oldCards.size() > 0;
        DcmLog.exit(TAG, "hasOldCard");
        return result;
    }

    /**
     * 過去カードとMFIクラウドのカードの合計が登録可能枚数を超えるか否かを判定します。<br>
     *
     * @return 合計が10枚を超える場合はtrue。<br>
     * 超えない場合はfalse。<br>
     */
    public boolean hasOverLimitOldCard() {
        // Counts every old card, from any source, together with the cloud cards. For example, 3
        // old cards plus 8 cloud cards make 11, which is over the limit, while 2 plus 8 make 10,
        // which is not.
        DcmLog.enter(TAG, "hasOverLimitOldCard");
        List<DalteTecInfo> dalteTecInfoList = dataStore
                .getInitializeCardData().getDalteTecInfoList();
        DcmLog.exit(TAG, "hasOverLimitOldCard");
        return (oldCards.size() + dalteTecInfoList.size() > 10);
    }

    /**
     * インターラプトを送出します。<br>
     * 送出時にリターンされたDialogのボタン種別を保持します。
     */
    protected void interrupt(ProcessingResult r) {
        // A separate handler thread is started because the current thread will block on the latch;
        // the receiver's callback runs on that handler thread and stores the returned Bundle.
        DcmLog.enter(TAG, "interrupt");
        HandlerThread thread = new HandlerThread("ISSUE_FOR_INITSETTING_TASK_INTERRUPT_THREAD");
        thread.start();
        ResultReceiver receiver = new ResultReceiver(new Handler(thread.getLooper())) {

            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                setDialogBundle(OldCardInformationModel.this, resultData);
            }
        };
        OperationResult interruptResult = new OperationResult(r, receiver);
        // The latch is handed to dataStore and this thread waits until it is counted down. If no
        // callback is set, the wait still happens but nothing is notified.
        CountDownLatch latch = new CountDownLatch(1);
        dataStore.setInitialSettingCountDownLatch(latch);
        if (null != callback) {
            callback.notifyInterrupt(interruptResult);
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            DcmLog.e(TAG, e);
            // An interrupted wait clears the answer, so isDialogPositive returns false.
            dialogBundle = null;
        }
        // quitSafely stops the handler thread only after messages already queued have been
        // handled.
        thread.quitSafely();
        DcmLog.exit(TAG, "interrupt");
    }

    /**
     * インターラプトで表示したダイアログにおける「次へ進む」としてユーザが選んだかを判定します。<br>
     * <br>
     * この結果がtrueの場合、UIにて上記ダイアログで「次へ進む」を選んだとみなしています。<br>
     *
     * @return true：選択した<br>
     * false：選択しなかった/まだダイアログが表示されていない/何らかのエラー<br>
     */
    protected boolean isDialogPositive() {
        // Only a BUTTON_TYPE value of 0 counts as positive. A missing key reads as
        // Integer.MIN_VALUE and a null Bundle skips the read, so both give false.
        DcmLog.enter(TAG, "isDialogPositive");
        boolean isDialogPositive = false;
        if (dialogBundle != null) {
            int buttonType = dialogBundle.getInt("BUTTON_TYPE",
                    Integer.MIN_VALUE);
            if (buttonType == 0) {
                isDialogPositive = true;
            }
        }
        DcmLog.exit(TAG, "isDialogPositive result : " + isDialogPositive);
        return isDialogPositive;
    }

    /**
     * スロット上の過去カードが2枚以上あり、かつMFIクラウドのカードが8枚を超えるかを判定します。<br>
     *
     * @return 条件を満たす場合はtrue。<br>
     * それ以外はfalse。
     */
    public boolean isOldCardExistsOnBothSlotAndOverLimitMFICloud() {
        // For example, two slot cards and 9 cloud cards give true; two slot cards and 8 cloud
        // cards give false.
        DcmLog.enter(TAG, "isOldCardExistsOnBothSlotAndOverLimitMFICloud");
        boolean result;

        List<OldCardInfo> oldCardInfoList = getOldCardFromFelicaChip();
        List<DalteTecInfo> dalteTecInfoList = dataStore
                .getInitializeCardData().getDalteTecInfoList();
        DcmLog.d(TAG, "isOldCardExistsOnBothSlotAndOverLimitMFICloud Old : " + oldCardInfoList.size() + " Cloud : " + dalteTecInfoList.size());
        if (oldCardInfoList.size() >= 2 && dalteTecInfoList.size() > 8) {
            result = true;
        } else {
            result = false;
        }
        DcmLog.exit(TAG, "isOldCardExistsOnBothSlotAndOverLimitMFICloud result: " + result);
        return result;
    }

    /**
     * カード操作モデルが保持する、過去カード情報をクレジットカード情報としてサーバへ送信します。<br>
     */
    public void postOldCardAndWithDrawAsNewCardAll() {
        // Each old card not yet in the cloud, matched by issuer code and pattern number, is posted
        // and then deregistered, except the main card, which is held back. After the loop, one of
        // three branches runs. If mainCardCid is set and differs from the cloud main card, that
        // cloud card is enabled and the held-back main card is not posted. Otherwise, a held-back
        // main card is posted and deregistered. Otherwise, if there is no main CID, the current
        // cloud main card is disabled.
        DcmLog.enter(TAG, "postOldCardAndWithDrawAsNewCardAll");
        OldCardInfo mainCard = null;

        for (OldCardInfo cardInfo : oldCards) {
            // 登録対象と重複するかどうかを判定
            DalteTecInfo cloud = dataStore.getInitializeCardData().findCardInfo(cardInfo.issuerCode, cardInfo.patternNumber);
            // Cards already in the cloud are only logged and left in oldCards.
            if (cloud == null) {
                if (cardInfo.mainCard) {
                    mainCard = cardInfo;
                    continue;
                }
                // 旧カードをMFIに登録
                postOtherOldCardAndWithDrawAsNewCard(cardInfo);
                task.deregisterOldCard(cardInfo.serviceKind, cardInfo.issuerCode, cardInfo.patternNumber);
            } else {
                DcmLog.d(TAG, "postOldCardAndWithDrawAsNewCardAll old card already registered as MFI. issuerCode=%s, patternNumber=%s",
                        cardInfo.issuerCode, cardInfo.patternNumber);
            }
        }
        // メインカード
        DcmLog.d(TAG, "postOldCardAndWithDrawAsNewCardAll mCidOfMainCard=%s", mainCardCid);
        DalteTecInfo cloudMainCard = dataStore.getDalteTec();
        // The first branch is taken when mainCardCid is not null and either no cloud main card
        // exists or its CID differs.
        if ((cloudMainCard == null || !TextUtils.equals(cloudMainCard.getCid(), mainCardCid)) && null != mainCardCid) {
            DcmLog.d(TAG, "postOldCardAndWithDrawAsNewCardAll enable card. cid=%s", mainCardCid);
            DalteTecInfo enableCard = dataStore.findDalteTec(mainCardCid);
            task.enableCard(enableCard);
        } else if (mainCard != null) {
            DcmLog.d(TAG, "postOldCardAndWithDrawAsNewCardAll withdraw main old card.");
            postMainOldCardAndWithDrawAsNewCard(mainCard);
            task.deregisterOldCard(mainCard.serviceKind, mainCard.issuerCode, mainCard.patternNumber);
        } else if (mainCardCid == null && cloudMainCard != null) {
            DcmLog.d(TAG, "postOldCardAndWithDrawAsNewCardAll disable card. cid=%s", cloudMainCard.getCid());
            task.disableCard(cloudMainCard);
        }
        DcmLog.exit(TAG, "postOldCardAndWithDrawAsNewCardAll");
    }

    public void postOrDeleteOrDisableCardOnSlot() {
        // Walks oldCards with a ListIterator so cards can be removed in place. MFI_CLOUD-sourced
        // cards are not touched. A slot card with an invalid status is invalidated and removed. A
        // slot card the task marks DELETE is removed. Any other slot card is marked posted and
        // written into that slot's MFI area settings.
        DcmLog.enter(TAG, "postOrDeleteOrDisableCardOnSlot");
        for (ListIterator<OldCardInfo> iter = oldCards.listIterator(); iter.hasNext(); ) {
            OldCardInfo cardInfo = iter.next();

            if (CardSlot.SLOT_1 == cardInfo.cardSource) {
                // 旧カードステータスが無効の場合
                if (isInvalidRemoteStatus(cardInfo)) {
                    DcmLog.d(TAG, "postOrDeleteOrDisableCardOnSlot invalid card on slot1.");
                    task.invalidateOldCard(cardInfo);
                    iter.remove();
                } else {
                    DcmLog.d(TAG, "postOrDeleteOrDisableCardOnSlot need post card on slot1.");
                    // カードの使い方(ただ削除かアップか)で違う処理をする
                    PostActionResult resultData = task.decideOldCardAction(cardInfo);
                    if (CardOperation.ResultType.DELETE.equals(resultData.getAction())) {
                        iter.remove();
                    } else {
                        cardInfo.posted = true;
                        // Sets the same object back; the posted flag was already changed on it.
                        iter.set(cardInfo);
                        // IDmデータに上書き
                        updateInitSettingForMFIAreaData(1);
                    }
                }
            } else if (CardSlot.SLOT_2 == cardInfo.cardSource) {
                // When the SLOT_2 card's flag shows an MFI card on slot 1, only that slot 1 cloud
                // card is disabled. The SLOT_2 card stays in the list unposted.
                if (OldCardInfo.existsMfiCardOnSlot1(cardInfo)) {
                    DcmLog.d(TAG, "postOrDeleteOrDisableCardOnSlot MFI card exists on slot1.");
                    DalteTecInfo mfiDalteTec = dataStore.getInitializeCardData()
                            .getSlot1MfiCardData();
                    if (mfiDalteTec == null) {
                        // Throwing ends the walk; changes already made to earlier cards and to
                        // oldCards stay in effect.
                        throw new ApplicationRuntimeException("MfiCardInfo not exist on Server");
                    }
                    // スロット1のMFIカードを無効化する
                    task.disableCard(mfiDalteTec);
                } else {
                    if (isInvalidRemoteStatus(cardInfo)) {
                        DcmLog.d(TAG, "postOrDeleteOrDisableCardOnSlot invalid card on slot2.");
                        // remove card
                        task.invalidateOldCard(cardInfo);
                        iter.remove();
                    } else {
                        DcmLog.d(TAG, "postOrDeleteOrDisableCardOnSlot need post card on slot2.");
                        // カードの使い方(ただ削除かアップか)で違う処理をする
                        PostActionResult resultData = task.decideOldCardAction(cardInfo);
                        if (CardOperation.ResultType.DELETE.equals(resultData.getAction())) {
                            iter.remove();
                        } else {
                            cardInfo.posted = true;
                            iter.set(cardInfo);
                            // カード情報を更新する
                            updateInitSettingForMFIAreaData(2);
                        }
                    }
                }
            }
        }
        DcmLog.exit(TAG, "postOrDeleteOrDisableCardOnSlot");
    }

    /*
     * The steps InitSettingCardTaskForMFIArea runs, in its order: prepare, merge, delete, post,
     * complete. Each one is made of the operations above.
     */

    /** 過去カード情報が取得出来ているか */
    public boolean isPrepared() {
        // True as long as the legacy check left at least one old card.
        return hasOldCard();
    }

    /** 無効な過去カードと発行終了の過去カードを除外します。 */
    public void prepareCards() {
        // Invalid-status cards are removed first, so the issue-ended check runs only on the cards
        // that remain.
        deleteInvalidRemoteStatusOldCardAll();
        deleteIssueEndOldCard();
    }

    /** MFIクラウドに登録済みのスロット上の過去カードを除外します。 */
    public void prepareCloudCards() {
        // Removes slot cards that the account and the task mark as removable.
        removeRegisteredSlotCards();
    }

    public boolean needsMerge() {
        // Also sorts oldCards as a side effect of the duplicate check.
        return hasDuplicateOldCard();
    }

    /** 重複する過去カードを削除します。 */
    public boolean mergeCards() {
        // Returns false if the task refuses any duplicate deletion.
        return deleteDuplicateOldCardAll();
    }

    public boolean needsDelete() {
        // True when either the two-slot rule or the overall limit rule applies.
        return isOldCardExistsOnBothSlotAndOverLimitMFICloud() || hasOverLimitOldCard();
    }

    /** 上限を超える過去カードを削除します。 */
    public boolean deleteCards() {
        // Because of &&, deleteOverLimitOldCardAll does not run when the first deletion returns
        // false.
        return deleteOldCardOneIfOldCardExistsOnBothSlotAndOverLimitMFICloud() && deleteOverLimitOldCardAll();
    }

    public boolean needsPost() {
        // True even with no old cards left when mainCardCid is set, so the main card branch of
        // postOldCardAndWithDrawAsNewCardAll can still enable a cloud card.
        return hasOldCard() || mainCardCid != null;
    }

    /** スロット上の過去カードを処理し、残る過去カードをサーバへ送信します。 */
    public boolean postCards() {
        // Slot processing runs first so it can remove cards and set posted before the posting pass
        // reads them.
        postOrDeleteOrDisableCardOnSlot();
        postOldCardAndWithDrawAsNewCardAll();
        // Always returns true; failures in these steps surface only as exceptions.
        return true;
    }

    /** 処理済みの過去カード情報を破棄します。 */
    public void complete() {
        // Only the list is cleared; mainCardCid and dialogBundle keep their values.
        oldCards.clear();
    }

    /**
     * 結果の操作をする毎に、必ず結果を通知するコールバックリスナーを設定します。<br>
     *
     * @param callback OldCardInformationModelへの処理の終了結果を返すコールバックメソッド。<br>
     * Activity/Fragmentから設定します。<br>
     */
    public void setCallback(OperationListener callback) {
        // interrupt reads this field; with no callback set, the interrupt still waits on its
        // latch.
        DcmLog.enter(TAG, "setCallback");
        this.callback = callback;
        DcmLog.exit(TAG, "setCallback");
    }

    /**
     * Stores the arguments and runs the legacy check on the calling thread, so the call can block
     * on an interrupt until the latch is counted down.
     */
    public ProcessingResult setParam(int mainCard, List oldCards, List cards) {
        DcmLog.enter(TAG, "setParam");

        this.mainSlotNo = mainCard;
        this.oldCardCandidates = oldCards;
        this.cardList = cards;

        ProcessingResult r = executeLegacyCheck();
        DcmLog.exit(TAG, "setParam result = " + r);
        return r;
    }

    /**
     * OldCardInformationModelに必要なCardOperationを設定します。<br>
     *
     * @param task 過去カード情報カード操作リスナー
     */
    public void setTask(CardOperations task) {
        // Every step method calls through this object, so it must be set before any of them run.
        DcmLog.enter(TAG, "setTask");
        this.task = task;
        DcmLog.exit(TAG, "setTask");
    }

    /**
     * Operations the model calls to change the cards. The boolean results of canRemoveFromSlot and
     * isIssueEnded decide whether a card leaves oldCards, and a false result from deleteOldCard
     * stops the deletion steps with a false return.
     */
    interface CardOperations {
        /**
         * @return trueの場合、過去カード情報から除外する
         */
        boolean canRemoveFromSlot(OldCardInfo oldCardInfo);

        /**
         * 無効である過去カード情報を削除する。
         *
         * @param oldCardInfo 無効である過去カード情報
         */
        void invalidateOldCard(OldCardInfo oldCardInfo);

        /**
         * @return trueの場合、過去カード情報から除外する
         */
        boolean isIssueEnded(OldCardInfo oldCardInfo);

        /**
         * 過去カードを削除する。
         *
         * @param cardInfo 過去カード情報
         * @return 削除処理完了でtrue、中断する場合はfalse。
         */
        boolean deleteOldCard(OldCardInfo cardInfo);

        /**
         * メインカードかどうかの判定処理を実行します。
         *
         * @param oldCardInfo 過去カード情報。
         * @param cardInfo    CloudCard情報。
         * @return 過去カード情報に対応するCloudCard情報の場合はtrue。<br>
         * 過去カードを登録するCloudCard情報が変更された場合はfalse。
         */
        boolean isMainCardMatch(OldCardInfo oldCardInfo,
                                DalteTecInfo cardInfo);

        /**
         * CloudCard情報をEnabledにする処理を実行します。<br>
         *
         * @param dalteTec Disabledステータスのクレジットカード情報。
         */
        void enableCard(DalteTecInfo dalteTec);

        /**
         * 過去カードの処理内容を決定します。<br>
         *
         * @param target 過去カード情報。
         * @return 処理判定の実行結果。
         */
        CardOperation.OperationResult decideOldCardAction(OldCardInfo target);

        /**
         * CloudCardを端末に新規登録します。<br>
         *
         * @param oldCardInfo 過去カード情報。
         */
        void registerNewCard(OldCardInfo oldCardInfo);

        /**
         * 過去カードをMFIサーバに通知する。
         *
         * @param serviceKind サービス種別。
         * @param issuerCode  発行者用コード。
         * @param patternNo   パターン番号。
         */
        void deregisterOldCard(int serviceKind, String issuerCode, String patternNo);

        /**
         * DalteTecInfoをDisabledにする処理を実行します。<br>
         */
        void disableCard(DalteTecInfo dalteTecInfo);

    }

    /**
     * Only getAction is read, and only compared against DELETE; any other action leads the callers
     * to keep or register the card.
     */
    interface PostActionResult {
        CardOperation.ResultType getAction();
    }

    /**
     * Holds one past card record. Every field is final except posted, which slot processing sets.
     * No equals is defined, so list removals match by object identity.
     */
    public static class OldCardInfo {
        /**
         * 親カードID<br>
         * nullの場合有り
         */
        public final String parentCid;
        /**
         * メインカードか否かのフラグ
         */
        public final boolean mainCard;
        /**
         * 処理済みフラグ
         */
        public boolean posted;
        /**
         * 過去カード情報の取得元
         */
        public final CardSlot cardSource;
        /**
         * 発行者識別コード
         */
        public final String issuerCode;
        /**
         * パターン番号
         */
        public final String patternNumber;
        /**
         * サービス種別
         */
        public final int serviceKind;
        /**
         * リモートステータスコード
         */
        public final byte remoteStatus;
        /**
         * カード表示名称
         */
        public final String cardName;
        /**
         * 公開アプリ種別
         */
        public final String publishAppType;
        /**
         * 更新日
         */
        public final String updateDate;
        /**
         * スロット1のMFIカード存在フラグ<br>
         * スロット2の過去カードの時のみ参照<br>
         * true: カードスロット1にMFIカード有り<br>
         * false: カードスロット1にMFIカード無し<br>
         */
        private final boolean mfiCardOnSlot1;

        /**
         * Copies every argument as given, with no checks, and logs them all.
         */
        public OldCardInfo(String parentCid, boolean mainCard, boolean posted, CardSlot cardsource,
                           String issuerCode, String patternNumber, int serviceKind,
                           byte remoteStatus, String cardName, String publishAppType,
                           String updateDate, boolean mfiCardOnSlot1) {
            DcmLog.d(TAG, "OldCardInfo() called.");
            this.parentCid = parentCid;
            this.mainCard = mainCard;
            this.posted = posted;
            this.cardSource = cardsource;
            this.issuerCode = issuerCode;
            this.patternNumber = patternNumber;
            this.serviceKind = serviceKind;
            this.remoteStatus = remoteStatus;
            this.cardName = cardName;
            this.publishAppType = publishAppType;
            this.updateDate = updateDate;
            this.mfiCardOnSlot1 = mfiCardOnSlot1;
            DcmLog.d(TAG, "mParentCid=%s, mIsMainCard=%b, mIsPostedCard=%b, "
                            + "mGetCardFrom=%s, mIssueCode=%s, mPatternNumber=%s, mServiceKind=%d, mRemoteStatus=%d, "
                            + "mCardName=%s, mPublishAppType=%s mUpdateDate=%s , mIsExistsMfiCardOnSlot1=%s",
                    parentCid, mainCard, posted,
                    cardsource, issuerCode, patternNumber,
                    serviceKind, remoteStatus, cardName,
                    publishAppType, updateDate, mfiCardOnSlot1);
        }

        /**
         * Static accessor for the private slot 1 flag; only the SLOT_2 branch of
         * postOrDeleteOrDisableCardOnSlot reads it.
         */
        static boolean existsMfiCardOnSlot1(OldCardInfo oldCardInfo) {
            return oldCardInfo.mfiCardOnSlot1;
        }
    }

    /**
     * The declaration order sets the sort order used by sortOldCardList. slotNo gives each source
     * a number from 0 to 2.
     */
    public enum CardSlot {

        MFI_CLOUD(0),
        SLOT_1(1),
        SLOT_2(2);

        /**
         * Separate log tag for the enum's own log calls.
         */
        private static final String logTag = CardSlot.class.getSimpleName();
        private final int slotNo;

        CardSlot(int slotNo) {
            this.slotNo = slotNo;
        }

        /**
         * Compares this source's number with the given main slot number; for example,
         * SLOT_2.isMainSlot(2) is true and MFI_CLOUD.isMainSlot(1) is false.
         */
        public boolean isMainSlot(int mainSlotNo) {
            DcmLog.d(logTag, "isMainCard() called. mainSlotNo=%d, mSlotNo=%d", mainSlotNo, slotNo);
            return slotNo == mainSlotNo;
        }
    }
}
