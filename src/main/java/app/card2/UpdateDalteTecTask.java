/*
 * Runs a card update as a background task, as a fixed sequence of steps, each guarded by a flag in
 * requesterStatus. For task type 1 it first gets raw card data, either from an IDS10 server call
 * or from the FeliCa reader depending on isMainCard. Any type then runs IDS09, whose linkage data
 * feeds the card delete step, and finally IDS07 and IDS08 for type 1 or IDS06 otherwise. Before
 * each step the step's request code is written into the stored recovery info, and AplResultHandler
 * turns each server response into a ProcessingResult. The first failing step ends the run and
 * leaves later flags false, and handlePostExecute passes the result and linkage data to the
 * callback.
 */
package app.card2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.apl.AplResultHandler;
import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import callback.UpdateCallback;
import callback.UpdateCloudCardEvent;
import app.card.register.DalteTecRepository;
import app.card.request.CardDataRequester;
import app.card.request.CardListRequester;
import app.card.request.IcCodeRequester;
import app.card.request.PermanentDeleteRequester;
import app.card.request.SeInfoRequester;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardRegisterTaskParams;
import analytics.AnalyticsLogger;
import dalrotia.GetDalroTiaBinaryRequester;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import request.BankAccountRequest;
import request.Ids06Request;
import request.Ids07Request;
import request.ItemListRequest;
import request.ServiceRequest;
import request.ValueRequest;
import requester.DeleteRequester;
import jp.normenia.android.domain.definition.http.apl.IDS06ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS07ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS08ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS09ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS10ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.exception.MfiSilentStartException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoDetail;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

/*
 * Cloud Card Update
 *
 * IDS10 get card info
 * IDS08 get ic code
 * IDS06 get se info
 */
public class UpdateDalteTecTask extends BaseCardTask {
    /**
     * Tag passed to every DcmLog call in this class.
     */
    private final String TAG = "UpdateDalteTecTask";

    /**
     * One key per guarded step in requesterStatus, so a run that stopped part way can skip steps
     * that already finished.
     */
    private enum RequesterId {
        IDS06_REQUESTER,
        IDS07_REQUESTER,
        IDS08_REQUESTER,
        IDS09_REQUESTER,
        DELETE_REQUESTER,
        RAW_CARD_INFO_REQUESTER
    }

    /**
     * Optional listener; when it is null, handlePostExecute delivers nothing.
     */
    private UpdateCallback callback;
    /**
     * Read by setupRecoveryState, beginCardOperation and the request builders, so a null value
     * fails on the first of these.
     */
    private CardRegisterTaskParams parameters;

    /**
     * Source of the recovery info record, the home-displayed flag and the retry counts passed to
     * every result conversion, and of the isMainCard check.
     */
    @Inject
    AppDataStore recoveryInfoStore;
    @Inject
    HttpServiceGateway httpClient;
    @Inject
    LoginStatusContract sessionHelper;
    @Inject
    FelicaCardApi felicaReader;
    @Inject
    DalteTecRepository blockInfoConverter;
    @Inject
    AnalyticsLogger resultLogger;
    @Inject
    UserAuthentication cardSession;

    /**
     * Linkage data from the IDS09 response, passed to DeleteRequester.deleteCard; it stays null
     * when the IDS09 response body is missing.
     */
    private String linkageDataIds09 = null;
    /**
     * Linkage data from IDS08 (type 1) or IDS06 (other types), handed to the callback and to
     * getLinkageData.
     */
    private String linkageData = null;
    /**
     * Raw card data for type 1, later sent in the IDS07 request; it stays null if IDS10 returns no
     * card entries.
     */
    private String rawCardInfo = null;
    /**
     * Raw map keyed by RequesterId; TRUE means the step finished. Checks use Boolean.FALSE.equals,
     * so a missing key would count as done, which is why every key is put at construction.
     */
    private final Map requesterStatus = new HashMap<RequesterId, Boolean>();

    /**
     * Sets every step flag to FALSE, so the first run executes all steps that apply to its task
     * type.
     */
    public UpdateDalteTecTask() {
        DcmLog.enter(TAG, "UpdateDalteTecTask");

        // 各リクエスターの実行状況を管理するMapを
        // falseで初期化する
        initRequesterStatus();

        DcmLog.exit(TAG, "UpdateDalteTecTask");
    }

