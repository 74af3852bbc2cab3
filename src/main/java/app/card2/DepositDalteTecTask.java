/*
 * Runs a card deposit as a background task made of eight steps in a fixed order. First it gets the
 * card's raw block binary, from the cloud list (IDS10) or the FeliCa chip. Then come an optional
 * A38 inquiry, IDS09 for linkage data, deletion from the chip, IDS07, IDS05, a chip card-list read
 * and a cloud sync, and finally it records the deposit-done info. Each finished step sets its flag
 * in requesterStatus, so running the task again after a failure resumes at the first unfinished
 * step; flags are cleared only by postCardOperation at the end of a full run or by reset().
 * Recovery info is written before the steps start and tagged with each step's request code before
 * it runs. Progress and completion go to the DepositCallback. setParameters must be called before
 * execution.
 */
package app.card2;

import app.card.register.DepositCallback;
import app.card.register.DalteTecRepository;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import app.processing.ProcessingResult;
import app.apl.AplResultHandler;
import app.felica.FelicaResult;
import app.model.ProxyResult;
import app.card.request.CardListRequester;
import app.card.request.CardInquiryRequester;
import app.card.request.PermanentDeleteRequester;
import app.card.request.CardDataRequester;
import app.card.request.IDS05Requester;
import app.task.params.DepositDalteTecTaskParams;
import app.task.params.DefaultTaskParams;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import analytics.AnalyticsLogger;
import dalrotia.GetDalroTiaBinaryRequester;
import requester.DeleteRequester;
import requester.GetCardListRequester;
import request.CardInquiryData;
import request.ServiceRequest;
import request.CardOperationRequest;
import request.Ids07Request;
import request.ValueRequest;
import request.ItemListRequest;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.definition.http.apl.A38ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS07ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS07ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS09ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS09ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS10ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS10ResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoDetail;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

