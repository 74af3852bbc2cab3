/*
 * Runs as a background task that decides where a browser-launched startup should go and hands the
 * resulting event to a listener. On the first run, runTask parses the launch URI into parameters.
 * It then either validates the cid, pno, uid and pwd values directly or trades a one-click spdl
 * code for them through a CDL_01 request, and checks the target card and mode. After refreshing
 * the cloud card store and sending IDS_11 for issuer data, it blocks on a latch while customize
 * data is fetched, then builds the final event. Once confirmCustomizedVersionUp supplies a card
 * type, a rerun repeats only the customize fetch and reuses the parameters saved by the first run.
 * The requesterStates map records which server calls already ran, so a rerun skips them, and it is
 * reset once a final event is built.
 */
package startup;

import app.card.ErrorMessages;
import app.card.LineType;
import app.card.request.KeyRequester;
import app.card.request.Cdl01RequesterEx;
import app.apl.AuthErrorResult;
import app.apl.ErrorInfoBuilder;
import app.auth2.UserAuthentication;
import app.card2.ReacquireDalteTecInfoTask;
import app.customize.DownloadResult;
import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import request.CardIdRequest;
import request.CodeRequest;
import response.UriData;
import app.dpay.startup.DpayBrowserHost;
import cardmanager.CardManager;
import cardmanager.CustomizeCallback;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.http.apl.CDL01ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS11ResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;

/**
 * ブラウザー起動時の処理
 *
 */
public class BrowserStartupCheckTask extends BaseCardTask<Void, Void, BrowserStartupCheckEvent> {

    /**
     * Tag passed to every DcmLog call in this class.
     */
    private static final String CLASS_NAME = "BrowserStartupCheckTask";

    /**
     * Receives the event both on normal completion and on cancellation; while it is null, results
     * are dropped.
     */
    private StartupListener listener;

    /**
     * Connection handed to both the IDS_11 requester and the CDL_01 requester.
     */
    HttpServiceGateway serverConnection;
    /**
     * Initialized with the URI's request code before each server request and finalized in
     * releaseCard afterwards.
     */
    UserAuthentication cardOperator;
    /**
     * Parses the launch URI into a parameter map and looks up cloud cards by cid and pno.
     */
    DpayBrowserHost cardRepository;
    /**
     * Supplies the retry count, recovery flags and home-displayed flag used when judging server
     * responses.
     */
    AppDataStore appSettings;
    /**
     * Records the response code and error code of each IDS_11 and CDL_01 exchange, including
     * failed ones.
     */
    AnalyticsLogger traceLogger;
    /**
     * Reacquires the cloud card list, at most once per check cycle (see requesterStates).
     */
    ReacquireDalteTecInfoTask cloudSyncTask;

    /**
     * Null on the first run; once confirmCustomizedVersionUp sets it, runTask takes the
     * customize-only path in updateCustomizeInfo.
     */
    private CardTypeInfo cardType;

    /**
     * Set through setCustomizeManager; receives the card type and delivers customize data
     * asynchronously through a callback.
     */
    CardManager customizeManager;

    /**
     * Holds the parsed URI parameters, or after a one-click exchange the map built from the CDL_01
     * response. updateCustomizeInfo reads it again on a rerun, so it must still hold the values
     * the first run checked.
     */
    private Map browserParams;
    /**
     * Request mode saved by initLaunchFromBrowser (1 for "02", 2 for "03", -1 otherwise) and
     * reused by updateCustomizeInfo.
     */
    private int mode;

    /**
     * Must be set through setBrowserInfo before execution, because its URI and request code are
     * read without null checks.
     */
    private UriData browserInfo = null;
    /**
     * Filled by checkTspSupport from the IDS_11 issuer list. buildResultFromParams needs it to be
     * non-null for modes "00" and "01".
     */
    private IssuerInfo issuerInfo = null;
    /**
     * Failure markers in the map returned by getCardInfoFromSpdl. hasError holds the text "true",
     * and error holds the name of an event type.
     */
    private static final String SPDL_KEY_HAS_ERROR = "hasError";
    private static final String SPDL_KEY_ERROR = "error";
    private static final String SPDL_KEY_ERROR_MESSAGE = "errorMessage";
    //  ブラウザからの受け取りの項目
    private static final String BROWSER_SPDL = "spdl";
    private static final String BROWSER_CID = "cid";
    private static final String BROWSER_PNO = "pno";
    private static final String BROWSER_UID = "uid";
    private static final String BROWSER_PWD = "pwd";
    private static final String BROWSER_MODE = "mode";

    /**
     * Code 0 means no error. The catch blocks of checkTspSupport and getCardInfoFromSpdl replace
     * it, and initLaunchFromBrowser checks it after a one-click exchange.
     */
    private ProcessingResult lastError = new ProcessingResult(0);

    /**
     * Maps each RequesterId to FALSE while that server step still has to run and to TRUE once it
     * has run in the current cycle.
     */
    private final Map requesterStates = new HashMap<RequesterId, Boolean>();

    BrowserStartupCheckTask() {
        // Seeds every id with FALSE. The checks use Boolean.FALSE.equals, which is false for a
        // missing entry, so an unseeded id would silently skip its server step.
        resetRequesterStates();
    }

