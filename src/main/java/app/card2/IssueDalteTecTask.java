/*
 * Issues an mfi card through a FeliCa session and then registers the result. issueCard
 * authenticates, starts FeliCa and runs the issue request and the IDS05 request. When the card is
 * to be the default, it also fetches main-card info and stores a DalteTecInfo built from that info
 * and the issued card. requesterStatusMap marks each finished step so that a later run on the same
 * instance skips it, and the map is reset only after a full pass. Recovery info in recoveryStore
 * is written before each request and cleared on success, and the lifecycle hooks forward start,
 * progress and completion to the optional callback.
 */
package app.card2;

import android.text.TextUtils;

import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import app.card.register.CardRepository;
import app.card.register.DeleteCardCallback;
import app.card.request.IDS05Requester;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.ConfirmTaskParams;
import app.task.params.ReceiptTaskParams;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import launcher.BootStateManager;
import login.contract.LoginStatusContract;
import request.CardOperationRequest;
import request.ServiceRequest;
import requester.IssueCardRequester;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.cloud.Task;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoHolder;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * mfi発行タスク.
 */
public class IssueDalteTecTask extends BaseCardTask<Void, Integer, ProcessingResult> {

    /** タスク完了通知インタフェース. */
    private DeleteCardCallback callback;

    /**
     * Start parameters supplied through setParameters; they must be set before the task runs,
     * because issueCard reads them without a null check.
     */
    private ReceiptTaskParams parameters;

    private final String tag = "IssueDalteTecTask";

    /**
     * The package-private dependency fields from here on are filled by IssueDalteTecTaskInjector,
     * and issueCard uses them without null checks.
     */
    UserAuthentication userAuthentication;

    LoginStatusContract cardHelper;

    EnableDalteTecTask subTaskRunner;

    AnalyticsLogger reporter;

    HttpServiceGateway ids05Source;

    AppDataStore cardData;

    CardRepository recoveryStore;

    FelicaCardApi felicaSession;

    /**
     * リクエスト種別.
     */
    private enum Requester {

        /** mfi発行リクエスター. */
        ISSUE_CARD_REQUESTER,

        /** IDS05リクエスター. */
        IDS05_REQUESTER,

        /** mfiカード情報取得リクエスター. */
        GET_CARD_LIST_REQUESTER,

    }

    /** キー：リクエスター区分 バリュー：リクエスト済み:true, 未:false. */
    private final Map requesterStatusMap = new HashMap();

    /**
     * コンストラクタ.
     */
    public IssueDalteTecTask() {

        super();
        // Every Requester starts as not yet requested, so the first issueCard run performs all
        // steps.
        initRequesterIdMap();

    }

    /**
     * 取り消し用リカバリデータのクリア.
     */
    private void clearRecoveryState() {

        DcmLog.enter(tag, "clearRecoveryState");

        // 永続化データ(MFIリカバリ情報)を取得
        VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = recoveryStore
                .getMfiRecoveryInfo();
        // The cleared object is written back with setMfiRecoveryInfo so the cleared state is
        // stored, not just changed in memory.
        mfiRecoveryInfo.clear();
        recoveryStore.setMfiRecoveryInfo(mfiRecoveryInfo);

        // Miniリカバリフラグ取得
        VariousAppData.MiniRecoveryInfo miniRecoveryInfo = recoveryStore
                .getMiniRecoveryInfo();
        DcmLog.d(tag, "clearRecoveryState, MiniRecoveryInfo.recoveryFlg: "
                + miniRecoveryInfo.recoveryFlg);

        // The Mini recovery flag is reset to 0 only when it is 6 or 2; any other value, for
        // example 1, is left as stored.
        if (miniRecoveryInfo.recoveryFlg == 6
                || miniRecoveryInfo.recoveryFlg == 2) {
            // Miniリカバリフラグも初期化
            miniRecoveryInfo.recoveryFlg = 0;
            recoveryStore.setMiniRecoveryInfo(miniRecoveryInfo);
        }

        DcmLog.exit(tag, "clearRecoveryState");

    }