public class DepositDalteTecTask
       extends BaseCardTask<Void, Integer, ProcessingResult> {
    private static final String TAG = "DepositDalteTecTask";
    /**
     * Initialized with the task type before the steps run and finalized in the finally block of
     * every run; its auth kind feeds each server error mapping.
     */
    @Inject
    UserAuthentication sessionHelper;
    /**
     * Source of recovery info, the main-card cid check, the DCMX code check, the block-binary
     * conversion, keep info and the deposit waiting/done lists.
     */
    @Inject
    DalteTecRepository depositStore;
    /**
     * Run synchronously near the end of a run to sync cloud card info for the cards read from the
     * chip.
     */
    @Inject
    GetDalteTecInfoTask cardListSyncer;
    @Inject
    HttpServiceGateway requestHandler;
    @Inject
    LoginStatusContract loginStatusContract;
    /**
     * Opened at the start of each run and closed in finally; its IDm goes into the A38 and IDS07
     * requests, and the chip steps use it.
     */
    @Inject
    FelicaCardApi felicaReader;
    /**
     * Supplies retry counts, recovery flags and the home-displayed flag to the error mapping, and
     * holds the main card info removed for issued cards.
     */
    @Inject
    AppDataStore mainCardStore;
    /**
     * Logs each server step's name, response code and error code when a response exists.
     */
    @Inject
    AnalyticsLogger statusLogger;
    /**
     * Null until setParameters; setupRecoveryState dereferences it before the try block, so it
     * must be set before the task executes.
     */
    private DepositDalteTecTaskParams parameters = null;
    private DepositCallback callback;
    /**
     * Set only by a successful A38 step; it survives between runs until reset() and may be null
     * when A38 is skipped.
     */
    private String accessCode;
    /**
     * Filled from the IDS09 response and passed to the chip delete step; it keeps its earlier
     * value if the response body is missing.
     */
    private String linkageData;
    /**
     * The parameters' bank code, required non-empty and stored with the keep info.
     */
    private String cardName;
    /**
     * Set in the final new-card branch to the removed waiting card, possibly null, and handed to
     * the callback on completion.
     */
    private DalteTecInfo dalteTecInfo;
    // Tracks which requester steps already completed, so a retry skips them
    private final Map requesterStatus = new HashMap<>();
    /**
     * Starts with every step flag false and no cached binary, so the first run performs all steps.
     */
    public DepositDalteTecTask() {
        DcmLog.enter(TAG, "DepositDalteTecTask");
        dalroTiaBinary=null;
        initRequesterIdMap();
        DcmLog.exit(TAG, "DepositDalteTecTask");
    }

    /**
     * Clears the recovery info held by mainCardStore and writes the cleared object back; called
     * only after a full successful run.
     */
    private void clearRecoveryState() {
        DcmLog.enter(TAG, "clearRecoveryState");
        VariousAppData.MfiRecoveryInfo recoveryInfo = mainCardStore.getMfiRecoveryInfo();
        recoveryInfo.clear();
        mainCardStore.setMfiRecoveryInfo(recoveryInfo);
        DcmLog.exit(TAG, "clearRecoveryState");
    }
    /**
     * Written by the first step and read by IDS07; kept across runs so a retry that skips the
     * first step still sends it.
     */
    private String dalroTiaBinary;
    /**
     * Returns true when no entry's cid equals cid, e.g. cid "C" with list [A, B] gives true and
     * cid "B" gives false. The loop doesn't stop early. A null list returns false, while an empty
     * list returns true.
     */
    private boolean isNewCard(String cid, List<MfiCardInfo> cardInfoList) {
        if (cardInfoList == null) {
            return false;
        }
        boolean isNew = true;
        for (MfiCardInfo cardInfo : cardInfoList) {
            if (TextUtils.equals(cardInfo.getCid(), cid)) {
                isNew = false;
            }
        }
        return isNew;
    }
    /**
     * Runs from the finally block of every run, including early returns; the null check covers a
     * task whose injection didn't happen.
     */
    private void finishCardOperation() {
        DcmLog.enter(TAG, "finallyCardOperation");
        if (sessionHelper != null) {
            sessionHelper.finalizeAuthentication();
        }
        DcmLog.exit(TAG, "finallyCardOperation");
    }
    /**
     * Puts FALSE for every RequesterId. Each step runs only when Boolean.FALSE.equals its flag, so
     * a missing key (null) would count as done; the map must hold every id.
     */
    private void initRequesterIdMap() {
        DcmLog.enter(TAG, "initRequesterIdMap");
        for (RequesterId rid: RequesterId.values()) {
            requesterStatus.put(rid, Boolean.FALSE);
        }
        DcmLog.exit(TAG, "initRequesterIdMap");
    }
    /**
     * Reached only when every step got through, so the next execution starts from scratch with no
     * pending recovery.
     */
    private void postCardOperation() {
        DcmLog.enter(TAG, "postCardOperation");
        clearRecoveryState();
        initRequesterIdMap();
        DcmLog.exit(TAG, "postCardOperation");
    }
    /**
     * Its DcmAuthenticateException is caught in runDepositTask and turned into a result carrying
     * the exception's cid error code.
     */
    private void preCardOperation() throws DcmAuthenticateException {
        DcmLog.enter(TAG, "preCardOperation");
        sessionHelper.initialize(parameters.getTaskType());
        DcmLog.exit(TAG, "preCardOperation");
    }
    /**
     * Records the request code of the step about to run; a code of 0 leaves the stored value
     * unchanged, e.g. 5 sets recoveryRequest to 5.
     */
    private void setupRecoveryRequest(int recoveryStatus) {
        DcmLog.enter(TAG, "setupRecoveryRequest recoveryStatus:"+recoveryStatus);
        if(recoveryStatus!=0) {
            VariousAppData.MfiRecoveryInfo recoveryInfo = mainCardStore.getMfiRecoveryInfo();
            recoveryInfo.recoveryRequest = recoveryStatus;
            mainCardStore.setMfiRecoveryInfo(recoveryInfo);
        }
        DcmLog.exit(TAG, "setupRecoveryRequest");
    }
    /**
     * Writes recovery kind 4 with the same parameter mapping the run uses: cid from the branch
     * code, issuer code from the card id, pattern number from the return URL. It runs before the
     * try block, so its exceptions are not mapped to a result.
     */
    private void setupRecoveryState() {
        DcmLog.enter(TAG, "setupRecoveryState");
        VariousAppData.MfiRecoveryInfo recoveryInfo = depositStore.getRecoveryInfo();
        recoveryInfo.recoveryKind= 4;
        recoveryInfo.cid = parameters.getBranchCode();
        recoveryInfo.issuerCode =  parameters.getCardId();
        recoveryInfo.patternNumber = parameters.getReturnUrl();
        recoveryInfo.serviceKind = parameters.getTaskType();
        DcmLog.d(TAG, "setupRecoveryState() recovery [" + recoveryInfo + "]");
        depositStore.setRecoveryInfo(recoveryInfo);
        DcmLog.exit(TAG, "setupRecoveryState");
    }
    /**
     * Result starts as code 0. Each step either returns a failure result early, leaving flags as
     * they are for a retry, or sets its flag and publishes progress. Every exit, returns included,
     * passes through finally.
     */
    protected ProcessingResult runDepositTask(Void... params) {
        ProcessingResult result;
        DcmLog.enter(TAG, "doInBackground");
        result = new ProcessingResult(0);
        setupRecoveryState();
        DcmLog.d(TAG, "startFeliCa() from DepositDalteTecTask");
        // Called before the try, so the endFelica in finally pairs with it only once it has
        // returned.
        felicaReader.startFelica();
        try {
            preCardOperation();
            // Carries the task type into every server request built below.
            ServiceRequest req = new ServiceRequest(parameters.getTaskType());
            boolean isIssued;
            String cardId;
            String idm;
            String octetData;
            String brandCode;
            // The local names differ from the parameters' roles: cardId is the issuer code, idm the
            // pattern number, octetData the password and brandCode the card's cid. Every later
            // step uses this mapping.
            cardId = parameters.getCardId();
            idm = parameters.getReturnUrl();
            octetData = parameters.getSessionKey();
            brandCode = parameters.getBranchCode();
            cardName=parameters.getBankCode();
            // Any empty value throws before any step or progress update; the exception is handled
            // by the catch blocks below.
            if (TextUtils.isEmpty(cardId) || TextUtils.isEmpty(idm)
                    || TextUtils.isEmpty(octetData) || TextUtils.isEmpty(cardName)
                    || TextUtils.isEmpty(brandCode)) {
                throw new ApplicationRuntimeException("invalid card cid.");
            }
            // The total is the number of RequesterId values, eight, and eight incrementAndGet
            // updates follow, one after each step block.
            initProgressCount(RequesterId.values().length,0);
            publishProgress(0);
            // Chooses where the raw binary comes from: the chip when the cid is the main card,
            // otherwise the cloud list. It also decides whether main card info is removed before
            // IDS07.
            isIssued = depositStore.isMainCardCid(brandCode);
            if (Boolean.FALSE.equals(requesterStatus.get(
                        RequesterId.RAW_CARD_INFO_REQUESTER))) {
                if (!isIssued) {
                    // Card not on this device: take the raw data from the cloud card information
                    ItemListRequest il = new ItemListRequest(req, Collections.singletonList(brandCode));
                    CardListRequester cReq = new CardListRequester(requestHandler, il, sessionHelper);
                    // Recording the request type before execute lets recovery know which server
                    // call was in flight if the app stops mid-call.
                    setupRecoveryRequest(cReq.getRequestType());
                    IDS10ResultData responseData = (IDS10ResultData) cReq.execute();
                    if(responseData!=null) {
                        statusLogger.logPurchase("ids10",
                                String.valueOf(responseData.getResponseCode()),
                                responseData.getResponseData() != null ?
                                        responseData.getResponseData().getEcode() : null);
                    }
                    IDS10ResponseData responseBody;
                    if (responseData != null) {
                        responseBody = responseData.getResponseData();
                    } else {
                        responseBody = null;
                    }

                    // A failure result is returned as is and the step's flag stays false, so the
                    // next run repeats this call.
                    result = AplResultHandler.handleError
                        (responseData,
                         cReq.getRequestId(),
                         mainCardStore.getMiniRecoveryInfo().recoveryFlg,
                         mainCardStore.getHomeDisplayedFlag(),
                         sessionHelper.getAuthKind(),
                         responseBody != null ? responseBody.getEcode() : null,
                         responseBody != null ? responseBody.getError() : null,
                         mainCardStore.getComRetryCount());
                    if (!result.isSuccess()) {
                        DcmLog.exit(TAG, "doInBackground" +
                                        "IDS10_REQUESTER error, result = " +
                                        result.getCode());
                        return result;
                    }
                    // Only the first entry's block info is used. An empty or missing list leaves
                    // dalroTiaBinary null, and the check below then fails the task.
                    if (responseData != null
                            && responseData.getResponseData() != null
                            && responseData.getResponseData().getCardInformationList() != null
                            && responseData.getResponseData().getCardInformationList().size()>0) {
                        List<DalteTecInfoDetail> list=responseData.getResponseData().getCardInformationList();
                            dalroTiaBinary = depositStore.getDalroTiaBinary(list.get(0).getBlockInfoMap());
                    }
                } else {
                    // The card is the main card on this device, so the binary is read from the
                    // chip instead of the cloud.
                    GetDalroTiaBinaryRequester dalroTiaRequester
                        =  new GetDalroTiaBinaryRequester(felicaReader);
                    setupRecoveryRequest(dalroTiaRequester.getRequestCode());
                    // If the exception maps to a success result, the task goes on. dalroTiaBinary
                    // is then still null, so the check below fails with 10001.
                    try {
                        dalroTiaBinary = dalroTiaRequester.getRawBinary();
                    } catch (Exception e) {
                        DcmLog.e(TAG, e);
                        result = FelicaResult.fromException(e, mainCardStore.getHomeDisplayedFlag(),
                                mainCardStore.getFelicaRetryForBusy());
                        if (!result.isSuccess()) {
                            DcmLog.exit(TAG, "doInBackground GetDalroTiaBinaryRequester error");
                            return result;
                        }
                    }
                }
                // When this step has already succeeded in an earlier run, this check is skipped
                // and the dalroTiaBinary kept in the field is reused by IDS07.
                if(dalroTiaBinary==null){
                    DcmLog.exit(TAG, "doInBackground" +
                            "rawBinary is null");
                    return new ProcessingResult(10001);
                }
                // Flag is set only once a non-null binary exists, so a failed read is retried on
                // the next run.
                requesterStatus.put(RequesterId.RAW_CARD_INFO_REQUESTER, Boolean.TRUE);
            }
            publishProgress(incrementAndGet());
            // The inquiry runs only when cardId/idm are not the DCMX code pair. When it is
            // skipped, accessCode keeps its previous value, which may be null, and is later passed
            // to saveDepositInfo and requestDeposit.
            if(!depositStore.isDcmxCode(cardId,idm)) {
                if (Boolean.FALSE.equals(requesterStatus.get(RequesterId.A38_REQUESTER))) {
                    // The inquiry carries the auto-confirm setting, app version, chip IDm, issuer
                    // code and pattern number.
                    CardInquiryData request = new CardInquiryData(
                            req.isAutoConfirm(),
                            requestHandler.getAppVersion(),felicaReader.getIDm(),
                            cardId, idm);
                    CardInquiryRequester cReq = new CardInquiryRequester(
                            requestHandler, sessionHelper, request);
                    // Unlike the other server steps, this records the requester's failure code
                    // rather than its request type.
                    setupRecoveryRequest(cReq.getFailureCode());
                    A38ResultData responseData = (A38ResultData) cReq.execute();
                    if(responseData!=null) {
                        statusLogger.logPurchase("a38",
                                String.valueOf(responseData.getResponseCode()),
                                responseData.getResponseData() != null ?
                                        responseData.getResponseData().getEcode() : null);
                    }
                    // Besides the response's error fields, this mapping uses the response's ret
                    // value and the stored retry interval.
                    result = ProxyResult.handleErrorSimple(
                            responseData,
                            responseData != null && responseData.getResponseData() != null ? responseData.getResponseData().getEcode() : null,
                            responseData != null && responseData.getResponseData() != null ? responseData.getResponseData().getError() : null,
                            responseData != null && responseData.getResponseData() != null ? responseData.getResponseData().getRet() : null,
                            mainCardStore.getRetryInterval(),
                            cReq.getRequestId()
                            ,mainCardStore.getMiniRecoveryInfo().recoveryFlg,mainCardStore.getHomeDisplayedFlag(),
                            sessionHelper.getAuthKind());
                    if (!result.isSuccess()) {
                        DcmLog.exit(TAG, "doInBackground" +
                                        "A38_REQUESTER error, result = " +
                                        result.getCode());
                        return result;
                    }
                    // A successful result with an action ends the run with the title and error
                    // text under the "title" and "massage" keys; the flag stays false, so a retry
                    // asks A38 again.
                    if (result.getAction() != null) {
                        if (responseData != null) {
                            Bundle b =  new Bundle();
                            b.putString("title", responseData.getResponseData().getTitle());
                            b.putString("massage", responseData.getResponseData().getError());
                            result.setExtras(b);
                        }
                        DcmLog.exit(TAG, "doInBackground" +
                                " error code: " + result.getAction().getName());
                        DcmLog.exit(TAG, "doInBackground");
                        return result;
                    }
                    requesterStatus.put(RequesterId.A38_REQUESTER, Boolean.TRUE);
                    // A missing response body leaves accessCode at its earlier value.
                    if (responseData != null && responseData.getResponseData() != null) {
                        accessCode = responseData.getResponseData().getAccessCode();
                        DcmLog.d(TAG,"doInBackground" +
                                "mAccessCode = " + accessCode);
                    }
                }
            }
            publishProgress(incrementAndGet());
            if (Boolean.FALSE.equals(requesterStatus.get(RequesterId.IDS09_REQUESTER))) {
                // Asks the server about the card by its cid; the response supplies linkageData for
                // the chip delete.
                ValueRequest request = new ValueRequest(req, brandCode);
                PermanentDeleteRequester dReq = new PermanentDeleteRequester(requestHandler, request, sessionHelper);
                setupRecoveryRequest(dReq.getRequestType());
                IDS09ResultData responseData = (IDS09ResultData) dReq.execute();
                if(responseData!=null) {
                    statusLogger.logPurchase("ids09",
                            String.valueOf(responseData.getResponseCode()),
                            responseData.getResponseData() != null ?
                                    responseData.getResponseData().getEcode() : null);
                }
                IDS09ResponseData responseBody;
                if (responseData != null) {
                    responseBody = responseData.getResponseData();
                } else {
                    responseBody = null;
                }
                result = AplResultHandler.handleError
                    (responseData,
                     dReq.getRequestId(),
                     mainCardStore.getMiniRecoveryInfo().recoveryFlg,
                     mainCardStore.getHomeDisplayedFlag(),
                     sessionHelper.getAuthKind(),
                     responseBody != null ? responseBody.getEcode() : null,
                     responseBody != null ? responseBody.getError() : null,
                     mainCardStore.getComRetryCount());
                if (!result.isSuccess()) {
                    DcmLog.exit(TAG, "doInBackground" +
                                    "IDS09_REQUESTER error, result = " +
                                    result.getCode());
                    return result;
                }
                if (responseData != null && responseData.getResponseData() != null) {
                    linkageData = responseData.getResponseData().getLinkageData();
                }
                requesterStatus.put(RequesterId.IDS09_REQUESTER, Boolean.TRUE);
            }
            publishProgress(incrementAndGet());
            // Deletes the card from the chip using IDS09's linkageData. An exception that maps to
            // success still marks this step done.
            if (Boolean.FALSE.equals(requesterStatus.get(RequesterId.DELETE_REQUESTER))) {
                DeleteRequester cDhReq = new DeleteRequester(felicaReader, mainCardStore);
                setupRecoveryRequest(cDhReq.getRequestCode());
                try {
                    cDhReq.deleteCard(linkageData, brandCode);
                } catch (Exception e) {
                    DcmLog.e(TAG, e);
                    result = FelicaResult.fromException(e, mainCardStore.getHomeDisplayedFlag(),
                            mainCardStore.getFelicaRetryForBusy());
                    if (!result.isSuccess()) {
                        DcmLog.exit(TAG, "doInBackground" +
                                        "DELETE_REQUESTER error, result = " +
                                        result.getCode());
                        return result;
                    }
                }
                requesterStatus.put(RequesterId.DELETE_REQUESTER, Boolean.TRUE);
            }
            publishProgress(incrementAndGet());
            // Runs on every run reaching this point, with no step flag of its own.
            if (isIssued) {
                DcmLog.d(TAG, " delete the main card to not display dialog DIG062");
                mainCardStore.removeMainCardInfo();
            }
            // Sent even on a retry where the first step was skipped, using the binary kept in the
            // field.
            if (Boolean.FALSE.equals(requesterStatus.get(RequesterId.IDS07_REQUESTER))) {
                // dalroTiaBinary is taken from the first step, either the cloud list or the chip.
                Ids07Request request = new Ids07Request(req, "06", cardId, idm, octetData,
                        brandCode, felicaReader.getIDm(), dalroTiaBinary);
                CardDataRequester cReq = new CardDataRequester(requestHandler, loginStatusContract, sessionHelper, request);
                setupRecoveryRequest(cReq.getRequestType());
                IDS07ResultData responseData = (IDS07ResultData) cReq.execute();
                if(responseData!=null) {
                    statusLogger.logPurchase("ids07",
                            String.valueOf(responseData.getResponseCode()),
                            responseData.getResponseData() != null ?
                                    responseData.getResponseData().getEcode() : null);
                }
                IDS07ResponseData responseBody;
                if (responseData != null) {
                    responseBody = responseData.getResponseData();
                } else {
                    responseBody = null;
                }
                result = AplResultHandler.handleError
                    (responseData,
                     cReq.getRequestId(),
                     mainCardStore.getMiniRecoveryInfo().recoveryFlg,
                     mainCardStore.getHomeDisplayedFlag(),
                     sessionHelper.getAuthKind(),
                     responseBody != null ? responseBody.getEcode() : null,
                     responseBody != null ? responseBody.getError() : null,
                     mainCardStore.getComRetryCount());
                if (!result.isSuccess()) {
                    DcmLog.exit(TAG, "doInBackground" +
                                    "IDS07_REQUESTER error, result = " +
                                    result.getCode());
                    return result;
                }
                requesterStatus.put(RequesterId.IDS07_REQUESTER, Boolean.TRUE);
            }
            publishProgress(incrementAndGet());
            // addKeepInfo has no step flag, so every run reaching here calls it again; accessCode
            // may be null.
            if (!TextUtils.isEmpty(parameters.getBranchCode())
                    && !TextUtils.isEmpty(parameters.getReturnUrl())) {
                depositStore.addKeepInfo(accessCode, parameters.getBranchCode(),
                        parameters.getReturnUrl(), cardName);
            }
            // The IDS05 response is only logged: no error mapping follows, and the flag is set
            // whatever the response code or a null response.
            if (Boolean.FALSE.equals(requesterStatus.get(RequesterId.IDS05_REQUESTER))) {
                CardOperationRequest request = new CardOperationRequest.CardOperationBuilder(req)
                        .setPrimary(cardId)
                        .setSecondary(idm)
                        .build(CardOperationRequest.OperationType.DEPOSIT);
                IDS05Requester cReq = new IDS05Requester(requestHandler, loginStatusContract, request, sessionHelper);
                setupRecoveryRequest(cReq.getRequestType());
                IDS05ResultData responseData = (IDS05ResultData) cReq.execute();
                if(responseData!=null) {
                    statusLogger.logPurchase("ids05",
                            String.valueOf(responseData.getResponseCode()),
                            responseData.getResponseData() != null ?
                                    responseData.getResponseData().getErrorCode() : null);
                }
                requesterStatus.put(RequesterId.IDS05_REQUESTER, Boolean.TRUE);
            }
            publishProgress(incrementAndGet());
            // Null when this step was already done in an earlier run or when a chip exception
            // mapped to success; that later means no sync and no new-card check.
            List<MfiCardInfo> cardList;
            if (Boolean.FALSE.equals(requesterStatus.get(RequesterId.GET_CARD_LIST_REQUESTER))) {
                GetCardListRequester listReq = new GetCardListRequester(felicaReader, mainCardStore);
                setupRecoveryRequest(listReq.getRequestCode());
                try {
                    cardList = listReq.getCardList();
                } catch (Exception e) {
                    DcmLog.e(TAG, e);
                    result = FelicaResult.fromException(e, mainCardStore.getHomeDisplayedFlag(),
                            mainCardStore.getFelicaRetryForBusy());
                    if (!result.isSuccess()) {
                        DcmLog.exit(TAG, "doInBackground GetCardListRequester error");
                        return result;
                    }
                    cardList = null;
                }
                requesterStatus.put(RequesterId.GET_CARD_LIST_REQUESTER, Boolean.TRUE);
            } else {
                cardList = null;
            }
            publishProgress(incrementAndGet());
            // Three cases: no cards read, or the sync already done, only clear the card-info fetch
            // time; otherwise the sync runs. E.g. after a sync exception, a retry skips the list
            // read, gets a null list and only clears the time.
            if (cardList == null || cardList.size() <= 0) {
                mainCardStore.clearGetCardInfoTime();
            } else if (!Boolean.FALSE.equals(requesterStatus.get(RequesterId.IDS10_REQUESTER))) {
                mainCardStore.clearGetCardInfoTime();
            } else {
                // Synchronize the cloud card information for the cards read from the chip
                cardListSyncer.setParameter(new DefaultTaskParams(), cardList);
                try {
                    // Runs on this thread with the longest timeout; any exception ends the run
                    // with 10001, leaving the IDS10 sync flag false.
                    cardListSyncer.syncExecute(Long.MAX_VALUE, null);
                } catch (Exception e) {
                    DcmLog.e(TAG, "doInBackground Exception " + e);
                    return new ProcessingResult(10001);
                }
                requesterStatus.put(RequesterId.IDS10_REQUESTER, Boolean.TRUE);
            }
            publishProgress(incrementAndGet());
            // Defaults to true; it stays true when no waiting card is found, which has no effect
            // then.
            boolean isBootBrowser = true;
            // Only a list read in this run can mark the card new; with a null list the
            // deposit-done record is never written.
            if (isNewCard(brandCode, cardList)) {
                // The waiting card is removed whether or not it is recorded below, and
                // dalteTecInfo holds it for the callback.
                DalteTecInfo info = depositStore.removeDepositWaitingCard();
                dalteTecInfo = info;
                if (info != null) {
                    // Completed when the card is already in the deposit-done list that addDepositDoneInfo fills.
                    List doneCards = depositStore.getCachedDepositDoneInfoList();
                    boolean isCompleted = doneCards != null && doneCards.contains(info);
                    if (parameters == null || !parameters.isFromBrowser()) {
                        isBootBrowser = false;
                    }
                    DcmLog.d(TAG, "doInBackground check boot browser : "
                            + isBootBrowser + " check complete depositing : "
                            + isCompleted);
                    // Records unless the run did not come from the browser and the card is already
                    // done, e.g. from the browser it is added even if already in the done list.
                    if (isBootBrowser || !isCompleted) {
                        depositStore.addDepositDoneInfo(dalteTecInfo, accessCode);
                    }
                }
            }
            // Only a run that reaches here clears recovery and step flags; every early return or
            // exception keeps them for a resumed retry.
            postCardOperation();
        } catch (DcmAuthenticateException e) {
            // Step flags set before the exception stay set, so a retry resumes after the last
            // finished step.
            result = new ProcessingResult(e.getCidErrorCode());
            DcmLog.e(TAG, "doInBackground() Task DcmAuthenticateException: " + e);
        } catch (HttpRequestException|FaverRuntimeException e) {
            DcmLog.e(TAG, "doInBackground() Task HttpRequestException: " + e);
            result = FelicaResult.fromException(e, mainCardStore.getHomeDisplayedFlag(),
                    mainCardStore.getFelicaRetryForBusy());
            DcmLog.exit(TAG, "doInBackground");
        } catch (Exception e) {
            DcmLog.e(TAG, "doInBackground() Task Exception");
            DcmLog.e(TAG, e);
            // Any other exception, including the invalid-parameter check above, ends with code
            // 10001.
            result = new ProcessingResult(10001);
        } finally {
            // Runs on every exit, early returns included, so authentication is finalized and
            // FeliCa closed each time.
            finishCardOperation();
            DcmLog.d(TAG, "endFeliCa() from DepositDalteTecTask");
            felicaReader.endFelica();
        }
        DcmLog.exit(TAG, "doInBackground");
        return result;
    }
    /**
     * Returns the task to its constructed state so the next run performs every step; stored
     * recovery info is not touched here.
     */
    public void reset() {
        initRequesterIdMap();
        accessCode = null;
        cardName = null;
        linkageData = null;
        dalteTecInfo = null;
        dalroTiaBinary=null;
        DcmLog.exit(TAG, "init");
    }
    protected void handleCancelled(ProcessingResult result) {
        // Only logs; the callback is not told about a cancellation.
        DcmLog.enter(TAG, "onCancelled result");
        DcmLog.exit(TAG, "onCancelled result");
    }

    /**
     * dalteTecInfo is null unless the final new-card branch found stored cloud card info.
     */
    protected void handlePostExecute(ProcessingResult result) {
        DcmLog.enter(TAG, "onPostExecute");
        // dalteTecInfo may hold a value from an earlier run unless reset() was called.
        if (callback != null) {
            callback.onCompleted(result, dalteTecInfo);
        }
        DcmLog.exit(TAG, "onPostExecute");
    }

    protected void handleProgressUpdate(Integer... values) {
        // Reads only the first value; each publishProgress call in the run passes a single value.
        DcmLog.enter(TAG, "onProgressUpdate value: " + values[0]);
        if (callback != null) {
            callback.onProgress(values[0]);
        }
        DcmLog.exit(TAG, "onProgressUpdate");
    }
    public void setCallback(DepositCallback callback) {
        // Optional; a null callback turns start, progress and completion into log entries only.
        DcmLog.enter(TAG, "setCallback");
        this.callback = callback;
        DcmLog.exit(TAG, "setCallback");
    }
    public void setParameters(DepositDalteTecTaskParams parameters) {
        // Logs the identifying fields with the password masked; parameters must be non-null
        // because its getters are called here.
        DcmLog.enter(TAG, "setParameters"
                + " Cid" + parameters.getBranchCode()
                + " Pattern Number" + parameters.getReturnUrl()
                + " Issuer Code" + parameters.getCardId()
                + " Card Name" + parameters.getBankCode()
                + " Password" + "****");
        this.parameters = parameters;
        DcmLog.exit(TAG, "setParameters");
    }
    /**
     * Declared in run order; the number of values sets the progress total, and each value keys one
     * flag in requesterStatus.
     */
    private enum RequesterId {
        RAW_CARD_INFO_REQUESTER,
        A38_REQUESTER,
        IDS09_REQUESTER,
        DELETE_REQUESTER,
        IDS07_REQUESTER,
        IDS05_REQUESTER,
        GET_CARD_LIST_REQUESTER,
        IDS10_REQUESTER,
    }
    @Override
    protected ProcessingResult doInBackground(Void... params) {
        // Delegates so the deposit logic lives in runDepositTask.
        return runDepositTask(params);
    }

    @Override
    protected void onCancelled(ProcessingResult result) {
        handleCancelled(result);
    }

    @Override
    protected void onPostExecute(ProcessingResult result) {
        handlePostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter(TAG, "onPreExecute");
        // Notifies the callback before any background work starts.
        if (callback != null) {
            callback.onStart();
        }
        DcmLog.exit(TAG, "onPreExecute");
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Forwards each progress value to the callback handler.
        handleProgressUpdate(values);
    }
}
