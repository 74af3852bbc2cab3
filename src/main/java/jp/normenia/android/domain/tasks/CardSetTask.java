/*
 * Runs one card-setting sequence for a ContentItem. It reads the card's slot area status and sends
 * a chain of HTTP requests; most responses carry a URL that felicaCard.requestOnline must process,
 * and each response is reported through reporter. At the end it copies the card's data into the
 * stored slot record. executeInBackground calls the private steps in a fixed order: issueArea,
 * then setCardInfo1, then either completeCardSet (A36, then A37) or setCardInfo2, followed by
 * IDS05 and updateAppData. Each step returns null to let the run go on, or a ProcessingResult that
 * ends it. requesterDone, onlineUrl, area, downloaded and currentInterface live on the instance,
 * so a step already marked done is skipped on a later run until resetState clears them.
 */
package jp.normenia.android.domain.tasks;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.A01ResponseData;
import jp.normenia.android.domain.definition.http.apl.A01ResultData;
import jp.normenia.android.domain.definition.http.apl.A02ResponseData;
import jp.normenia.android.domain.definition.http.apl.A02ResultData;
import jp.normenia.android.domain.definition.http.apl.A08ResponseData;
import jp.normenia.android.domain.definition.http.apl.A08ResultData;
import jp.normenia.android.domain.definition.http.apl.A09ResponseData;
import jp.normenia.android.domain.definition.http.apl.A09ResultData;
import jp.normenia.android.domain.definition.http.apl.A26ResponseData;
import jp.normenia.android.domain.definition.http.apl.A26ResultData;
import jp.normenia.android.domain.definition.http.apl.A27ResponseData;
import jp.normenia.android.domain.definition.http.apl.A27ResultData;
import jp.normenia.android.domain.definition.http.apl.A36ResponseData;
import jp.normenia.android.domain.definition.http.apl.A36ResultData;
import jp.normenia.android.domain.definition.http.apl.A37ResponseData;
import jp.normenia.android.domain.definition.http.apl.A37ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.definition.http.apl.IF12ResponseData;
import jp.normenia.android.domain.definition.http.apl.IF12ResultData;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;

import analytics.AnalyticsLogger;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import app.apl.AuthErrorResult;
import app.felica.FaverOnlineResult;
import app.felica.FelicaResult;
import constants.InterfaceIds;
import response.ContentItem;
import auth.usecase.AuthDevice;
import felica2.FelicaCardApi;
import errormessage.HttpServiceGateway;
import login.contract.LoginStatusContract;
import app.model.ProxyResult;
import request.CardLockData;
import request.CardOperationRequest;
import request.CardRegisterData;
import request.CardRetryData;
import request.CardSearchData;
import request.PaymentRequest;
import request.ServiceLoginParams;
import request.ServiceRequest;
import request.SessionParams;
import request.SlotPinParams;
import request.TerminalInfoRequest;
import app.card.request.CardLockRequester;
import app.card.request.CardRegisterRequester;
import app.card.request.CardRetryRequester;
import app.card.request.CardSearchRequester;
import app.card.request.DcmxRequest;
import app.card.request.IDS05Requester;
import app.card.request.IdmRequest;
import app.card.request.ServiceLoginRequest;
import app.card.request.SessionRequest;
import app.card.request.SlotPinRequest;
import app.processing.ProcessingResult;

/**
 * The returned ProcessingResult is ProcessingResult(0) after a complete run, or the result of
 * whichever step stopped it. This class publishes no progress values.
 */
public class CardSetTask extends BaseCardTask<ContentItem, Void, ProcessingResult> {

    /**
     * Passed to the A01, A26, A27, A36 and IDS05 requesters. The A02, A08, A09, A37 and IF12
     * requesters are built without it.
     */
    LoginStatusContract deviceSettings;
    /**
     * Holds per-slot records looked up by item.getCount(). It also supplies the retry interval,
     * the mini recovery info and the flags that every handleError and fromException call in this
     * class reads.
     */
    AppDataStore slotStore;
    /**
     * Its getICCode() value is sent as the system code in the A01, A08, A26, A27, A36 and IF12
     * requests.
     */
    AuthDevice deviceInfo;
    /**
     * initialize(kind) opens it at the start of a run and finalizeAuthentication() closes it.
     * getAuthKind() is fed into every handleError call, and the session is handed to every
     * requester.
     */
    UserAuthentication session;
    /**
     * Passed as the transport to each requester. It supplies getAppVersion() for every request
     * body except IDS05, and getSCode for IF12.
     */
    HttpServiceGateway httpClient;
    /**
     * Gives local card access: area status, IDm, carrier code, raw slot data, common card info,
     * and requestOnline for server-provided URLs. A requestOnline result of 0 is the only value
     * that lets a step proceed.
     */
    FelicaCardApi felicaCard;
    /**
     * logPurchase is called after each request that returned a result object. It receives a short
     * per-interface tag, the HTTP response code, and the response's error code or null.
     */
    AnalyticsLogger reporter;

    /**
     * Keys of requesterDone, one per step guarded by a done flag. GET_AREA_INFO and ISSUE_AREA
     * belong to issueArea, and each of the others belongs to the method with the matching name.
     */
    private enum RequesterId {
        GET_AREA_INFO_REQUESTER,
        ISSUE_AREA_REQUESTER,
        SET_CARD_INFO_1_REQUESTER,
        SET_CARD_INFO_2_REQUESTER,
        RECOVERY_CARD_INFO_1_REQUESTER,
        RECOVERY_CARD_INFO_2_REQUESTER
    }

    /**
     * Selects the request sent by setCardInfo1 (A01, A08, A26, A27) or setCardInfo2 (A02, A09).
     * setCardInfo2 keeps its choice in a local variable instead of this field.
     */
    private enum InterfaceId {
        A01,
        A08,
        A26,
        A27,
        A02,
        A09
    }

    // Marks which request steps have already completed
    private final Map requesterDone = new HashMap();
    /**
     * Assigned on every setCardInfo1 call, before its done check. This means isDownloaded and the
     * isA26Passing flag in executeInBackground see the interface chosen on the current run, even
     * when the request itself is skipped.
     */
    private CardSetTask.InterfaceId currentInterface;
    /**
     * True only when the A01 response carried result code "204"; it routes executeInBackground to
     * completeCardSet instead of setCardInfo2. It is recomputed only while SET_CARD_INFO_1 is
     * pending, so a repeated run keeps the earlier value.
     */
    private boolean downloaded = false;
    /**
     * 0 is the only value that makes issueArea send IF12. A failed read leaves the field at 0: it
     * is assigned only by a successful read, which also marks GET_AREA_INFO done.
     */
    private int area = 0;
    /**
     * Carries a URL from a request to its requestOnline check. It is null after resetState and ""
     * while setCardInfo2 or recoverCardInfo2 has received no URL.
     */
    private String onlineUrl = null;

    /**
     * resetState must run here. The done checks use Boolean.FALSE.equals, which is false for a
     * missing key, so without the FALSE entries every guarded step would be skipped silently.
     */
    CardSetTask() {
        DcmLog.enter("CardSetTask ", "CardSetTask");
        this.resetState();
        DcmLog.exit("CardSetTask ", "CardSetTask");
    }

