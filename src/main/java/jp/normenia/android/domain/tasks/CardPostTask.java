/*
 * Runs a card operation in the background as a fixed sequence of resumable steps. The steps are an
 * A38 inquiry for an access code, a read of the chip's main slot, the A04 request, an optional A39
 * request, a reader online call with the A04 or A39 URL, the A05 request and a reader online call
 * with the A05 URL. stepStates records which steps are required or complete, so after an early
 * return a later call on the same instance skips finished steps and resumes at the first pending
 * one. Once every step has passed, it moves the access code into recovery or keep data, clears the
 * slot, sends IDS05 with rollback data, and runs the area delete task when no cards remain. The
 * authentication session is initialized first and finalized in a finally block around all the
 * steps.
 */
package jp.normenia.android.domain.tasks;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.card.request.APLRequesterBase;
import app.card.request.CardDataRequest;
import app.card.request.CardInquiryRequester;
import app.card.request.CardPasswordRequester;
import app.card.request.IDS05Requester;
import app.card.request.ReturnCodeRequest;
import app.model.ProxyResult;
import app.processing.ProcessingResult;
import app.apl.AuthErrorResult;
import app.felica.FaverOnlineResult;
import app.felica.FelicaResult;
import app.store.AppDataStore;
import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import auth.usecase.AuthDevice;
import analytics.AnalyticsLogger;
import request.CardDataParams;
import request.CardNameRequest;
import request.CardInquiryData;
import request.CardPasswordData;
import request.ServiceRequest;
import request.CardOperationRequest;
import response.FelicaCommandRequest;
import response.IntValue;
import constants.InterfaceIds;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.A04ResponseData;
import jp.normenia.android.domain.definition.http.apl.A04ResultData;
import jp.normenia.android.domain.definition.http.apl.A05ResponseData;
import jp.normenia.android.domain.definition.http.apl.A05ResultData;
import jp.normenia.android.domain.definition.http.apl.A38ResponseData;
import jp.normenia.android.domain.definition.http.apl.A38ResultData;
import jp.normenia.android.domain.definition.http.apl.A39ResponseData;
import jp.normenia.android.domain.definition.http.apl.A39ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;

/**
 * Holds step progress and step results in fields, so each instance represents one operation that
 * may take several passes of runInBackground to finish.
 */
public class CardPostTask extends BaseCardTask<FelicaCommandRequest, Void, ProcessingResult> {

    /**
     * Only REQUIRED makes runInBackground run a step; OPTIONAL and COMPLETE are both skipped, so
     * OPTIONAL marks a step that runs only after it is promoted to REQUIRED.
     */
    private enum StepState {REQUIRED, OPTIONAL, COMPLETE}

    /**
     * The execution order comes from the fixed sequence of checks in runInBackground, not from
     * this declaration order, which only drives the loop in initSteps.
     */
    private enum Step {
        A38, GET_MAIN_SLOT, A04, A39, GET_ONLINE_FOR_A04, A05, GET_ONLINE_FOR_A05
    }

    /**
     * The chip's main slot, read in GET_MAIN_SLOT. It is later passed to fetchIds05 as
     * selectNo to decide whether rollback data is sent.
     */
    private int mainSlot;
    /**
     * Kept as fields, not locals, so a resumed pass that skips A04, the first online step or A05
     * still has onlineResult and a05Result from the pass that ran them.
     */
    private A04ResultData a04Result;
    private int onlineResult;
    private A05ResultData a05Result;
    AppDataStore dataStore;
    UserAuthentication cidSession;
    HttpServiceGateway httpClient;
    FelicaCardApi felicaCard;
    LoginStatusContract deviceSettings;
    AuthDevice iccCard;
    AreaDeleteTask areaDeleteTask;
    AnalyticsLogger responseLogger;
    /**
     * Filled by A38, or taken from the stored recovery info, and reused by A39 and the
     * recovery/keep data. It keeps its value across passes
     * of the same instance.
     */
    private String accessCode;
    // 各ステップの実行状態
    private final Map stepStates = new HashMap<>();
    /**
     * Passed to requestOnline by the A04 online step. An empty value skips the reader call.
     */
    private String resultUrl = "";

    /**
     * Every Step gets an entry before the first run, so each stepStates.get in runInBackground
     * finds a state.
     */
    CardPostTask() {
        initSteps();
    }