    /**
     * ブラウザから受信した以下のパラメーター
     * cid: カードID
     * pno: 券面種別番号
     * uid: ID
     * pwd: パスワード
     * mode: 実行モード
     *
     * @return 各チェック処理後に、各遷移先へ移動するイベントを返す。
     */
    private BrowserStartupCheckEvent buildResultFromParams(String cid, String pno, String uid, String pwd, String mode) {
        // Turns the checked launch values into the final BROWSER_START_FINISHED event, or a fresh
        // STOP_STARTUP event when the card data it needs is missing.
        DcmLog.enter(CLASS_NAME, "browserSetIntent");
        // The password is logged only as a mask, or as null when absent.
        DcmLog.d(CLASS_NAME, "browserSetIntent, cid=" + cid + ", pno=" + pno + ", uid=" + uid + ", pwd=" + (pwd != null ? "****" : null) + ", mode=" + mode);
        // 1: 発行者情報から設定, 2: 登録済みクラウドカードから設定
        int cardSource = 0;
        BrowserStartupCheckEvent event = new BrowserStartupCheckEvent(BrowserStartupCheckEvent.EventType.BROWSER_START_FINISHED);
        // Event modes differ from the request mode: "00"→0, "01"→3, "02"→1, "03"→2. For example,
        // "01" gives event mode 3 and takes the issuer source.
        switch (mode) {
            case "00":
                event.setMode(0);
                cardSource = 1;
                break;
            case "01":
                event.setMode(3);
                cardSource = 1;
                break;
            case "02":
                event.setMode(1);
                cardSource = 2;
                break;
            case "03":
                event.setMode(2);
                cardSource = 2;
                break;
        }
        // Modes "00" and "01" take the card name and app type from issuerInfo and browserInfo, and
        // stop startup without an IDS_11 issuer. Modes "02" and "03" need the card in the cloud card
        // store. Any other mode leaves cardSource at 0 and stops startup.
        switch (cardSource) {
            case 1:
                if (issuerInfo == null) {
                    DcmLog.e(CLASS_NAME, "browserSetIntent, not found issuer info.");
                    return new BrowserStartupCheckEvent(BrowserStartupCheckEvent.EventType.STOP_STARTUP);
                }
                String dsplName = issuerInfo.getCardName();
                event.setCid(cid);
                event.setPno(pno);
                // The app type comes from the launch URI's request code, not from the issuer data.
                event.setAppType(browserInfo.getRequestCode());
                event.setCardName(dsplName);
                break;
            case 2:
                // Looks the card up in the cloud store that initLaunchFromBrowser refreshed
                // earlier in the cycle.
                DalteTecInfo cardInfo = cardRepository.findDalteTec(cid, pno);
                // カードが見つからない場合はエラー
                if (cardInfo == null) {
                    DcmLog.e(CLASS_NAME, "browserSetIntent, not found target card.");
                    return new BrowserStartupCheckEvent(BrowserStartupCheckEvent.EventType.STOP_STARTUP);
                }
                event.setDalteTecInfo(cardInfo);
                break;
            default:
                return new BrowserStartupCheckEvent(BrowserStartupCheckEvent.EventType.STOP_STARTUP);
        }
        // uid and pwd are copied only when present, so absent values leave the event's own
        // defaults untouched.
        if (uid != null) {
            event.setUid(uid);
        }
        if (pwd != null) {
            event.setPwd(pwd);
        }
        // Attached for every successful source. For modes "02" and "03" it can be null when IDS_11
        // found no matching issuer.
        event.setIssuerInfo(issuerInfo);
        DcmLog.exit(CLASS_NAME, "browserSetIntent");
        return event;
    }

    /**
     * TSP対応券面用チェック処理
     *
     */
    private BrowserStartupCheckEvent checkTspSupport(String cid, String pno) {
        // Sends IDS_11 and, on success, stores the issuer matching cid and pno in the issuerInfo
        // field. A TSP card ends startup here.
        DcmLog.enter(CLASS_NAME, "browserTSPSupportCheck");
        List<IssuerInfo> issuerInfoList;
        // Returned as GO_NEXT when no issuer matches or the issuer is not a TSP card.
        BrowserStartupCheckEvent event = new BrowserStartupCheckEvent(BrowserStartupCheckEvent.EventType.GO_NEXT);
        try {
            // May throw DcmAuthenticateException, which is caught below. The finally block
            // releases the card on every exit from the try, including the early returns.
            preCardOperation();

            // IDS_11電文送信
            LineType lineType = LineType.ALL;
            // Asks for all line types, using the request code taken from the launch URI.
            CodeRequest codeRequest = new CodeRequest(browserInfo.getRequestCode(), lineType.getCode());
            KeyRequester requester = new KeyRequester(cardOperator, codeRequest, serverConnection);
            IDS11ResultData resultData = (IDS11ResultData) requester.execute();
            // A missing result yields a fresh ERROR_NEW_SETTING event with no processing result
            // attached.
            if (resultData == null) {
                DcmLog.exit(CLASS_NAME, "browserTSPSupportCheck, resultData is null");
                return new BrowserStartupCheckEvent(BrowserStartupCheckEvent.EventType.ERROR_NEW_SETTING);
            }
            // Logged before success is judged, so failed responses are recorded too.
            traceLogger.logPurchase("ids11",
                    String.valueOf(resultData.getResponseCode()),
                    resultData.getResponseData() != null ? resultData.getResponseData().getErrorCode() : null);

            String rCode = null;
            String eCode = null;
            if (resultData.getResponseData() != null) {
                rCode = resultData.getResponseData().getResultCode();
                eCode = resultData.getResponseData().getErrorCode();
            }
            // Folds the response, its codes, the stored retry count, the recovery flag, the
            // home-displayed flag and the request id into a single pass or fail result.
            ProcessingResult processingResult = ErrorInfoBuilder.build(resultData,
                    rCode,
                    eCode,
                    appSettings.getComRetryCount(),
                    appSettings.getMiniRecoveryInfo().recoveryFlg,
                    appSettings.getHomeDisplayedFlag(),
                    requester.getRequestId()
            );
            // On failure, the caller receives ERROR_COMMUNICATION carrying the built result, and
            // IDS11_REQUESTER stays FALSE, so a later run retries the call.
            if (!processingResult.isSuccess()) {
                event.setProcessingResult(processingResult);
                event.setEventType(BrowserStartupCheckEvent.EventType.ERROR_COMMUNICATION);
                DcmLog.exit(CLASS_NAME, "browserTSPSupportCheck result: " + processingResult.getCode() + ", event: " + event.getEventType());
                return event;
            }

            // IssuerInfoList取得
            issuerInfoList = resultData.getResponseData().getIssuerInfoList();
            if (issuerInfoList == null) {
                DcmLog.exit(CLASS_NAME, "browserTSPSupportCheck, issuerInfoList is null");
                return new BrowserStartupCheckEvent(BrowserStartupCheckEvent.EventType.ERROR_NEW_SETTING);
            }
            // Only logs entry and exit.
            postCardOperation();
        } catch (DcmAuthenticateException e) {
            // Authentication failures are kept in lastError as well as carried on the event.
            lastError = new AuthErrorResult(e.getCidErrorCode());
            event.setProcessingResult(lastError);
            event.setEventType(BrowserStartupCheckEvent.EventType.ERROR_COMMUNICATION);
            DcmLog.e(CLASS_NAME, "doInBackground() Task Exception: " + e);
            return event;
        } catch (Exception exp) {
            DcmLog.e(CLASS_NAME, exp);
            // Every other exception is reported as ERROR_COMMUNICATION with code 10001.
            event.setProcessingResult(new ProcessingResult(10001));
            event.setEventType(BrowserStartupCheckEvent.EventType.ERROR_COMMUNICATION);
            DcmLog.exit(CLASS_NAME, "browserTSPSupportCheck");
            return event;
        } finally {
            releaseCard();
        }

        // IssuerInfo取得
        issuerInfo = findIssuerInfo(issuerInfoList, cid, pno);
        // IssuerInfoが見つからない場合、そのまま次へ
        if (issuerInfo == null) {
            // An unmatched issuer still continues as GO_NEXT. buildResultFromParams later stops
            // startup for modes "00" and "01" because issuerInfo is null.
            DcmLog.exit(CLASS_NAME, "browserTSPSupportCheck, other error");
            return event;
        }
        // TSP対応カード判断
        if (issuerInfo.isTSPCard()) {
            DcmLog.d(CLASS_NAME, "browserTSPSupportCheck, IssuerAppKind: " + issuerInfo.getIssuerAppKind());
            // A TSP card ends startup with STOP_STARTUP_AND_FINISH. Since that is not GO_NEXT, the
            // caller does not mark IDS11_REQUESTER as done.
            event.setEventType(BrowserStartupCheckEvent.EventType.STOP_STARTUP_AND_FINISH);
            DcmLog.exit(CLASS_NAME, "browserTSPSupportCheck, is support TSP");
            return event;
        }
        DcmLog.exit(CLASS_NAME, "browserTSPSupportCheck");
        return event;
    }

