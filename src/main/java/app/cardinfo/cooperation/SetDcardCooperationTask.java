/*
 * Runs a background card-issue request: it checks the caller's parameters and package, reads
 * device and FeliCa chip state, clears or refuses existing cards, and then issues the card either
 * into a chip slot through CardSetTask or directly on the server through a chain of sub-tasks.
 * executeCardSetup drives the flow; it is reached through doInBackground, and its
 * SearchListResponse goes to onPostExecute and then to the registered listener. The resultCode and
 * resultSubCode fields are shared state: onPreExecute resets them, setResult and convertResponse
 * overwrite them, and many early returns build their response from them. FeliCa is started near
 * the top of executeCardSetup and ended in its finally block, so the helpers it calls run while
 * FeliCa is open.
 */
package app.cardinfo.cooperation;

import app.apl.AuthErrorResult;

import android.os.Bundle;
import android.text.TextUtils;

import analytics.AnalyticsLogger;
import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IssueDalteTecPreTask;
import app.card2.IssueDalteTecTask;
import app.felica.FelicaResult;
import app.processing.HttpProcessingResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardInfoTaskParams;
import app.task.params.DefaultTaskParams;
import app.task.params.IssueCardRequest;
import app.task.params.ReceiptTaskParams;
import constants.CardConstants;
import felica2.FelicaCardApi;
import norvomex.NorvoMexHandler;
import launcher.BootStateManager;
import login.contract.LoginStatusContract;
import response.ContentItem;
import response.PageResult;
import response.SearchListResponse;
import app.card.ValidCodeList.RefreshMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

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
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.data.request.RequestBaseData;
import jp.normenia.android.domain.tasks.data.request.RequestSetCardData;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Async card task whose Object-typed lifecycle hooks forward to typed methods: doInBackground to
 * executeCardSetup, onPostExecute to onPostExecuteResult, and onCancelled to onCancelledResult.
 * The collaborator fields below are package-private, and nothing in this class assigns them, so
 * they must be filled in before the task runs.
 */
public class SetDcardCooperationTask extends BaseCardTask {

    /**
     * Log tag passed to every DcmLog call in this class.
     */
    private static final String TAG = "SetDcardCooperationTask";

    /**
     * Chip access used to open and close FeliCa, read area support, read card info and read slot
     * status, and to build a card entry when no cloud list is available.
     */
    FelicaCardApi felicaManager;
    /**
     * Sub-task that reads the main card's cid list; issueDalteTec runs it before registration and
     * again after activation, then reads its card info holder.
     */
    GetCardCidListTask mainCardTask;
    GetDalteTecInfoTask cardListTask;
    IssueDalteTecPreTask registerTask;
    IssueDalteTecTask activateTask;
    /**
     * Local store for slots, cloud card entries, recovery info and account matching; it is read
     * and written throughout the flow.
     */
    AppDataStore slotRepository;
    /**
     * Receives the registered cid/type properties and the card list logged after a successful
     * issue.
     */
    AnalyticsLogger userPropertyStore;
    CardDeleteTask deleteMiniTask;
    CardSetTask issueCloudTask;
    DeleteDalteTecTask deleteDCardTask;
    LoginStatusContract deviceState;

    /**
     * Default result pair 3/0, the same values onPreExecute restores. Early returns that do not
     * call setResult first answer with whatever pair was stored last.
     */
    private int resultCode = 3;
    private int resultSubCode = 0;
    /**
     * Receiver of the final response; it may be null, in which case onPostExecuteResult drops the
     * response.
     */
    private CardInfoCallback listener;

    /**
     * Package-private and empty; the collaborator fields are left null here.
     */
    SetDcardCooperationTask() {
    }

    /**
     * 事前にFeliCaから取得したchipInfoBeanの中に、idアカウントが重複して
     * いないカードが2枚あるか調べる。
     * 戻り値は「重複無し2枚」：true 、その他：false
     */
    private boolean hasTwoOtherCards(CardInfoBean chipInfoBean) {

        // Only the first two chip entries are read, at indexes 0 and 1. The answer is true only
        // when both have a non-null cid and pno and neither matches the stored account.
        DcmLog.enter(TAG, "checkExist2OtherCards ");

        if(null == chipInfoBean) {
            DcmLog.w(TAG,"checkExist2OtherCards chipInfoBean null");
            DcmLog.exit(TAG, "checkExist2OtherCards ");
            return false;
        }

        List<CardInfoCommon> infoCommons = chipInfoBean.getCardInfoCommonList();
        if( null == infoCommons ) {
            DcmLog.d(TAG, "checkExist2OtherCards  card info list: null");
            DcmLog.exit(TAG, "checkExist2OtherCards ");
            return false;
        }

        //重複しないカードが２枚存在するか
        boolean exist2OtherCards = true;
        // Example: if entry 0 matches the stored account through isSameAccount, the loop returns
        // false without looking at entry 1.
        for (int i = 0; i < 2; i ++ ){
            CardInfoCommon infoCommon = infoCommons.get(i);
            String cid = infoCommon.mCid;
            String pno = infoCommon.mPno;
            // A chip entry with no cid or pno counts as an empty slot, so two distinct cards
            // cannot be present.
            if(null == cid || null == pno) {
                DcmLog.d(TAG, "checkExist2OtherCards exit:false");
                DcmLog.exit(TAG, "checkExist2OtherCards ");
                return false;
            }
            if(slotRepository.isSameAccount(cid, pno)) {
                DcmLog.d(TAG, "checkExist2OtherCards exit:false");
                DcmLog.exit(TAG, "checkExist2OtherCards ");
                return false;
            }
        }
        DcmLog.d(TAG, "checkExist2OtherCards exit:true");
        DcmLog.exit(TAG, "checkExist2OtherCards ");
        // exist2OtherCards is never changed from true, so reaching this line means both entries
        // passed the checks.
        return exist2OtherCards;
    }