    /**
     * Runs two guarded sub-steps: read the slot area status, then, for area 0 only, send IF12 and
     * pass its URL to requestOnline. Once both flags are set, a later call only logs and returns
     * null. For example, a status of 3 marks ISSUE_AREA done with no request at all.
     */
    private ProcessingResult issueArea(ContentItem item) {
        DcmLog.enter("CardSetTask ", "areaIssue ");
        if (Boolean.FALSE.equals(this.requesterDone.get(RequesterId.GET_AREA_INFO_REQUESTER))) {
            try {
                this.area = this.felicaCard.getSlotAreaStatus();
            } catch (Exception ex) {
                DcmLog.e("CardSetTask ", ex);
                ProcessingResult errorResult = FelicaResult.fromException(ex, this.slotStore.getHomeDisplayedFlag(), this.slotStore.getFelicaRetryForBusy());
                if (!errorResult.isSuccess()) {
                    DcmLog.exit("CardSetTask ", "areaIssue  getAreaStatus error");
                    return errorResult;
                }
            }

            // Also reached when fromException reports success for a failed read. The read is then
            // not retried, and area stays 0, which leads to IF12 below.
            this.requesterDone.put(RequesterId.GET_AREA_INFO_REQUESTER, Boolean.TRUE);
        }

        DcmLog.d("CardSetTask ", "areaIssue area: " + this.area);
        if (Boolean.FALSE.equals(this.requesterDone.get(RequesterId.ISSUE_AREA_REQUESTER))) {
            // Any non-zero area skips the IF12 block and falls straight through to mark ISSUE_AREA
            // done.
            if (this.area == 0) {
                try {
                    HttpResultData e = this.requestIF12(item);
                    IF12ResultData ssueResult = (IF12ResultData)e;
                    // The cast keeps e's nullness, so the e != null check below also covers
                    // ssueResult before getResponseCode is called on it.
                    IF12ResponseData response = ssueResult != null?ssueResult.getResponseData():null;
                    if (e != null) {
                        // The tag "12" identifies IF12 in the report. The error code is null when
                        // the result has no response body.
                        this.reporter.logPurchase("12", String.valueOf(ssueResult.getResponseCode()), response != null?response.getErrorcode():null);
                    }

                    int retryInterval = this.slotStore.getRetryInterval();
                    // handleError combines the raw result with the response's error code, message
                    // and result code into a ProcessingResult. Only a success with no action lets
                    // the flow go on to requestOnline. Every step in this class calls it with the
                    // same argument pattern and its own InterfaceIds constant.
                    ProcessingResult result = ProxyResult.handleError(e, response != null?response.getErrorcode():null, response != null?response.getError():null, response != null?response.getResultCode():null, retryInterval, item.isVisible(), false, InterfaceIds.HTTP_GETIDM, this.slotStore.getMiniRecoveryInfo().recoveryFlg, this.slotStore.getHomeDisplayedFlag(), session.getAuthKind());
                    if (result.isSuccess() && result.getAction() == null) {
                        // Starts at 10001 so that a response without a URL still fails the check
                        // below, giving FaverOnlineResult(1202, 10001).
                        int onlineResult = 10001;
                        if (response != null && !TextUtils.isEmpty(response.getOnlineUrl())) {
                            onlineResult = this.felicaCard.requestOnline(response.getOnlineUrl());
                        }

                        DcmLog.d("CardSetTask ", "areaIssue online result IF12: " + onlineResult);
                        // A non-zero requestOnline result returns before ISSUE_AREA_REQUESTER is
                        // marked done, so the next run sends IF12 again.
                        if (onlineResult != 0) {
                            DcmLog.exit("CardSetTask ", "areaIssue ");
                            return new FaverOnlineResult(1202, onlineResult);
                        }
                    } else {
                        // Error path: the response's title and error text are added to the
                        // result's extras under "title" and "massage". Any extras handleError
                        // already set are kept. With no response body, the extras are left
                        // untouched. Every step below repeats this merge.
                        Bundle action;
                        if (response != null) {
                            if (result.getExtras() != null) {
                                action = result.getExtras();
                            } else {
                                action = new Bundle();
                            }

                            action.putString("title", response.getTitle());
                            action.putString("massage", response.getError());
                            result.setExtras(action);
                        }

                        if (result.getAction() != null) {
                            DcmLog.d("CardSetTask ", "areaIssue  error code: " + result.getAction().getName());
                        }

                        DcmLog.exit("CardSetTask ", "areaIssue  result: " + result.getCode());
                        return result;
                    }
                } catch (Exception ex) {
                    DcmLog.e("CardSetTask ", ex);
                    ProcessingResult issueResult = FelicaResult.fromException(ex, this.slotStore.getHomeDisplayedFlag(), this.slotStore.getFelicaRetryForBusy());
                    DcmLog.exit("CardSetTask ", "areaIssue ");
                    return issueResult;
                }
            }

            this.requesterDone.put(RequesterId.ISSUE_AREA_REQUESTER, Boolean.TRUE);
        }

        DcmLog.exit("CardSetTask ", "areaIssue ");
        // null tells executeInBackground to continue with setCardInfo1.
        return null;
    }

    /**
     * Reached only when the A01 response reported "204". It runs recoverCardInfo1 (A36), then
     * recoverCardInfo2 (A37), then optionally IDS05, then updateAppData. Each exit calls
     * finalizeAuthentication itself. resetState runs only on the final success, so a failed run
     * keeps both recovery flags for the next attempt.
     */
    private ProcessingResult completeCardSet(ContentItem item) {
        DcmLog.enter("CardSetTask ", "cardSetComp ");
        ProcessingResult error;
        ProcessingResult result;
        if ((error = this.recoverCardInfo1(item)) != null) {
            this.session.finalizeAuthentication();
            DcmLog.exit("CardSetTask ", "cardSetComp ");
            return error;
        } else if ((result = this.recoverCardInfo2(item)) != null) {
            this.session.finalizeAuthentication();
            DcmLog.exit("CardSetTask ", "cardSetComp ");
            return result;
        } else {
            // IDS05 is skipped only for kind 1 with isEnabled() false; for example, kind 1 enabled
            // or kind 2 disabled both send it. Any IDS05 failure here is logged and ignored,
            // unlike in executeInBackground, where an unabsorbed HttpRequestException ends the
            // run.
            if (1 != item.getKind() || item.isEnabled()) {
                try {
                    IDS05ResultData e = (IDS05ResultData) this.requestIDS05(item);
                    if (e != null) {
                        this.reporter.logPurchase("ids05", String.valueOf(e.getResponseCode()), e.getResponseData() != null ? e.getResponseData().getErrorCode() : null);
                    }
                } catch (Exception ex) {
                    DcmLog.d("CardSetTask ", "cardSetComp  error: " + ex.getMessage());
                }
            }

            // The session is closed before the slot update. If updateAppData then hits a
            // BusyException, 10001 is returned and requesterDone keeps both recovery steps marked
            // done.
            this.session.finalizeAuthentication();
            ProcessingResult updateResult = this.updateAppData(item);
            if (updateResult != null) {
                DcmLog.exit("CardSetTask ", "cardSetComp ");
                return updateResult;
            } else {
                // Clears every done flag, so the next run starts again from the area read in
                // issueArea.
                this.resetState();
                DcmLog.exit("CardSetTask ", "cardSetComp ");
                return new ProcessingResult(0);
            }
        }
    }