    /**
     * 指定した配列内に、対象の文字列が含まれるかを判断
     */
    private static boolean containsInList(String[] list, String value) {
        DcmLog.enter(CLASS_NAME, "containsDigitList");
        // Uses equals on each element. Callers pass String.valueOf of a code, so a null code is
        // compared as the text "null".
        boolean match = Arrays.asList(list).contains(value);
        DcmLog.exit(CLASS_NAME, "containsDigitList result: " + match);
        return match;
    }

    /**
     * 遷移先Activityに進むイベントと、カスタマイズの情報を非同期処理で取得するイベントを返します。
     */
    private BrowserStartupCheckEvent updateCustomizeInfo() {
        // Customize-only rerun: fetches customize data for the confirmed card type, then rebuilds
        // the result from the parameters saved by the first run.
        DcmLog.enter(CLASS_NAME, "doUpdateCustomizeInfo ");

        // Uses the request mode saved by the first run, not one recomputed from the parameters.
        final BrowserStartupCheckEvent event = new BrowserStartupCheckEvent(BrowserStartupCheckEvent.EventType.GO_NEXT);
        event.setMode(mode);
        // カード種類の情報を生成する
        final CardTypeRequest request = CardTypeRequest.createSingle(CardTypeRequest.RequestMode.STARTUP, mode, new CardTypeEntry(cardType, null));
        // カスタマイズデータ取得処理を非同期でおこなう。
        final CountDownLatch latch = new CountDownLatch(1);
        // One-element arrays let the anonymous callback pass results back to this method.
        final boolean[] failed = {false};
        final ProcessingResult[] errors = {null};
        // Set before the request so the manager works on the confirmed card type.
        customizeManager.setCardTypeInfo(cardType);
        CustomizeCallback cb = new CustomizeCallback() {

            @Override
            public void onComplete(DownloadResult result, Exception exp) {
                // REQUEST_CONFIRM_UPDATE marks a version-up. RESULT_ERROR records its error info
                // and then falls through to the three connection and format codes that set failed.
                // Any other code leaves the event as GO_NEXT.
                switch (result.getCode()) {
                    case REQUEST_CONFIRM_UPDATE:
                        event.setEventType(BrowserStartupCheckEvent.EventType.CUSTOMIZE_VERSION_UP);
                        event.setDownloadResult(result);
                        break;
                    case RESULT_ERROR:
                        errors[0] = result.getErrorInfo();
                    case ERROR_CONNECTION:
                    case ERROR_FORMAT_FOR_NOTIFY:
                    case ERROR_FORMAT:
                        failed[0] = true;
                        break;
                    default:
                        break;
                }
                // Counts down for every code, so await returns regardless of the outcome.
                latch.countDown();
            }
        };
        customizeManager.requestCustomInfo(request, cb);
        try {
            // There is no timeout; the thread resumes only on countDown or on interruption, after
            // which the flags are read as they stand.
            latch.await();
        } catch (InterruptedException e) {
            DcmLog.e(CLASS_NAME, e);
        }
        // A failure takes precedence over a version-up notice.
        if (failed[0]) {
            // This local shadows the field, so the lastError field keeps its value.
            ProcessingResult lastError = errors[0];
            if (lastError != null) {
                event.setProcessingResult(lastError);
            }
            event.setEventType(BrowserStartupCheckEvent.EventType.ERROR_GET_CUSTOM_INFO_FAILED);
            DcmLog.d(CLASS_NAME, "Target FeliCa card is need Recovery.");
            DcmLog.exit(CLASS_NAME, "browserStartUpCheck()");
            return event;
        }
        // Another version-up notice ends this run without a final event, leaving cardType set for
        // a further confirmation.
        if (event.getEventType() == BrowserStartupCheckEvent.EventType.CUSTOMIZE_VERSION_UP) {
            DcmLog.d(CLASS_NAME, " Update customize info");
            DcmLog.exit(CLASS_NAME, "browserStartUpCheck()");
            return event;
        }
        // A missing mode defaults to "00" through Objects.toString. After a one-click exchange,
        // the map already holds "00".
        BrowserStartupCheckEvent ev = buildResultFromParams((String) browserParams.get(BROWSER_CID),
                (String) browserParams.get(BROWSER_PNO),
                (String) browserParams.get(BROWSER_UID),
                (String) browserParams.get(BROWSER_PWD),
                Objects.toString(browserParams.get(BROWSER_MODE), "00"));
        // リクエスター実行状態をリセットする
        resetRequesterStates();

        DcmLog.exit(CLASS_NAME, "doUpdateCustomizeInfo ");
        return ev;
    }