    ///////////////////////////////////////
    /// AsyncTask
    //////////////////////////////////////
    @Override
    protected void onPreExecute() {
        DcmLog.enter(TAG, "onPreExecute");
        DcmLog.exit(TAG, "onPreExecute");
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return executeCardUpdate();
    }

    /**
     * Runs the steps in order and returns the first failing result, or code 0 when all succeed.
     * Each early return still passes through the finally block, which releases the card session
     * and ends FeliCa.
     */
    protected ProcessingResult executeCardUpdate(Void... unused) {
        DcmLog.enter(TAG, "doInBackground");

        // Code 0 is the success value that the finally block tests. It is replaced only when a
        // step or a catch block produces a result.
        ProcessingResult result = new ProcessingResult(0);

        // This runs before the try, as does startFelica. An exception in either is not turned
        // into a result, and releaseCardOperation is not called. parameters must be set before the
        // task runs.
        setupRecoveryState();

        DcmLog.d(TAG, "startFeliCa() from " + TAG);
        // FeliCa is started here for every run, but the finally block ends it only when the final
        // code is non-zero.
        felicaReader.startFelica();

        // beginCardOperation sits inside the try, so a DcmAuthenticateException from
        // cardSession.initialize becomes an AuthErrorResult and releaseCardOperation still runs.
        try {
            // IN
            beginCardOperation();

            DcmLog.d(TAG, "doInBackground, Requester execute status" + requesterStatus);

            // One ServiceRequest built from the task type is shared by every request in this run.
            ServiceRequest commonParams = new ServiceRequest(parameters.getTaskType());
            String cardId = parameters.getCardId();
            String cardName = parameters.getCardName();
            String cardType = parameters.getCardType();
            String expiry = parameters.getExpiry();
            String token = parameters.getToken();
            // Task type 1 adds the raw-data step and uses IDS07 and IDS08. Any other value uses
            // IDS06. The raw-data step runs when rawCardInfo is null or its flag is false.
            int taskType = parameters.getTaskType();

            // 種別1の場合はカードの生データを取得する
            if (taskType == 1 &&
                    (this.rawCardInfo == null ||
                            Boolean.FALSE.equals(requesterStatus.get(RequesterId.RAW_CARD_INFO_REQUESTER)))) {
                // カードデータに存在しない場合はIDS10で取得する
                if (!recoveryInfoStore.isMainCard(token)) {
                    // The token is not a main card here, so the raw data comes from the server
                    // through a one-item IDS10 list request keyed by the token.
                    DcmLog.d(TAG, "doInBackground, execute: RAW_CARD_INFO_REQUESTER(IDS10)");
                    ItemListRequest itemListRequest
                            = new ItemListRequest(commonParams, Collections.singletonList(token));

                    CardListRequester getDalroTiaBinaryRequester
                            = new CardListRequester(httpClient, itemListRequest, cardSession);

                    // The request code is stored before the call, so the recovery record names the
                    // step in progress if the call does not return.
                    setupRecoveryRequest(getDalroTiaBinaryRequester.getRequestType());

                    // 通信開始
                    IDS10ResultData resultData = (IDS10ResultData) getDalroTiaBinaryRequester.execute();
                    // Logged only when a result object exists; a missing body logs a null error
                    // code.
                    if (resultData != null) {
                        resultLogger.logPurchase("ids10"
                                , String.valueOf(resultData.getResponseCode())
                                , resultData.getResponseData() != null ?
                                        resultData.getResponseData().getEcode() : null);
                    }
                    // A null result or a null body is treated as empty, and empty strings are
                    // passed to handleError in place of the error code and message.
                    boolean isEmptyObject = (resultData == null) || (resultData.getResponseData() == null);
                    String errorCode = isEmptyObject ? "" : resultData.getResponseData().getEcode();
                    String errorMessage = isEmptyObject ? "" : resultData.getResponseData().getError();
                    // 通信終了
                    result = AplResultHandler.handleError(resultData
                            , getDalroTiaBinaryRequester.getRequestId()
                            , recoveryInfoStore.getMiniRecoveryInfo().recoveryFlg
                            , recoveryInfoStore.getHomeDisplayedFlag()
                            , cardSession.getAuthKind()
                            , errorCode
                            , errorMessage
                            , recoveryInfoStore.getComRetryCount());
                    // A failure returns at once and leaves this step's flag false, so a later run
                    // repeats the call.
                    if (!result.isSuccess()) {
                        DcmLog.exit(TAG, "doInBackgroundRAW_CARD_INFO_REQUESTER(IDS10) result = " + result.getCode());
                        return result;
                    }

                    // Only the first card entry is converted. An empty or null list leaves
                    // rawCardInfo unchanged, yet the step is still marked done below.
                    if (!isEmptyObject && resultData.getResponseData().getCardInformationList() != null && resultData.getResponseData().getCardInformationList().size() > 0) {
                        List<DalteTecInfoDetail> cardInfoList = resultData.getResponseData().getCardInformationList();
                        this.rawCardInfo = blockInfoConverter.getDalroTiaBinary(cardInfoList.get(0).getBlockInfoMap());
                    }

                } else {
                    // For a main card the raw binary is read directly from the card through the
                    // FeliCa reader.
                    DcmLog.d(TAG, "doInBackground, execute: RAW_CARD_INFO_REQUESTER");
                    // FeliCaからカードの生データを取得する
                    GetDalroTiaBinaryRequester rawBinaryRequester = new GetDalroTiaBinaryRequester(felicaReader);
                    setupRecoveryRequest(rawBinaryRequester.getRequestCode());

                    try {
                        // Any exception is mapped by FelicaResult.fromException. If that mapping
                        // reports success, the run continues with rawCardInfo unchanged.
                        this.rawCardInfo = rawBinaryRequester.getRawBinary();
                    } catch (Exception exception) {
                        DcmLog.e(TAG, exception);

                        result = FelicaResult.fromException(exception, recoveryInfoStore.getHomeDisplayedFlag(), recoveryInfoStore.getFelicaRetryForBusy());

                        if (!result.isSuccess()) {
                            DcmLog.exit(TAG, "doInBackground GetDalroTiaBinaryRequester error");
                            return result;
                        }
                    }
                }

                // Reached after a successful IDS10 call or FeliCa read, or after a read error that
                // mapped to success.
                requesterStatus.put(RequesterId.RAW_CARD_INFO_REQUESTER, Boolean.TRUE);
            }

            // Runs when its flag is false, and also when an earlier pass finished with no linkage
            // data, because linkageDataIds09 is still null.
            if (linkageDataIds09 == null || Boolean.FALSE.equals(requesterStatus.get(RequesterId.IDS09_REQUESTER))) {
                DcmLog.d(TAG, "doInBackground, execute: " + RequesterId.IDS09_REQUESTER.name());

                ValueRequest valueRequest = new ValueRequest(commonParams, token);
                PermanentDeleteRequester ids09Requester = new PermanentDeleteRequester(httpClient, valueRequest, cardSession);
                setupRecoveryRequest(ids09Requester.getRequestType());

                // The cast assumes this requester returns IDS09ResultData. A null return goes to
                // handleError as an empty result.
                IDS09ResultData resultData = (IDS09ResultData) ids09Requester.execute();
                if (resultData != null) {
                    resultLogger.logPurchase("ids09"
                            , String.valueOf(resultData.getResponseCode())
                            , resultData.getResponseData() != null ? resultData.getResponseData().getEcode() : null);
                }
                boolean isEmptyObject = (resultData == null) || (resultData.getResponseData() == null);
                String errorCode = isEmptyObject ? "" : resultData.getResponseData().getEcode();
                String errorMessage = isEmptyObject ? "" : resultData.getResponseData().getError();
                String errorTitle = isEmptyObject ? "" : resultData.getResponseData().getTitle();
                // 通信終了
                result = AplResultHandler.handleError(resultData
                        , ids09Requester.getRequestId()
                        , recoveryInfoStore.getMiniRecoveryInfo().recoveryFlg
                        , recoveryInfoStore.getHomeDisplayedFlag()
                        , cardSession.getAuthKind()
                        , errorCode
                        , errorMessage
                        , recoveryInfoStore.getComRetryCount());
                // A failure stops the run before the delete step, so the card is never deleted
                // without this call succeeding first.
                if (!result.isSuccess()) {
                    DcmLog.exit(TAG, "doInBackground" + RequesterId.IDS09_REQUESTER.name() + " result = " + result.getCode());
                    return result;
                }

                // IDS09のレスポンスのlinkageDataは削除処理で使用する
                if (!isEmptyObject) {
                    // Stored only when the body exists; otherwise the delete step receives null.
                    linkageDataIds09 = resultData.getResponseData().getLinkageData();
                }

                requesterStatus.put(RequesterId.IDS09_REQUESTER, Boolean.TRUE);
            }

            // Guarded by its flag alone, so a repeat run that reaches here after a later failure
            // does not delete again.
            if (Boolean.FALSE.equals(requesterStatus.get(RequesterId.DELETE_REQUESTER))) {
                DcmLog.d(TAG, "doInBackground, execute: DELETE_REQUESTER");
                DeleteRequester ids09Requester = new DeleteRequester(felicaReader, recoveryInfoStore);
                setupRecoveryRequest(ids09Requester.getRequestCode());

                try {
                    // Uses the linkage data from IDS09 together with the task token.
                    ids09Requester.deleteCard(linkageDataIds09, token);
                } catch (Exception exception) {
                    DcmLog.e(TAG, exception);
                    // カード削除が失敗した場合
                    result = FelicaResult.fromException(exception, recoveryInfoStore.getHomeDisplayedFlag(), recoveryInfoStore.getFelicaRetryForBusy());
                    // A FeliCa error that maps to success lets the run continue, and the step is
                    // then marked done.
                    if (!result.isSuccess()) {
                        DcmLog.exit(TAG, "doInBackground DELETE_REQUESTER error");
                        return result;
                    }
                }

                requesterStatus.put(RequesterId.DELETE_REQUESTER, Boolean.TRUE);
            }

            // 種別1の場合はIDS07/IDS08、それ以外はIDS06を実行する
            if (taskType == 1) {
                // IDS07 runs only after the raw-data, IDS09 and delete steps have each succeeded
                // or been skipped.
                if (Boolean.FALSE.equals(requesterStatus.get(RequesterId.IDS07_REQUESTER))) {
                    DcmLog.d(TAG, "doInBackground, execute: IDS07_REQUESTER");
                    // The IDm is read from the reader at this point and sent along with the raw
                    // card data from the first step.
                    String idm = this.felicaReader.getIDm();
                    Ids07Request ids07Request = new Ids07Request(commonParams, "06", cardId, cardName, cardType, token, idm, rawCardInfo);
                    CardDataRequester ids07Requester = new CardDataRequester(httpClient, sessionHelper, cardSession, ids07Request);
                    setupRecoveryRequest(ids07Requester.getRequestType());

                    IDS07ResultData resultData
                            = (IDS07ResultData) ids07Requester.execute();

                    if (resultData != null) {
                        resultLogger.logPurchase("ids07"
                                , String.valueOf(resultData.getResponseCode())
                                , resultData.getResponseData() != null ? resultData.getResponseData().getEcode() : null);
                    }
                    boolean isEmptyObject = (resultData == null) || (resultData.getResponseData() == null);
                    String errorCode = isEmptyObject ? "" : resultData.getResponseData().getEcode();
                    String errorMessage = isEmptyObject ? "" : resultData.getResponseData().getError();
                    String errorTitle = isEmptyObject ? "" : resultData.getResponseData().getTitle();
                    // 通信終了
                    result = AplResultHandler.handleError(resultData
                            , ids07Requester.getRequestId()
                            , recoveryInfoStore.getMiniRecoveryInfo().recoveryFlg
                            , recoveryInfoStore.getHomeDisplayedFlag()
                            , cardSession.getAuthKind()
                            , errorCode
                            , errorMessage
                            , recoveryInfoStore.getComRetryCount());

                    // Failure returns with the IDS07 flag false, so a repeat run sends IDS07 again
                    // and then IDS08.
                    if (!result.isSuccess()) {
                        DcmLog.exit(TAG, "doInBackground" + RequesterId.IDS07_REQUESTER.name() + " result = " + result.getCode());
                        return result;
                    }

                    requesterStatus.put(RequesterId.IDS07_REQUESTER, Boolean.TRUE);
                }

                // IDS08 runs once IDS07 is done; only its linkage data is kept for the callback.
                if (Boolean.FALSE.equals(requesterStatus.get(RequesterId.IDS08_REQUESTER))) {
                    DcmLog.d(TAG, "doInBackground, execute: IDS08_REQUESTER");

                    BankAccountRequest ids08Request = new BankAccountRequest(commonParams, "07", cardId, cardName, cardType);
                    IcCodeRequester icCodeRequester = new IcCodeRequester(httpClient, felicaReader, cardSession, ids08Request);
                    setupRecoveryRequest(icCodeRequester.getRequestType());

                    // Stays null when execute throws MfiSilentStartException and the mapped result
                    // is success; handleError then decides the outcome for the null result.
                    IDS08ResultData resultData = null;
                    try {
                        // Only MfiSilentStartException is caught here. Other exceptions reach the
                        // outer catch blocks.
                        resultData = (IDS08ResultData) icCodeRequester.execute();
                    } catch (MfiSilentStartException exception) {
                        DcmLog.e(TAG, exception);
                        result = FelicaResult.fromException(exception, recoveryInfoStore.getHomeDisplayedFlag(), recoveryInfoStore.getFelicaRetryForBusy());
                        if (!result.isSuccess()) {
                            DcmLog.exit(TAG, "doInBackground" + RequesterId.IDS08_REQUESTER.name() + " felica error result = " + result.getCode());
                            return result;
                        }
                    }

                    if (resultData != null) {
                        resultLogger.logPurchase("ids08"
                                , String.valueOf(resultData.getResponseCode())
                                , resultData.getResponseData() != null ? resultData.getResponseData().getEcode() : null);
                    }
                    boolean isEmptyObject = (resultData == null) || (resultData.getResponseData() == null);
                    String errorCode = isEmptyObject ? "" : resultData.getResponseData().getEcode();
                    String errorMessage = isEmptyObject ? "" : resultData.getResponseData().getError();
                    String errorTitle = isEmptyObject ? "" : resultData.getResponseData().getTitle();
                    // 通信終了
                    result = AplResultHandler.handleError(resultData
                            , icCodeRequester.getRequestId()
                            , recoveryInfoStore.getMiniRecoveryInfo().recoveryFlg
                            , recoveryInfoStore.getHomeDisplayedFlag()
                            , cardSession.getAuthKind()
                            , errorCode
                            , errorMessage
                            , recoveryInfoStore.getComRetryCount());

                    // A failure ends the run before linkageData is updated, so any value from an
                    // earlier pass stays.
                    if (!result.isSuccess()) {
                        DcmLog.exit(TAG, "doInBackground" + RequesterId.IDS08_REQUESTER.name() + " result = " + result.getCode());
                        return result;
                    }

                    // Kept only when the body exists; this is the value delivered to the callback
                    // for type 1.
                    if (!isEmptyObject) {
                        linkageData = resultData.getResponseData().getLinkageData();
                    }

                    requesterStatus.put(RequesterId.IDS08_REQUESTER, Boolean.TRUE);
                }
            } else if (linkageData == null || Boolean.FALSE.equals(requesterStatus.get(RequesterId.IDS06_REQUESTER))) {
                DcmLog.d(TAG, "doInBackground, execute: IDS06_REQUESTER");

                // Unlike the IDS07 and IDS08 requests, this one also carries the expiry from the
                // parameters.
                Ids06Request requester = new Ids06Request(commonParams, "09", cardId, cardName, cardType, expiry);
                SeInfoRequester seInfoRequester = new SeInfoRequester(httpClient, felicaReader, sessionHelper, requester, cardSession);

                setupRecoveryRequest(seInfoRequester.getRequestType());

                IDS06ResultData resultData = null;
                try {
                    // MfiSilentStartException is handled here the same way as in the IDS08 step.
                    resultData = (IDS06ResultData) seInfoRequester.execute();
                } catch (MfiSilentStartException exception) {
                    DcmLog.e(TAG, exception);
                    result = FelicaResult.fromException(exception, recoveryInfoStore.getHomeDisplayedFlag(), recoveryInfoStore.getFelicaRetryForBusy());
                    if (!result.isSuccess()) {
                        DcmLog.exit(TAG, "doInBackground" + RequesterId.IDS06_REQUESTER.name() + " felica error result = " + result.getCode());
                        return result;
                    }
                }

                if (resultData != null) {
                    resultLogger.logPurchase("ids06"
                            , String.valueOf(resultData.getResponseCode())
                            , resultData.getResponseData() != null ? resultData.getResponseData().getEcode() : null);
                }
                boolean isEmptyObject = (resultData == null) || (resultData.getResponseData() == null);
                // Unlike the other steps, a missing body passes null rather than empty strings for
                // the error code and message.
                String errorCode = isEmptyObject ? null : resultData.getResponseData().getEcode();
                String errorMessage = isEmptyObject ? null : resultData.getResponseData().getError();
                // 通信終了
                result = AplResultHandler.handleError(resultData
                        , seInfoRequester.getRequestId()
                        , recoveryInfoStore.getMiniRecoveryInfo().recoveryFlg
                        , recoveryInfoStore.getHomeDisplayedFlag()
                        , cardSession.getAuthKind()
                        , errorCode
                        , errorMessage
                        , recoveryInfoStore.getComRetryCount());
                // A failure returns before linkageData and the flag are updated.
                if (!result.isSuccess()) {
                    DcmLog.exit(TAG, "doInBackground" + RequesterId.IDS06_REQUESTER.name() + " error, result = " + result.getCode());
                    return result;
                }

                // linkageDataはコールバックで呼び出し元に返す
                if (!isEmptyObject) {
                    // This linkage data is returned to the caller through the callback event.
                    linkageData = resultData.getResponseData().getLinkageData();
                }

                requesterStatus.put(RequesterId.IDS06_REQUESTER, Boolean.TRUE);
            }

            // すべてのリクエスター処理終了後に再度アップデート処理の実行に対応するための
            // リクエスト状態の初期化
            resetRequesterStatus();
        } catch (DcmAuthenticateException exception) {
            // Authentication failures, from beginCardOperation or from any request, carry their
            // own code in AuthErrorResult.
            DcmLog.e(TAG, exception);
            result = new AuthErrorResult(exception.getCidErrorCode());
        } catch (HttpRequestException exception) {
            // HTTP request failures use the same FeliCa result mapping as the card steps, with the
            // home-displayed flag and busy retry count.
            DcmLog.e(TAG, exception);
            result = FelicaResult.fromException(exception, recoveryInfoStore.getHomeDisplayedFlag(), recoveryInfoStore.getFelicaRetryForBusy());
        } catch (Exception exception) {
            DcmLog.e(TAG, "doInBackground() Task Exception");
            DcmLog.e(TAG, exception);
            // Any other exception yields the fixed code 10001 and leaves the step flags as they
            // were.
            result = new ProcessingResult(10001);
        } finally {
            // OUT
            releaseCardOperation();

            // Any non-zero code, from a step or a catch block, ends FeliCa. On success the reader
            // is left started.
            if (result.getCode() != 0) {
                DcmLog.d(TAG, "endFeliCa() from " + TAG);
                felicaReader.endFelica();
            }
        }

        DcmLog.exit(TAG, "doInBackground");
        // Reached only when no step returned early; the code is 0 unless a catch block replaced
        // it.
        return result;
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // Casts the progress values and passes them to handleProgressUpdate, which only logs entry
        // and exit.
        handleProgressUpdate((Integer[]) values);
    }