    /**
     * Sends A36 and, on success, checks the returned URL with requestOnline inside the guarded block.
     * Once this step is marked done, the check is not repeated.
     */
    private ProcessingResult recoverCardInfo1(ContentItem item) {
        DcmLog.enter("CardSetTask ", "cardSetComp1 ");
        if (Boolean.FALSE.equals(this.requesterDone.get(RequesterId.RECOVERY_CARD_INFO_1_REQUESTER))) {
            try {
                HttpResultData e = this.requestA36(item);
                A36ResultData a36ResultData = (A36ResultData)e;
                int retryInterval = this.slotStore.getRetryInterval();
                A36ResponseData a36ResponseData = a36ResultData != null?a36ResultData.getResponseData():null;
                if (a36ResultData != null) {
                    this.reporter.logPurchase("a36", String.valueOf(a36ResultData.getResponseCode()), a36ResponseData != null?a36ResponseData.getEcode():null);
                }

                // HTTP_MINS02_1 identifies A36 to handleError; A37 in recoverCardInfo2 uses
                // HTTP_MINS02_2.
                ProcessingResult result = ProxyResult.handleError(e, a36ResponseData != null?a36ResponseData.getEcode():null, a36ResponseData != null?a36ResponseData.getError():null, a36ResponseData != null?a36ResponseData.getRet():null, retryInterval, item.isVisible(), false, InterfaceIds.HTTP_MINS02_1, this.slotStore.getMiniRecoveryInfo().recoveryFlg, this.slotStore.getHomeDisplayedFlag(), session.getAuthKind());
                if (result.isSuccess() && result.getAction() == null) {
                    int onlineResult = 10001;
                    if (a36ResponseData != null && !TextUtils.isEmpty(a36ResponseData.getUrl())) {
                        onlineResult = this.felicaCard.requestOnline(a36ResponseData.getUrl());
                    }

                    DcmLog.d("CardSetTask ", "cardSetComp1 online result: " + onlineResult);
                    // A non-zero result returns before RECOVERY_CARD_INFO_1 is marked done, so the
                    // next run sends A36 again before retrying requestOnline.
                    if (onlineResult != 0) {
                        DcmLog.exit("CardSetTask ", "cardSetComp1 ");
                        return new FaverOnlineResult(1205, onlineResult);
                    }

                    // For kind 1, the stored mini recovery info is reset field by field
                    // (recoveryFlg 0, slotNumber "0", postedFlag false) and written back.
                    // recoverCardInfo2 later replaces the whole object instead.
                    if (1 == item.getKind()) {
                        VariousAppData.MiniRecoveryInfo miniRecoveryInfo = this.slotStore.getMiniRecoveryInfo();
                        miniRecoveryInfo.recoveryFlg = 0;
                        miniRecoveryInfo.slotNumber = String.valueOf(0);
                        miniRecoveryInfo.postedFlag = false;
                        this.slotStore.setMiniRecoveryInfo(miniRecoveryInfo);
                    }
                } else {
                    Bundle bundle;
                    if (a36ResponseData != null) {
                        if (result.getExtras() != null) {
                            bundle = result.getExtras();
                        } else {
                            bundle = new Bundle();
                        }

                        bundle.putString("title", a36ResponseData.getTitle());
                        bundle.putString("massage", a36ResponseData.getError());
                        result.setExtras(bundle);
                    }

                    if (result.getAction() != null) {
                        DcmLog.exit("CardSetTask ", "cardSetComp1  error code: " + result.getAction().getName());
                    }

                    DcmLog.exit("CardSetTask ", "cardSetComp1 ");
                    return result;
                }
            } catch (HttpRequestException ex) {
                DcmLog.e("CardSetTask ", "doInBackground() Task HttpRequestException: " + ex);
                ProcessingResult errorResult = FelicaResult.fromException(ex, this.slotStore.getHomeDisplayedFlag(), this.slotStore.getFelicaRetryForBusy());
                // If fromException reports success, the exception is absorbed. The step is then
                // marked done below even though requestOnline never ran.
                if (!errorResult.isSuccess()) {
                    DcmLog.exit("CardSetTask ", "cardSetComp1 ");
                    return errorResult;
                }
            } catch (Exception ex) {
                DcmLog.e("CardSetTask ", ex);
                ProcessingResult errorResult = FelicaResult.fromException(ex, this.slotStore.getHomeDisplayedFlag(), this.slotStore.getFelicaRetryForBusy());
                if (!errorResult.isSuccess()) {
                    DcmLog.exit("CardSetTask ", "cardSetComp1 ");
                    return errorResult;
                }
            }

            this.requesterDone.put(RequesterId.RECOVERY_CARD_INFO_1_REQUESTER, Boolean.TRUE);
        }

        DcmLog.exit("CardSetTask ", "cardSetComp1 ");
        return null;
    }

    /**
     * Splits A37 from its online step. The guarded part only records the returned URL in
     * onlineUrl. The check that follows turns that URL into FaverOnlineResult(1206, value) or into
     * null for the caller.
     */
    private ProcessingResult recoverCardInfo2(ContentItem item) {
        DcmLog.enter("CardSetTask ", "cardSetComp2 ");
        if (Boolean.FALSE.equals(this.requesterDone.get(RequesterId.RECOVERY_CARD_INFO_2_REQUESTER))) {
            try {
                HttpResultData e = this.requestA37(item);
                A37ResultData a37ResultData = (A37ResultData)e;
                A37ResponseData a37ResponseData = a37ResultData != null?a37ResultData.getResponseData():null;
                if (a37ResultData != null) {
                    this.reporter.logPurchase("a37", String.valueOf(a37ResultData.getResponseCode()), a37ResponseData != null?a37ResponseData.getECode():null);
                }

                int retryInterval = this.slotStore.getRetryInterval();
                ProcessingResult result = ProxyResult.handleError(e, a37ResponseData != null?a37ResponseData.getECode():null, a37ResponseData != null?a37ResponseData.getError():null, a37ResponseData != null?a37ResponseData.getRet():null, retryInterval, item.isVisible(), false, InterfaceIds.HTTP_MINS02_2, this.slotStore.getMiniRecoveryInfo().recoveryFlg, this.slotStore.getHomeDisplayedFlag(), session.getAuthKind());
                if (result.isSuccess() && result.getAction() == null) {
                    // Reset to "" before the response is read. Otherwise a URL left by the A01
                    // request in setCardInfo1, which returned before using it on the "204" path,
                    // would be passed to requestOnline when A37 returns none.
                    this.onlineUrl = "";
                    if (a37ResponseData != null && !TextUtils.isEmpty(a37ResponseData.getUrl())) {
                        this.onlineUrl = a37ResponseData.getUrl();
                    }
                } else {
                    Bundle bundle;
                    if (a37ResponseData != null) {
                        if (result.getExtras() != null) {
                            bundle = result.getExtras();
                        } else {
                            bundle = new Bundle();
                        }

                        bundle.putString("title", a37ResponseData.getTitle());
                        bundle.putString("massage", a37ResponseData.getError());
                        result.setExtras(bundle);
                    }

                    if (result.getAction() != null) {
                        DcmLog.exit("CardSetTask ", "cardSetComp2  error code: " + result.getAction().getName());
                    }

                    DcmLog.exit("CardSetTask ", "cardSetComp2 ");
                    return result;
                }
            } catch (Exception ex) {
                DcmLog.e("CardSetTask ", ex);
                ProcessingResult errorResult = FelicaResult.fromException(ex, this.slotStore.getHomeDisplayedFlag(), this.slotStore.getFelicaRetryForBusy());
                if (!errorResult.isSuccess()) {
                    DcmLog.exit("CardSetTask ", "cardSetComp2 ");
                    return errorResult;
                }
            }

            // Marked done even when fromException absorbed an exception. In that case onlineUrl
            // keeps whatever it held before this request, and the check below uses it.
            this.requesterDone.put(RequesterId.RECOVERY_CARD_INFO_2_REQUESTER, Boolean.TRUE);
        }

        // This check sits outside the guard. A resumed run whose A37 step is already marked done
        // repeats requestOnline with whatever onlineUrl holds at that point. An empty or null URL
        // gives FaverOnlineResult(1206, 10001).
        try {
            int onlineResult1 = 10001;
            if (!TextUtils.isEmpty(this.onlineUrl)) {
                onlineResult1 = this.felicaCard.requestOnline(this.onlineUrl);
            }

            DcmLog.d("CardSetTask ", "cardSetComp2 online result: " + onlineResult1);
            if (onlineResult1 != 0) {
                DcmLog.exit("CardSetTask ", "cardSetComp2 ");
                return new FaverOnlineResult(1206, onlineResult1);
            }

            // For kind 1, the stored mini recovery info is replaced by a newly constructed object.
            if (1 == item.getKind()) {
                this.slotStore.setMiniRecoveryInfo(new VariousAppData.MiniRecoveryInfo());
            }
        } catch (Exception ex) {
            DcmLog.exit("CardSetTask ", "cardSetComp2 ");
            return new FelicaResult(1201);
        }

        DcmLog.exit("CardSetTask ", "cardSetComp2 ");
        return null;
    }