    private void releaseCard() {
        DcmLog.enter(CLASS_NAME, "finallyCardOperation");
        // Closes the authentication that preCardOperation opened with initialize.
        cardOperator.finalizeAuthentication();
        DcmLog.exit(CLASS_NAME, "finallyCardOperation");
    }

    /**
     * CDL_01エラーメッセージ取得処理
     */
    private String getErrorMessage(int responseCode, String eCode) {
        // httpコードによるエラーハンドリング
        if (500 == responseCode) {
            return "\u305f\u3060\u3044\u307e\u3001\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9\u4e2d\u3067\u3059\u3002\u5927\u5909\u7533\u3057\u8a33\u3054\u3056\u3044\u307e\u305b\u3093\u304c\u3057\u3070\u3089\u304f\u305f\u3063\u3066\u304b\u3089\u518d\u5ea6\u3054\u5229\u7528\u304f\u3060\u3055\u3044\u3002\n\uff08CDL01:500\uff09";
        } else if (503 == responseCode) {
            return "\u305f\u3060\u3044\u307e\u3001\u30b5\u30fc\u30d0\u30fc\u304c\u5927\u5909\u6df7\u307f\u5408\u3063\u3066\u3044\u307e\u3059\u3002\u3057\u3070\u3089\u304f\u305f\u3063\u3066\u304b\u3089\u518d\u5ea6\u3054\u5229\u7528\u304f\u3060\u3055\u3044\u3002\n\uff08CDL01:503\uff09";
        } else if (504 == responseCode) {
            return "\u305f\u3060\u3044\u307e\u3001\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9\u4e2d\u3067\u3059\u3002\u5927\u5909\u7533\u3057\u8a33\u3054\u3056\u3044\u307e\u305b\u3093\u304c\u3057\u3070\u3089\u304f\u305f\u3063\u3066\u304b\u3089\u518d\u5ea6\u3054\u5229\u7528\u304f\u3060\u3055\u3044\u3002\n\uff08CDL01:504\uff09";
        } else {
            // eCodeによるエラーハンドリング
            String errorMessage = "";
            // A null or empty eCode skips the lookup and returns the empty string.
            if (!TextUtils.isEmpty(eCode)) {
                errorMessage = (String) ErrorMessages.messagesByCode.get(eCode);
            }
            return errorMessage;
        }
    }