    /**
     * 事前にFeliCaから取得したchipInfoBeanの中に、他アプリ発行の
     * カードが存在するか調べる。
     */
    private boolean hasOtherAppCards(CardInfoBean chipInfoBean) {

        // Unlike hasTwoOtherCards, one qualifying entry among the first two is enough to return
        // true.
        DcmLog.enter(TAG, "checkExistOtherAppCards ");

        if ( null == chipInfoBean) {
            DcmLog.w(TAG,"checkExistOtherAppCards return falsechipInfoBean null");
            DcmLog.exit(TAG, "checkExistOtherAppCards ");
            return false;
        }

        List<CardInfoCommon> infoCommons = chipInfoBean.getCardInfoCommonList();
        if( null == infoCommons ) {
            DcmLog.d(TAG, "checkExistOtherAppCards  card info list: null");
            DcmLog.exit(TAG, "checkExistOtherAppCards ");
            return false;
        }
        for(int i = 0; i < 2; i++){
            CardInfoCommon infoCommon = infoCommons.get(i);
            // An entry is skipped when its cid or pno is missing or when its publisher passes
            // isIssueOrWithdraw. The first entry that is not skipped makes the result true.
            if(null == infoCommon.mCid || null == infoCommon.mPno
                    || CardConstants.CardTypeChecks.isIssueOrWithdraw(
                    infoCommon.mPublisher)) {
                continue;
            }
            DcmLog.d(TAG, "checkExistOtherAppCards return true");
            DcmLog.exit(TAG, "checkExistOtherAppCards ");
            return true;
        }
        DcmLog.d(TAG, "checkExistOtherAppCards return false");
        DcmLog.exit(TAG, "checkExistOtherAppCards ");
        return false;
    }


    /**
     * Maps a sub-task's ProcessingResult to a SearchListResponse. Success and the auth and
     * fallback branches also store the pair through setResult. The FeliCa and HTTP branches build
     * their response directly and leave the fields unchanged.
     */
    private SearchListResponse convertResponse(ProcessingResult result) {
        DcmLog.enter(TAG, "convertResponse ");
        // A code of 0 means success no matter which ProcessingResult subclass came back, so this
        // check must come before the instanceof branches.
        int retCode = result.getCode();
        if (0 == retCode) {
            DcmLog.d(TAG, "convertResponse CardSetTask completed.");
            // Success is stored as 2/0, so a later response built from the fields, such as the one
            // returned after a cloud dCardMini delete, also reports 2/0.
            setResult(2, 0);
            return new SearchListResponse(resultCode, resultSubCode);
        }
        if ( result instanceof FelicaResult) {
            Bundle bundle = result.getExtras();
            if (bundle == null) {
                return new SearchListResponse(6);
            }

            // The chip error travels as a serialized exception under the "exception" key. Only the
            // two exception types tested below give a numeric code; anything else, including a
            // missing entry, gives 6/0.
            Exception exception = (Exception) bundle.getSerializable("exception");

            int errorCode;
            if (exception instanceof FelicaException) {
                FelicaException felicaException = (FelicaException) exception;
                errorCode = felicaException.getType();
            } else if(exception instanceof MfiClientExecutorException) {
                    MfiClientExecutorException felicaException = (MfiClientExecutorException) exception;
                    errorCode = felicaException.getErrorCode();
            } else {
                return new SearchListResponse(6, 0);
            }
            DcmLog.exit(TAG, "convertResponse ");
            // The code from FelicaException.getType or MfiClientExecutorException.getErrorCode is
            // turned into the main and detailed codes by two separate NorvoMexHandler instances.
            return new SearchListResponse(new NorvoMexHandler().checkResultError(errorCode), new NorvoMexHandler().checkDetailedError(errorCode));
        }
        // An authentication failure is stored and returned as 3/15.
        if( result instanceof AuthErrorResult ){
            DcmLog.exit(TAG, "convertResponse ");
            setResult(3, 15);
            return new SearchListResponse(resultCode, resultSubCode);
        }

        if( result instanceof HttpProcessingResult) {//通信エラー
            // The sub-code defaults to 15. Return codes 103 through 107 give 27 and 108 gives 25;
            // for example, retCode 105 returns main 3 with sub-code 27.
            int errorCode = 15;
            switch (retCode) {
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                    errorCode = 27;
                    break;
                case 108:
                    errorCode = 25;
                    break;

            }
            Bundle bundle = result.getExtras();
            if (bundle == null) {
                return new SearchListResponse(6);
            }
            // Server-supplied error code, title, message and conversion kind are copied from the
            // extras unchanged into the response. The keys are read exactly as written, and
            // missing values give null or 0.
            String ecode = bundle.getString("error_code", null);
            String title = bundle.getString("title", null);
            String message = bundle.getString("massage", null);
            int massageConvertKind = bundle.getInt("message_convert_kind", 0);
            DcmLog.exit(TAG, "convertResponse ");
            return new SearchListResponse(3, errorCode, 0, ecode, title, message, massageConvertKind);
        }
        // Any other non-zero result, such as a plain ProcessingResult, ends as 3/3.
        DcmLog.exit(TAG, "convertResponse ");
        setResult(3, 3);
        return new SearchListResponse(resultCode, resultSubCode);
    }