    /**
     * Chooses the first request from the item and the stored slot, then sends it. Unless the
     * server reports "204" for A01, it saves A01 session data to the slot and runs requestOnline
     * on the returned URL. It returns null both in the "204" case and after a successful online
     * step; executeInBackground tells these apart through downloaded.
     */
    private ProcessingResult setCardInfo1(ContentItem item) {
        DcmLog.enter("CardSetTask ", "cardSetLoad1 ");
        this.currentInterface = CardSetTask.InterfaceId.A01;
        // isDCMX and isPull together select A08. For example, subtitle "30150", image URL "0001"
        // and title "13" gives A08, while the same item with title "05" stays on A01.
        boolean isDCMX = "30150".equals(item.getSubtitle()) && "0001".equals(item.getImageUrl());
        boolean isPull = "07".equals(item.getTitle()) || "13".equals(item.getTitle());
        DcmLog.d("CardSetTask ", "cardSetLoad1 isDCMX: " + isDCMX);
        DcmLog.d("CardSetTask ", "cardSetLoad1 isPull: " + isPull);
        if (isDCMX && isPull) {
            this.currentInterface = CardSetTask.InterfaceId.A08;
        }

        VariousAppData.Slot slot = this.slotStore.getSlot(item.getCount());
        int remoteStatusFlag = slot.remoteStatusFlag;
        DcmLog.d("CardSetTask ", "cardSetLoad1 remote status: " + remoteStatusFlag);
        // The slot's remote status can override the earlier choice. 14 picks A26 only when the
        // slot already holds a session id; otherwise A01 or A08 stays. 16 always picks A27, so an
        // A08 item whose slot has status 16 sends A27.
        switch(remoteStatusFlag) {
        case 14:
            if (!TextUtils.isEmpty(slot.sessionId)) {
                this.currentInterface = CardSetTask.InterfaceId.A26;
            }
            break;
        case 16:
            this.currentInterface = CardSetTask.InterfaceId.A27;
        }

        DcmLog.d("CardSetTask ", "cardSetLoad1 start if: " + this.currentInterface);
        if (Boolean.FALSE.equals(this.requesterDone.get(RequesterId.SET_CARD_INFO_1_REQUESTER))) {
            try {
                HttpResultData e;
                A01ResponseData responseData;
                // Each case ends in one of two ways. On success it breaks, with onlineUrl possibly
                // updated and responseData set: the A01 response for A01, null for the others. On
                // failure it returns its error result.
                switch(this.currentInterface) {
                case A01:
                    e = this.requestA01(item);
                    A01ResultData a01ResultData = (A01ResultData)e;
                    A01ResponseData a01ResponseData = a01ResultData != null?a01ResultData.getResponseData():null;
                    if (a01ResultData != null) {
                        this.reporter.logPurchase("a01", String.valueOf(a01ResultData.getResponseCode()), a01ResponseData != null?a01ResponseData.getErrorcode():null);
                    }

                    int a01retryInterval = this.slotStore.getRetryInterval();
                    ProcessingResult a01Result = ProxyResult.handleError(e, a01ResponseData != null?a01ResponseData.getErrorcode():null, a01ResponseData != null?a01ResponseData.getError():null, a01ResponseData != null?a01ResponseData.getResultCode():null, a01retryInterval, item.isVisible(), false, InterfaceIds.HTTP_GETCARDLIST, this.slotStore.getMiniRecoveryInfo().recoveryFlg, this.slotStore.getHomeDisplayedFlag(), session.getAuthKind());
                    if (a01Result.isSuccess() && a01Result.getAction() == null) {
                        // onlineUrl is overwritten only when the response has a URL. Otherwise it
                        // keeps its earlier value (null after resetState), and the online check
                        // below returns FaverOnlineResult(1203, 10001).
                        if (a01ResponseData != null && !TextUtils.isEmpty(a01ResponseData.getOnlineUrl())) {
                            this.onlineUrl = a01ResponseData.getOnlineUrl();
                        }
                        responseData = a01ResponseData;
                        break;
                    }

                    if (a01ResponseData != null) {
                        Bundle bundle;
                        if (a01Result.getExtras() != null) {
                            bundle = a01Result.getExtras();
                        } else {
                            bundle = new Bundle();
                        }

                        bundle.putString("title", a01ResponseData.getTitle());
                        bundle.putString("massage", a01ResponseData.getError());
                        a01Result.setExtras(bundle);
                    }

                    if (a01Result.getAction() != null) {
                        DcmLog.d("CardSetTask ", "cardSetLoad1  error code: " + a01Result.getAction().getName());
                    }

                    DcmLog.exit("CardSetTask ", "cardSetLoad1 ");
                    return a01Result;
                case A02:
                case A09:
                default:
                    DcmLog.exit("CardSetTask ", "cardSetLoad1 ");
                    return new ProcessingResult(10001);
                case A08:
                    e = this.requestA08(item);
                    A08ResultData a08ResultData = (A08ResultData)e;
                    if (a08ResultData != null) {
                        this.reporter.logPurchase("a08", String.valueOf(a08ResultData.getResponseCode()), a08ResultData.getResponseData() != null?a08ResultData.getResponseData().getErrorcode():null);
                    }

                    A08ResponseData a08Result = a08ResultData != null?a08ResultData.getResponseData():null;
                    int a08retryInterval = this.slotStore.getRetryInterval();
                    ProcessingResult a08Result1 = ProxyResult.handleError(e, a08Result != null?a08Result.getErrorcode():null, a08Result != null?a08Result.getError():null, a08Result != null?a08Result.getResultCode():null, a08retryInterval, item.isVisible(), false, InterfaceIds.HTTP_SIMDATA, this.slotStore.getMiniRecoveryInfo().recoveryFlg, this.slotStore.getHomeDisplayedFlag(), session.getAuthKind());
                    if (a08Result1.isSuccess() && a08Result1.getAction() == null) {
                        if (a08Result != null && !TextUtils.isEmpty(a08Result.getOnlineUrl())) {
                            this.onlineUrl = a08Result.getOnlineUrl();
                        }
                        // responseData is typed for A01 only, so A08, A26 and A27 pass null to
                        // isDownloaded, which then returns false.
                        responseData = null;
                        break;
                    }

                    if (a08Result != null) {
                        Bundle bundle;
                        if (a08Result1.getExtras() != null) {
                            bundle = a08Result1.getExtras();
                        } else {
                            bundle = new Bundle();
                        }

                        bundle.putString("title", a08Result.getTitle());
                        bundle.putString("massage", a08Result.getError());
                        a08Result1.setExtras(bundle);
                    }

                    if (a08Result1.getAction() != null) {
                        DcmLog.d("CardSetTask ", "cardSetLoad1  error code: " + a08Result1.getAction().getName());
                    }

                    DcmLog.exit("CardSetTask ", "cardSetLoad1 ");
                    return a08Result1;
                case A26:
                    e = this.requestA26(item);
                    A26ResultData a26ResultData = (A26ResultData)e;
                    A26ResponseData a26ResponseData = a26ResultData != null?a26ResultData.getResponseData():null;
                    if (a26ResultData != null) {
                        this.reporter.logPurchase("a26", String.valueOf(a26ResultData.getResponseCode()), a26ResponseData != null?a26ResponseData.getECode():null);
                    }

                    int a26retryInterval = this.slotStore.getRetryInterval();
                    ProcessingResult a26Result = ProxyResult.handleError(e, a26ResponseData != null?a26ResponseData.getECode():null, a26ResponseData != null?a26ResponseData.getError():null, a26ResponseData != null?a26ResponseData.getRet():null, a26retryInterval, item.isVisible(), false, InterfaceIds.HTTP_MINIDATA, this.slotStore.getMiniRecoveryInfo().recoveryFlg, this.slotStore.getHomeDisplayedFlag(), session.getAuthKind());
                    if (a26Result.isSuccess() && a26Result.getAction() == null) {
                        if (a26ResponseData != null && !TextUtils.isEmpty(a26ResponseData.getUrl())) {
                            this.onlineUrl = a26ResponseData.getUrl();
                        }
                        responseData = null;
                        break;
                    }

                    if (a26ResponseData != null) {
                        Bundle bundle;
                        if (a26Result.getExtras() != null) {
                            bundle = a26Result.getExtras();
                        } else {
                            bundle = new Bundle();
                        }

                        bundle.putString("title", a26ResponseData.getTitle());
                        bundle.putString("massage", a26ResponseData.getError());
                        a26Result.setExtras(bundle);
                    }

                    if (a26Result.getAction() != null) {
                        DcmLog.d("CardSetTask ", "cardSetLoad1  error code: " + a26Result.getAction().getName());
                    }

                    DcmLog.exit("CardSetTask ", "cardSetLoad1 ");
                    return a26Result;
                case A27:
                    e = this.requestA27(item);
                    A27ResultData a27ResultData = (A27ResultData)e;
                    A27ResponseData a27ResponseData = a27ResultData != null?a27ResultData.getResponseData():null;
                    if (a27ResultData != null) {
                        this.reporter.logPurchase("a27", String.valueOf(a27ResultData.getResponseCode()), a27ResponseData != null?a27ResponseData.getECode():null);
                    }

                    int a27retryInterval = this.slotStore.getRetryInterval();
                    ProcessingResult a27Result = ProxyResult.handleError(e, a27ResponseData != null?a27ResponseData.getECode():null, a27ResponseData != null?a27ResponseData.getError():null, a27ResponseData != null?a27ResponseData.getRet():null, a27retryInterval, item.isVisible(), false, InterfaceIds.HTTP_GENNYOAPS02, this.slotStore.getMiniRecoveryInfo().recoveryFlg, this.slotStore.getHomeDisplayedFlag(), session.getAuthKind());
                    if (a27Result.isSuccess() && a27Result.getAction() == null) {
                        if (a27ResponseData != null && !TextUtils.isEmpty(a27ResponseData.getUrl())) {
                            this.onlineUrl = a27ResponseData.getUrl();
                        }
                        responseData = null;
                        break;
                    }

                    if (a27ResponseData != null) {
                        Bundle bundle;
                        if (a27Result.getExtras() != null) {
                            bundle = a27Result.getExtras();
                        } else {
                            bundle = new Bundle();
                        }

                        bundle.putString("title", a27ResponseData.getTitle());
                        bundle.putString("massage", a27ResponseData.getError());
                        a27Result.setExtras(bundle);
                    }

                    if (a27Result.getAction() != null) {
                        DcmLog.d("CardSetTask ", "cardSetLoad1  error code: " + a27Result.getAction().getName());
                    }

                    DcmLog.exit("CardSetTask ", "cardSetLoad1 ");
                    return a27Result;
                }

                // For A01 with "204", the step finishes here without saving the slot or calling
                // requestOnline, and executeInBackground takes the completeCardSet path.
                this.downloaded = this.isDownloaded(responseData != null?responseData.getResultCode():null);
                if (this.downloaded) {
                    this.requesterDone.put(RequesterId.SET_CARD_INFO_1_REQUESTER, Boolean.TRUE);
                    return null;
                }

                // Only an A01 response updates the slot. Its session id is stored for requestA02,
                // which reads slot.sessionId. The access code becomes item.getLabel(), except for
                // the isDCMX item, whose stored access code is left as it is.
                if (this.currentInterface == CardSetTask.InterfaceId.A01) {
                    if (responseData != null) {
                        slot.sessionId = responseData.getSessionId();
                    }

                    if (!isDCMX) {
                        slot.accesscode = item.getLabel();
                    }

                    this.slotStore.saveSlot(slot);
                }

                // This check sits inside the guard, so a non-zero result leaves SET_CARD_INFO_1
                // pending. The next run then sends the chosen request again before retrying
                // requestOnline.
                int onlineResult = 10001;
                if (!TextUtils.isEmpty(this.onlineUrl)) {
                    onlineResult = this.felicaCard.requestOnline(this.onlineUrl);
                }

                DcmLog.d("CardSetTask ", "cardSetLoad1 online result: " + onlineResult);
                if (onlineResult != 0) {
                    DcmLog.exit("CardSetTask ", "cardSetLoad1 ");
                    return new FaverOnlineResult(1203, onlineResult);
                }

                // Same field-by-field mini recovery reset as recoverCardInfo1, done only for kind
                // 1.
                if (1 == item.getKind()) {
                    VariousAppData.MiniRecoveryInfo miniRecoveryInfo = this.slotStore.getMiniRecoveryInfo();
                    miniRecoveryInfo.recoveryFlg = 0;
                    miniRecoveryInfo.slotNumber = String.valueOf(0);
                    miniRecoveryInfo.postedFlag = false;
                    this.slotStore.setMiniRecoveryInfo(miniRecoveryInfo);
                }
            } catch (HttpRequestException ex) {
                DcmLog.e("CardSetTask ", "doInBackground() Task HttpRequestException: " + ex);
                ProcessingResult errorResult = FelicaResult.fromException(ex, this.slotStore.getHomeDisplayedFlag(), this.slotStore.getFelicaRetryForBusy());
                if (!errorResult.isSuccess()) {
                    DcmLog.exit("CardSetTask ", "cardSetLoad1 ");
                    return errorResult;
                }
            } catch (Exception ex) {
                DcmLog.e("CardSetTask ", ex);
                ProcessingResult errorResult = FelicaResult.fromException(ex, this.slotStore.getHomeDisplayedFlag(), this.slotStore.getFelicaRetryForBusy());
                if (!errorResult.isSuccess()) {
                    DcmLog.exit("CardSetTask ", "cardSetLoad1 ");
                    return errorResult;
                }
            }

            this.requesterDone.put(RequesterId.SET_CARD_INFO_1_REQUESTER, Boolean.TRUE);
        }

        DcmLog.exit("CardSetTask ", "cardSetLoad1 ");
        return null;
    }

