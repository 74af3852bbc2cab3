/*
 * Deletes cards from their FeliCa slots as a resumable sequence of server calls and on-chip online
 * operations, all driven from executeInBackground. For each slot number in the PageResult items it
 * runs these steps in order: A10, an online operation on the URL A10 returned, A11, a second
 * online operation, A12, and an area-delete phase that may send IDS05 and may hand off to
 * areaDeleteTask. A per-instance map of Step flags records which steps succeeded, so a later call
 * on the same instance skips finished steps and resumes where the last one stopped. The request
 * helpers each build a request object and run it through an APLRequesterBase subclass that shares
 * httpClient and session.
 */
package jp.normenia.android.domain.tasks;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import app.card.request.APLRequesterBase;
import app.card.request.IDS05Requester;
import app.card.request.ReturnCodeAltRequest;
import app.card.request.ReturnCodeOnlyRequest;
import app.card.request.SlotRequest;
import app.felica.FaverOnlineResult;
import app.model.ProxyResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import request.CardDetailRequest;
import request.CardOperationRequest;
import request.KindRequest;
import request.NameRequest;
import request.ServiceRequest;
import response.IntValue;
import response.PageResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.A10ResponseData;
import jp.normenia.android.domain.definition.http.apl.A10ResultData;
import jp.normenia.android.domain.definition.http.apl.A11ResponseData;
import jp.normenia.android.domain.definition.http.apl.A11ResultData;
import jp.normenia.android.domain.definition.http.apl.A12ResponseData;
import jp.normenia.android.domain.definition.http.apl.A12ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;

public class CardDeleteTask extends BaseCardTask<PageResult, Void, ProcessingResult> {

    private static final String TAG = "CardDeleteTask ";

    /**
     * Holds one flag per step and slot, and only slots 1 and 2 have entries, so every step check
     * in executeInBackground tests targetCard against exactly those two values.
     */
    private enum Step {
        GET_MAIN_SLOT,
        A10_SLOT_1,
        A10_SLOT_2,

        GET_ONLINE_FOR_A10_SLOT_1,
        GET_ONLINE_FOR_A10_SLOT_2,

        A11_SLOT_1,
        A11_SLOT_2,

        GET_ONLINE_FOR_A11_SLOT_1,
        GET_ONLINE_FOR_A11_SLOT_2,

        A12_SLOT_1,
        A12_SLOT_2,

        AREA_DELETE_SLOT_1,
        AREA_DELETE_SLOT_2

    }

    /**
     * These collaborators are set by CardDeleteTaskInjector's static setters rather than by the
     * constructor, so each one is null until injection runs.
     */
    FelicaCardApi felicaCard;
    AnalyticsLogger logger;
    AreaDeleteTask areaDeleteTask;
    UserAuthentication session;
    HttpServiceGateway httpClient;
    LoginStatusContract deviceSettings;
    AuthDevice icInfo;
    AppDataStore appData;

    /**
     * Holds the recovery record of the slot being deleted; it is reloaded at A10 and again after
     * the A11 online step, and is later passed to requestIDS05.
     */
    private VariousAppData.RecoveryInfo recoveryInfo;
    /**
     * Holds the FeliCa main slot, read once per flag cycle at GET_MAIN_SLOT; it is used as the
     * current slot in requestIDS05, not as the slot being deleted.
     */
    private int mainSlot;
    /**
     * A10 and A11 results live in fields so that a resumed call, whose request step is already
     * marked done, can still read their URL in the online step.
     */
    private A10ResultData a10Result;
    private A11ResultData a11Result;

    /**
     * Holds status codes from felicaCard.requestOnline; only 0 lets processing continue, and each
     * value is passed as text to the next request, so A11 gets the A10 status and A12 gets the A11
     * status.
     */
    private int a11OnlineResult;
    private int a10OnlineResult;

    /**
     * Maps each Step to a Boolean, and a step puts TRUE only after it succeeds; checks use
     * Boolean.FALSE.equals, so a step runs only while its entry is exactly FALSE.
     */
    private final Map stateFlags = new HashMap();