    protected void handleProgressUpdate(Integer... progress) {
        DcmLog.enter(TAG, "onProgressUpdate");
        DcmLog.exit(TAG, "onProgressUpdate");
    }

    @Override
    protected void onPostExecute(Object result) {
        // Expects the ProcessingResult returned by executeCardUpdate.
        handlePostExecute((ProcessingResult) result);
    }

    protected void handlePostExecute(ProcessingResult result) {
        DcmLog.enter(TAG, "onPostExecute, result: " + result.getCode() + ", LinkageData: " + linkageData);
        // The event pairs the result with linkageData, which is null unless IDS06 or IDS08
        // succeeded with a body in this or an earlier run.
        if (callback != null) {
            callback.onComplete(new UpdateCloudCardEvent(result, linkageData));
        }
        DcmLog.exit(TAG, "onPostExecute");
    }

    @Override
    protected void onCancelled(Object result) {
        // The cancel path only logs; no callback is invoked.
        handleCancelled((ProcessingResult) result);
    }

    protected void handleCancelled(ProcessingResult result) {
        DcmLog.enter(TAG, "onCancelled result");
        DcmLog.exit(TAG, "onCancelled result");
    }

    ////////////////////////////////////
    ////// setter/getter
    ////////////////////////////////////
    public String getLinkageData() {
        DcmLog.enter(TAG, "getLinkageData");
        DcmLog.exit(TAG, "getLinkageData linkageData: " + linkageData);
        // Same value that handlePostExecute puts into the callback event.
        return linkageData;
    }