    /**
     * Uriから情報取得
     */
    private BrowserStartupCheckEvent initLaunchFromBrowser() {
        // First-run path: checks the launch parameters and the target card, runs each server step
        // once, fetches customize data, and builds the final event.
        DcmLog.enter(CLASS_NAME, "initLaunchResultFromBrowser, getUri: " + browserInfo.getUri());
        BrowserStartupCheckEvent event = new BrowserStartupCheckEvent(BrowserStartupCheckEvent.EventType.GO_NEXT);
        // A URI that cannot be parsed sends the user to the top screen.
        browserParams = cardRepository.parseBrowserParams(browserInfo.getUri());
        if (browserParams == null) {
            DcmLog.d(CLASS_NAME, "initLaunchResultFromBrowser, browserParameterMap is null.");
            event.setEventType(BrowserStartupCheckEvent.EventType.TO_TOP);
            DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser");
            return event;
        }
        String cid = (String) browserParams.get(BROWSER_CID);
        String pno = (String) browserParams.get(BROWSER_PNO);
        String uid = (String) browserParams.get(BROWSER_UID);
        String pwd = (String) browserParams.get(BROWSER_PWD);
        String mode = (String) browserParams.get(BROWSER_MODE);
        String spdl = (String) browserParams.get(BROWSER_SPDL);
        DcmLog.d(CLASS_NAME, "initLaunchResultFromBrowser, cid: " + cid + " pno: " + pno + " uid: " + uid + " pwd: " + (pwd != null ? "****" : null) + " spdl: " + spdl + " mode: " + mode);

        // Without spdl, the launch carries cid, pno, uid, pwd and mode directly; with spdl, those
        // values come from CDL_01.
        if (spdl == null) {
            if (mode == null) {
                //未入力の場合0にする(そのため、modeはnullにはならない）
                mode = "00";
            }
            // Direct-start targets end startup before validation: modes "04" to "07", or a cid and
            // pno that cardRepository reports as a valid card.
            if (isDirectStartup(mode, cid, pno)) {
                // 直接起動の対象の場合
                event.setEventType(BrowserStartupCheckEvent.EventType.STOP_STARTUP_AND_FINISH);
                DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser");
                return event;
            }

            // Example: cid "12345" with pno "0001" passes, while cid "1234a" or pno "001" ends
            // startup with STOP_STARTUP.
            if (!validateLaunchParams(cid, pno, uid, pwd)) {
                // ブラウザー起動パラメーターチェックエラー
                DcmLog.d(CLASS_NAME, "browserStartUpCheck() param error.");
                DcmLog.exit(CLASS_NAME, "browserStartUpCheck()");
                event.setEventType(BrowserStartupCheckEvent.EventType.STOP_STARTUP);
                DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser");
                return event;
            }
        } else {
            // Any other parameter sent alongside spdl, or a malformed spdl, stops startup.
            if (!validateOneClickParams(cid, pno, uid, pwd, spdl, mode)) {
                // ワンクリック用パラメーターチェックエラー
                event.setEventType(BrowserStartupCheckEvent.EventType.STOP_STARTUP);
                DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser");
                return event;
            }
            // cdl01送信
            browserParams = getCardInfoFromSpdl(spdl);
            //ワンクリック券面取得エラーの場合、cdl01のエラーを出力
            if (browserParams.containsKey(SPDL_KEY_HAS_ERROR) && Boolean.TRUE.equals(Boolean.valueOf((String) browserParams.get(SPDL_KEY_HAS_ERROR)))) {
                event.setProcessingResult(lastError);
                // The error field holds an event type name. A name outside the three known ones
                // falls back to TO_TOP.
                String errorType = (String) browserParams.get(SPDL_KEY_ERROR);
                if (BrowserStartupCheckEvent.EventType.SPDL_KEY_DL_CENTER_ERROR.name().equals(errorType)) {
                    if (browserParams.containsKey(SPDL_KEY_ERROR_MESSAGE)) {
                        event.setErrorMessage((String) browserParams.get(SPDL_KEY_ERROR_MESSAGE));
                    }
                    event.setEventType(BrowserStartupCheckEvent.EventType.SPDL_KEY_DL_CENTER_ERROR);
                } else if (BrowserStartupCheckEvent.EventType.SPDL_KEY_COMMUNICATION_ERROR.name().equals(errorType)) {
                    event.setEventType(BrowserStartupCheckEvent.EventType.SPDL_KEY_COMMUNICATION_ERROR);
                } else if (BrowserStartupCheckEvent.EventType.SPDL_KEY_RETRY_COMMUNICATION_ERROR.name().equals(errorType)) {
                    event.setEventType(BrowserStartupCheckEvent.EventType.SPDL_KEY_RETRY_COMMUNICATION_ERROR);
                } else {
                    event.setEventType(BrowserStartupCheckEvent.EventType.TO_TOP);
                }
                DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser, spdl failed. event: " + event);
                return event;
            }
            //ProcessingResultがある場合、エラーをTOP画面に出力
            if (lastError.getCode() != 0) {
                event.setProcessingResult(lastError);
                event.setEventType(BrowserStartupCheckEvent.EventType.TO_TOP);
                DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser, spdl failed.");
                return event;
            }
            // 正当性チェック（cdl01から取得した券面のチェック）
            cid = (String) browserParams.get(BROWSER_CID);
            pno = (String) browserParams.get(BROWSER_PNO);
            uid = (String) browserParams.get(BROWSER_UID);
            pwd = (String) browserParams.get(BROWSER_PWD);
            mode = (String) browserParams.get(BROWSER_MODE);
            DcmLog.d(CLASS_NAME, "browserParameter cid: " + cid + " pno: " + pno + " uid: " + uid + " pwd: " + (pwd != null ? "****" : null) + " spdl: " + spdl + " mode: " + mode);
            if (isDirectStartup(mode, cid, pno)) {
                // 直接起動の対象の場合
                event.setProcessingResult(lastError);
                event.setEventType(BrowserStartupCheckEvent.EventType.STOP_STARTUP_AND_FINISH);
                DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser");
                return event;
            }
        }

        // Runs the cloud sync once per cycle with an effectively unlimited timeout. On failure,
        // the returned event keeps type GO_NEXT but carries the failing result.
        if (Boolean.FALSE.equals(requesterStates.get(RequesterId.REACQUIRE_CLOUD_CARD))) {
            try {
                ProcessingResult ret = cloudSyncTask.syncExecuteNonParams(Long.MAX_VALUE);
                if (!ret.isSuccess()) {
                    event.setProcessingResult(ret);
                    DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser");
                    return event;
                }
            } catch (TimeoutException e) {
                // A timeout is only logged, and the step is then marked done as if it had
                // succeeded.
                DcmLog.e(CLASS_NAME, e);
            }
            requesterStates.put(RequesterId.REACQUIRE_CLOUD_CARD, Boolean.TRUE);
        }

        // Looked up after the sync, so a card added in the cloud can be found.
        DalteTecInfo cardInfo = cardRepository.findDalteTec(cid, pno);
        VariousAppData.MfiRecoveryInfo recovery = appSettings.getMfiRecoveryInfo();
        // Refuses a card whose cid matches the one currently under recovery.
        if (cardInfo != null && recovery.isRecovering() && Objects.equals(cardInfo.getCid(), recovery.cid)) {
            // FeliCaカードが復旧中の場合はエラー
            event.setEventType(BrowserStartupCheckEvent.EventType.TO_TOP);
            DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser, Target FeliCa card is need Recovery.");
            return event;
        }

        // カードの有効性チェック
        if ("02".equals(mode) && (cardInfo != null) && !cardInfo.isValid()) {
            // アップデートモードで無効なカードを選択した場合
            event.setEventType(BrowserStartupCheckEvent.EventType.ERROR_NEGA);
            DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser, Update Mode for a Negative Card.");
            return event;
        }
        // ブラウザモード対応券面の選択チェック
        BrowserStartupCheckEvent modeResult = checkBrowserMode(cid, pno, mode);
        if (modeResult.getEventType() != BrowserStartupCheckEvent.EventType.GO_NEXT) {
            DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser, browserModeSelectCheck.");
            return modeResult;
        }
        // IDS_11 runs once per cycle and is marked done only when it returns GO_NEXT, so errors
        // and TSP stops are retried on a later run.
        if (Boolean.FALSE.equals(requesterStates.get(RequesterId.IDS11_REQUESTER))) {
            // TSP対応券面の判断・IssuerInfoを上書き
            BrowserStartupCheckEvent ev = checkTspSupport(cid, pno);
            if (ev.getEventType() != BrowserStartupCheckEvent.EventType.GO_NEXT) {
                return ev;
            }
            requesterStates.put(RequesterId.IDS11_REQUESTER, Boolean.TRUE);
        }
        // 一連の処理をおこない、各画面へ移動する場合。

        // Update時は1
        int requestMode = -1;
        if (mode.equals("02")) {
            requestMode = 1;
        } else if (mode.equals("03")) {
            requestMode = 2;
        }
        // Saved so a rerun through updateCustomizeInfo sends the same request mode.
        this.mode = requestMode;
        event.setMode(requestMode);
        // Clears the manager's state before the new customize request.
        customizeManager.reset();

        // Card type is built from cid, pno and the URI's request code, unlike the rerun, which
        // uses the confirmed card type.
        CardTypeInfo cardTypeInfo = new CardTypeInfo(cid, pno, browserInfo.getRequestCode());
        // カード種類の情報を生成する
        final CardTypeRequest request = CardTypeRequest.createSingle(CardTypeRequest.RequestMode.STARTUP, requestMode, new CardTypeEntry(cardTypeInfo, null));
        // カスタマイズデータ取得処理を非同期でおこなう。
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] failed = {false};
        final ProcessingResult[] errors = {null};
        // Same outcome handling as in updateCustomizeInfo: a version-up replaces the GO_NEXT type,
        // and error codes set failed.
        CustomizeCallback cb = new CustomizeCallback() {

            @Override
            public void onComplete(DownloadResult result, Exception exp) {
                switch (result.getCode()) {
                    case REQUEST_CONFIRM_UPDATE:
                        event.setEventType(BrowserStartupCheckEvent.EventType.CUSTOMIZE_VERSION_UP);
                        event.setDownloadResult(result);
                        break;
                    case RESULT_ERROR:
                        errors[0] = result.getErrorInfo();
                    case ERROR_CONNECTION:
                    case ERROR_FORMAT_FOR_NOTIFY:
                    case ERROR_FORMAT:
                        failed[0] = true;
                        break;
                    default:
                        break;
                }
                latch.countDown();
            }
        };
        customizeManager.requestCustomInfo(request, cb);
        try {
            latch.await();
        } catch (InterruptedException e) {
            DcmLog.e(CLASS_NAME, e);
        }
        // A failed fetch keeps requesterStates as they are, so a later run skips the server steps
        // that already ran.
        if (failed[0]) {
            ProcessingResult lastError = errors[0];
            if (lastError != null) {
                event.setProcessingResult(lastError);
            }
            event.setEventType(BrowserStartupCheckEvent.EventType.ERROR_GET_CUSTOM_INFO_FAILED);
            DcmLog.d(CLASS_NAME, "Target FeliCa card is need Recovery.");
            DcmLog.exit(CLASS_NAME, "browserStartUpCheck()");
            return event;
        }
        if (event.getEventType() == BrowserStartupCheckEvent.EventType.CUSTOMIZE_VERSION_UP) {
            DcmLog.d(CLASS_NAME, " Update customize info");
            DcmLog.exit(CLASS_NAME, "browserStartUpCheck()");
            return event;
        }
        // Mode is non-null on both paths here, because the direct path defaults it to "00" and
        // CDL_01 supplies "00".
        BrowserStartupCheckEvent ev = buildResultFromParams(cid, pno, uid, pwd, mode);
        // リクエスター実行状態をリセットする
        resetRequesterStates();
        DcmLog.exit(CLASS_NAME, "initLaunchResultFromBrowser");
        return ev;
    }

    /**
     * ブラウザの起動パラメータのチェック
     */
    protected static boolean validateLaunchParams(String cId, String pNo, String uId, String pWD) {
        // Rules: cid is exactly 5 digits, pno exactly 4 digits, uid (if given) 1 to 20 ASCII
        // letters or digits, and pwd (if given) 1 to 10 of the same.
        DcmLog.enter(CLASS_NAME, "initLaunchWithParameters");
        // Null不許可のパラメーター
        if (cId == null || pNo == null) {
            DcmLog.exit(CLASS_NAME, "initLaunchWithParameters, cid or pno null ParamError");
            return false;
        }

        // The pattern accepts an empty string, but the length checks below reject it.
        if (!cId.matches("^[0-9]*$")) {
            DcmLog.exit(CLASS_NAME, "initLaunchWithParameters, AlphaCheck cid ParamError");
            return false;
        }
        if (!pNo.matches("^[0-9]*$")) {
            DcmLog.exit(CLASS_NAME, "initLaunchWithParameters, AlphaCheck pno ParamError");
            return false;
        }
        if (cId.length() != 5) {
            DcmLog.exit(CLASS_NAME, "initLaunchWithParameters, ByteCheck cid ParamError");
            return false;
        }
        if (pNo.length() != 4) {
            DcmLog.exit(CLASS_NAME, "initLaunchWithParameters, ByteCheck pno ParamError");
            return false;
        }
        if (uId != null) {
            if (!uId.matches("^[0-9a-zA-Z]+$")) {
                DcmLog.exit(CLASS_NAME, "initLaunchWithParameters, AlphaCheck uid ParamError");
                return false;
            }
            if (uId.length() > 20 || uId.length() <= 0) {
                DcmLog.exit(CLASS_NAME, "initLaunchWithParameters, ByteCheck uid ParamError");
                return false;
            }
        }
        if (pWD != null) {
            if (!pWD.matches("^[0-9a-zA-Z]+$")) {
                DcmLog.exit(CLASS_NAME, "initLaunchWithParameters, AlphaCheck pwd ParamError");
                return false;
            }
            if (pWD.length() > 10 || pWD.length() <= 0) {
                DcmLog.exit(CLASS_NAME, "initLaunchWithParameters, ByteCheck pwd ParamError");
                return false;
            }
        }

        DcmLog.exit(CLASS_NAME, "initLaunchWithParameters, true");
        return true;
    }

    private void resetRequesterStates() {
        // 各サーバーコネクションの実行状態を管理するMapをリセットする。
        DcmLog.enter(CLASS_NAME, "initRequesterIdMap");

        // RequesterId のリストを取得する
        final RequesterId[] values = RequesterId.values();
        // リストの各項目についての Map を初期化する
        for (RequesterId requestId : values) {
            // Every id starts FALSE, meaning its server step has not yet run in this cycle.
            requesterStates.put(requestId, Boolean.FALSE);
        }

        DcmLog.exit(CLASS_NAME, "initRequesterIdMap");
    }


    /**
     * モード、もしくはcid/pnoから、直接起動の対象か判定する。
     */
    private boolean isDirectStartup(String mode, String cid, String pno) {
        // Also consulted on the one-click path with the values from CDL_01.
        DcmLog.enter(CLASS_NAME, "isStartupCheckDirectDcmx");

        // A mode of "04", "05", "06" or "07" is a direct start whatever the cid and pno.
        if (mode != null && (mode.equals("04")
                || mode.equals("05")
                || mode.equals("06")
                || mode.equals("07"))) {
            DcmLog.d(CLASS_NAME, "mode check return true");
            return true;
        }
        // The card check runs only when both cid and pno are present.
        if (cid != null && pno != null && cardRepository.isValidCard(cid, pno)) {
            DcmLog.d(CLASS_NAME, "cid/pno check return true");
            return true;
        }

        DcmLog.exit(CLASS_NAME, "isStartupCheckDirectDcmx, false");
        return false;
    }

    /**
     * ワンクリック用起動パラメーターチェック
     */
    protected static boolean validateOneClickParams(String cId, String pNo, String uId, String pWD,
                                                    String sPDL, String mode) {

        // Example: "AB12cd34" with no other parameter passes, while "AB12cd3" (7 characters) or
        // "AB12-d34" fails. sPDL must be non-null, which the caller ensures.
        DcmLog.enter(CLASS_NAME, "oneClickParamErrorCheck");
        // spdl以外のパラメーターが指定されている場合はエラー
        if (cId != null || pNo != null || uId != null || pWD != null || mode != null) {
            DcmLog.d(CLASS_NAME, "oneClickParamErrorCheck, spdl ParamError");
            return false;
        }

        if (!sPDL.matches("[0-9a-zA-Z]+")) {
            DcmLog.d(CLASS_NAME, "oneClickParamErrorCheck, AlphaCheck spdl ParamError");
            return false;
        }
        if (sPDL.length() != 8) {
            DcmLog.d(CLASS_NAME, "oneClickParamErrorCheck, ByteCheck spdl ParamError");
            return false;
        }
        DcmLog.exit(CLASS_NAME, "oneClickParamErrorCheck, true");

        return true;
    }


    /**
     * カード利用後処理
     */
    private void postCardOperation() {
        DcmLog.enter(CLASS_NAME, "postCardOperation");
        // Only logs entry and exit.
        DcmLog.exit(CLASS_NAME, "postCardOperation");
    }

    /**
     * カード事前処理
     */
    private void preCardOperation() throws DcmAuthenticateException {
        DcmLog.enter(CLASS_NAME, "preCardOperation");
        // カード認証処理
        cardOperator.initialize(browserInfo.getRequestCode());
        DcmLog.exit(CLASS_NAME, "preCardOperation");
    }

    /**
     * ブラウザモードの選択処理
     * 選択された券面がブラウザモードが対応不能かのチェック
     */
    protected BrowserStartupCheckEvent checkBrowserMode(String cid, String pno, String browserParameterMode) {
        // Example: mode "00" with a stored card whose publish app type is "01" gives
        // ERROR_NEW_SETTING. Modes "02" and "03" need an existing main card. Any other mode stops
        // startup. browserParameterMode must be non-null.
        DcmLog.enter(CLASS_NAME, "browserModeSelectCheck");

        DalteTecInfo dalteTecInfo = cardRepository.findDalteTec(cid, pno);
        boolean hasCard = (dalteTecInfo != null);
        BrowserStartupCheckEvent.EventType eventType = BrowserStartupCheckEvent.EventType.GO_NEXT;
        if (browserParameterMode.equals("00")) {
            DcmLog.d(CLASS_NAME, "browserModeSelectCheck, [mode] SET");
            // 発行アプリ種別が01の場合、エラーとする
            if (hasCard && "01".equals(dalteTecInfo.getPublishAppType())) {
                eventType = BrowserStartupCheckEvent.EventType.ERROR_NEW_SETTING;
            }

        } else if (browserParameterMode.equals("01")) {
            DcmLog.d(CLASS_NAME, "browserModeSelectCheck, [mode] PULL");
            // 発行アプリ種別が01の場合、エラーとする
            if (hasCard && "01".equals(dalteTecInfo.getPublishAppType())) {
                eventType = BrowserStartupCheckEvent.EventType.ERROR_NEW_SETTING;
            }
        } else if (browserParameterMode.equals("02")) {
            DcmLog.d(CLASS_NAME, "browserModeSelectCheck, [mode] UPDATE");
            // カードが存在し、メインカードの場合のみ処理する
            if (!hasCard || !dalteTecInfo.isMainCard()) {
                eventType = BrowserStartupCheckEvent.EventType.ERROR_CARD_UPDATE;
            }

        } else if (browserParameterMode.equals("03")) {
            DcmLog.d(CLASS_NAME, "browserModeSelectCheck, [mode] POST");
            if (!hasCard || !dalteTecInfo.isMainCard()) {
                eventType = BrowserStartupCheckEvent.EventType.ERROR_CARD_UPDATE;
            }
        } else {
            DcmLog.d(CLASS_NAME, "browserModeSelectCheck, [mode] ParamError");
            eventType = BrowserStartupCheckEvent.EventType.STOP_STARTUP;
        }
        DcmLog.exit(CLASS_NAME, "browserModeSelectCheck, eventType: " + eventType);
        // Returns a fresh event carrying only the chosen type.
        return new BrowserStartupCheckEvent(eventType);
    }

    /**
     * カスタマイズ情報のバージョンアップ通知を確認したことを伝える。
     */
    public void confirmCustomizedVersionUp(CardTypeInfo cardTypeInfo) {
        DcmLog.enter(CLASS_NAME, "confirmCustomizedVersionUp ");

        // Set before manageExecute, since runTask picks its path by whether cardType is null.
        cardType = cardTypeInfo;
        manageExecute();

        DcmLog.exit(CLASS_NAME, "confirmCustomizedVersionUp ");
    }

    protected BrowserStartupCheckEvent runTask(Void... params) {
        // A null card type means a fresh browser launch; otherwise the user has confirmed a
        // customize version-up.
        if (cardType == null) {
            return initLaunchFromBrowser();
        } else {
            return updateCustomizeInfo();
        }
    }

    protected void notifyCancelled(BrowserStartupCheckEvent event) {
        DcmLog.enter(CLASS_NAME, "onCancelled");
        // Cancellation reports through the same callback as completion, with whatever event the
        // base class passes.
        if (listener != null) {
            listener.onStartupCheckResult(event);
        }
        DcmLog.exit(CLASS_NAME, "onCancelled");
    }

    protected void notifyPostExecute(BrowserStartupCheckEvent event) {
        DcmLog.enter(CLASS_NAME, "onPostExecute");
        if (listener != null) {
            listener.onStartupCheckResult(event);
        }
        DcmLog.exit(CLASS_NAME, "onPostExecute");
    }

    /**
     * ワンクリックキーの場合、CDL_01電文送信
     *
     */
    protected Map getCardInfoFromSpdl(String sPDL) {
        DcmLog.enter(CLASS_NAME, "oneClickGetCardInfoBySpdl() Called");
        // Three outcomes: card values under the browser keys, an error marker under hasError, or,
        // after an exception, an unmarked map with lastError set.
        Map ret = new HashMap<>();
        try {
            // Authentication failure here skips the request and is turned into an AuthErrorResult
            // below.
            preCardOperation();

            // cdl01送信
            CardIdRequest requestData = new CardIdRequest(sPDL);
            Cdl01RequesterEx cdl01Requester = new Cdl01RequesterEx(serverConnection, cardOperator, requestData);
            // Requester is built with the connection first, the reverse of the IDS_11 requester.
            CDL01ResultData resultData = (CDL01ResultData) cdl01Requester.execute();

            // Logs only when a result exists. A null result falls to the error branch below.
            if (resultData != null) {
                traceLogger.logPurchase("cdl01", String.valueOf(resultData.getResponseCode()),
                        resultData.getResponseData() != null ? resultData.getResponseData().getEcode() : null);
            }
            if (resultData != null && resultData.getResponseData() != null) {
                // A listed error code is reported as SPDL_KEY_DL_CENTER_ERROR, without a message.
                if (containsInList(ErrorMessages.cdlErrorCodes, String.valueOf(resultData.getResponseData().getEcode()))) {
                    // cdl01エラーコード判断
                    ret.put(SPDL_KEY_HAS_ERROR, Boolean.TRUE.toString());
                    ret.put(SPDL_KEY_ERROR, BrowserStartupCheckEvent.EventType.SPDL_KEY_DL_CENTER_ERROR.name());
                    return ret;
                }
                // Stored under the same keys as the URI parameters so the caller reads both alike.
                ret.put(BROWSER_CID, resultData.getResponseData().getIssuerCode());
                ret.put(BROWSER_PNO, resultData.getResponseData().getPatternNo());
                ret.put(BROWSER_UID, resultData.getResponseData().getAccessCode());
                // Only a CDL_01 mode of "01" is accepted. Anything else throws, is caught below as
                // code 10001, and leaves a partial map without hasError.
                if (!"01".equals(resultData.getResponseData().getMode())) {
                    throw new ApplicationRuntimeException("if cdl01 mode error");
                }
                // CDL_01 mode "01" is recorded as launch mode "00".
                ret.put(BROWSER_MODE, "00");
                postCardOperation();
            } else {
                // Reached when there is no result or no response data; the map is always marked as
                // an error.
                ret.put(SPDL_KEY_HAS_ERROR, Boolean.TRUE.toString());
                // An HTTP status in the listed codes becomes SPDL_KEY_DL_CENTER_ERROR with a
                // message chosen by getErrorMessage.
                if (resultData != null && containsInList(ErrorMessages.httpErrorCodes, String.valueOf(resultData.getResponseCode()))) {
                    String eCode = null;
                    if (resultData.getResponseData() != null) {
                        eCode = resultData.getResponseData().getEcode();
                    }
                    ret.put(SPDL_KEY_ERROR, BrowserStartupCheckEvent.EventType.SPDL_KEY_DL_CENTER_ERROR.name());
                    ret.put(SPDL_KEY_ERROR_MESSAGE, getErrorMessage(resultData.getResponseCode(), eCode));
                    return ret;
                }
                // 通信失敗するとエラー画面へ遷移します
                if (appSettings.isOverComRetryMax()) {
                    ret.put(SPDL_KEY_ERROR, BrowserStartupCheckEvent.EventType.SPDL_KEY_RETRY_COMMUNICATION_ERROR.name());
                } else {
                    ret.put(SPDL_KEY_ERROR, BrowserStartupCheckEvent.EventType.SPDL_KEY_COMMUNICATION_ERROR.name());
                }
                return ret;
            }

        } catch (DcmAuthenticateException e) {
            DcmLog.e(CLASS_NAME, "doInBackground() Task Exception: " + e);
            lastError = new AuthErrorResult(e.getCidErrorCode());
        } catch (Exception exp) {
            DcmLog.e(CLASS_NAME, "doInBackground() Task Exception: " + exp);
            lastError = new ProcessingResult(10001);
        } finally {
            // Runs on every exit, so authentication is finalized even after the early returns.
            releaseCard();
        }
        DcmLog.exit(CLASS_NAME, "oneClickGetCardInfoBySpdl() Called");
        // Reached only after success or an exception; the caller tells them apart through
        // lastError.
        return ret;
    }

    /**
     * The issuer in the list whose issuer code and pattern number are the link's cid and pno, or
     * null.
     */
    private static IssuerInfo findIssuerInfo(List<IssuerInfo> issuerInfoList, String cid, String pno) {
        // Returns the first match. TextUtils.equals treats two nulls as equal. The caller has
        // already rejected a null list.
        for (IssuerInfo info : issuerInfoList) {
            if (TextUtils.equals(info.getIssuerCode(), cid) && TextUtils.equals(info.getPatternNumber(), pno)) {
                return info;
            }
        }
        return null;
    }

    public void setListener(StartupListener listener) {
        this.listener = listener;
    }

    public void setCustomizeManager(CardManager manager) {
        this.customizeManager = manager;
    }

    public void setBrowserInfo(UriData browserInfo) {
        // Must be called before execution.
        this.browserInfo = browserInfo;
    }

    @Override
    protected BrowserStartupCheckEvent doInBackground(Void... params) {
        // Both task paths run on the background thread; listener callbacks come through
        // onPostExecute and onCancelled.
        return runTask(params);
    }

    @Override
    protected void onCancelled(BrowserStartupCheckEvent event) {
        notifyCancelled(event);
    }

    @Override
    protected void onPostExecute(BrowserStartupCheckEvent event) {
        notifyPostExecute(event);
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter(CLASS_NAME, "onPreExecute");
        DcmLog.exit(CLASS_NAME, "onPreExecute");
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        DcmLog.enter(CLASS_NAME, "onProgressUpdate");
        DcmLog.exit(CLASS_NAME, "onProgressUpdate");
    }

    private enum RequesterId {
        /**
         * Server steps that run at most once per check cycle, tracked in requesterStates.
         */
        REACQUIRE_CLOUD_CARD, IDS11_REQUESTER
    }


}