    /**
     * idコーポスロットのdCardMiniがあれば削除する
     */
    private boolean deleteDCardMini(DalteTecInfo deleteCard) {

        // Acts only on a cloud entry of service kind 1. A null entry or any other kind leaves the
        // result true without calling the delete task.
        DcmLog.enter(TAG, "deleteIfExistsDCardMini ");
        boolean result = true;
        if( null != deleteCard && deleteCard.getServiceKind() == 1 ) {
            String cid = deleteCard.getCid();
            // A kind-1 entry without a cid cannot be addressed for deletion, so this is reported
            // as a failure.
            if(null == cid) {
                DcmLog.d(TAG, "deleteIfExistsDCardMini cid null error");
                DcmLog.exit(TAG, "deleteIfExistsDCardMini ");
                return false;
            }
            CardInfoTaskParams params = new CardInfoTaskParams(cid);

            deleteDCardTask.setParameters(params);
            try {
                // The delete task runs synchronously with a 180000L bound. Only a TimeoutException
                // makes this method return false.
                ProcessingResult delDCardResult = deleteDCardTask.syncExecute(180000L,
                        new Void[0]);
                // The converted response is not returned, but convertResponse still updates the
                // shared result pair. For example, a success stores 2/0, which executeCardSetup
                // then returns right after this call.
                convertResponse(delDCardResult);

            } catch (TimeoutException e) {
                DcmLog.d(TAG, "deleteIfExistsDCardMini " + e.getMessage());
                return false;
            }
        }
        DcmLog.d(TAG, "deleteIfExistsDCardMini  return=" + result );
        DcmLog.exit(TAG, "deleteIfExistsDCardMini ");
        return result;
    }

    /**
     * idコーポのdCardMiniスロットがあれば削除する
     */
    private boolean deleteDCardMiniSlot( VariousAppData.Slot deleteSlot ) {

        DcmLog.enter(TAG, "deleteIfExistsDCardMini ");
        boolean result = true;
        // The chip-slot variant of deleteDCardMini: only a slot of service kind 1 is deleted, and
        // null or other kinds count as success.
        if( null != deleteSlot && deleteSlot.serviceKind == 1 ) {

            ProcessingResult delResult = null;

            // The delete request names exactly one slot, the one passed in.
            List<Integer> list = new ArrayList<>();
            list.add(deleteSlot.slotNumber);

            PageResult card = new PageResult(
                    deleteSlot.serviceKind, true, true, list, -1);

            try {
                // Runs with no effective time bound. Any non-zero code or a timeout makes the
                // result false.
                delResult = deleteMiniTask.syncExecute(Long.MAX_VALUE, card);
                if(0 != delResult.getCode()) {
                    result = false;
                }
            } catch (TimeoutException e) {
                DcmLog.d(TAG, "deleteIfExistsDCardMini " + e.getMessage());
                result = false;
            }
        }
        DcmLog.d(TAG, "deleteIfExistsDCardMini return=" +result);
        DcmLog.exit(TAG, "deleteIfExistsDCardMini ");
        return result;
    }

    /**
     * FeliCaの読み込みデータからdカードのスロットを取得する
     *
     * @return dカードのスロット（無ければnull）
     */
    private VariousAppData.Slot getDcardSlotFromFelica(CardInfoBean felicaInfo) {

        DcmLog.enter(TAG, "getDcardSlotFromFelica ");

        // The slot returned is the first chip entry whose cid and pno equal the fixed pair tested
        // below; null means no such entry.
        if(null == felicaInfo) {
            DcmLog.w(TAG, "getDcardSlotFromFelica chipInfoBean null");
            DcmLog.d(TAG,"getDcardSlotFromFelica ");
            return null;
        }

        // The detail list sets the loop length, but only the common list is read. Both must be
        // non-null for the scan to run.
        List<CardInfoDetail> infoDetails = felicaInfo.getCardInfoDetailList();
        List<CardInfoCommon> infoCommons = felicaInfo.getCardInfoCommonList();
        if( null == infoDetails || null == infoCommons ) {
            DcmLog.d(TAG, "getDcardSlotFromFelica card info list:null");
            DcmLog.exit(TAG, "getDcardSlotFromFelica ");
            return null;
        }

        VariousAppData.Slot retSlot;
        for (int i = 0; i < infoDetails.size(); i++) {
            CardInfoCommon infoCommon = infoCommons.get(i);
            // Chip entries are 0-based and slots are 1-based, so entry i is paired with slot i +
            // 1. Each visited slot gets the entry's name, cid, pno, remote status and publisher
            // written onto it, and saveSlot is not called here.
            retSlot = slotRepository.getSlot(i + 1);
            retSlot.cardName = infoCommon.mCardName;
            retSlot.cardCid = infoCommon.mCid;
            retSlot.cardPno = infoCommon.mPno;
            retSlot.remoteStatusFlag = infoCommon.mRemoteStatus;
            retSlot.cardPublisher = infoCommon.mPublisher;

            String cid = retSlot.cardCid;
            String pno = retSlot.cardPno;
            // The constants are compared with equals on the literal side, so an entry with a null
            // cid or pno is skipped without an exception.
            if ("30150".equals(cid) && "0001".equals(pno)) {
                DcmLog.exit(TAG, "getDcardSlotFromFelica ");
                return retSlot;
            }
        }
        DcmLog.d(TAG, "getDcardSlotFromFelica exit:null");
        DcmLog.exit(TAG, "getDcardSlotFromFelica ");
        return null;
    }