    /**
     * Because every flag starts FALSE, the first call runs every step.
     */
    CardDeleteTask() {
        resetFlags();
    }

    /**
     * Marks every Step FALSE; it is called by the constructor and after the item loop finishes
     * without returning early.
     */
    private void resetFlags() {
        for (Step step : Step.values()) {
            stateFlags.put(step, Boolean.FALSE);
        }
    }

    /**
     * Builds the A10 request from the page number, app version, card IDm, IC code, container info
     * and two two-character slot numbers, then executes it through SlotRequest; for example
     * targetSlot 1 and nextSlot 0 send "01" and "00". The cast means any other result type throws
     * into the catch in executeInBackground.
     */
    private A10ResultData requestA10(PageResult result, int targetSlot, int nextSlot) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter(TAG, "requestA10 ");
        CardDetailRequest request =
                new CardDetailRequest(
                        result.getPageNo()
                        , httpClient.getAppVersion()
                        , felicaCard.getIDm()
                        , icInfo.getICCode()
                        , felicaCard.getContainerInfo()
                        , "0" + targetSlot
                        , "0" + nextSlot
                        , httpClient.getSCode(InterfaceIds.APL_A10));
        APLRequesterBase requester = new SlotRequest(httpClient, request, session);
        DcmLog.exit(TAG, "requestA10 ");
        return (A10ResultData)requester.execute();
    }

    /**
     * Sends A11 with the A10 online status as text and the SCode looked up for APL_A11, executed
     * through ReturnCodeOnlyRequest.
     */
    private A11ResultData requestA11(PageResult result, String onlineResult) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter(TAG, "requestA11 ");
        NameRequest request = new NameRequest(result.getPageNo()
                , httpClient.getAppVersion()
                , onlineResult
                , httpClient.getSCode(InterfaceIds.APL_A11));
        APLRequesterBase requester = new ReturnCodeOnlyRequest(httpClient, request, session);
        DcmLog.exit(TAG, "requestA11 ");
        return (A11ResultData)requester.execute();
    }

    /**
     * Has the same shape as requestA11 but uses a KindRequest, the APL_A12 SCode and
     * ReturnCodeAltRequest.
     */
    private A12ResultData requestA12(PageResult result, String onlineResult) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter(TAG, "requestA12 ");
        KindRequest request = new KindRequest(result.getPageNo()
                , httpClient.getAppVersion()
                , onlineResult
                , httpClient.getSCode(InterfaceIds.APL_A12));
        APLRequesterBase requester = new ReturnCodeAltRequest(httpClient, request, session);
        DcmLog.exit(TAG, "requestA12 ");
        return (A12ResultData)requester.execute();
    }

    /**
     * Builds the IDS05 card operation for the slot being deleted and, when another card exists,
     * for the slot that card occupies. Here slotId is the main slot from executeInBackground,
     * which need not equal targetCard's slot.
     */
    private HttpResultData requestIDS05(PageResult result,VariousAppData.RecoveryInfo recovery, VariousAppData.Slot targetCard, int slotId, int nextSlotId) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter(TAG, "requestIDS05 ");
        ServiceRequest serviceRequest = new ServiceRequest(result.getPageNo());

        // The recovery record's credentials are used only when both are non-empty; if either one
        // is empty, both come from the target slot instead, so the pair never mixes sources.
        String code = recovery.cid;
        String password = recovery.pno;
        if (TextUtils.isEmpty(recovery.cid)
                || TextUtils.isEmpty(recovery.pno)) {
            code = targetCard.cardCid;
            password = targetCard.cardPno;
        }

        // The four next-card fields stay null unless nextSlotId names a different, non-zero slot.
        // For example, main slot 1 with nextSlotId 2 reads slot 2 and sends "02", while nextSlotId
        // 0 or nextSlotId equal to slotId leaves all four null.
        String nextNumber = null;
        String nextCode = null;
        String nextPassword = null;
        String nextCardType = null;
        if(slotId != nextSlotId && nextSlotId != 0){
            VariousAppData.Slot nextCard = appData.getSlot(nextSlotId);

            nextNumber = "0" + nextSlotId;
            nextCode = nextCard.cardCid;
            nextPassword = nextCard.cardPno;
            nextCardType = "5";
        }

        CardOperationRequest request =
                new CardOperationRequest(serviceRequest
                        , "3"
                        ,
                        "0" + targetCard.slotNumber
                        , code
                        , password
                        , nextCardType
                        , nextNumber
                        , nextCode
                        , nextPassword);

        // Unlike the A-series helpers, this requester also receives deviceSettings.
        APLRequesterBase requester = new IDS05Requester(httpClient, deviceSettings, request, session);
        DcmLog.exit(TAG, "requestIDS05 ");
        return (HttpResultData)requester.execute();
    }

    /**
     * Returns the first failure result, an early success, the areaDeleteTask result, or
     * ProcessingResult(0) once every item has passed. Flags are reset only on that last path, so
     * every other return leaves the finished steps marked for the next call.
     */
    protected ProcessingResult executeInBackground(PageResult... params) {
        DcmLog.enter(TAG, "doInBackground ");

        // A null or empty params array returns 10001 before the session is touched.
        if(params == null || params.length == 0){
            DcmLog.d(TAG, "doInBackground params empty");
            DcmLog.exit(TAG, "doInBackground ");
            return new ProcessingResult(10001);
        }

        PageResult pageResult = params[0];

        // If initialization throws, the method returns before entering the try that owns
        // finalizeAuthentication, so finalizing happens only for a session that initialized.
        try {
            // セッション初期化
            session.initialize(0);
        } catch (DcmAuthenticateException e) {
            DcmLog.exit(TAG, "doInBackground ");
            return new AuthErrorResult(e.getCidErrorCode());
        }

        try {

            // The main slot is read only once per flag cycle; if the read fails, the method
            // returns 1300 without setting the flag, so the next call tries the read again.
            if(Boolean.FALSE.equals(stateFlags.get(Step.GET_MAIN_SLOT))) {
                // FeliCaからメインスロットの取得
                try {
                    mainSlot = felicaCard.getMainSlot();
                } catch (Exception e) {
                    DcmLog.exit(TAG, "doInBackground ");
                    return new ProcessingResult(1300);
                }
                stateFlags.put(Step.GET_MAIN_SLOT, Boolean.TRUE);
            }

            // Items are handled in list order; an early return abandons the remaining items, and a
            // later call picks them up because their flags are still FALSE.
            for (int targetCard : (List<Integer>) pageResult.getItems()) {
                VariousAppData.Slot target = appData.getSlot(targetCard);
                // nextCard is the other of the two slots, or 0 if that slot holds no valid data.
                // For example, target 1 with a valid slot 2 gives 2, and target 2 with an invalid
                // slot 1 gives 0. Item values other than 1 or 2 match none of the step checks
                // below.
                int nextCard = targetCard == 1
                        ? 2 : 1;
                if (!appData.getSlot(nextCard).isValidData()) {
                    nextCard = 0;
                }

                if((targetCard == 1 && Boolean.FALSE.equals(stateFlags.get(Step.A10_SLOT_1)))
                    || (targetCard == 2 && Boolean.FALSE.equals(stateFlags.get(Step.A10_SLOT_2)))) {
                    // APL-A10
                    a10Result = requestA10(pageResult, targetCard, nextCard);
                    // リカバリ情報を削除フラグを立てて保存
                    recoveryInfo = appData.getRecoveryInfo(targetCard);
                    // The deleting flag is saved before the A10 result is examined, so it stays
                    // set even when A10 is rejected.
                    recoveryInfo.deletingFlag = true;
                    appData.setRecoveryInfo(recoveryInfo);
                    ProcessingResult checkFavor = null;
                    // Both a10Result and its response data may be null; each field read falls back
                    // to null so that handleError is still called.
                    A10ResponseData a10 = a10Result != null ? a10Result.getResponseData() : null;
                    if (a10Result != null) {
                        logger.logPurchase(
                                "a10"
                                , String.valueOf(a10Result.getResponseCode())
                                , a10 != null ? a10.getECode() : null);
                    }

                    // The retry interval, the page completion state, the interface id, the mini
                    // recovery flag, the home-displayed flag and the auth kind all go to
                    // ProxyResult.handleError, which decides success and any follow-up action.
                    int interval = appData.getRetryInterval();
                    checkFavor =
                            ProxyResult.handleError(
                                    a10Result, a10 != null ? a10.getECode() : null
                                    , a10 != null ? a10.getError() : null
                                    , a10 != null ? a10.getRet() : null
                                    , interval
                                    , pageResult.isCompleted(), false
                                    , InterfaceIds.APL_A10, appData.getMiniRecoveryInfo().recoveryFlg
                                    , appData.getHomeDisplayedFlag(), session.getAuthKind());

                    // A result stops the task when it is not a success or when it carries an
                    // action, even on success. When response data exists, its title and error are
                    // copied into the result's extras under "title" and "massage", creating the
                    // Bundle if there is none.
                    if (!checkFavor.isSuccess() || checkFavor.getAction() != null) {

                        Bundle extra;
                        if (a10 != null) {
                            if (checkFavor.getExtras() != null) {
                                extra = checkFavor.getExtras();
                            } else {
                                extra = new Bundle();
                            }
                            extra.putString("title", a10.getTitle());
                            extra.putString("massage", a10.getError());
                            checkFavor.setExtras(extra);
                        }

                        if (checkFavor.getAction() != null) {
                            DcmLog.d(TAG, "doInBackground  error code: " + checkFavor.getAction().getName());
                        }
                        DcmLog.exit(TAG, "doInBackground  result: " + checkFavor.getCode());
                        return checkFavor;
                    }
                    // The flag is set only after handleError has accepted the result.
                    if (targetCard == 1)
                        stateFlags.put(Step.A10_SLOT_1, Boolean.TRUE);
                    else
                        stateFlags.put(Step.A10_SLOT_2, Boolean.TRUE);
                }


                if((targetCard == 1 && Boolean.FALSE.equals(stateFlags.get(Step.GET_ONLINE_FOR_A10_SLOT_1)))
                        || (targetCard == 2 && Boolean.FALSE.equals(stateFlags.get(Step.GET_ONLINE_FOR_A10_SLOT_2)))) {

                    // Presetting 10001 makes a missing response or an empty URL fail this step
                    // without touching the card.
                    a10OnlineResult = 10001;
                    if (a10Result.getResponseData() != null
                            && !TextUtils.isEmpty(a10Result.getResponseData().getUrl())) {
                        a10OnlineResult = felicaCard.requestOnline(a10Result.getResponseData().getUrl());
                    }
                    DcmLog.d(TAG, "doInBackground online result A10: " + a10OnlineResult);
                    // On failure with remoteStatusFlag 0, the A10 flag is cleared, so the next
                    // call repeats A10. With any other flag value, only this online step is
                    // retried, reusing the stored a10Result.
                    if (a10OnlineResult != 0) {
                        if (target.remoteStatusFlag == 0) {
                            if (targetCard == 1) {
                                stateFlags.put(Step.A10_SLOT_1, Boolean.FALSE);
                            } else {
                                stateFlags.put(Step.A10_SLOT_2, Boolean.FALSE);
                            }
                        }
                        DcmLog.exit(TAG, "doInBackground ");
                        return new FaverOnlineResult(1301, a10OnlineResult);
                    }

                    // The slot's local data is cleared only after the online operation has
                    // returned 0.
                    appData.clearSlot(targetCard);

                    if (targetCard == 1)
                        stateFlags.put(Step.GET_ONLINE_FOR_A10_SLOT_1, Boolean.TRUE);
                    else
                        stateFlags.put(Step.GET_ONLINE_FOR_A10_SLOT_2, Boolean.TRUE);
                }

                // When the A10 online step ran in this call, a10OnlineResult is 0 here, so A11
                // sends "0".
                if((targetCard == 1 && Boolean.FALSE.equals(stateFlags.get(Step.A11_SLOT_1)))
                        || (targetCard == 2 && Boolean.FALSE.equals(stateFlags.get(Step.A11_SLOT_2)))) {
                    // APL-A11
                    a11Result = requestA11(pageResult, Integer.toString(a10OnlineResult));
                    ProcessingResult checkFavor = null;
                    A11ResponseData a11 = a11Result != null ? a11Result.getResponseData() : null;
                    if (a11Result != null) {
                        logger.logPurchase(
                                "a11"
                                , String.valueOf(a11Result.getResponseCode())
                                , a11 != null ? a11.getECode() : null);
                    }

                    int interval = appData.getRetryInterval();
                    checkFavor =
                            ProxyResult.handleError(
                                    a11Result, a11 != null ? a11.getECode() : null
                                    , a11 != null ? a11.getError() : null, a11 != null ? a11.getRet() : null
                                    , interval
                                    , pageResult.isCompleted(), false
                                    , InterfaceIds.APL_A11, appData.getMiniRecoveryInfo().recoveryFlg
                                    , appData.getHomeDisplayedFlag(), session.getAuthKind());

                    // Applies the same stop rule and extras handling as the A10 step.
                    if (!checkFavor.isSuccess() || checkFavor.getAction() != null) {
                        Bundle extra;
                        if (a11 != null) {
                            if (checkFavor.getExtras() != null) {
                                extra = checkFavor.getExtras();
                            } else {
                                extra = new Bundle();
                            }
                            extra.putString("title", a11.getTitle());
                            extra.putString("massage", a11.getError());
                            checkFavor.setExtras(extra);
                        }
                        if (checkFavor.getAction() != null) {
                            DcmLog.d(TAG, "doInBackground  error code: " + checkFavor.getAction().getName());
                        }
                        DcmLog.exit(TAG, "doInBackground  result: " + checkFavor.getCode());
                        return checkFavor;
                    }

                    if (targetCard == 1)
                        stateFlags.put(Step.A11_SLOT_1, Boolean.TRUE);
                    else
                        stateFlags.put(Step.A11_SLOT_2, Boolean.TRUE);
                }

                if((targetCard == 1 && Boolean.FALSE.equals(stateFlags.get(Step.GET_ONLINE_FOR_A11_SLOT_1)))
                        || (targetCard == 2 && Boolean.FALSE.equals(stateFlags.get(Step.GET_ONLINE_FOR_A11_SLOT_2)))) {
                    // Mirrors the A10 online step: the status is preset to 10001, and on failure
                    // with remoteStatusFlag 0 the A11 flag is cleared so that A11 is repeated.
                    a11OnlineResult = 10001;
                    if (a11Result.getResponseData() != null
                            && !TextUtils.isEmpty(a11Result.getResponseData().getUrl())) {
                        a11OnlineResult = felicaCard.requestOnline(a11Result.getResponseData().getUrl());
                    }
                    DcmLog.d(TAG, "doInBackground online result A11: " + a11OnlineResult);
                    if (a11OnlineResult != 0) {
                        if (target.remoteStatusFlag == 0) {
                            if (targetCard == 1) {
                                stateFlags.put(Step.A11_SLOT_1, Boolean.FALSE);
                            } else {
                                stateFlags.put(Step.A11_SLOT_2, Boolean.FALSE);
                            }
                        }
                        DcmLog.exit(TAG, "doInBackground ");
                        return new FaverOnlineResult(1301, a11OnlineResult);
                    }
                    // 削除完了
                    recoveryInfo = appData.getRecoveryInfo(targetCard);
                    recoveryInfo.deletingFlag = false;
                    appData.setRecoveryInfo(recoveryInfo);

                    if (targetCard == 1)
                        stateFlags.put(Step.GET_ONLINE_FOR_A11_SLOT_1, Boolean.TRUE);
                    else
                        stateFlags.put(Step.GET_ONLINE_FOR_A11_SLOT_2, Boolean.TRUE);
                }

                if((targetCard == 1 && Boolean.FALSE.equals(stateFlags.get(Step.A12_SLOT_1)))
                        || (targetCard == 2 && Boolean.FALSE.equals(stateFlags.get(Step.A12_SLOT_2)))) {
                    // APL-A12
                    A12ResultData a12 = requestA12(pageResult, Integer.toString(a11OnlineResult));
                    ProcessingResult checkFavor = null;
                    A12ResponseData a12Response = a12 != null ? a12.getResponseData() : null;
                    if (a12 != null) {
                        logger.logPurchase(
                                "a12"
                                , String.valueOf(a12.getResponseCode())
                                , a12Response != null ? a12Response.getECode() : null);
                    }

                    int interval = appData.getRetryInterval();
                    checkFavor =
                            ProxyResult.handleError(
                                    a12, a12Response != null ? a12Response.getECode() : null
                                    , a12Response != null ? a12Response.getError() : null
                                    , a12Response != null ? a12Response.getRet() : null
                                    , interval
                                    , pageResult.isCompleted(), false
                                    , InterfaceIds.APL_A12, appData.getMiniRecoveryInfo().recoveryFlg
                                    , appData.getHomeDisplayedFlag(), session.getAuthKind());

                    // Applies the same stop rule and extras handling as the A10 and A11 steps.
                    if (!checkFavor.isSuccess() || checkFavor.getAction() != null) {

                        Bundle extra;
                        if (a12Response != null) {
                            if (checkFavor.getExtras() != null) {
                                extra = checkFavor.getExtras();
                            } else {
                                extra = new Bundle();
                            }
                            extra.putString("title", a12Response.getTitle());
                            extra.putString("massage", a12Response.getError());
                            checkFavor.setExtras(extra);
                        }

                        if (checkFavor.getAction() != null) {
                            DcmLog.d(TAG, "doInBackground  error code: " + checkFavor.getAction().getName());
                        }
                        DcmLog.exit(TAG, "doInBackground  result: " + checkFavor.getCode());
                        return checkFavor;
                    }

                    if (targetCard == 1)
                        stateFlags.put(Step.A12_SLOT_1, Boolean.TRUE);
                    else
                        stateFlags.put(Step.A12_SLOT_2, Boolean.TRUE);
                }

                if((targetCard == 1 && Boolean.FALSE.equals(stateFlags.get(Step.AREA_DELETE_SLOT_1)))
                        || (targetCard == 2 && Boolean.FALSE.equals(stateFlags.get(Step.AREA_DELETE_SLOT_2)))) {
                    // FEliCa領域削除
                    boolean checkMiniUpdate = false;

                    boolean checkRemainCard = false;

                    VariousAppData.MiniRecoveryInfo miniRecovery = appData.getMiniRecoveryInfo();
                    DcmLog.d(TAG, "doInBackground service kind " + target.serviceKind);
                    DcmLog.d(TAG, "doInBackground recovery " + miniRecovery.recoveryFlg);
                    DcmLog.d(TAG, "doInBackground posted " + miniRecovery.postedFlag);
                    // checkMiniUpdate is true only for serviceKind 1 with a recovery flag of 4 or
                    // 5. For example, serviceKind 1 with recoveryFlg 5 gives true, and any other
                    // serviceKind gives false.
                    if (1 == target.serviceKind) {
                        checkMiniUpdate = 4 == miniRecovery.recoveryFlg
                                || 5 == miniRecovery.recoveryFlg;

                    }
                    DcmLog.d(TAG, "doInBackground checkMiniUpdate " + checkMiniUpdate);

                    // IDS05 is sent only when checkMiniUpdate is false and postedFlag is set. Its
                    // response is only logged and does not change the value returned.
                    if (!checkMiniUpdate) {
                        if (miniRecovery.postedFlag) {
                            // IDS05

                            IDS05ResultData ids05 =
                                    (IDS05ResultData) requestIDS05(
                                            pageResult, recoveryInfo
                                            , target, mainSlot
                                            , nextCard);
                            if (ids05 != null) {
                                logger.logPurchase(
                                        "ids05"
                                        , String.valueOf(ids05.getResponseCode())
                                        , ids05.getResponseData() != null
                                                ? ids05.getResponseData().getErrorCode() : null);
                            }
                        }
                    }

                    // 次のカードがなければ、遠隔操作中のカードが残っているかを確認する
                    int remainPostedId = appData.getCardNum();
                    // A non-zero card count counts as a remaining card; only when the count is 0
                    // are the slots scanned for a remoteStatusFlag of 2.
                    if (0 == remainPostedId) {
                        for (VariousAppData.Slot posted : (List<VariousAppData.Slot>) appData.getSlotList()) {
                            if (2 == posted.remoteStatusFlag) {
                                checkRemainCard = true;
                                break;
                            }
                        }
                    } else {
                        checkRemainCard = true;
                    }

                    DcmLog.d(TAG, "doInBackground remain card: " + checkRemainCard);

                    // With a card remaining, a page total of 6 or a mini update returns 0 at once,
                    // before the area-delete flag is set and without resetting any flags. The
                    // mini-update path also clears postedFlag, saving it only if it was set.
                    if (checkRemainCard) {
                        if (6 == pageResult.getTotal()) {
                            DcmLog.exit(TAG, "doInBackground ");
                            return new ProcessingResult(0);
                        }
                        if (checkMiniUpdate) {
                            if (miniRecovery.postedFlag) {
                                miniRecovery.postedFlag = false;
                                appData.setMiniRecoveryInfo(miniRecovery);
                            }
                            DcmLog.exit(TAG, "doInBackground ");
                            return new ProcessingResult(0);
                        }
                    }

                    // Reached either when a card remains and neither early return fired, or when
                    // no card remains.
                    if (targetCard == 1)
                        stateFlags.put(Step.AREA_DELETE_SLOT_1, Boolean.TRUE);
                    else
                        stateFlags.put(Step.AREA_DELETE_SLOT_2, Boolean.TRUE);

                    // No card remains: commit everything. Return 1350 if the page is completed;
                    // otherwise hand off to areaDeleteTask.
                    if (!checkRemainCard) {
                        // Both returns below skip the flag reset at the end of the method and
                        // leave any later items unprocessed. syncExecute receives Long.MAX_VALUE
                        // and a single IntValue of 0.
                        appData.removeMainCardInfo();
                        if (pageResult.isCompleted()) {
                            return new ProcessingResult(1350);
                        }
                        IntValue intValue = new IntValue(0);
                        return areaDeleteTask.syncExecute(Long.MAX_VALUE, new IntValue[]{intValue});
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the steps, such as a failed request or cast, becomes 10001, and
            // the flags already set TRUE stay set.
            DcmLog.e(TAG, "doInBackground() Task Exception");
            DcmLog.e(TAG, e);
            DcmLog.exit(TAG, "doInBackground ");
            return new ProcessingResult(10001);
        } finally {
            // Runs for every return inside the try, including the failure and early-success
            // returns.
            session.finalizeAuthentication();
        }

        // Reached only after every item passed without returning, so the next call starts again
        // from GET_MAIN_SLOT.
        resetFlags();
        DcmLog.exit(TAG, "doInBackground ");
        return new ProcessingResult(0);
    }

    /**
     * Only logs entry and exit; the result is never inspected.
     */
    protected void handlePostExecute(ProcessingResult result) {
        DcmLog.enter(TAG, "onPostExecute ");
        DcmLog.exit(TAG, "onPostExecute ");
    }

    protected void handleCancelled(ProcessingResult result) {

    }

    /**
     * These overrides forward to the handle and execute methods, and doInBackground is the only
     * way into the step sequence.
     */
    @Override
    protected ProcessingResult doInBackground(PageResult... params) {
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

    protected void onProgressUpdate(Void... values) {}

    @Override
    protected void onPreExecute() {}
}