    public void setCallback(UpdateCallback callback) {
        DcmLog.enter(TAG, "setCallback");
        // Must be set before the task finishes to receive the event.
        this.callback = callback;
        DcmLog.exit(TAG, "setCallback");
    }

    public void setParameters(CardRegisterTaskParams parameters) {
        DcmLog.enter(TAG, "setParameters");
        // Must be called before the task runs, since setupRecoveryState reads it before the try
        // block.
        this.parameters = parameters;
        DcmLog.exit(TAG, "setParameters");
    }

    ////////////////////////////////////
    ////// IN/OUT
    ////////////////////////////////////
    private void beginCardOperation() throws DcmAuthenticateException {
        DcmLog.enter(TAG, "preCardOperation");
        // Prepares the session for the task type. Its DcmAuthenticateException is handled by the
        // caller's catch block.
        cardSession.initialize(parameters.getTaskType());
        DcmLog.exit(TAG, "preCardOperation");
    }

    private void releaseCardOperation() {
        DcmLog.enter(TAG, "finallyCardOperation");
        // Called from the finally block, so it runs once per run that reaches the try, including
        // early returns.
        cardSession.finalizeAuthentication();
        DcmLog.exit(TAG, "finallyCardOperation");
    }

    /**
     * リカバリ要求を保存する（0の場合は保存しない）
     */
    private void setupRecoveryRequest(int recoveryStatus) {
        DcmLog.enter(TAG, "setupRecoveryRequest recoveryStatus:" + recoveryStatus);
        // A code of 0 leaves the stored recovery request unchanged.
        if (!(recoveryStatus == 0)) {
            // Reads the stored record, changes one field and writes it back, keeping the fields
            // set by setupRecoveryState.
            VariousAppData.MfiRecoveryInfo requestParam = recoveryInfoStore.getMfiRecoveryInfo();
            requestParam.recoveryRequest = recoveryStatus;
            recoveryInfoStore.setMfiRecoveryInfo(requestParam);
        }

        DcmLog.exit(TAG, "setupRecoveryRequest");
    }