    /**
     * サーバーへ直接カード発行を行う
     *
     * @param cid   cid
     * @param ctype ctype
     * @param pin   pin
     * @param md    uid
     * @return SearchListResponse
     */
    private SearchListResponse issueDalteTec(String cid, String ctype, String pin, String uid, boolean typeCorpo) {

        // Server-side issue sequence: an optional main-card read, then registration, activation, a
        // second main-card read and a cloud-list refresh. Each step must return code 0 before the
        // next runs; the first failure is converted and returned.
        DcmLog.enter(TAG, "issueDalteTec ");

        try {
            // The first main-card read runs only when the store already holds a main card. It is
            // flagged with setThroughEndFelica(true), while the second read uses false.
            boolean existMainCard = this.slotRepository.isExistsMainCard();
            DcmLog.d(TAG, "issueDalteTec  existMainCard : " + existMainCard);
            //マイカードが存在するか
            if (existMainCard) {
                //マイカードCID取得
                this.mainCardTask.setThroughEndFelica(true);
                this.mainCardTask.setExecutionType(RefreshMode.IN_TASK);
                ProcessingResult mainCardTaskResult = this.mainCardTask.syncExecute(Long.MAX_VALUE, null);
                if (mainCardTaskResult.getCode() != 0) {
                    DcmLog.exit(TAG, "issueDalteTec ");
                    return convertResponse(mainCardTaskResult);
                }
            }

            // カード発行リクエスト
            IssueCardRequest request = new IssueCardRequest(2, cid, ctype, pin, uid, typeCorpo);
            registerTask.setParameters(request);
            ProcessingResult registerTaskResult = registerTask.syncExecute(Long.MAX_VALUE, null);
            if (registerTaskResult.getCode() != 0) {
                DcmLog.exit(TAG, "issueDalteTec ");
                return convertResponse(registerTaskResult);
            }
            // Activation needs registerTask.getLinkageData(), so registration must complete first
            // and registerTask must not be reused in between.
            ReceiptTaskParams params = new ReceiptTaskParams(2, cid, ctype, pin, uid, typeCorpo, registerTask.getLinkageData());
            activateTask.setParameters(params);
            // Activation is bounded by 180000L, while the other sub-tasks here pass
            // Long.MAX_VALUE.
            ProcessingResult result = activateTask.syncExecute(180000L, new Void[0]);
            if (result.getCode() != 0) {
                DcmLog.exit(TAG, "issueDalteTec ");
                return convertResponse(result);
            }

            //マイカードにつけられたか
            this.mainCardTask.setThroughEndFelica(false);
            this.mainCardTask.setExecutionType(RefreshMode.IN_TASK);
            ProcessingResult mainCardTaskResult2 = this.mainCardTask.syncExecute(Long.MAX_VALUE, null);
            if (mainCardTaskResult2.getCode() != 0) {
                DcmLog.exit(TAG, "issueDalteTec ");
                return convertResponse(mainCardTaskResult2);
            }

            // A successful read that leaves no holder is answered with 3/3 directly, without going
            // through setResult.
            MfiCardInfoHolder cardInfoHolder = this.mainCardTask.getCardInfoHolder();
            if (cardInfoHolder == null) {
                DcmLog.exit(TAG, "issueDalteTec ");
                return new SearchListResponse(3, 3);
            }

            List<MfiCardInfo> cardInfo = cardInfoHolder.getCardCidInfoList();

            DefaultTaskParams deParams =new DefaultTaskParams();
            // The cid list from the main-card read is the input for the cloud card list refresh.
            cardListTask.setParameter(deParams, cardInfo);
            ProcessingResult cardListTaskResult = this.cardListTask.syncExecute(Long.MAX_VALUE, null);
            // User properties are written only when the refresh succeeds. Its result is converted
            // either way, so code 0 ends here as 2/0.
            if( cardListTaskResult.getCode() == 0) {
                setUserProperties(cid, ctype);
            }
            DcmLog.exit(TAG, "issueDalteTec ");
            return convertResponse(cardListTaskResult);

        } catch (TimeoutException e) {
            DcmLog.d(TAG, "issueDalteTec " + e.getMessage());
            setResult(3, 39);
            return new SearchListResponse(resultCode, resultSubCode);
        }
    }