    /**
     * Sends A02, or A09 for an isDCMX-and-isPull item (the same item that made setCardInfo1 pick
     * A08), then runs the online check on the URL it returned. isA26Passing is true when
     * setCardInfo1 chose A26 on this run; it is forwarded to handleError for A02 only.
     */
    private ProcessingResult setCardInfo2(ContentItem item, boolean isA26Passing) {
        DcmLog.enter("CardSetTask ", "cardSetLoad2 ");
        CardSetTask.InterfaceId interfaceId = CardSetTask.InterfaceId.A02;
        boolean isDCMX = "30150".equals(item.getSubtitle()) && "0001".equals(item.getImageUrl());
        boolean isPull = "07".equals(item.getTitle()) || "13".equals(item.getTitle());
        DcmLog.d("CardSetTask ", "cardSetLoad2 isDCMX: " + isDCMX);
        DcmLog.d("CardSetTask ", "cardSetLoad2 isPull: " + isPull);
        if (isDCMX && isPull) {
            interfaceId = CardSetTask.InterfaceId.A09;
        }

        DcmLog.d("CardSetTask ", "cardSetLoad2 card set2 if: " + interfaceId);
        if (Boolean.FALSE.equals(this.requesterDone.get(RequesterId.SET_CARD_INFO_2_REQUESTER))) {
            try {
                HttpResultData e;
                // Clearing onlineUrl before the request means a URL left over from setCardInfo1 is
                // never sent to requestOnline a second time by this step.
                this.onlineUrl = "";
                switch(interfaceId) {
                case A02:
                    e = this.requestA02(item);
                    A02ResultData a02ResultData = (A02ResultData)e;
                    A02ResponseData a02ResponseData = a02ResultData != null?a02ResultData.getResponseData():null;
                    if (a02ResultData != null) {
                        this.reporter.logPurchase("a02", String.valueOf(a02ResultData.getResponseCode()), a02ResponseData != null?a02ResponseData.getErrorcode():null);
                    }

                    int a02retryInterval = this.slotStore.getRetryInterval();
                    // A02 is the only request in this class whose handleError call receives
                    // isA26Passing instead of false. Its InterfaceIds constant is HTTP_ERROR.
                    ProcessingResult a02Result = ProxyResult.handleError(e, a02ResponseData != null?a02ResponseData.getErrorcode():null, a02ResponseData != null?a02ResponseData.getError():null, a02ResponseData != null?a02ResponseData.getResultCode():null, a02retryInterval, item.isVisible(), isA26Passing, InterfaceIds.HTTP_ERROR, this.slotStore.getMiniRecoveryInfo().recoveryFlg, this.slotStore.getHomeDisplayedFlag(), session.getAuthKind());
                    if (a02Result.isSuccess() && a02Result.getAction() == null) {
                        if (a02ResponseData != null && !TextUtils.isEmpty(a02ResponseData.getOnlineUrl())) {
                            this.onlineUrl = a02ResponseData.getOnlineUrl();
                        }
                        break;
                    }

                    // bundle is declared in this case and assigned again in case A09, which shares
                    // the switch block's scope. Moving this declaration into an inner block would
                    // leave the A09 case without it.
                    Bundle bundle;
                    if (a02ResponseData != null) {
                        if (a02Result.getExtras() != null) {
                            bundle = a02Result.getExtras();
                        } else {
                            bundle = new Bundle();
                        }

                        bundle.putString("title", a02ResponseData.getTitle());
                        bundle.putString("massage", a02ResponseData.getError());
                        a02Result.setExtras(bundle);
                    }

                    if (a02Result.getAction() != null) {
                        DcmLog.d("CardSetTask ", "cardSetLoad2  error code: " + a02Result.getAction().getName());
                    }

                    DcmLog.exit("CardSetTask ", "cardSetLoad2 ");
                    return a02Result;
                case A09:
                    e = this.requestA09(item);
                    A09ResultData a09ResultData = (A09ResultData)e;
                    if (a09ResultData != null) {
                        this.reporter.logPurchase("a09", String.valueOf(a09ResultData.getResponseCode()), a09ResultData.getResponseData() != null?a09ResultData.getResponseData().getErrorcode():null);
                    }

                    A09ResponseData a09ResponseData = a09ResultData != null?a09ResultData.getResponseData():null;
                    int a09retryInterval = this.slotStore.getRetryInterval();
                    ProcessingResult a09Result = ProxyResult.handleError(e, a09ResponseData != null?a09ResponseData.getErrorcode():null, a09ResponseData != null?a09ResponseData.getError():null, a09ResponseData != null?a09ResponseData.getResultCode():null, a09retryInterval, item.isVisible(), false, InterfaceIds.HTTP_ASN25, this.slotStore.getMiniRecoveryInfo().recoveryFlg, this.slotStore.getHomeDisplayedFlag(), session.getAuthKind());
                    if (a09Result.isSuccess() && a09Result.getAction() == null) {
                        if (a09ResponseData != null && !TextUtils.isEmpty(a09ResponseData.getOnlineUrl())) {
                            this.onlineUrl = a09ResponseData.getOnlineUrl();
                        }
                        break;
                    }

                    if (a09ResponseData != null) {
                        if (a09Result.getExtras() != null) {
                            bundle = a09Result.getExtras();
                        } else {
                            bundle = new Bundle();
                        }

                        bundle.putString("title", a09ResponseData.getTitle());
                        bundle.putString("massage", a09ResponseData.getError());
                        a09Result.setExtras(bundle);
                    }

                    if (a09Result.getAction() != null) {
                        DcmLog.d("CardSetTask ", "cardSetLoad2  error code: " + a09Result.getAction().getName());
                    }

                    DcmLog.exit("CardSetTask ", "cardSetLoad2 ");
                    return a09Result;
                default:
                    DcmLog.exit("CardSetTask ", "cardSetLoad2 ");
                    return new ProcessingResult(10001);
                }
            } catch (Exception ex) {
                DcmLog.e("CardSetTask ", ex);
                ProcessingResult errorResult = FelicaResult.fromException(ex, this.slotStore.getHomeDisplayedFlag(), this.slotStore.getFelicaRetryForBusy());
                if (!errorResult.isSuccess()) {
                    DcmLog.exit("CardSetTask ", "cardSetLoad2 ");
                    return errorResult;
                }
            }

            this.requesterDone.put(RequesterId.SET_CARD_INFO_2_REQUESTER, Boolean.TRUE);
        }

        // This check sits outside the guard, so a resumed run repeats requestOnline with the stored
        // onlineUrl. With no URL the result is FaverOnlineResult(1204, 10001).
        try {
            int value = 10001;
            if (!TextUtils.isEmpty(this.onlineUrl)) {
                value = this.felicaCard.requestOnline(this.onlineUrl);
            }

            DcmLog.d("CardSetTask ", "cardSetLoad2 online result: " + value);
            if (value != 0) {
                DcmLog.exit("CardSetTask ", "cardSetLoad2 ");
                return new FaverOnlineResult(1204, value);
            }

            // For kind 1, the stored mini recovery info is replaced by a new object, as in
            // recoverCardInfo2.
            if (1 == item.getKind()) {
                this.slotStore.setMiniRecoveryInfo(new VariousAppData.MiniRecoveryInfo());
            }
        } catch (Exception ex) {
            DcmLog.exit("CardSetTask ", "cardSetLoad2 ");
            return new ProcessingResult(1201);
        }

        DcmLog.exit("CardSetTask ", "cardSetLoad2 ");
        return null;
    }