    /**
     * 多重発行抑止チェックの更新.
     *
     * @param isDeterrence 状態(true:抑止する、false:抑止しない）
     */
    private void updateDeterrence(final boolean isDeterrence) {

        DcmLog.enter(tag, "deterrenceMultipleCheck isDeterrence: "
                + isDeterrence);
        // issueCard sets this flag true at the start of its try block and false in its finally
        // block, so within a run it stays true from the first request until the run ends.
        recoveryStore.setMainCardExisting(isDeterrence);
        DcmLog.exit(tag, "deterrenceMultipleCheck");
    }

    /**
     * リクエスターIDマップの初期化.
     */
    private void initRequesterIdMap() {

        DcmLog.enter(tag, "initRequesterIdMap");

        // Puts false for every Requester value; issueCard calls this again after a complete pass
        // to reset the map.
        final Requester[] requesters = Requester.values();
        for (Requester requester : requesters) {
            requesterStatusMap.put(requester, false);
        }

        DcmLog.exit(tag, "initRequesterIdMap");

    }

    /**
     * 発行上限超過エラーか否かの判定.
     *
     * @param e 例外
     * @return 発行上限超過の場合true
     */
    private boolean isIssueLimitExceeded(Exception e) {

        DcmLog.enter(tag, "revivalMainCardCheck");

        // Only an MfiClientExecutorException whose error code is 213 counts as the issue-limit
        // case; any other exception, or that type with another code, gives false.
        if (!(e instanceof MfiClientExecutorException)) {
            DcmLog.e(tag, "revivalMainCard() exception is not MfiClientExecutorException...");
            DcmLog.exit(tag, "revivalMainCardCheck result: false");
            return false;

        }
        final int errorCode = ((MfiClientExecutorException)e).getErrorCode();
        if (errorCode != 213) {
            DcmLog.e(tag, "revivalMainCard() error type is not TYPE_ISSUE_LIMIT_EXCEEDED... type : " + errorCode);
            DcmLog.exit(tag, "revivalMainCardCheck result: false");
            return false;
        }
        DcmLog.exit(tag, "revivalMainCardCheck result: true");

        return true;
    }

    /**
     * メインカードの復活処理.
     *
     * @return 処理結果
     */
    private boolean revivalMainCard2() {

        DcmLog.enter(tag, "revivalMainCardProcess");

        // リカバリ情報を取得
        final VariousAppData.MfiRecoveryInfo recoveryInfo = cardData.getMfiRecoveryInfo();

        // Reads recovery info from cardData, not recoveryStore. With no stored cid there is
        // nothing to revive, so it reports success and the caller then clears the recovery state.
        if (TextUtils.isEmpty(recoveryInfo.cid)) {
            DcmLog.d(tag, "revivalMainCardProcess" + "revivalMainCard() empty cid.");
            DcmLog.exit(tag, "revivalMainCardProcess result: true");
            return true;
        }

        try {
            // タスクパラメーター
            ConfirmTaskParams confirmParams = new ConfirmTaskParams(recoveryInfo.serviceKind,
                    false, recoveryInfo.cid);
            // The sub-task gets a confirm request for the stored service kind and cid and is then
            // run synchronously with Long.MAX_VALUE as its timeout.
            subTaskRunner.setCardRequest(confirmParams);
            confirmParams.setConfirmed(false);

            // 復活させる.
            subTaskRunner.syncExecute(Long.MAX_VALUE);

        } catch (TimeoutException e) {
            // Only a TimeoutException becomes a false result; any other exception propagates out
            // of issueCard's inner catch to its outer catch, giving code 10001.
            DcmLog.e(tag, "revivalMainCardProcess " + "Exception " + e);
            DcmLog.exit(tag, "revivalMainCardProcess result: false");
            return false;
        }

        DcmLog.exit(tag, "revivalMainCardProcess result: true");
        return true;
    }