    /**
     * Picks the slot number to pass on as the main-card slot. Any chip error, including one from
     * getSlotAreaStatus or getMainSlot, is logged and rethrown as a plain Exception, which
     * issueDalteTecInSlot turns into 3/20.
     */
    public int checkChangeMainCard(int main, int slotNumber) throws Exception {

        DcmLog.enter(TAG, "checkChangeMainCard ");
        int checkSlotNumber = slotNumber;

        DcmLog.d(TAG, "checkChangeMainCard main:" + main + " slotNo:" + slotNumber);
        // When main is 0 the given slot number is kept. Otherwise the number comes from the chip.
        // A slot area status of 0 gives 1. A main slot of 0 is also replaced by 1. For example, main
        // slot 2 gives 2, and main slot 0 gives 1.
        if (main != 0) {
            try {
                int slotAreaStatus = felicaManager.getSlotAreaStatus();
                if (slotAreaStatus == 0) {
                    checkSlotNumber = 1;
                } else {
                    int mainSlot = felicaManager.getMainSlot();
                    checkSlotNumber = (mainSlot != 0) ? mainSlot : 1;
                }
            } catch (Exception e) {
                DcmLog.e(TAG, e);
                throw new Exception();
            }
        }
        DcmLog.exit(TAG, "checkChangeMainCard ");
        return checkSlotNumber;
    }