    /**
     * Sets A39 to OPTIONAL and the other six steps to REQUIRED; it is called from the constructor
     * and again after a run that reaches its end.
     */
    private void initSteps() {
        Step[] steps = Step.values();
        for (Step id : steps) {
            switch (id) {
                case A39:
                    stepStates.put(id, StepState.OPTIONAL);
                    break;
                default:
                    stepStates.put(id, StepState.REQUIRED);
                    break;
            }
        }
    }

    /**
     * A04電文を実行
     *
     * @return A04レスポンスデータ
     */
    private A04ResultData fetchA04(FelicaCommandRequest params) throws PackageManager.NameNotFoundException, IOException, DcmAuthenticateException, JSONException {
        // Besides the request's own fields, it adds the app version, the reader's IDm and
        // container info, the IC code, the raw binary of the request's slot and the A04 signature
        // code.
        DcmLog.enter("CardPostTask", "requestA04 ");
        // Arguments are evaluated left to right, so getContainerInfo is read before readRawBinary runs
        // for this request. The slot number and index get a leading "0": slot 3 becomes "03",
        // while 10 would become "010".
        CardDataParams requestA04Params = new CardDataParams(
                params.getKind(),
                httpClient.getAppVersion(),
                felicaCard.getIDm(),
                iccCard.getICCode(),
                felicaCard.getContainerInfo(),
                params.getCid(),
                params.getPno(),
                params.getCardPassword(),
                params.getPin(),
                params.getPassword(),
                felicaCard.readRawBinary(params.getSlotNo()),
                "0" + params.getSlotNo(),
                "0" + params.getSlotIndex(),
                httpClient.getSCode(InterfaceIds.A04));
        // The exit log below is written before execute runs, so it does not mean the request has
        // finished; a response of another type fails the cast and ends in runInBackground's
        // generic catch.
        APLRequesterBase requester = new CardDataRequest(httpClient, requestA04Params, cidSession);
        DcmLog.exit("CardPostTask", "requestA04 ");
        return (A04ResultData) requester.execute();
    }