    /**
     * Puts the task back in its initial state: every RequesterId to FALSE, downloaded false, area
     * 0 and onlineUrl null. currentInterface is not touched, because setCardInfo1 assigns it
     * before anything reads it.
     */
    private void resetState() {
        DcmLog.enter("CardSetTask ", "initRequesterIdMap");
        for (RequesterId id : RequesterId.values()) {
            this.requesterDone.put(id, Boolean.FALSE);
        }

        this.downloaded = false;
        this.area = 0;
        this.onlineUrl = null;
        DcmLog.exit("CardSetTask ", "initRequesterIdMap");
    }

    /**
     * Depends on currentInterface as well as on the code. "204" with A01 gives true; "204" with
     * any other interface, or a null code, gives false.
     */
    private boolean isDownloaded(String resultCode) {
        DcmLog.enter("CardSetTask ", "isDownloaded");
        if (this.currentInterface == CardSetTask.InterfaceId.A01 && "204".equals(resultCode)) {
            DcmLog.exit("CardSetTask ", "isDownloaded  interfaceId:" + this.currentInterface + " result:true");
            return true;
        } else {
            DcmLog.exit("CardSetTask ", "isDownloaded interfaceId:" + this.currentInterface + " result:false");
            return false;
        }
    }

    /**
     * Builds the A01 body from the item, the card and the device, executes it through
     * ServiceLoginRequest, and returns the raw result for setCardInfo1 to pass to handleError.
     */
    private HttpResultData requestA01(ContentItem item) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardSetTask ", "requestA01 ");
        int kind = item.getKind();
        String verGNSM = this.httpClient.getAppVersion();
        String icid = this.felicaCard.getIDm();
        String systemCode = this.deviceInfo.getICCode();
        String carrierCode = this.felicaCard.getFelicaCarrierCode();
        String prgId = item.getSubtitle();
        String prgImg = item.getImageUrl();
        String prgName = item.getLabel();
        String prgCompName = item.getDetail();
        String prgTel = item.getCode();
        String categoryId = item.getTag();
        // Formats the slot number with at least two digits under Locale.US, so the digits do not
        // depend on the device locale: count 3 gives "03", count 12 gives "12". cardName only
        // prefixes "0", so level 2 gives "02" but level 12 gives "012". requestA08, requestA26,
        // requestA27 and requestA36 build these two values the same way.
        String cardPublisher = String.format(Locale.US, "%02d", new Object[]{Integer.valueOf(item.getCount())});
        String cardName = "0" + item.getLevel();
        String accesscode = item.getTitle();
        String accesspoint = item.getSummary();
        boolean isEnabled = item.isEnabled();
        ServiceLoginParams loginParams = new ServiceLoginParams(kind, verGNSM, icid, systemCode, carrierCode, prgId, prgImg, prgName, prgCompName, prgTel, categoryId, cardPublisher, cardName, accesscode, accesspoint, isEnabled);
        ServiceLoginRequest requester = new ServiceLoginRequest(this.httpClient, this.deviceSettings, loginParams, this.session);
        DcmLog.exit("CardSetTask ", "requestA01 ");
        return (HttpResultData)requester.execute();
    }

    /**
     * Reads the slot to send the session id that setCardInfo1 stored from the A01 response,
     * together with a fixed registration flag "0".
     */
    private HttpResultData requestA02(ContentItem item) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardSetTask ", "requestA02 ");
        // This check looks at the subtitle only, without the image-URL test used in setCardInfo1
        // and setCardInfo2. Any item with subtitle "30150" therefore sends null for prgId, prgTel
        // and accessPoint.
        boolean isDCMX = "30150".equals(item.getSubtitle());
        int kind = item.getKind();
        VariousAppData.Slot slot = this.slotStore.getSlot(item.getCount());
        // sessionId holds the slot's session id stored by the A01 step; the app version is passed
        // separately.
        String sessionId = slot.sessionId;
        String cardRegFlag = String.valueOf(0);
        String cardInfo = item.getTitle();
        String prgId = isDCMX?null:item.getSubtitle();
        String prgTel = isDCMX?null:item.getImageUrl();
        String accessPoint = isDCMX?null:item.getLabel();
        String accessPoint2 = item.getSummary();
        SessionParams sessionParams = new SessionParams(item.getKind(), this.httpClient.getAppVersion(), cardRegFlag, cardInfo, sessionId, prgId, prgTel, accessPoint, accessPoint2);
        SessionRequest requester = new SessionRequest(this.httpClient, sessionParams, session);
        DcmLog.exit("CardSetTask ", "requestA02 ");
        return (HttpResultData)requester.execute();
    }

    /**
     * Uses the same device and card fields as A01, but maps the item's getters differently:
     * getDetail feeds prgTel, getCode feeds categoryId, and getTag feeds userId. The request goes
     * through SlotPinRequest without deviceSettings.
     */
    private HttpResultData requestA08(ContentItem item) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardSetTask ", "requestA08 ");
        int kind = item.getKind();
        String verGNSM = this.httpClient.getAppVersion();
        String icid = this.felicaCard.getIDm();
        String systemCode = this.deviceInfo.getICCode();
        String carrierCode = this.felicaCard.getFelicaCarrierCode();
        String prgId = item.getSubtitle();
        String prgImg = item.getImageUrl();
        String prgTel = item.getDetail();
        String categoryId = item.getCode();
        String userId = item.getTag();
        String cardPublisher = String.format(Locale.US, "%02d", new Object[]{Integer.valueOf(item.getCount())});
        String cardName = "0" + item.getLevel();
        String accessCode = item.getTitle();
        String accessPoint = item.getSummary();
        SlotPinParams slotPinParams = new SlotPinParams(kind, verGNSM, icid, systemCode, carrierCode, prgId, prgImg, prgTel, categoryId, userId, cardPublisher, cardName, accessCode, accessPoint);
        SlotPinRequest requester = new SlotPinRequest(this.httpClient, slotPinParams, session);
        DcmLog.exit("CardSetTask ", "requestA08 ");
        return (HttpResultData)requester.execute();
    }

    /**
     * Sends only kind, app version, the flag "0", and the item's title and summary; no card
     * identifiers are read.
     */
    private HttpResultData requestA09(ContentItem item) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardSetTask ", "requestA09 ");
        PaymentRequest request = new PaymentRequest(item.getKind(), this.httpClient.getAppVersion(), String.valueOf(0), item.getTitle(), item.getSummary());
        DcmxRequest requester = new DcmxRequest(this.httpClient, request, session);
        DcmLog.exit("CardSetTask ", "requestA09 ");
        return (HttpResultData)requester.execute();
    }

    /**
     * Reads the slot's raw data from the card with readRawBinary(item.getCount()), which is why
     * this method declares IOException. requestA27 and requestA36 build the same eleven values and
     * differ only in their data and requester types.
     */
    private HttpResultData requestA26(ContentItem item) throws PackageManager.NameNotFoundException, IOException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardSetTask ", "requestA26 ");
        int kind = item.getKind();
        String verGNSM = this.httpClient.getAppVersion();
        String icid = this.felicaCard.getIDm();
        String systemCode = this.deviceInfo.getICCode();
        String carrierCode = this.felicaCard.getFelicaCarrierCode();
        String prgId = item.getSubtitle();
        String prgImg = item.getImageUrl();
        String cardData = this.felicaCard.readRawBinary(item.getCount());
        String cardPublisher = String.format(Locale.US, "%02d", new Object[]{Integer.valueOf(item.getCount())});
        String cardNumber = "0" + item.getLevel();
        String accessCode = item.getTitle();
        CardSearchData searchData = new CardSearchData(kind, verGNSM, icid, systemCode, carrierCode, prgId, prgImg, cardData, cardPublisher, cardNumber, accessCode);
        CardSearchRequester requester = new CardSearchRequester(this.httpClient, this.deviceSettings, searchData, session);
        DcmLog.exit("CardSetTask ", "requestA26 ");
        return (HttpResultData)requester.execute();
    }

    /**
     * Same inputs as requestA26, sent as CardLockData through CardLockRequester. setCardInfo1 uses
     * it when the slot's remote status is 16.
     */
    private HttpResultData requestA27(ContentItem item) throws PackageManager.NameNotFoundException, IOException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardSetTask ", "requestA27 ");
        int kind = item.getKind();
        String verGNSM = this.httpClient.getAppVersion();
        String icid = this.felicaCard.getIDm();
        String systemCode = this.deviceInfo.getICCode();
        String carrierCode = this.felicaCard.getFelicaCarrierCode();
        String prgId = item.getSubtitle();
        String prgImg = item.getImageUrl();
        String cardData = this.felicaCard.readRawBinary(item.getCount());
        String cardPublisher = String.format(Locale.US, "%02d", new Object[]{Integer.valueOf(item.getCount())});
        String cardNumber = "0" + item.getLevel();
        String accessCode = item.getTitle();
        CardLockData cardLockData = new CardLockData(kind, verGNSM, icid, systemCode, carrierCode, prgId, prgImg, cardData, cardPublisher, cardNumber, accessCode);
        CardLockRequester requester = new CardLockRequester(this.httpClient, this.deviceSettings, cardLockData, session);
        DcmLog.exit("CardSetTask ", "requestA27 ");
        return (HttpResultData)requester.execute();
    }

    /**
     * Same inputs again, sent through CardRegisterRequester. It is the first request of
     * completeCardSet's recovery path.
     */
    private HttpResultData requestA36(ContentItem item) throws PackageManager.NameNotFoundException, IOException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardSetTask ", "requestA36 ");
        int kind = item.getKind();
        String verGNSM = this.httpClient.getAppVersion();
        String icid = this.felicaCard.getIDm();
        String systemCode = this.deviceInfo.getICCode();
        String carrierCode = this.felicaCard.getFelicaCarrierCode();
        String prgId = item.getSubtitle();
        String prgImg = item.getImageUrl();
        String cardData = this.felicaCard.readRawBinary(item.getCount());
        String cardPublisher = String.format(Locale.US, "%02d", new Object[]{Integer.valueOf(item.getCount())});
        String cardNumber = "0" + item.getLevel();
        String accessCode = item.getTitle();
        CardRegisterData registerData = new CardRegisterData(kind, verGNSM, icid, systemCode, carrierCode, prgId, prgImg, cardData, cardPublisher, cardNumber, accessCode);
        CardRegisterRequester requester = new CardRegisterRequester(this.httpClient, this.deviceSettings, registerData, session);
        DcmLog.exit("CardSetTask ", "requestA36 ");
        return (HttpResultData)requester.execute();
    }

    /**
     * Carries only kind, app version, the flag "0" and the item's title.
     */
    private HttpResultData requestA37(ContentItem item) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardSetTask ", "requestA37 ");
        CardRetryData cardRetryData = new CardRetryData(item.getKind(), this.httpClient.getAppVersion(), String.valueOf(0), item.getTitle());
        CardRetryRequester requester = new CardRetryRequester(this.httpClient, cardRetryData, session);
        DcmLog.exit("CardSetTask ", "requestA37 ");
        return (HttpResultData)requester.execute();
    }

    /**
     * Sent at the end of both the set path and the recovery path. Its result is only reported
     * through logPurchase and never passed to handleError.
     */
    private HttpResultData requestIDS05(ContentItem item) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardSetTask ", "requestIDS05 ");
        ServiceRequest params = new ServiceRequest(item.getKind());
        String cardOperation = item.getTitle();
        String kind;
        // Maps the operation code in the title to a one-character kind, with isEnabled choosing
        // between two letters for "05" and "07". For example, "05" enabled gives "H", "07"
        // disabled gives "B", and an unlisted code such as "99" gives "8", the same as "05"
        // disabled.
        if ("09".equals(cardOperation)) {
            kind = "9";
        } else if ("05".equals(cardOperation)) {
            kind = item.isEnabled()?"H":"8";
        } else if ("07".equals(cardOperation)) {
            kind = item.isEnabled()?"I":"B";
        } else if ("12".equals(cardOperation)) {
            kind = "D";
        } else if ("13".equals(cardOperation)) {
            kind = "E";
        } else {
            kind = "8";
        }

        int count = item.getCount();
        String prgId;
        String prgImg;
        String accessIndex;
        String accessIndexId;
        // The four access-index fields are filled only when level equals count. Level 3 with count
        // 3 gives accessIndexId "03" and accessIndex "5"; level 2 with count 3 leaves all four
        // null.
        if (item.getLevel() == count) {
            accessIndexId = "0" + item.getCount();
            prgId = item.getSubtitle();
            prgImg = item.getImageUrl();
            accessIndex = "5";
        } else {
            accessIndex = null;
            accessIndexId = null;
            prgId = null;
            prgImg = null;
        }

        String prgId1 = item.getSubtitle();
        String prgImg1 = item.getImageUrl();
        // The slot goes out as "0" + count, not in the %02d form used by the A-requests. Count 5
        // gives "05" either way, but count 12 gives "012" here and "12" in requestA01.
        CardOperationRequest operation = new CardOperationRequest(params, kind, "0" + count, prgId1, prgImg1, accessIndex, accessIndexId, prgId, prgImg);
        IDS05Requester requester = new IDS05Requester(this.httpClient, this.deviceSettings, operation, this.session);
        DcmLog.exit("CardSetTask ", "requestIDS05 ");
        return (HttpResultData)requester.execute();
    }

    /**
     * Sends kind, app version, IDm, IC code, carrier code, and the service code httpClient holds
     * for HTTP_GETIDM, the same constant issueArea passes to handleError.
     */
    private HttpResultData requestIF12(ContentItem item) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter("CardSetTask ", "requestIF12 ");
        TerminalInfoRequest request = new TerminalInfoRequest(item.getKind(), this.httpClient.getAppVersion(), this.felicaCard.getIDm(), this.deviceInfo.getICCode(), this.felicaCard.getFelicaCarrierCode(), this.httpClient.getSCode(InterfaceIds.HTTP_GETIDM));
        IdmRequest requester = new IdmRequest(this.httpClient, request, this.session);
        DcmLog.exit("CardSetTask ", "requestIF12 ");
        return (HttpResultData)requester.execute();
    }

    /**
     * Copies the card's common info for the slot into the stored record and clears the slot's
     * remote state. With remoteStatusFlag back at 0, a later setCardInfo1 for this slot no longer
     * picks A26 or A27.
     */
    private ProcessingResult updateAppData(ContentItem item) {
        DcmLog.enter("CardSetTask ", "updateAppData ");

        try {
            CardInfoCommon e = this.felicaCard.getCardInfoCommon(item.getCount());
            VariousAppData.Slot slot = this.slotStore.getSlot(item.getCount());
            slot.cardCid = e.mCid;
            slot.cardPno = e.mPno;
            slot.cardName = e.mCardName;
            slot.cardPublisher = e.mPublisher;
            // For service kinds 1 and 2, the card name read from the card is replaced by the
            // store's name for that kind; other kinds keep mCardName.
            if (slot.serviceKind == 1 || slot.serviceKind == 2) {
                slot.cardName = this.slotStore.getCardNameForServiceKind(slot.serviceKind);
            }

            slot.remoteStatusFlag = 0;
            slot.accesscode = null;
            this.slotStore.saveSlot(slot);
        } catch (BusyException ex) {
            DcmLog.e("CardSetTask ", ex);
            DcmLog.exit("CardSetTask ", "updateAppData ");
            return new ProcessingResult(10001);
        }

        DcmLog.exit("CardSetTask ", "updateAppData ");
        return null;
    }

    /**
     * Drives one run. It returns 10001 for a null or empty argument list, and an AuthErrorResult
     * when session.initialize fails, before any step starts. After initialize succeeds, every
     * returning path calls finalizeAuthentication.
     */
    protected ProcessingResult executeInBackground(ContentItem... params) {
        DcmLog.enter("CardSetTask ", "doInBackground ");
        // Only params[0] is used; any further items are ignored.
        if (params != null && params.length != 0) {
            ContentItem item = params[0];

            try {
                this.session.initialize(item.getKind());
            } catch (DcmAuthenticateException ex) {
                DcmLog.exit("CardSetTask ", "doInBackground ");
                return new AuthErrorResult(ex.getCidErrorCode());
            }

            ProcessingResult result;
            if ((result = this.issueArea(item)) != null) {
                this.session.finalizeAuthentication();
                DcmLog.exit("CardSetTask ", "doInBackground ");
                return result;
            } else {
                result = this.setCardInfo1(item);
                // Read right after setCardInfo1, so it reflects this run's interface choice, which
                // is made even when that step was skipped as done.
                boolean isA26Passing = this.currentInterface == InterfaceId.A26;
                DcmLog.d("CardSetTask ", "doInBackground isA26Passing = " + isA26Passing);
                if (result != null) {
                    this.session.finalizeAuthentication();
                    DcmLog.exit("CardSetTask ", "doInBackground ");
                    return result;
                } else if (this.downloaded) {
                    // completeCardSet calls finalizeAuthentication on each of its own paths, and
                    // the next line calls it once more after completeCardSet returns.
                    ProcessingResult completeResult = this.completeCardSet(item);
                    this.session.finalizeAuthentication();
                    DcmLog.exit("CardSetTask ", "doInBackground ");
                    return completeResult;
                } else {
                    result = this.setCardInfo2(item, isA26Passing);
                    if (result != null) {
                        this.session.finalizeAuthentication();
                        DcmLog.exit("CardSetTask ", "doInBackground ");
                        return result;
                    } else {
                        // Same kind and isEnabled rule as in completeCardSet. Here, though, an
                        // HttpRequestException that fromException does not absorb ends the run,
                        // while other exceptions are only logged.
                        if (1 != item.getKind() || item.isEnabled()) {
                            try {
                                IDS05ResultData e = (IDS05ResultData)this.requestIDS05(item);
                                if (e != null) {
                                    this.reporter.logPurchase("ids05", String.valueOf(e.getResponseCode()), e.getResponseData() != null?e.getResponseData().getErrorCode():null);
                                }
                            } catch (HttpRequestException ex) {
                                DcmLog.e("CardSetTask ", "doInBackground() Task HttpRequestException: " + ex);
                                result = FelicaResult.fromException(ex, this.slotStore.getHomeDisplayedFlag(), this.slotStore.getFelicaRetryForBusy());
                                if (!result.isSuccess()) {
                                    DcmLog.exit("CardSetTask ", "doInBackground ");
                                    return result;
                                }
                            } catch (Exception ex) {
                                DcmLog.d("CardSetTask ", "doInBackground  error: " + ex.getMessage());
                            } finally {
                                // Closes the session whether IDS05 succeeded, threw, or returned
                                // early from the HttpRequestException branch.
                                this.session.finalizeAuthentication();
                            }
                        } else {
                            this.session.finalizeAuthentication();
                        }

                        // All four done flags used on this path are TRUE by now. If updateAppData
                        // fails they stay set, so a repeated run skips straight to setCardInfo2's
                        // online check with its stored URL, then IDS05 again.
                        result = this.updateAppData(item);
                        if (result != null) {
                            DcmLog.exit("CardSetTask ", "doInBackground ");
                            return result;
                        } else {
                            // Done only after the slot record has been updated; completeCardSet
                            // does the same on its path.
                            this.resetState();
                            DcmLog.exit("CardSetTask ", "doInBackground ");
                            return new ProcessingResult(0);
                        }
                    }
                }
            }
        } else {
            DcmLog.d("CardSetTask ", "doInBackground params empty");
            DcmLog.exit("CardSetTask ", "doInBackground ");
            return new ProcessingResult(10001);
        }
    }

    /**
     * Cancellation leaves requesterDone and the other state fields as they are.
     */
    protected void handleCancelled(ProcessingResult result) {
    }

    /**
     * Only logs entry and exit; the result is not inspected.
     */
    protected void handlePostExecute(ProcessingResult result) {
        DcmLog.enter("CardSetTask ", "onPostExecute ");
        DcmLog.exit("CardSetTask ", "onPostExecute ");
    }

    /**
     * These overrides only forward to executeInBackground, handleCancelled and handlePostExecute,
     * so changes in behaviour belong in those methods.
     */
    @Override
    protected ProcessingResult doInBackground(ContentItem... params) {
        return executeInBackground(params);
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
     * No progress is published, so this stays empty.
     */
    protected void onProgressUpdate(Void... values) {
    }

    /**
     * Nothing is prepared here; the constructor has already called resetState.
     */
    @Override
    protected void onPreExecute() {
    }
}