    /**
     * Scans every chip entry, not only the first two, and returns true as soon as one has a
     * non-zero remote status. A null bean or a null list gives false.
     */
    public boolean checkRecoveryFromFelica(CardInfoBean chipInfoBean) {

        DcmLog.enter(TAG, "checkRecoveryFromFelica ");

        if( null == chipInfoBean ) {
            DcmLog.d(TAG, "checkRecoveryFromFelica chipInfoBean == null return false");
            DcmLog.d(TAG, "checkRecoveryFromFelica exit");
            return false;
        }

        List<CardInfoCommon> infoCommons = chipInfoBean.getCardInfoCommonList();
        if( null == infoCommons ) {
            DcmLog.d(TAG, "checkRecoveryFromFelica  card info list: null");
            DcmLog.exit(TAG, "checkRecoveryFromFelica ");
            return false;
        }
        for (int i = 0; i < infoCommons.size(); i++) {
            CardInfoCommon infoCommon = infoCommons.get(i);
            if (0 != infoCommon.mRemoteStatus) {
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
     * Checks the stored slots instead of the chip. A slot counts as recovering when its remote
     * flag is non-zero or its recovery info has a non-zero dispDeleteDialog. An empty slot list
     * gives false.
     */
    public boolean hasRecoveryInSlots() {

        AppDataStore handler = slotRepository;
        List<VariousAppData.Slot> recentList = handler.getSlotList();
        for (VariousAppData.Slot slot : recentList) {
            // Recovery info is fetched for every slot visited, before the remote flag is checked,
            // and its dispDeleteDialog is read without a null check.
            VariousAppData.RecoveryInfo recoveryInfo = handler.getRecoveryInfo(slot.slotNumber);
            int remoteStatus = slot.remoteStatusFlag;
            if (remoteStatus != 0) {
                return true;
            } else if (recoveryInfo.dispDeleteDialog != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the whole request. Only params[0] is read, and it must be a RequestSetCardData;
     * otherwise the cast throws. Checks run in a fixed order, so the first failing one sets the
     * answer, as traced in the comments below.
     */
    protected SearchListResponse executeCardSetup(RequestBaseData... params) {

        DcmLog.enter(TAG, "doInBackground ");

        String cid;
        String ctype;
        String pin;
        String uid;
        int main;
        String packageName;
        int emptySlotNo;

        RequestSetCardData param = (RequestSetCardData) params[0];

        // This return comes before startFelica, so it skips the FeliCa open/close pair handled by
        // the try/finally below.
        if (null == param) {
            DcmLog.exit(TAG, "doInBackground ");
            return new SearchListResponse(3, 0);
        }

        DcmLog.d(TAG, "startFeliCa() from %s#doInBackground ", TAG);
        // Every return after this line passes through the finally block, which calls endFelica.
        this.felicaManager.startFelica();

        try {
            packageName = param.getPackageName();
            cid = param.getCid();
            ctype = param.getCtype();
            uid = param.getUid();
            pin = param.getPwd();
            main = param.getMain();

            DcmLog.d(TAG, "doInBackground cid: " + cid);
            DcmLog.d(TAG, "doInBackground ctype: " + ctype);
            DcmLog.d(TAG, "doInBackground uid: " + uid);
            DcmLog.d(TAG, "doInBackground main: " + main);

            // The area flags decide the path. With no area, or with an MFI-capable area, the
            // cloud-list checks and server issue are used. With an area that is not MFI-capable,
            // the chip checks and slot issue are used. Exactly one of the two paths runs.
            boolean existArea = this.felicaManager.isExistsArea();
            boolean isMfiSupportArea = this.felicaManager.isMfiSupportArea();

            DcmLog.d(TAG, "doInBackground exists area: " + existArea);
            DcmLog.d(TAG, "doInBackground mfi support area: " + isMfiSupportArea);

            // パラメータが不正の場合、処理をキャンセルする。
            if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(ctype) || TextUtils.isEmpty(pin) ||
                    (main != 0 && main != 1)) {
                DcmLog.d(TAG, "doInBackground Invalid params.");
                DcmLog.exit(TAG, "doInBackground ");
                setResult(6, 0);
                return new SearchListResponse(resultCode, resultSubCode);
            }

            // パッケージのチェック
            if (TextUtils.isEmpty(packageName)) {
                DcmLog.d(TAG, "doInBackground Invalid package name.");
                DcmLog.exit(TAG, "doInBackground ");
                setResult(5, 3);
                return new SearchListResponse(resultCode, resultSubCode);
            }
            BootStateManager boot = BootStateManager.getInstance();
            // The caller's package must equal the package BootStateManager is currently
            // processing. Empty gives 5/3 and a mismatch gives 4/3.
            String processingPackage = boot.getProcessingPackage();
            DcmLog.d(TAG, "doInBackground processing package: " + processingPackage);
            if (TextUtils.isEmpty(processingPackage)) {
                DcmLog.d(TAG, "doInBackground processing package empty.");
                DcmLog.exit(TAG, "doInBackground ");
                setResult(5, 3);
                return new SearchListResponse(resultCode, resultSubCode);

            } else if (!TextUtils.equals(packageName, processingPackage)) {
                DcmLog.d(TAG, "doInBackground processing package invalid.");
                DcmLog.exit(TAG, "doInBackground ");
                setResult(4, 3);
                return new SearchListResponse(resultCode, resultSubCode);
            }

            //メイン機能のAirplaneModeを取得
            boolean airplaneMode = this.deviceState.isAirplaneModeOn();
            DcmLog.d(TAG, "doInBackground airplane mode: " + airplaneMode);
            if (airplaneMode) {
                DcmLog.exit(TAG, "doInBackground ");
                setResult(3, 26);
                return new SearchListResponse(resultCode, resultSubCode);
            }

            // PINの長さチェック
            if (4 != pin.length()) {
                DcmLog.d(TAG, "doInBackground Invalid pin.");
                DcmLog.exit(TAG, "doInBackground ");
                setResult(7, 0);
                return new SearchListResponse(resultCode, resultSubCode);
            }

            // Stays null when the chip read below fails with the tolerated no-area error, and the
            // later checks treat null as having no cards.
            CardInfoBean chipInfoBeanWork = null;

            if (!existArea || isMfiSupportArea) {

                //リカバリ中か
                if (this.slotRepository.getMfiRecoveryInfo().isRecovering()) {
                    DcmLog.d(TAG, "doInBackground recovery");
                    DcmLog.exit(TAG, "doInBackground ");
                    setResult(3, 1);
                    return new SearchListResponse(resultCode, resultSubCode);
                }

                //マイカード存在チェック
                List<DalteTecInfo> cloudList = this.slotRepository.getAllList();

                // A service kind 2 card anywhere before the first kind-1 card stops the run with
                // 3/37. Cards of other kinds are skipped. If the loop finishes without returning,
                // processing goes on to issueDalteTec.
                for (DalteTecInfo info : cloudList) {
                    //マイカードが存在した場合は
                    if (info.getServiceKind() == 2) {
                        DcmLog.d(TAG, "doInBackground is existed.");
                        DcmLog.exit(TAG, "doInBackground ");
                        setResult(3, 37);
                        return new SearchListResponse(resultCode, resultSubCode);
                    }
                    //idコーポスロットの場合はdcardミニスロットを削除
                    if (info.getServiceKind() == 1) {
                        if (!deleteDCardMini(info)) {
                            DcmLog.d(TAG, "doInBackground Delete dCardMini Failed.");
                            DcmLog.exit(TAG, "doInBackground ");
                            setResult(3, 15);
                            return new SearchListResponse(resultCode, resultSubCode);
                        }
                        // After a cloud dCardMini delete, the list is read again and each
                        // TSP-supported entry is replaced by the shared TSP issuer info before
                        // being passed to cleanUpCustomInfoHolder.
                        List curList = ListUtil.map(this.slotRepository.getAllList(), SetDcardCooperationTask::toTspCardType);

                        this.slotRepository.cleanUpCustomInfoHolder(curList);

                        // Returns without issuing a card. The pair is whatever deleteDCardMini's
                        // convertResponse left: 2/0 on a successful delete, otherwise the earlier
                        // values, 3/0 after onPreExecute.
                        return new SearchListResponse(resultCode, resultSubCode);
                    }
                }
            }

            // This condition is the exact complement of the one at the top of the cloud path, so
            // at most one of the two blocks runs for a request.
            if (existArea && !isMfiSupportArea) {
                try {
                    if (false) {
                        throw (BusyException) null;
                    }
                    // The if (false) statement above never throws, so BusyException can only come
                    // from this call.
                    chipInfoBeanWork = this.felicaManager.getCardInfoBean();

                } catch (FaverRuntimeException e) {
                    DcmLog.w(TAG, "doInBackground " + e.getMessage());
                    // A missing cause or a cause of another type counts as any other FeliCa error.
                    FelicaException cause = (e.getCause() instanceof FelicaException) ? (FelicaException) e.getCause() : null;

                    // Only a cause with ID 5 and type 11 lets processing go on. chipInfoBeanWork
                    // then stays null, and the null-safe checks below let the flow reach slot
                    // selection: no recovery, no other-app cards, no dCard slot, a delete that
                    // succeeds, and no two other cards.
                    if (cause != null && 5 == cause.getID() && 11 == cause.getType()) {
                        DcmLog.w(TAG, "doInBackground No area");
                    } else {
                        // NFC利用環境無し以外のfelicaエラー発生
                        setResult(3, 22);
                        DcmLog.d(TAG, "doInBackground mResultValue: " + resultCode);
                        DcmLog.exit(TAG, "doInBackground ");
                        return new SearchListResponse(resultCode, resultSubCode);
                    }
                } catch (BusyException e) {
                    DcmLog.w(TAG, e.getMessage());
                    setResult(3, 20);
                    DcmLog.d(TAG, "doInBackground mResultValue: " + resultCode);
                    DcmLog.exit(TAG, "doInBackground ");
                    return new SearchListResponse(resultCode, resultSubCode);
                }

                //リモートステータスどうか
                if (checkRecoveryFromFelica(chipInfoBeanWork) || this.hasRecoveryInSlots()) {
                    DcmLog.d(TAG, "doInBackground recovery");
                    DcmLog.exit(TAG, "doInBackground ");
                    setResult(3, 1);
                    return new SearchListResponse(resultCode, resultSubCode);
                }
                //他アプリのカードが存在するか
                if (hasOtherAppCards(chipInfoBeanWork)) {
                    DcmLog.d(TAG, "doInBackground other application cards is existed ");
                    DcmLog.exit(TAG, "doInBackground ");
                    setResult(3, 34);
                    return new SearchListResponse(resultCode, resultSubCode);
                }

                // Finds the slot holding the fixed cid/pno pair. Kind 2 means the card is already
                // present; kind 1 is deleted next.
                VariousAppData.Slot corpoTaskSlotDetail = getDcardSlotFromFelica(chipInfoBeanWork);
                //マイカード存在チェック
                if (corpoTaskSlotDetail != null && corpoTaskSlotDetail.serviceKind == 2) {
                    DcmLog.d(TAG, "doInBackground Dcard is existed  .");
                    DcmLog.exit(TAG, "doInBackground ");
                    setResult(3, 37);
                    return new SearchListResponse(resultCode, resultSubCode);
                }
                //dCardミニを削除
                if (!deleteDCardMiniSlot(corpoTaskSlotDetail)) {
                    DcmLog.d(TAG, "doInBackground Delete dCardMini Failed.");
                    DcmLog.exit(TAG, "doInBackground ");
                    setResult(3, 35);
                    return new SearchListResponse(resultCode, resultSubCode);
                }

                //他IDカードが2枚存在するか
                if (hasTwoOtherCards(chipInfoBeanWork)) {
                    DcmLog.d(TAG, "doInBackground 2 other cards is existed ");
                    DcmLog.exit(TAG, "doInBackground ");
                    setResult(3, 34);
                    return new SearchListResponse(resultCode, resultSubCode);
                }
            }
            if (existArea && !isMfiSupportArea) {
                // The slot is marked and saved before issuance, so the mark stays even when
                // issueDalteTecInSlot reports a failure.
                int SlotCount = this.slotRepository.getEmptySlotNo();
                // Only values 1 and 2 are accepted as a slot number. The chosen slot is marked
                // service kind 2 and stored again, and its number is then
                // passed on for issuance. Any other value ends the run with 6/0.
                if (1 == SlotCount || 2 == SlotCount) {
                    int slotNumber = SlotCount;
                    VariousAppData.Slot tmpSlot = slotRepository.getSlot(slotNumber);
                    tmpSlot.serviceKind = 2;

                    this.slotRepository.saveSlot(tmpSlot);

                    DcmLog.d(TAG, "doInBackground set service kind " + tmpSlot);

                    emptySlotNo = slotNumber;
                    // The main flag from the request is passed as mainSub. With 0 the chosen empty
                    // slot is kept as the main-slot value; with 1 it is read from the chip.
                    SearchListResponse response = this.issueDalteTecInSlot(main, emptySlotNo, cid, ctype, uid, pin);
                    DcmLog.exit(TAG, "doInBackground ");
                    return response;
                } else {
                    DcmLog.d(TAG, "doInBackground Don't have any emptySlot.");
                    DcmLog.exit(TAG, "doInBackground ");
                    setResult(6, 0);
                    return new SearchListResponse(resultCode, resultSubCode);
                }
            }

            // Reached only on the cloud path, where every check passed and no kind-1 or kind-2
            // entry caused an early return. The typeCorpo flag is whether the store holds a main
            // card at this moment.
            SearchListResponse response = this.issueDalteTec(cid, ctype, pin, uid, this.slotRepository.isExistsMainCard());
            DcmLog.exit(TAG, "doInBackground ");
            return response;
        } finally {
            DcmLog.d(TAG, "endFeliCa() from %s#doInBackground ", TAG);
            this.felicaManager.endFelica();
            DcmLog.exit(TAG, "doInBackground ");
        }
    }

    /**
     * FeliCaのスロットへカードを発行する
     */
    private SearchListResponse issueDalteTecInSlot(int mainSub, int slotNumber, String cid, String ctype, String uid, String pin) {

        // Issues the card into a chip slot through CardSetTask, after choosing the main-slot
        // value.
        int checkSlotNumber;
        try {
            checkSlotNumber = checkChangeMainCard(mainSub, slotNumber);
        } catch (Exception e) {
            DcmLog.d(TAG, "issueDalteTec " + e.getMessage());
            DcmLog.exit(TAG, "issueDalteTec ");
            setResult(3, 20);
            return new SearchListResponse(resultCode, resultSubCode);
        }

        // The target slot and the checked main-slot value are passed as separate arguments, so a
        // main request can point the main-slot value at a different slot from the one being
        // written.
        ContentItem item = new ContentItem(
                2, "05", cid, ctype, slotNumber, uid, pin, null, null, checkSlotNumber, "03", true, false);
        ProcessingResult setResult;

        try {
            // The local variable setResult holds the task result. It does not affect calls to the
            // setResult method, which Java resolves by the call's parentheses.
            setResult = this.issueCloudTask.syncExecute(Long.MAX_VALUE, item);
            // User properties are written only on code 0. The result is converted either way, so
            // success is answered with 2/0.
            if (setResult.getCode() == 0) {
                this.setUserProperties(cid, ctype);
            }
            DcmLog.exit(TAG, "issueDalteTec ");
            return convertResponse(setResult);
        } catch (TimeoutException e) {
            DcmLog.d(TAG, "issueDalteTec " + "Timeout.");
            setResult(3, 39);
            DcmLog.exit(TAG, "issueDalteTec ");
            return new SearchListResponse(resultCode, resultSubCode);
        }
    }

    private static CardTypeInfo toTspCardType(DalteTecInfo info) {
        if( info.isTSPSupportCard()) {
            return CardTypeInfo.getTSPIssuerInfo();
        } else {
            return info;
        }
    }

    /**
     * The only writer of the result pair besides onPreExecute.
     */
    private void setResult(int resultCode, int resultSubCode) {
        this.resultCode = resultCode;
        this.resultSubCode = resultSubCode;
    }

    /**
     * Records the registered card for analytics and then logs the current card list.
     */
    private void setUserProperties(String cid, String ctype) {
        DcmLog.enter(TAG, "setUserPropertyParam cid:" + cid + " ctype:" + ctype);
        //ユーザープロパティ設定
        this.userPropertyStore.setUserProperty("card_registered_cid", cid + ctype);
        this.userPropertyStore.setUserProperty("card_registered_type", "id");
        boolean hasNetwork = this.slotRepository.getWalletLoginFlag();
        List<DalteTecInfo> cardList = this.slotRepository.getAllList();

        // When the login flag is false and the stored cloud list is empty, a single entry built
        // from the chip slots is logged instead.
        if(!hasNetwork && cardList.isEmpty()) {
            try {
                DalteTecInfo card = this.felicaManager.convertMfcToDalteTec(this.slotRepository.getSlotList());
                // The converted entry's issuer-card-end flag is set from whether its issuer code
                // and pattern number match the stored account.
                card.setIssuerCardEnd(this.slotRepository.isSameAccount(card.getIssuerCode(), card.getPatternNumber()));
                cardList = Collections.singletonList(card);

            } catch (Exception e) {
                DcmLog.e(TAG, e);
                // A conversion failure is logged, and the method returns before logItems, so only
                // the two properties above are recorded.
                return;
            }

        }
        this.userPropertyStore.logItems(cardList);
        DcmLog.exit(TAG, "setUserPropertyParam");
    }

    /**
     * Cancellation does not notify the listener.
     */
    protected void onCancelledResult(SearchListResponse response) {

    }

    /**
     * Forwards the final response to the listener, if one is set.
     */
    protected void onPostExecuteResult(SearchListResponse response) {

        DcmLog.enter(TAG, "onPostExecute ");
        if (listener != null) {
            listener.onResult(response);
        }
        DcmLog.exit(TAG, "onPostExecute ");
    }

    /**
     * コールバックを設定する。
     *
     * @param listener 設定するコールバックを指定する。
     */
    public void setListener(CardInfoCallback listener) {
        this.listener = listener;
    }

    /**
     * Copies the untyped params into a RequestBaseData[]; Arrays.copyOf throws ArrayStoreException
     * if any element is of another type.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return executeCardSetup(Arrays.copyOf(params, params.length, RequestBaseData[].class));
    }

    @Override
    protected void onCancelled(Object result) {
        onCancelledResult((SearchListResponse) result);
    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecuteResult((SearchListResponse) result);
    }

    /**
     * Restores the default pair 3/0 before each run, so an early return that never calls setResult
     * reports 3/0, as a fresh instance would.
     */
    @Override
    protected void onPreExecute() {

        DcmLog.enter(TAG, "onPreExecute ");
        this.resultCode = 3;
        this.resultSubCode = 0;

        DcmLog.enter(TAG, "onPreExecute ");
    }

    /**
     * The cast selects the Void... overload below, which does nothing.
     */
    @Override
    protected void onProgressUpdate(Object[] progress) {
        onProgressUpdate((Void[]) progress);
    }

    protected void onProgressUpdate(Void... progress) {

    }
}