    /**
     * A05電文を実行
     *
     * @return A05レスポンスデータ
     */
    private A05ResultData fetchA05(FelicaCommandRequest params, int online) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardPostTask", "requestA05 ");
        // The online value is sent as a decimal string, for example 0 becomes "0".
        CardNameRequest requestA05Params = new CardNameRequest(
                params.getKind(),
                httpClient.getAppVersion(),
                Integer.toString(online),
                httpClient.getSCode(InterfaceIds.A05)
        );
        APLRequesterBase requester = new ReturnCodeRequest(httpClient, requestA05Params, cidSession);
        DcmLog.exit("CardPostTask", "requestA05 ");
        return (A05ResultData) requester.execute();
    }

    /**
     * A38電文を実行
     *
     * @param params コントロール札情報
     * @return A38レスポンスデータ
     */
    private A38ResultData fetchA38(FelicaCommandRequest params) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardPostTask", "requestA38 ");
        // Sends only the fixed true flag, app version, IDm, cid and pno, with no password, slot or
        // signature fields, unlike A04 and A39.
        CardInquiryData requestA38Data = new CardInquiryData(
                true,
                httpClient.getAppVersion(),
                felicaCard.getIDm(),
                params.getCid(),
                params.getPno()
        );
        APLRequesterBase requester = new CardInquiryRequester(httpClient, cidSession, requestA38Data);
        DcmLog.exit("CardPostTask", "requestA38 ");
        return (A38ResultData) requester.execute();
    }

    /**
     * A39電文を実行
     *
     * @param params コントロール札情報
     * @return A39レスポンスデータ
     */
    private A39ResultData fetchA39(FelicaCommandRequest params, String accessCode) throws PackageManager.NameNotFoundException, IOException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardPostTask", "requestA39");
        String nameSelect;
        // The name field depends on kind: 0 sends the card password, 1 the pin, 2 the password, and
        // any other kind an empty string.
        switch (params.getKind()) {
            case 0:
                nameSelect = params.getCardPassword();
                break;
            case 1:
                nameSelect = params.getPin();
                break;
            case 2:
                nameSelect = params.getPassword();
                break;
            default:
                nameSelect = "";
        }
        // The layout matches A04, except that the access code is added and the single name field
        // replaces A04's three password fields; for example, kind 1 sends the pin there.
        CardPasswordData requestA39Params = new CardPasswordData(
                params.getKind(),
                httpClient.getAppVersion(),
                accessCode,
                felicaCard.getIDm(),
                iccCard.getICCode(),
                felicaCard.getContainerInfo(),
                params.getCid(),
                params.getPno(),
                nameSelect,
                felicaCard.readRawBinary(params.getSlotNo()),
                "0" + params.getSlotNo(),
                "0" + params.getSlotIndex(),
                httpClient.getSCode(InterfaceIds.A39));
        APLRequesterBase requester = new CardPasswordRequester(httpClient, requestA39Params, cidSession);
        DcmLog.exit("CardPostTask", "requestA39");
        return (A39ResultData) requester.execute();
    }

    /**
     * ids05電文を実行
     *
     * @return IDS05レスポンスデータ
     */
    private HttpResultData fetchIds05(FelicaCommandRequest params, int selectNo) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardPostTask", "requestIDS05 ");
        // The command is always "A" and checkFlag is the slot number with a leading "0"; the three
        // rollback fields stay null unless the slot index differs from selectNo.
        ServiceRequest serviceRequest = new ServiceRequest(params.getKind());
        String subResponseCode = null;
        String cid = null;
        String pno = null;
        String command = "A";
        String checkFlag = "0" + params.getSlotNo();
        String pnoVal = params.getPno();
        String rollbackFlag = null;
        int selectIndex = params.getSlotIndex();
        //ロールバック情報取得
        //ロールバックフラグ
        if (selectNo != selectIndex) {
            rollbackFlag = "0" + selectIndex;
            //ロールバック用CID/PNO設定
            if (selectIndex != 0) {
                VariousAppData.Slot slot = dataStore.getSlot(selectIndex);
                cid = slot.cardCid;
                pno = slot.cardPno;
            }
            //サブレスポンスコード
            subResponseCode = "5";
        }
        CardOperationRequest requestIds05Params = new CardOperationRequest(
                serviceRequest,
                command,
                checkFlag,
                params.getCardId(),
                pnoVal,
                subResponseCode,
                rollbackFlag,
                cid,
                pno);
        // Unlike the other requests, this one also receives deviceSettings.
        APLRequesterBase requester = new IDS05Requester(httpClient, deviceSettings, requestIds05Params, cidSession);
        DcmLog.exit("CardPostTask", "requestIDS05 ");
        return (HttpResultData) requester.execute();
    }

    /**
     * Only params[0] is used; a null or empty array returns 10001 without touching the session or
     * the step states.
     */
    protected ProcessingResult runInBackground(FelicaCommandRequest... params) {
        DcmLog.enter("CardPostTask", "doInBackground");
        if (params != null && params.length != 0) {
            FelicaCommandRequest param = params[0];
            try {
                // This call sits outside the try, so a failure here returns before the operation
                // card flag is set and without the finally that finalizes the session.
                cidSession.initialize(param.getKind());
            } catch (DcmAuthenticateException e) {
                DcmLog.exit("CardPostTask", "doInBackground");
                return new AuthErrorResult(e.getCidErrorCode());
            }
            dataStore.setOperationCardFlag(true);
            try {
                int kind = param.getKind();
                DcmLog.d("CardPostTask", "doInBackgroundservice kind: " + kind);
                // A38電文
                if (stepStates.get(Step.A38) == StepState.REQUIRED) {
                    // A38 is sent only for kind 0 when the stored access code is empty. For other
                    // kinds, or when a code is stored, A38 is marked complete without a request.
                    // For other kinds accessCode keeps its current value; a stored code is taken
                    // into accessCode.
                    if (kind == 0) {
                        VariousAppData.RecoveryInfo recoveryInfo = dataStore.getRecoveryInfo(param.getSlotNo());
                        DcmLog.d("CardPostTask", "doInBackgroundaccess code: " + (TextUtils.isEmpty(recoveryInfo.accesscode) ? "empty" : "***"));
                        if (TextUtils.isEmpty(recoveryInfo.accesscode)) {
                            // A38 is reached only when kind is 0 and no code is stored, so a
                            // successful A38 stores a code that makes later passes for this slot
                            // skip the request.
                            A38ResultData a38Result = fetchA38(param);
                            if (a38Result != null) {
                                responseLogger.logPurchase("a38", String.valueOf(a38Result.getResponseCode()), a38Result.getResponseData() != null ? a38Result.getResponseData().getEcode() : null);
                            }
                            A38ResponseData responseData = a38Result != null ? a38Result.getResponseData() : null;
                            int retryInterval = dataStore.getRetryInterval();
                            ProcessingResult result = ProxyResult.handleError(a38Result,
                                    responseData != null ? responseData.getEcode() : null,
                                    responseData != null ? responseData.getError() : null,
                                    responseData != null ? responseData.getRet() : null,
                                    retryInterval,
                                    param.isReissue(),
                                    false,
                                    InterfaceIds.A38,
                                    dataStore.getMiniRecoveryInfo().recoveryFlg,
                                    dataStore.getHomeDisplayedFlag(),
                                    cidSession.getAuthKind());

                            // Returning here leaves A38 REQUIRED, so the next pass on this
                            // instance sends A38 again.
                            if (!result.isSuccess() || result.getAction() != null) {
                                if (responseData != null) {
                                    Bundle ext = result.getExtras() != null ? result.getExtras() : new Bundle();
                                    ext.putString("title", responseData.getTitle());
                                    ext.putString("massage", responseData.getError());
                                    result.setExtras(ext);
                                }
                                if (result.getAction() != null) {
                                    DcmLog.d("CardPostTask", "doInBackground error code: " + result.getAction().getName());
                                }
                                DcmLog.exit("CardPostTask", "doInBackground result: " + result.getCode());
                                return result;
                            }
                            // The code is saved with the slot's card name into recovery info, so a
                            // later run finds it non-empty and takes the else branch; a null
                            // response body stores "".
                            VariousAppData.Slot slot = dataStore.getSlot(param.getSlotNo());
                            accessCode = responseData != null ? responseData.getAccessCode() : "";
                            recoveryInfo.accesscode = accessCode;
                            recoveryInfo.cardName = slot.cardName;
                            dataStore.setRecoveryInfo(recoveryInfo);
                        } else {
                            accessCode = recoveryInfo.accesscode;
                        }
                    }
                    stepStates.put(Step.A38, StepState.COMPLETE);
                }
                if (stepStates.get(Step.GET_MAIN_SLOT) == StepState.REQUIRED) {
                    try {
                        // Any exception while reading the main slot returns 1101 and leaves this
                        // step REQUIRED for the next pass.
                        mainSlot = felicaCard.getMainSlot();
                    } catch (Exception e) {
                        DcmLog.exit("CardPostTask", "doInBackground");
                        return new ProcessingResult(1101);
                    }
                    stepStates.put(Step.GET_MAIN_SLOT, StepState.COMPLETE);
                }
                if (stepStates.get(Step.A04) == StepState.REQUIRED) {
                    // resultUrl is only overwritten when a result came back; it becomes null if
                    // the result has no body, and it keeps its earlier value if the result is
                    // null.
                    a04Result = fetchA04(param);
                    A04ResponseData responseData = a04Result != null ? a04Result.getResponseData() : null;
                    if (a04Result != null) {
                        responseLogger.logPurchase("a04", String.valueOf(a04Result.getResponseCode()), responseData != null ? responseData.getECode() : null);
                        resultUrl = responseData != null
                                ? responseData.getUrl()
                                : null;
                    }
                    int retryInterval = dataStore.getRetryInterval();
                    String code = responseData != null ? responseData.getECode() : null;
                    String error = responseData != null
                            ? responseData.getError()
                            : null;
                    String ret = responseData != null
                            ? responseData.getRet()
                            : null;
                    boolean reissue = param.isReissue();
                    ProcessingResult result = ProxyResult.handleError(a04Result, code, error, ret, retryInterval, reissue, false, InterfaceIds.A04, dataStore.getMiniRecoveryInfo().recoveryFlg, dataStore.getHomeDisplayedFlag(), cidSession.getAuthKind());

                    if (!result.isSuccess() || result.getAction() != null) {
                        // When the result is not handled, A04 is marked COMPLETE so the next pass
                        // does not resend it, and error code "50212" promotes A39 so that pass
                        // sends A39 instead. When the result is handled, A04 stays REQUIRED and is
                        // sent again.
                        if (!result.isHandled()) {
                            stepStates.put(Step.A04, StepState.COMPLETE);
                            if (responseData != null && "50212".equals(responseData.getECode())) {
                                stepStates.put(Step.A39, StepState.REQUIRED);
                            }
                        }
                        if (responseData != null) {
                            Bundle ext = result.getExtras() != null ? result.getExtras() : new Bundle();
                            ext.putString("title", responseData.getTitle());
                            ext.putString("massage", responseData.getError());
                            result.setExtras(ext);
                        }
                        if (result.getAction() != null) {
                            DcmLog.d("CardPostTask", "doInBackground error code: " + result.getAction().getName());
                        }

                        DcmLog.exit("CardPostTask", "doInBackground result: " + result.getCode());
                        return result;
                    }
                    stepStates.put(Step.A04, StepState.COMPLETE);
                }
                if (stepStates.get(Step.A39) == StepState.REQUIRED) {
                    // accessCode comes from the A38 step or the stored recovery info of this or an
                    // earlier pass, or is null if none set it.
                    A39ResultData a39Result = fetchA39(param, accessCode);
                    if (a39Result != null) {
                        responseLogger.logPurchase("a39", String.valueOf(a39Result.getResponseCode()), a39Result.getResponseData() != null ? a39Result.getResponseData().getEcode() : null);
                        // Clearing first makes the online step use A39's URL, or skip the reader,
                        // rather than reuse A04's URL; a null A39 result leaves resultUrl as A04
                        // set it.
                        resultUrl = "";
                        if (a39Result.getResponseData() != null && !TextUtils.isEmpty(a39Result.getResponseData().getUrl())) {
                            resultUrl = a39Result.getResponseData().getUrl();
                        }
                    }
                    A39ResponseData responseData = a39Result != null ? a39Result.getResponseData() : null;
                    int retryInterval = dataStore.getRetryInterval();
                    ProcessingResult result = ProxyResult.handleError(a39Result,
                            responseData != null ? responseData.getEcode() : null,
                            responseData != null
                                    ? responseData.getError()
                                    : null,
                            responseData != null
                                    ? responseData.getRet()
                                    : null,
                            retryInterval,
                            param.isReissue(),
                            false,
                            InterfaceIds.A39,
                            dataStore.getMiniRecoveryInfo().recoveryFlg,
                            dataStore.getHomeDisplayedFlag(),
                            cidSession.getAuthKind());

                    if (!result.isSuccess() || result.getAction() != null) {
                        if (responseData != null) {
                            Bundle ext = result.getExtras() != null ? result.getExtras() : new Bundle();
                            ext.putString("title", responseData.getTitle());
                            ext.putString("massage", responseData.getError());
                            result.setExtras(ext);
                        }
                        if (result.getAction() != null) {
                            DcmLog.d("CardPostTask", "doInBackground error code: " + result.getAction().getName());
                        }

                        DcmLog.exit("CardPostTask", "doInBackground result: " + result.getCode());
                        return result;
                    }
                    stepStates.put(Step.A39, StepState.COMPLETE);
                }
                if (stepStates.get(Step.GET_ONLINE_FOR_A04) == StepState.REQUIRED) {
                    // Starting at 10001 makes an empty or null URL count as a failed online call
                    // without calling the reader.
                    onlineResult = 10001;
                    if (!TextUtils.isEmpty(resultUrl)) {
                        onlineResult = felicaCard.requestOnline(resultUrl);
                    }
                    DcmLog.d("CardPostTask", "doInBackgroundA04 online result: " + onlineResult);
                    // If remoteStatusFlag is 0, A04 is made REQUIRED and A39 OPTIONAL again, so
                    // the next pass restarts at A04 while A38 and the main slot stay complete.
                    // Otherwise the states are unchanged and the next pass retries only this
                    // online call with the same resultUrl.
                    if (onlineResult != 0) {
                        VariousAppData.Slot slot = dataStore.getSlot(param.getSlotNo());
                        if (slot.remoteStatusFlag == 0) {
                            stepStates.put(Step.A04, StepState.REQUIRED);
                            stepStates.put(Step.A39, StepState.OPTIONAL);
                        }
                        DcmLog.exit("CardPostTask", "doInBackground");
                        return new FaverOnlineResult(1102, onlineResult);
                    }
                    stepStates.put(Step.GET_ONLINE_FOR_A04, StepState.COMPLETE);
                }

                if (stepStates.get(Step.A05) == StepState.REQUIRED) {
                    // Any non-zero onlineResult returns above, and the field changes nowhere else,
                    // so it is always 0 when A05 is reached, on a fresh pass or a resumed one.
                    a05Result = fetchA05(param, onlineResult);
                    A05ResponseData responseData = null;
                    if (a05Result != null) {
                        responseData = a05Result.getResponseData();
                    }
                    if (a05Result != null) {
                        responseLogger.logPurchase("a05", String.valueOf(a05Result.getResponseCode()), responseData != null ? responseData.getECode() : null);
                    }
                    int retryInterval = dataStore.getRetryInterval();
                    ProcessingResult result = ProxyResult.handleError(a05Result,
                            responseData != null ? responseData.getECode() : null,
                            responseData != null ? responseData.getError() : null,
                            responseData != null ? responseData.getRet() : null,
                            retryInterval,
                            param.isReissue(),
                            false,
                            InterfaceIds.A05,
                            dataStore.getMiniRecoveryInfo().recoveryFlg,
                            dataStore.getHomeDisplayedFlag(),
                            cidSession.getAuthKind());

                    // An A05 error returns with A05 still REQUIRED, so the next pass resends A05
                    // and skips the completed steps before it.
                    if (!result.isSuccess() || result.getAction() != null) {
                        if (responseData != null) {
                            Bundle ext = result.getExtras() != null ? result.getExtras() : new Bundle();
                            ext.putString("title", responseData.getTitle());
                            ext.putString("massage", responseData.getError());
                            result.setExtras(ext);
                        }
                        if (result.getAction() != null) {
                            DcmLog.d("CardPostTask", "doInBackground error code: " + result.getAction().getName());
                        }
                        DcmLog.exit("CardPostTask", "doInBackground result: " + result.getCode());
                        return result;
                    }
                    stepStates.put(Step.A05, StepState.COMPLETE);

                }
                if (stepStates.get(Step.GET_ONLINE_FOR_A05) == StepState.REQUIRED) {
                    // a05Result is the field, so on a resumed pass this uses the response stored
                    // by the pass that completed A05. A URL that is missing or empty counts as
                    // failure 10001.
                    A05ResponseData responseData = a05Result.getResponseData();
                    int online = responseData != null && !TextUtils.isEmpty(a05Result.getResponseData().getUrl()) ? felicaCard.requestOnline(a05Result.getResponseData().getUrl()) : 10001;
                    DcmLog.d("CardPostTask", "doInBackgroundA04 online result: " + online);
                    // If remoteStatusFlag is 0, A04 and A05 become REQUIRED again and A39
                    // OPTIONAL, so the whole server sequence after the main slot read is repeated.
                    // Otherwise only this online call is retried.
                    if (online != 0) {
                        VariousAppData.Slot slot = dataStore.getSlot(param.getSlotNo());
                        if (slot.remoteStatusFlag == 0) {
                            stepStates.put(Step.A04, StepState.REQUIRED);
                            stepStates.put(Step.A39, StepState.OPTIONAL);
                            stepStates.put(Step.A05, StepState.REQUIRED);
                        }

                        DcmLog.exit("CardPostTask", "doInBackground");
                        return new FaverOnlineResult(1102, online);
                    }
                    stepStates.put(Step.GET_ONLINE_FOR_A05, StepState.COMPLETE);

                }
                //更新用の現在データDB登録
                VariousAppData.RecoveryInfo recoveryInfo = dataStore.getRecoveryInfo(param.getSlotNo());
                // The slot's cid, pno and name are read here, before clearSlot runs below, so the
                // keep data built from them holds the values from before the slot is cleared.
                VariousAppData.Slot main = dataStore.getSlot(param.getSlotNo());
                // accessCode is null if neither A38 nor the stored recovery info has filled it on
                // this instance.
                recoveryInfo.accesscode = accessCode;
                recoveryInfo.cardName = main.cardName;
                // Outside a reissue, a non-empty access code moves into a new keep entry with the
                // slot's cid, pno and name, and is cleared from the recovery info along with the
                // card name. A reissue, or an empty code, leaves both in the recovery info.
                if (!param.isReissue()) {
                    VariousAppData.KeepInfo keepInfo = new VariousAppData.KeepInfo();
                    keepInfo.accesscode = recoveryInfo.accesscode;
                    keepInfo.cid = main.cardCid;
                    keepInfo.pno = main.cardPno;
                    keepInfo.cardName = main.cardName;
                    if (!TextUtils.isEmpty(keepInfo.accesscode)) {
                        dataStore.addKeepInfo(keepInfo);
                        recoveryInfo.accesscode = null;
                        recoveryInfo.cardName = null;
                    }
                }
                // The slot is cleared before the recovery info is saved and before IDS05 is sent.
                dataStore.clearSlot(param.getSlotNo());
                //リカバリーデータ更新
                dataStore.setRecoveryInfo(recoveryInfo);
                //ID-S05電文実行
                IDS05ResultData ids05result = (IDS05ResultData) fetchIds05(param, mainSlot);
                //リクエスト結果のログ
                if (ids05result != null) {
                    // The IDS05 result is only logged; its response code does not change the
                    // returned value or stop the run.
                    responseLogger.logPurchase("ids05", String.valueOf(ids05result.getResponseCode()), ids05result.getResponseData() != null ? ids05result.getResponseData().getErrorCode() : null);
                }
                // With no cards left, the main card info is removed and the area delete task's
                // result is returned. This return comes before initSteps, so the step states on
                // this instance stay as they are.
                int cardNum = dataStore.getCardNum();
                DcmLog.d("CardPostTask", "doInBackgroundcard number: " + cardNum);
                if (cardNum == 0) {
                    dataStore.removeMainCardInfo();
                    IntValue result = new IntValue(0);
                    DcmLog.exit("CardPostTask", "doInBackground");
                    return areaDeleteTask.syncExecute(Long.MAX_VALUE, new IntValue[]{result});
                }
            } catch (HttpRequestException e) {
                //例外処理
                DcmLog.e("CardPostTask", "doInBackground() Task Exception: " + e);
                // This and the next catch hand the exception to FelicaResult.fromException; a
                // failing result is returned as is, and a successful one falls through to
                // initSteps and result 0.
                ProcessingResult result = FelicaResult.fromException(e, dataStore.getHomeDisplayedFlag(), dataStore.getFelicaRetryForBusy());
                if (!result.isSuccess()) {
                    DcmLog.exit("CardPostTask", "doInBackground");
                    return result;
                }
            } catch (FaverRuntimeException e) {
                //例外処理
                DcmLog.e("CardPostTask", "doInBackground() Task Exception: " + e);
                ProcessingResult result = FelicaResult.fromException(e, dataStore.getHomeDisplayedFlag(), dataStore.getFelicaRetryForBusy());
                if (!result.isSuccess()) {
                    DcmLog.exit("CardPostTask", "doInBackground");
                    return result;
                }
            } catch (Exception e) {
                //例外処理
                DcmLog.e("CardPostTask", "doInBackground() Task Exception");
                DcmLog.e("CardPostTask", e);
                DcmLog.exit("CardPostTask", "doInBackground");
                // Any other exception returns 10001 with the step states untouched, so a later
                // pass resumes at the step that threw.
                return new ProcessingResult(10001);
            } finally {
                // Runs on every exit from the try, including each early step return, so the
                // session started above is always finalized once the steps have begun.
                cidSession.finalizeAuthentication();
            }

            // Resetting here makes a further call on this instance start again from A38, while
            // accessCode and the result fields keep their values.
            initSteps();
            DcmLog.exit("CardPostTask", "doInBackground");
            return new ProcessingResult(0);
        } else {
            DcmLog.d("CardPostTask", "doInBackgroundparams empty");
            DcmLog.exit("CardPostTask", "doInBackground");
            return new ProcessingResult(10001);
        }
    }

    /**
     * The cancel and post-execute handlers only log or do nothing; the result is not used here.
     */
    protected void handleCancelled(ProcessingResult result) {}

    protected void handlePostExecute(ProcessingResult result) {
        DcmLog.enter("CardPostTask", "onPostExecute");
        DcmLog.exit("CardPostTask", "onPostExecute");
    }

    /**
     * The framework callbacks below forward to runInBackground, handleCancelled and
     * handlePostExecute, so the work is done in those methods.
     */
    @Override
    protected ProcessingResult doInBackground(FelicaCommandRequest... params) {
        return runInBackground(params);
    }

    @Override
    protected void onCancelled(ProcessingResult result) {
        handleCancelled(result);
    }

    @Override
    protected void onPostExecute(ProcessingResult result) {
        handlePostExecute(result);
    }

    /**
     * Progress is typed Void and nothing publishes progress here, so this stays empty.
     */
    protected void onProgressUpdate(Void... values) {}

    @Override
    protected void onPreExecute() {}
}