    private void setupRecoveryState() {
        DcmLog.enter(TAG, "setupRecoveryState");

        // RecoveryStatusをいれる
        VariousAppData.MfiRecoveryInfo recovery = recoveryInfoStore.getMfiRecoveryInfo();
        // Marks the record with kind 2 and copies the token, card ID, card name and task type into
        // it, before any step runs.
        recovery.recoveryKind = 2;
        recovery.cid = parameters.getToken();
        recovery.issuerCode = parameters.getCardId();
        recovery.patternNumber = parameters.getCardName();
        recovery.serviceKind = parameters.getTaskType();

        DcmLog.d(TAG, "setupRecoveryState() recovery [" + recovery + "]");
        // Written back to the store so setupRecoveryRequest can later add the request code to the
        // same record.
        recoveryInfoStore.setMfiRecoveryInfo(recovery);

        DcmLog.exit(TAG, "setupRecoveryState");
    }

    /**
     * 各リクエスター実行状態を格納するMap.falseで初期化する
     **/
    private void initRequesterStatus() {
        DcmLog.enter(TAG, "initRequesterIdMap");
        // Covers every enum value, so any key added to RequesterId is guarded automatically.
        for (RequesterId requesterId : RequesterId.values()) {
            requesterStatus.put(requesterId, Boolean.FALSE);
        }
        DcmLog.exit(TAG, "initRequesterIdMap");
    }

    /**
     * 各リクエスター実行状態を格納するMap.falseで初期化する
     **/
    private void resetRequesterStatus() {
        DcmLog.enter(TAG, "postCardOperation");
        // Called only after every applicable step succeeds, so the next run starts from the first
        // step again.
        initRequesterStatus();
        DcmLog.exit(TAG, "postCardOperation");
    }
}