    /**
     * リクエストステータスの設定.
     *
     * @param recoveryRequest  リクエスト保存情報
     */
    private void setRecoveryRequest(final int recoveryRequest) {

        DcmLog.enter(tag, "setupRecoveryRequest recoveryStatus:" + recoveryRequest);

        // A code of 0 leaves the stored recoveryRequest unchanged. Any other code is written
        // before its request runs, and it stays stored if the request fails, since recovery info
        // is cleared only on the success path.
        if (recoveryRequest != 0) {
            VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = recoveryStore.getMfiRecoveryInfo();
            mfiRecoveryInfo.recoveryRequest = recoveryRequest;
            recoveryStore.setMfiRecoveryInfo(mfiRecoveryInfo);
        }

        DcmLog.exit(tag, "setupRecoveryRequest");
    }

    /**
     * When authentication fails, this returns an AuthErrorResult before FeliCa is started and
     * before the try block is entered, so neither the deterrence flag nor the FeliCa session is
     * touched. Otherwise the result starts as code 0 and is replaced by the result of the first
     * failing step.
     */
    protected ProcessingResult issueCard(final Void... params) {

        DcmLog.enter(tag, "doInBackground");

        // 認証
        try {
            userAuthentication.initialize(parameters.getTaskType());
        } catch (DcmAuthenticateException e) {
            DcmLog.exit(tag, "doInBackground");
            return new AuthErrorResult(e.getCidErrorCode());
        }

        ProcessingResult result = new ProcessingResult(0);

        DcmLog.d(tag, "startFeliCa() from IssueDalteTecTask");
        // FeliCa is ended in the finally block only when the result code is not 0; on success the
        // session is left running.
        felicaSession.startFelica();
        try {
            updateDeterrence(true);

            final Requester[] requesters = Requester.values();
            ServiceRequest request = new ServiceRequest(parameters.getTaskType());
            final String issuerCode = parameters.getIssuerCode();
            final String patternNumber = parameters.getPatternNumber();
            String linkageData = parameters.getLinkageData();
            // systemFlag is true when no main card is stored, or when one is stored and this flag
            // is true; for example hasMainCard true with bMainCard false gives false, which skips
            // the main-card info fetch. The request uses DCARD_COOPERATION_ISSUE when the boot
            // state is START_FROM_DCARD_APP, otherwise ISSUE.
            boolean bMainCard = parameters.isDisableForegroundCard();

            // デフォルト設定か否か
            final boolean systemFlag = !recoveryStore.hasMainCard() || (recoveryStore.hasMainCard() && bMainCard);

            // リクエスト情報作成
            CardOperationRequest cardOperationRequest = new CardOperationRequest
                    .CardOperationBuilder(request)
                    .setCardOption(systemFlag)
                    .setPrimary(issuerCode)
                    .setSecondary(patternNumber)
                    .build(BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_DCARD_APP
                            ? CardOperationRequest.OperationType.DCARD_COOPERATION_ISSUE
                            : CardOperationRequest.OperationType.ISSUE);

            // Progress is set up with one step per Requester value, three in all, starting at 0.
            initProgressCount(requesters.length, 0);

            publishProgress(0);

            // mfi発行処理
            DalteTecInfoHolder cloudHolder= null;
            MfiCardInfo cardInfo = null;
            // Each step runs only while its map entry is still false, so a rerun of this instance
            // after an early return skips the steps that already finished.
            if (Boolean.FALSE.equals(requesterStatusMap
                    .get(Requester.ISSUE_CARD_REQUESTER))) {

                final IssueCardRequester issueCardRequester = new IssueCardRequester(felicaSession, cardData);
                setRecoveryRequest(issueCardRequester.getRequestCode());

                try {
                    cardInfo = issueCardRequester.issueCard(linkageData);
                } catch (Exception te) {
                    DcmLog.e(tag, te);
                    // On the issue-limit error the stored main card is revived and, if that
                    // succeeds, recovery state is cleared. The result is still taken from the
                    // exception, so the task returns that error unless FelicaResult treats it as
                    // success.
                    if (isIssueLimitExceeded(te)) {
                        if (revivalMainCard2()) {
                            clearRecoveryState();
                        } else {
                            DcmLog.e(tag, "onPostCardOperation() revival card failed.");
                        }
                    }
                    result = FelicaResult.fromException(te,
                            cardData.getHomeDisplayedFlag(),
                            cardData.getFelicaRetryForBusy());
                    // 以降の要求は実行しない
                    if (!result.isSuccess()) {
                        DcmLog.exit(tag, "doInBackground IssueCardRequester error");
                        return result;
                    }

                }

                // リクエスト済みに変更
                requesterStatusMap.put(Requester.ISSUE_CARD_REQUESTER, true);

            }

            publishProgress(incrementAndGet());

            // IDS05の処理
            if (Boolean.FALSE.equals(requesterStatusMap
                    .get(Requester.IDS05_REQUESTER))) {

                final IDS05Requester ids05Requester = new IDS05Requester(
                        ids05Source, cardHelper, cardOperationRequest, userAuthentication);

                setRecoveryRequest(ids05Requester.getRequestType());

                IDS05ResultData ids05Result = (IDS05ResultData) ids05Requester
                        .execute();

                // A null IDS05 result is not logged and does not stop the run; the step is still
                // marked done.
                if (ids05Result != null) {
                    reporter.logPurchase("ids05",
                                         String.valueOf(ids05Result.getResponseCode()),
                                         ids05Result.getResponseData() != null
                                                 ? ids05Result.getResponseData().getErrorCode()
                                                 : null);
                }

                // リクエスト済みに変更
                requesterStatusMap.put(Requester.IDS05_REQUESTER, true);

            }

            publishProgress(incrementAndGet());

            // mfiカード情報取得
            if (systemFlag) {
                // An exception here ends the run only when the mapped result is not a success;
                // otherwise cloudHolder stays null and no DalteTecInfo is stored.
                try {
                    cloudHolder = felicaSession.getMainCardInfo();
                } catch (Exception te) {
                    DcmLog.e(tag, "doInBackgroundTask Exception : " + te);
                    // 異常発生
                    result = FelicaResult.fromException(te,
                            cardData.getHomeDisplayedFlag(),
                            cardData.getFelicaRetryForBusy());
                    // 一つでもエラーの際にはそこでタスクを終了
                    if (!result.isSuccess()) {
                        DcmLog.exit(tag, "doInBackground getMainDalteTecInfo error");
                        return result;
                    }
                }

                if (cloudHolder != null) {
                    CardInfoCommon common = cloudHolder.getCommon();
                    CardInfoDetail detail = cloudHolder.getDetail();
                    Status status = Status.ACTIVE;
                    Position position = Position.FOREGROUND;
                    Task task = Task.ISSUE;
                    String cid = "";
                    // Without cardInfo, for example when the issue step finished in an earlier
                    // call, the stored info falls back to an empty cid with ACTIVE, FOREGROUND and
                    // ISSUE.
                    if (cardInfo != null) {
                        cid = cardInfo.getCid();
                        status = Status.fromInt(cardInfo.getCardStatus());
                        position = Position.fromInt(cardInfo.getCardPosition());
                        task = Task.fromInt(cardInfo.getTask());
                    }
                    DalteTecInfo dbDalteTecInfo = new DalteTecInfo(cid,
                            status, position, task,
                            common,
                            detail);

                    cardData.setDalteTec(dbDalteTecInfo);

                }
            }

            // リクエストの情報をクリアする.
            clearRecoveryState();

            // The access code is written after clearRecoveryState, so the clear does not remove
            // it. The map reset that follows lets the next run perform every step again.
            VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = recoveryStore
                    .getMfiRecoveryInfo();
            mfiRecoveryInfo.accessCode = parameters.getAccessCode();
            recoveryStore.setMfiRecoveryInfo(mfiRecoveryInfo);

            // mfiリクエストステータスマップの初期化
            initRequesterIdMap();

        } catch (HttpRequestException invalidRequest) {

            // An HttpRequestException from any step is mapped like a FeliCa error, while any other
            // exception becomes code 10001.
            DcmLog.e(tag, "doInBackground() Task HttpRequestException: " + invalidRequest);
            result = FelicaResult.fromException(invalidRequest, cardData.getHomeDisplayedFlag(),
                    cardData.getFelicaRetryForBusy());

        } catch (Exception e) {

            DcmLog.e(tag, "doInBackground() Task Exception");
            DcmLog.e(tag, e);
            result = new ProcessingResult(10001);
        } finally {

            // finalizeAuthentication and the deterrence reset run on every exit from the try
            // block, including the early returns above.
            userAuthentication.finalizeAuthentication();
            updateDeterrence(false);
            // Every failure path reassigns result, so a non-zero code here means the run failed or
            // stopped early.
            if (result.getCode() != 0) {
                DcmLog.d(tag, "endFeliCa() from IssueDalteTecPreTask");
                felicaSession.endFelica();
            }

        }

        DcmLog.exit(tag, "doInBackground");

        return result;

    }

