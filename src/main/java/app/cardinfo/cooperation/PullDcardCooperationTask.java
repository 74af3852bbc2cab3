/*
 * Runs one card pull-registration request in the background and reports the outcome as a
 * result/detail pair. It first checks the request fields, the calling package against the one
 * recorded at boot, airplane mode and PIN length. It then reads chip or stored slot state to
 * refuse recovery, foreign or already-present cards and to delete an earlier kind-1 card. Chips
 * with an area but no Mfi support register into an empty slot through registerTask; otherwise
 * pullDalteTec chains the withdraw, issue, CID-list and info tasks. mResultValue and mDetailInfo
 * carry the pair between steps, the FeliCa session spans the checks and tasks, and onPostExecute
 * hands the ListResponse to the callback.
 */
package app.cardinfo.cooperation;

import app.apl.AuthErrorResult;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import app.card.ValidCodeList;
import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IssueDalteTecTask;
import app.card2.WithdrawDalteTecTask;
import app.felica.FelicaResult;
import app.processing.HttpProcessingResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardInfoTaskParams;
import app.task.params.CardPullRequest;
import app.task.params.DefaultTaskParams;
import app.task.params.ReceiptTaskParams;
import analytics.AnalyticsLogger;
import constants.CardConstants;
import norvomex.NorvoMexHandler;
import felica2.FelicaCardApi;
import launcher.BootStateManager;
import login.contract.LoginStatusContract;
import response.ContentItem;
import response.ListResponse;
import response.PageResult;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.CardSetTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData.RecoveryInfo;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData.Slot;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.data.request.RequestBaseData;
import jp.normenia.android.domain.tasks.data.request.RequestPullCardData;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;

/**
* Dcard プル カード登録
*/
public class PullDcardCooperationTask extends BaseCardTask {

    private static final String TAG = "PullDcardCooperationTask";

    /**
     * Result/detail pair for the current run, starting at 3/0; any return that builds its
     * ListResponse from these fields without a setResult call reports 3/0. setResult and
     * convertResponse overwrite both, while several pullDalteTec returns build their own pair and
     * leave these fields as they were.
     */
    private int mResultValue = 3;
    private int mDetailInfo = 0;
    /**
     * Receives the final ListResponse in deliverResult; while it is null the result is dropped
     * without error.
     */
    private ResultCallback mResultCallback;
    /**
     * Holds the converted response of the last cloud delete only when that task returned a
     * non-zero code. deleteCloudDCard clears it on entry, so after a false return a null value
     * means timeout or missing cid and a non-null value means a server-side failure.
     */
    private ListResponse mCloudDeleteResponse;

    /**
     * Collaborating tasks and services, package-private and used without null checks, so each must
     * be set before the task executes; tasks are run through blocking syncExecute calls that throw
     * TimeoutException when their limit passes.
     */
    GetDalteTecInfoTask dalteTecInfoTask;
    DeleteDalteTecTask deleteDalteTecTask;
    CardSetTask registerTask;
    GetCardCidListTask cardCidListTask;
    WithdrawDalteTecTask withdrawDalteTecTask;
    CardDeleteTask cardDeleteTask;
    IssueDalteTecTask issueDalteTecTask;
    LoginStatusContract deviceState;
    AnalyticsLogger userProperties;
    AppDataStore slotStore;
    FelicaCardApi felicaService;

    /**
     * Runs before each background run, so the pair starts from the 3/0 default instead of values
     * left by an earlier run.
     */
    @Override
    protected void onPreExecute() {
        DcmLog.enter(TAG, "onPreExecute ");

        // 結果をリセット
        mResultValue = 3;
        mDetailInfo = 0;

        DcmLog.exit(TAG, "onPreExecute ");
    }

    /**
     * The first failing check decides the returned pair, so reordering the checks changes which
     * code a request with several faults receives; all of them run before any card is deleted,
     * registered or pulled.
     */
    protected ListResponse runInBackground(RequestBaseData... param) {
        DcmLog.enter(TAG, "doInBackground ");

        // The first argument must be a RequestPullCardData. A null one returns the reset 3/0
        // before the try block, so FeliCa is neither started nor stopped.
        RequestPullCardData requestPullCardData = (RequestPullCardData) param[0];
        if (requestPullCardData == null) {
            DcmLog.exit(TAG, "doInBackground ");
            return new ListResponse(mResultValue, mDetailInfo);
        }

        DcmLog.d(TAG, "startFeliCa() from %s#doInBackground ", TAG);
        // The FeliCa session is started before the checks. Every return after this point
        // passes through the finally block, which calls endFelica.
        felicaService.startFelica();

        try {
            // Request fields are read once into finals; uid is not validated and may be empty or
            // null when passed on to the tasks.
            final String packageName = requestPullCardData.getPackageName();
            final String cid = requestPullCardData.getCid();
            final String ctype = requestPullCardData.getCtype();
            final String uid = requestPullCardData.getUid();
            final String pwd = requestPullCardData.getPwd();
            // main must be 0 or 1 (checked below); 0 keeps the empty slot in resolveSlotNo and is
            // passed as true to the pull and issue tasks.
            final int main = requestPullCardData.getMain();
            DcmLog.d(TAG, "doInBackground cid: " + cid);
            DcmLog.d(TAG, "doInBackground ctype: " + ctype);
            DcmLog.d(TAG, "doInBackground uid: " + uid);
            // The PIN value is kept out of the log; only a mask is written.
            DcmLog.d(TAG, "doInBackground pwd: ****");
            DcmLog.d(TAG, "doInBackground main: " + main);

            // Both area flags are read once here and decide twice which path runs: the chip-based
            // checks below, and later the choice between pullDalteTec and slot registration.
            final boolean existsArea = felicaService.isExistsArea();
            boolean supportArea = felicaService.isMfiSupportArea();
            DcmLog.d(TAG, "doInBackground exists area: " + existsArea);
            DcmLog.d(TAG, "doInBackground mfi support area: " + supportArea);

            // パラメータチェック
            if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(ctype) ||
                    TextUtils.isEmpty(pwd) ||
                    (main != 0 && main != 1)) {
                // Empty cid, ctype or pwd, or main outside 0..1, gives 6/0; this is checked before
                // the package, so a request with both faults reports 6/0, not 5/3.
                DcmLog.d(TAG, "doInBackground Invalid params.");
                DcmLog.exit(TAG, "doInBackground ");
                // パラメータエラーで返す
                setResult(6, 0);

                return new ListResponse(mResultValue, mDetailInfo);
            }

            // パッケージ名が取得できない場合
            if (TextUtils.isEmpty(packageName)) {
                // An empty caller package gives 5/3, the same pair as an empty boot-time package
                // below.
                setResult(5, 3);

                DcmLog.exit(TAG, "doInBackground ");
                DcmLog.d(TAG, "doInBackground package name empty");
                return new ListResponse(mResultValue, mDetailInfo);
            }
            // The package recorded at startup by BootStateManager; empty gives 5/3 and any
            // difference from the caller's package gives 4/3.
            final String processingPackage = BootStateManager.getInstance()
                .getProcessingPackage();
            DcmLog.d(TAG, "doInBackground processing package: " + processingPackage);
            if (TextUtils.isEmpty(processingPackage)) {
                // パスケージ名が取得できない場合
                mResultValue = 5;

                mDetailInfo = 3;
                DcmLog.d(TAG, "doInBackground processing package empty");
                DcmLog.exit(TAG, "doInBackground ");
                return new ListResponse(mResultValue, mDetailInfo);
            }
            if (!TextUtils.equals(packageName, processingPackage)) {
                // パスケージ名が起動時判定のものと一致しない場合
                mResultValue = 4;

                mDetailInfo = 3;
                DcmLog.d(TAG, "doInBackground processing package invalid");
                DcmLog.exit(TAG, "doInBackground ");
                return new ListResponse(mResultValue, mDetailInfo);
            }

            // activeSession holds the airplane-mode state read from deviceState.
            boolean activeSession = deviceState.isAirplaneModeOn();

            DcmLog.d(TAG, "doInBackground airplane mode: " + activeSession);
            // A true isAirplaneModeOn() ends the pull with 3/26.
            if (activeSession) {
                // オフラインの場合はリターンする
                mResultValue = 3;

                mDetailInfo = 26;
                DcmLog.exit(TAG, "doInBackground ");
                return new ListResponse(mResultValue, mDetailInfo);
            }

            // pwd is already known non-empty, so only its length decides here: "1234" passes while
            // "123" or "12345" gives 7/0, a separate code from the 6/0 of the field check.
            if (TextUtils.isEmpty(pwd) || 
                    4 != pwd.length()) {
                // パラメータエラー
                setResult(7, 0);
                DcmLog.d(TAG, "doInBackground Invalid pin.");
                DcmLog.exit(TAG, "doInBackground ");
                return new ListResponse(mResultValue, mDetailInfo);
            }

            // エリアあり かつ Mfi 非対応の場合のみ
            if (existsArea && !supportArea) {
                // Stays null when the chip reports no area (ID 5, type 11), and every helper below
                // accepts a null bean.
                CardInfoBean chipInfo = null;
                try {
                    // A BusyException from the chip read ends the run with 3/20.
                    chipInfo = felicaService.getCardInfoBean();
                } catch (BusyException busyException) {
                    DcmLog.w(TAG, busyException.getMessage());
                    setResult(3, 20);

                    DcmLog.d(TAG, "doInBackground mResultValue: " + mResultValue);
                    DcmLog.exit(TAG, "doInBackground ");
                    return new ListResponse(mResultValue, mDetailInfo);
                } catch (FaverRuntimeException e) {
                    DcmLog.w(TAG, "doInBackground " + e.getMessage());
                    // A cause of another type counts as an error. ID 5 with type 11
                    // means no area and is not an error: chipInfo stays null and the checks below
                    // all pass through. With a null chipInfo, both recovery-from-FeliCa and
                    // other-app-cards give false, findDcardSlot gives null and deleteSlotDCard
                    // gives true, so only the stored-preference recovery check can still stop the
                    // flow.
                    FelicaException exception = (e.getCause() instanceof FelicaException) ? (FelicaException) e.getCause() : null;
                    if (exception != null && 5 == exception.getID() && 11 == exception.getType()) {
                        DcmLog.w(TAG, "doInBackground No area");
                    } else {
                        setResult(3, 22);

                        DcmLog.d(TAG, "doInBackground mResultValue: " + mResultValue);
                        DcmLog.exit(TAG, "doInBackground ");
                        return new ListResponse(mResultValue, mDetailInfo);
                    }
                }

                // The chip check runs first and short-circuits, so stored slot flags are read only
                // when no chip entry has a non-zero remote status; either one gives 3/1.
                if (isRecoveryFromFelica(chipInfo) || isRecoveryFromPrefs()) {
                    setResult(3, 1);

                    DcmLog.d(TAG, "doInBackground recovery");
                    DcmLog.exit(TAG, "doInBackground ");
                    return new ListResponse(mResultValue, mDetailInfo);
                }

                // A filled entry in the first two chip slots whose publisher fails
                // isIssueOrWithdraw gives 3/34.
                if (hasOtherAppCards(chipInfo)) {
                    setResult(3, 34);

                    DcmLog.d(TAG, "doInBackground other application cards is existed ");
                    DcmLog.exit(TAG, "doInBackground ");
                    return new ListResponse(mResultValue, mDetailInfo);
                }

                // findDcardSlot returns the matching slot with its kind taken from the chip, where
                // kind 3 is already mapped to 2; kind 2 ends with 3/37, kind 1 is deleted next,
                // and null or any other kind passes.
                Slot dcardSlot = findDcardSlot(chipInfo);
                if (dcardSlot != null &&
                        2 == dcardSlot.serviceKind) {
                    DcmLog.d(TAG, "doInBackground Dcard is existed  .");
                    setResult(3, 37);

                    DcmLog.exit(TAG, "doInBackground ");
                    return new ListResponse(mResultValue, mDetailInfo);
                }

                // deleteSlotDCard does not touch the result fields, so a failed delete here
                // returns the 3/0 set in onPreExecute.
                boolean deleteResult = deleteSlotDCard(dcardSlot);
                if (!deleteResult) {
                    DcmLog.d(TAG, "doInBackground Delete dCardMini Failed.");
                    DcmLog.exit(TAG, "doInBackground ");
                    return new ListResponse(mResultValue, mDetailInfo);
                }

                // Checked only after the kind-1 delete, so a delete can complete and the run still
                // end with 3/34 when both first slots hold non-matching cards.
                if (hasTwoOtherCards(chipInfo)) {
                    setResult(3, 34);

                    DcmLog.d(TAG, "doInBackground 2 other cards is existed ");
                    DcmLog.exit(TAG, "doInBackground ");
                    return new ListResponse(mResultValue, mDetailInfo);
                }
            } else if (slotStore.getMfiRecoveryInfo().isRecovering()) {
                setResult(3, 1);

                DcmLog.d(TAG, "doInBackground recovery");
                DcmLog.exit(TAG, "doInBackground ");
                return new ListResponse(mResultValue, mDetailInfo);
            } else {
                // Entries are checked in stored order, so the first entry of kind 1 or 2 decides
                // the outcome: kind 2 gives 3/37, kind 1 is deleted in the cloud.
                for (DalteTecInfo info : (List<DalteTecInfo>) slotStore.getAllList()) {
                    if (info.getServiceKind() == 2) {
                        setResult(3, 37);

                        DcmLog.d(TAG, "doInBackground is existed.");
                        DcmLog.exit(TAG, "doInBackground ");
                        return new ListResponse(mResultValue, mDetailInfo);
                    }

                    if (info.getServiceKind() != 1) {
                        continue;
                    }

                    // deleteCloudDCard returns false on a timeout, a null cid or a non-zero result
                    // code. For a non-zero code, the converted response is returned as it stands.
                    boolean deleteResult = deleteCloudDCard(info);
                    if (!deleteResult) {
                        if (mCloudDeleteResponse != null) {
                            DcmLog.d(TAG, "doInBackground Delete dCardMini Failed.");
                            DcmLog.exit(TAG, "doInBackground ");
                            return mCloudDeleteResponse;
                        }
                        setResult(3, 15);

                        DcmLog.d(TAG, "doInBackground Delete dCardMini Failed.");
                        DcmLog.exit(TAG, "doInBackground ");
                        return new ListResponse(mResultValue, mDetailInfo);
                    }

                    // After the delete the stored list is read again and mapped to CardTypeInfo,
                    // with TSP-supported entries replaced by the shared issuer info, before custom
                    // info holders are cleaned up.
                    List<CardTypeInfo> cardTypeInfo = ListUtil.map(slotStore.getAllList(),
                            PullDcardCooperationTask::toCardTypeInfo);
                    slotStore.cleanUpCustomInfoHolder(cardTypeInfo);

                    // The loop ends after the first card of kind 1 is deleted, and the flow goes
                    // on to pull the requested card. Cards of any kind other than 1 or 2 are
                    // skipped.
                    break;
                }

            }

            // The same flags as the branch above: no area or Mfi support goes to the cloud pull,
            // and only an area without Mfi support falls through to slot registration.
            if (!existsArea || supportArea) {
                ListResponse result = pullDalteTec(cid, ctype, pwd, uid, main);
                DcmLog.exit(TAG, "doInBackground ");
                return result;
            }

            // Only slot 1 or 2 is accepted; any other value from getEmptySlotNo, such as 0 or 3,
            // gives 6/0.
            final int emptySlot = slotStore.getEmptySlotNo();
            if (1 != emptySlot &&
                    2 != emptySlot) {
                // エラー
                setResult(6, 0);

                DcmLog.d(TAG, "doInBackground Don't have any emptySlot.");
                DcmLog.exit(TAG, "doInBackground ");
                return new ListResponse(mResultValue, mDetailInfo);
            }

            // The slot is marked kind 2 and stored again.
            Slot willSetSlot = slotStore.getSlot(emptySlot);
            // The kind-2 mark is saved before the slot number is resolved and before registration
            // runs, so it is already stored when either of them ends the run.
            willSetSlot.serviceKind = 2;
            slotStore.saveSlot(willSetSlot);
            DcmLog.d(TAG, "doInBackground set service kind " + willSetSlot);

            final int slotNo;
            try {
                // For main=0 the empty slot number comes back unchanged; any failure reading slot
                // status gives 3/20.
                slotNo = resolveSlotNo(main, emptySlot);
            } catch (Exception exception) {
                setResult(3, 20);
                DcmLog.d(TAG, "doInBackground " + exception.getMessage());
                DcmLog.exit(TAG, "doInBackground ");
                return new ListResponse(mResultValue, mDetailInfo);
            }

            // emptySlot is the slot to write and slotNo the main-slot target from resolveSlotNo;
            // with main=0 both carry the same number.
            ContentItem data = new ContentItem(2,
                    "07", cid, ctype, emptySlot, uid, pwd,
                    null, null, slotNo, "03", true, false);

            try {
                // Blocks with a Long.MAX_VALUE wait limit; a TimeoutException gives 3/39.
                ProcessingResult result =
                        registerTask.syncExecute(Long.MAX_VALUE, data);

                if (result.getCode() == 0) {
                    // Analytics properties are written only on result code 0 and before the
                    // response is converted.
                    setUserProperty(cid, ctype);
                }

                DcmLog.exit(TAG, "doInBackground ");
                // convertResponse sets 2/0 on code 0 and maps any other code by the result's
                // class.
                return convertResponse(result);
            } catch (TimeoutException e) {
                DcmLog.d(TAG, "doInBackground Timeout.");
                setResult(3, 39);

                DcmLog.exit(TAG, "doInBackground ");
                return new ListResponse(mResultValue, mDetailInfo);
            }
        } finally {
            DcmLog.d(TAG, "endFeliCa() from %s#doInBackground ", TAG);
            // Runs on every exit from the try block, including the returns from the pull path and
            // exceptions not caught above.
            felicaService.endFelica();
            DcmLog.exit(TAG, "doInBackground ");
        }
    }

    /**
     * Deletes the card in the given slot only when its kind is 1 and reports success; null or any
     * other kind returns true without work. For slot 2 of kind 1 the delete request carries the
     * list [2]. A non-zero task code or a timeout returns false, and the result fields are left
     * unchanged.
     */
    private boolean deleteSlotDCard(Slot willDeleteSlot) {
        DcmLog.enter(TAG, "deleteIfExistsDCardMini ");
        boolean deleteResult = true;
        if (willDeleteSlot != null &&
                willDeleteSlot.serviceKind == 1) {
            List<Integer> infoList = new ArrayList<>();
            infoList.add(willDeleteSlot.slotNumber);

            // The slot's kind, two true flags, the one-slot list and -1 are passed as they stand
            // to the card delete task.
            PageResult cInfo = new PageResult(willDeleteSlot.serviceKind,
                    true, true, infoList, -1);
            try {
                ProcessingResult result =
                        cardDeleteTask.syncExecute(Long.MAX_VALUE, cInfo);
                deleteResult = (result.getCode() == 0);
            } catch (TimeoutException e) {
                deleteResult = false;
                DcmLog.d(TAG, "deleteIfExistsDCardMini " + e.getMessage());
            }
        }
        DcmLog.d(TAG, "deleteIfExistsDCardMini return=" + deleteResult);
        DcmLog.exit(TAG, "deleteIfExistsDCardMini ");
        return deleteResult;
    }

    /**
     * Deletes one stored cloud card of kind 1 and returns whether it succeeded; null or any other
     * kind returns true without calling the task. mCloudDeleteResponse is reset first so the
     * caller reads only this call's failure.
     */
    private boolean deleteCloudDCard(DalteTecInfo info) {
        DcmLog.enter(TAG, "deleteIfExistsDCardMini ");
        boolean deleteResult = true;
        mCloudDeleteResponse = null;
        if (info != null &&
                info.getServiceKind() == 1) {
            String cid = info.getCid();
            // Only null is rejected here; an empty cid still goes to the delete task.
            if (cid == null) {
                DcmLog.d(TAG, "deleteIfExistsDCardMini cid empty");
                DcmLog.exit(TAG, "deleteIfExistsDCardMini ");
                return false;
            }
            CardInfoTaskParams params = new CardInfoTaskParams(cid);

            deleteDalteTecTask.setParameters(params);
            try {
                ProcessingResult result =
                        deleteDalteTecTask.syncExecute(180000L, new Void[0]);
                // Success sets 2/0. A non-zero code keeps the converted response for the caller
                // and counts as a failed deletion.
                ListResponse converted = convertResponse(result);
                if (result.getCode() != 0) {
                    mCloudDeleteResponse = converted;
                    deleteResult = false;
                }
            } catch (TimeoutException e) {
                deleteResult = false;
                DcmLog.d(TAG, "deleteIfExistsDCardMini " + e.getMessage());
                DcmLog.exit(TAG, "deleteIfExistsDCardMini ");
                return deleteResult;
            }
        }
        DcmLog.d(TAG, "deleteIfExistsDCardMini  return=" + deleteResult);
        DcmLog.exit(TAG, "deleteIfExistsDCardMini ");
        return deleteResult;
    }

    /**
     * Walks the chip's detail list by index i, pairs it with common entry i and stored slot i+1,
     * and copies name, cid, pno, remote status and publisher from the chip into each visited slot.
     * The first slot matching cid "30150" with pno "0001" is returned with its kind taken from the
     * detail's mCardData. A null bean or either null list returns null.
     */
    private Slot findDcardSlot(CardInfoBean chipInfo) {
        DcmLog.enter(TAG, "getDcardSlotFromFelica ");
        if (chipInfo == null) {
            DcmLog.w(TAG, "getDcardSlotFromFelica chipInfoBean null");
            DcmLog.exit(TAG, "getDcardSlotFromFelica ");
            return null;
        }

        List<CardInfoDetail> cardDetailList = chipInfo.getCardInfoDetailList();
        List<CardInfoCommon> cardInfoList = chipInfo.getCardInfoCommonList();
        if (cardDetailList == null || cardInfoList == null) {
            DcmLog.d(TAG, "getDcardSlotFromFelica card info list null");
            DcmLog.exit(TAG, "getDcardSlotFromFelica ");
            return null;
        }

        // cardInfoList is indexed by the same i, so it must hold at least as many entries as
        // cardDetailList; index 0 maps to slot 1.
        for (int i = 0; i < cardDetailList.size(); i++) {
            final CardInfoCommon cardInfo = cardInfoList.get(i);
            final Slot slot = slotStore.getSlot(i + 1);
            slot.cardName = cardInfo.mCardName;
            final String cid = slot.cardCid = cardInfo.mCid;
            slot.cardPno = cardInfo.mPno;
            slot.remoteStatusFlag = cardInfo.mRemoteStatus;
            slot.cardPublisher = cardInfo.mPublisher;
            if ("30150".equals(cid) && "0001"
                    .equals(slot.cardPno)) {
                // Dcard のスロットが見つかった
                int dcardServiceKind = cardDetailList.get(i).mCardData;
                if (3 == dcardServiceKind) {
                    // A chip value of 3 is stored as kind 2, so for the caller it counts as an
                    // existing card and gives 3/37.
                    dcardServiceKind = 2;
                }
                slot.serviceKind = dcardServiceKind;

                DcmLog.exit(TAG, "getDcardSlotFromFelica ");
                return slot;
            }
        }

        DcmLog.d(TAG, "getDcardSlotFromFelica exit:null");
        DcmLog.exit(TAG, "getDcardSlotFromFelica ");
        return null;
    }

    /**
     * TSP-supported entries become the shared TSP issuer info; others pass as themselves, since
     * DalteTecInfo is used as a CardTypeInfo.
     */
    private static CardTypeInfo toCardTypeInfo(DalteTecInfo info) {
        return info.isTSPSupportCard() ? CardTypeInfo.getTSPIssuerInfo() : info;
    }

    /**
     * Chains up to five blocking tasks and returns the first non-zero result through
     * convertResponse, or the info task's converted result at the end. Timeouts give 3/39 and a
     * missing card info holder gives 3/3; these two pairs are built directly, so mResultValue and
     * mDetailInfo keep their earlier values.
     */
    private ListResponse pullDalteTec(
            String cid, String ctype, String pwd, String uid,
            final int main) {
        final CardPullRequest params = new CardPullRequest(2, cid, ctype, pwd, uid,
                0 == main);

        // Parameters are set before the optional CID refresh so they are in place when the
        // withdraw task runs.
        this.withdrawDalteTecTask.setParameters(params);
        try {
            boolean existMainCard = slotStore.isExistsMainCard();
            DcmLog.d(TAG, "pullDalteTec  existMainCard : " + existMainCard);
            if (existMainCard) {
                // Only when a main card exists is the CID list refreshed before withdrawing; this
                // call passes true to setThroughEndFelica, while the refresh after issuing passes
                // false.
                cardCidListTask.setThroughEndFelica(true);
                cardCidListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);

                ProcessingResult result = (ProcessingResult)
                        cardCidListTask.syncExecute(Long.MAX_VALUE, null);
                if (result.getCode() != 0) {
                    DcmLog.exit(TAG, "pullDalteTec  getCardCidListTask result: " +
                            result.getCode());
                    return convertResponse(result);
                }
            }

            ProcessingResult cptResult = (ProcessingResult)
                    this.withdrawDalteTecTask.syncExecute(Long.MAX_VALUE, null);
            if (cptResult.getCode() != 0) {
                DcmLog.exit(TAG, "pullDalteTec ");
                return convertResponse(cptResult);
            }

            // This must run after the pull task, because the token is read from withdrawDalteTecTask
            // once it has finished. A main value of 0 is passed as true.
            final ReceiptTaskParams drParams = new ReceiptTaskParams(
                    2, cid, ctype, pwd, uid,
                    0 == main,
                    withdrawDalteTecTask.getLinkageData3());

            this.issueDalteTecTask.setParameters(drParams);

            ProcessingResult result =
                    this.issueDalteTecTask.syncExecute(180000L, new Void[0]);

            if (result.getCode() != 0) {
                DcmLog.exit(TAG, "pullDalteTec  withdrawDalteTecTask result: " +
                        result.getCode());
                return convertResponse(result);
            }

            // The CID list is refreshed again after issuing so the holder read below reflects the
            // new card.
            cardCidListTask.setThroughEndFelica(false);
            cardCidListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);

            ProcessingResult cidResult = (ProcessingResult)
                    cardCidListTask.syncExecute(Long.MAX_VALUE, null);
            if (cidResult.getCode() != 0) {
                DcmLog.exit(TAG, "pullDalteTec  getCardCidListTask result: " +
                        cidResult.getCode());
                return convertResponse(cidResult);
            }

            // The holder comes from the refresh just above; null gives 3/3.
            MfiCardInfoHolder cardInfoHolder = cardCidListTask.getCardInfoHolder();
            if (cardInfoHolder == null) {
                DcmLog.exit(TAG, "pullDalteTec  cardInfoHolder is null");
                return new ListResponse(3, 3);
            }
            List<MfiCardInfo> cardCidList =
                    cardInfoHolder.getCardCidInfoList();

            DefaultTaskParams baseParams = new DefaultTaskParams();
            // The refreshed CID list and empty default params feed the info task, whose code
            // decides the final result.
            dalteTecInfoTask.setParameter(baseParams, cardCidList);

            ProcessingResult cslResult =
                    dalteTecInfoTask.syncExecute(Long.MAX_VALUE, null);

            // As on the slot path, analytics are written only when the last task returns 0.
            if (cslResult.getCode() == 0) {
                setUserProperty(cid, ctype);
            }
            DcmLog.exit(TAG, "pullDalteTec  result: " + cslResult.getCode());
            return convertResponse(cslResult);
        } catch (TimeoutException e) {
            DcmLog.exit(TAG, "pullDalteTec  Request Timeout : " + e);
            return new ListResponse(3, 39);
        }
    }

    /**
     * Writes two user properties, cid and ctype joined (cid "A1" with ctype "B" gives "A1B") and
     * the fixed type "id", then logs the stored card list. When the wallet login flag is false and
     * the list is empty, one entry converted from the stored slots is logged instead. Any
     * exception during that conversion is logged and the method returns early, leaving the two
     * properties already set.
     */
    private void setUserProperty(String cid, String ctype) {
        DcmLog.enter(TAG, "setUserPropertyParam cid:" + cid + " ctype:" + ctype);
        userProperties.setUserProperty("card_registered_cid", cid + ctype);
        userProperties.setUserProperty("card_registered_type", "id");

        // existMainCard holds the wallet login flag from slotStore.
        boolean existMainCard = slotStore.getWalletLoginFlag();
        List<DalteTecInfo> allList = slotStore.getAllList();
        if (!existMainCard && allList.isEmpty()) {
            try {
                List<Slot> recentList = slotStore.getSlotList();
                DalteTecInfo foundInfo = felicaService.convertMfcToDalteTec(recentList);
                // The converted entry is marked by whether its issuer code and pattern number
                // match the stored account.
                foundInfo.setIssuerCardEnd(slotStore.isSameAccount(
                        foundInfo.getIssuerCode(), foundInfo.getPatternNumber()));
                allList = Collections.singletonList(foundInfo);
            } catch (Exception e) {
                DcmLog.e(TAG, e);
                return;
            }
        }
        userProperties.logItems(allList);
        DcmLog.exit(TAG, "setUserPropertyParam");
    }

    /**
     * If main is 0, the empty slot number passes through unchanged. Otherwise the chip's main
     * slot is used, with 0 mapped to 1, or 1 when the slot area status is 0. For example, main=1
     * with status 1 and main slot 0 gives 1, main slot 2 gives 2, and status 0 gives 1. Any FeliCa failure
     * is rethrown as a bare Exception, which the caller maps to 3/20.
     */
    private int resolveSlotNo(int main, int slotNo) throws Exception {
        DcmLog.enter(TAG, "checkChangeMainCard ");
        DcmLog.d(TAG, "checkChangeMainCard main:" + main + " slotNo:" + slotNo);
        if (main != 0) {
            try {
                final int slotAreaStatus = felicaService.getSlotAreaStatus();
                if (0 != slotAreaStatus) {
                    final int currentSlot = felicaService.getMainSlot();
                    slotNo = (0 == currentSlot) ? 1 : currentSlot;
                } else {
                    slotNo = 1;
                }
            } catch (Exception e) {
                DcmLog.e(TAG, e);
                // The caught exception is logged here, and the new one carries no message or
                // cause, so the caller's log of getMessage shows only null.
                throw new Exception();
            }
        }

        DcmLog.exit(TAG, "checkChangeMainCard ");
        return slotNo;

    }


    /**
     * Maps a task result to a ListResponse: code 0 gives 2/0, a FeliCa result is mapped through
     * NorvoMexHandler, an auth error gives 3/15, an HTTP result gives 3 with a detail from its
     * code, and anything else gives 3/3. Only the 0, auth and other cases write mResultValue and
     * mDetailInfo; the FeliCa and HTTP cases build their pair directly.
     */
    private ListResponse convertResponse(ProcessingResult result) {
        DcmLog.enter(TAG, "convertResponse  result: " + result.getCode());
        int resultCode = result.getCode();
        if (resultCode == 0) {
            setResult(2, 0);
            DcmLog.exit(TAG, "convertResponse  RESULT_COMPLETE");

            return new ListResponse(mResultValue, mDetailInfo);
        }

        if (result instanceof FelicaResult) {
            Bundle bundle = result.getExtras();
            if (bundle == null) {
                // Missing extras give a ListResponse built from 6 alone, for both FeliCa and HTTP
                // results.
                return new ListResponse(6);
            }
            int norvoMexType;
            Exception exception = (Exception)
                    bundle.getSerializable("exception");
            // The FeliCa type or the Mfi error code is mapped through NorvoMexHandler. Any
            // other exception, or none, gives 6/0.
            if (exception instanceof FelicaException) {
                FelicaException felicaException = (FelicaException) exception;
                norvoMexType = felicaException.getType();
            } else if (exception instanceof MfiClientExecutorException) {
                MfiClientExecutorException mfiClientExecutorException = (MfiClientExecutorException) exception;
                norvoMexType = mfiClientExecutorException.getErrorCode();
            } else {
                return new ListResponse(6, 0);
            }
            DcmLog.exit(TAG, "convertResponse ");
            // The same type value goes to two handler instances, one giving the result code and
            // one the detail.
            return new ListResponse(
                    new NorvoMexHandler().checkResultError(norvoMexType),
                    new NorvoMexHandler().checkDetailedError(norvoMexType));

        } else if (result instanceof AuthErrorResult) {
            setResult(3, 15);
            DcmLog.exit(TAG, "convertResponse  DcmAuthResult: RESULT_ERROR");

            return new ListResponse(mResultValue, mDetailInfo);
        } else if (result instanceof HttpProcessingResult) {
            // The detail defaults to 15; HTTP codes 103 to 107 give 27 and 108 gives 25, so code
            // 105 yields 3/27 and code 500 yields 3/15.
            int errorDetail = 15;
            switch (resultCode) {
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                    errorDetail = 27;
                    break;
                case 108:
                    errorDetail = 25;
                    break;
                default:
                    break;
            }

            Bundle bundle = result.getExtras();
            if (bundle == null) {
                return new ListResponse(6);
            }
            // Server text is read under the keys "error_code", "title" and "massage" with null
            // defaults, plus the convert kind with default 0, and passed through unchanged.
            String code = bundle.getString("error_code", null);
            String title = bundle.getString("title", null);
            String massage = bundle.getString("massage", null);
            int kind = bundle.getInt("message_convert_kind", 0);

            return new ListResponse(3, errorDetail, 0, code, title,
                    massage, kind);
        } else {
            setResult(3, 3);
            DcmLog.exit(TAG, "convertResponse  OtherResult: RESULT_ERROR");

            return new ListResponse(mResultValue, mDetailInfo);
        }
    }

    /**
     * Writes both fields together; some checks in runInBackground assign them directly instead.
     */
    private void setResult(int result, int detail) {
        mResultValue = result;
        mDetailInfo = detail;
    }

    /**
     * Progress updates are ignored.
     */
    protected void onProgressUpdate(Void... values) {
    }

    /**
     * A cancelled run discards its result, so the callback is not called.
     */
    protected void onCancelledResult(ListResponse result) {
    }

    /**
     * Called from onPostExecute with the value returned by runInBackground.
     */
    protected void deliverResult(ListResponse result) {
        DcmLog.enter(TAG, "onPostExecute ");

        if (mResultCallback != null) {
            mResultCallback.onResult(result);
        }

        DcmLog.exit(TAG, "onPostExecute ");
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Copies the generic array into a RequestBaseData[]; an element of any other type makes
        // Arrays.copyOf throw ArrayStoreException.
        return runInBackground(Arrays.copyOf(params, params.length, RequestBaseData[].class));
    }

    @Override
    protected void onCancelled(Object result) {
        // Casts the generic result back to ListResponse for the typed hook.
        onCancelledResult((ListResponse) result);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Casts the generic result back to ListResponse so deliverResult can pass it to the
        // callback.
        deliverResult((ListResponse) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // Forwards to the Void overload, which ignores the values.
        onProgressUpdate((Void[]) values);
    }


    /**
     * Returns true when any chip entry has a non-zero remote status, for example statuses [0, 2]
     * give true and [0, 0] false; a null bean or list gives false.
     */
    private boolean isRecoveryFromFelica(CardInfoBean chipInfo) {
        DcmLog.enter(TAG, "checkRecoveryFromFelica ");
        if (chipInfo == null) {
            DcmLog.d(TAG, "checkRecoveryFromFelica chipInfoBean == null return false");
            DcmLog.d(TAG, "checkRecoveryFromFelica exit");
            return false;
        }
        List<CardInfoCommon> cardInfoList = chipInfo.getCardInfoCommonList();
        if (cardInfoList == null) {
            DcmLog.d(TAG, "checkRecoveryFromFelica card info list null");
            DcmLog.exit(TAG, "checkRecoveryFromFelica ");
            return false;
        }

        for (int i = 0; i < cardInfoList.size(); i++) {
            CardInfoCommon commonInfo = cardInfoList.get(i);
            if (commonInfo.mRemoteStatus != 0) {
                DcmLog.d(TAG, "checkRecoveryFromFelica return true");
                DcmLog.d(TAG, "checkRecoveryFromFelica exit");
                return true;
            }
        }

        DcmLog.d(TAG, "checkRecoveryFromFelica return false");
        DcmLog.exit(TAG, "checkRecoveryFromFelica ");
        return false;
    }

    /**
     * Returns true when any stored slot has a non-zero remote status flag or its recovery info has
     * a non-zero dispDeleteDialog; the flag is checked first for each slot. An empty slot list
     * returns false.
     */
    private boolean isRecoveryFromPrefs() {
        DcmLog.enter(TAG, "checkRecoveryFromSharedPreferences ");
        List<Slot> slotList = slotStore.getSlotList();

        for (Slot slot : slotList) {
            RecoveryInfo info = slotStore.getRecoveryInfo(slot.slotNumber);

            DcmLog.d(TAG, "checkRecoveryFromSharedPreferences remote status flag: " +
                    slot.remoteStatusFlag);
            if (slot.remoteStatusFlag != 0) {
                DcmLog.exit(TAG, "checkRecoveryFromSharedPreferences ");
                return true;
            }

            DcmLog.d(TAG, "checkRecoveryFromSharedPreferences display delete dialog: " +
                    info.dispDeleteDialog);
            if (info.dispDeleteDialog != 0) {
                DcmLog.exit(TAG, "checkRecoveryFromSharedPreferences ");
                return true;
            }
        }

        DcmLog.exit(TAG, "checkRecoveryFromSharedPreferences ");
        return false;
    }

    /**
     * Looks only at the first two chip entries, so the list must hold at least two; entries with a
     * null cid or pno are skipped. Returns true as soon as a filled entry's publisher fails
     * isIssueOrWithdraw; for example an empty first slot and a foreign second card give true.
     */
    private boolean hasOtherAppCards(CardInfoBean chipInfo) {
        DcmLog.enter(TAG, "checkExistOtherAppCards ");
        if (chipInfo == null) {
            DcmLog.w(TAG, "checkExistOtherAppCards return falsechipInfoBean null");
            DcmLog.exit(TAG, "checkExistOtherAppCards ");
            return false;
        }

        List<CardInfoCommon> list = chipInfo.getCardInfoCommonList();
        if (list == null) {
            DcmLog.d(TAG, "checkExistOtherAppCards card info list null");
            DcmLog.exit(TAG, "checkExistOtherAppCards ");
            return false;
        }

        for (int i = 0; i < 2; i++) {
            CardInfoCommon common = list.get(i);
            if (common.mCid == null || common.mPno == null) {
                continue;
            }

            if (!CardConstants.CardTypeChecks.isIssueOrWithdraw(common.mPublisher)) {
                DcmLog.d(TAG, "checkExistOtherAppCards return true");
                DcmLog.exit(TAG, "checkExistOtherAppCards ");
                return true;
            }
        }

        DcmLog.d(TAG, "checkExistOtherAppCards return false");
        DcmLog.exit(TAG, "checkExistOtherAppCards ");
        return false;
    }


    /**
     * Returns true only when both of the first two chip entries are filled and neither has a code
     * that isDcmxCode matches. One filled foreign card with an empty second slot gives false, as
     * does any matching entry; a null bean or list also gives false.
     */
    private boolean hasTwoOtherCards(CardInfoBean chipInfo) {
        DcmLog.enter(TAG, "checkExist2OtherCards ");
        if (chipInfo == null) {
            DcmLog.w(TAG, "checkExist2OtherCards chipInfoBean null");
            DcmLog.exit(TAG, "checkExist2OtherCards ");
            return false;
        }

        List<CardInfoCommon> list = chipInfo.getCardInfoCommonList();
        if (list == null) {
            DcmLog.d(TAG, "checkExist2OtherCards card info list null");
            DcmLog.exit(TAG, "checkExist2OtherCards ");
            return false;
        }
        for (int i = 0; i < 2; i++) {
            CardInfoCommon common = list.get(i);
            if (common.mCid == null || common.mPno == null) {
                DcmLog.d(TAG, "checkExist2OtherCards exit:false");
                DcmLog.exit(TAG, "checkExist2OtherCards ");
                return false;
            }

            if (slotStore.isDcmxCode(common.mCid, common.mPno)) {
                DcmLog.d(TAG, "checkExist2OtherCards exit:false");
                DcmLog.exit(TAG, "checkExist2OtherCards ");
                return false;
            }
        }

        DcmLog.d(TAG, "checkExist2OtherCards exit:true");
        DcmLog.exit(TAG, "checkExist2OtherCards ");
        return true;
    }

    /**
     * Replaces any earlier callback; it must be set before the run finishes for the result to be
     * delivered.
     */
    public void setCallback(ResultCallback callback) {
        this.mResultCallback = callback;
    }

}