    /**
     * Only logs; cancellation is not reported to the callback.
     */
    protected void handleCancelled(final ProcessingResult result) {

        DcmLog.enter(tag, "onCancelled result");
        DcmLog.exit(tag, "onCancelled result");
    }

    /**
     * Passes the final result, including an AuthErrorResult, to the callback when one is set.
     */
    protected void handleResult(final ProcessingResult result) {

        DcmLog.enter(tag, "onPostExecute result: " + result.getCode());

        if (callback != null) {
            callback.onCompleted(result);
        }

        DcmLog.exit(tag, "onPostExecute");
    }

    @Override
    protected void onPreExecute() {

        // Tells the callback the task is starting, if one is set.
        DcmLog.enter(tag, "onPreExecute");

        if (callback != null) {
            callback.onStart();
        }

        DcmLog.exit(tag, "onPreExecute");
    }

    protected void handleProgress(final Integer... values) {

        // Only the first value is read; every publishProgress call in issueCard passes exactly one
        // value.
        DcmLog.enter(tag, "onProgressUpdate value: " + values[0]);

        if (callback != null) {
            callback.onProgress(values[0]);
        }

        DcmLog.exit(tag, "onProgressUpdate");
    }

    /**
     * 完了通知のコールバックを設定する.
     *
     * @param callback コールバック
     */
    public void setCallback(final DeleteCardCallback callback) {

        // The callback is optional, and every use checks it for null.
        DcmLog.enter(tag, "setCallback");

        this.callback = callback;

        DcmLog.exit(tag, "setCallback");
    }

    /**
     * プロセス開始パラメータ設定.
     *
     * @param parameters　プロセス開始パラメータ
     */
    public void setParameters(final ReceiptTaskParams parameters) {

        // Must be called before the task runs, since issueCard reads the task type, codes, linkage
        // data and access code from it.
        DcmLog.enter(tag, "setParameters");

        this.parameters = parameters;

        DcmLog.exit(tag, "setParameters");
    }

    /**
     * Each lifecycle override below only delegates to the matching issueCard or handle method.
     */
    @Override
    protected ProcessingResult doInBackground(Void... params) {
        return issueCard(params);
    }

    @Override
    protected void onCancelled(ProcessingResult result) {
        handleCancelled(result);
    }

    @Override
    protected void onPostExecute(ProcessingResult result) {
        handleResult(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        handleProgress(values);
    }
}
