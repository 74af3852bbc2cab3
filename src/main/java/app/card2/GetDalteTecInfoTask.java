/*
 * Runs a card-list load as a task whose lifecycle overrides forward to helper methods:
 * onPreExecute notifies the callback and clears dalteTecInfoList, doInBackground runs
 * fetchCardInfo, and onPostExecute sorts, marks issue-ended cards and reports. The server path
 * initializes authentication and sends the CIDs of the cards in cardCidInfoList through
 * CardListRequester. It maps the reply through AplResultHandler, may read a CardInfoBean from the
 * chip, and converts and saves the merged list. finallyCardOperation and endFelica run in a
 * finally block, whatever the outcome. Collaborators are package-visible fields filled by
 * GetDalteTecInfoTaskInjector, and setParameter must be called before a server run because
 * serviceParameter and cardCidInfoList are dereferenced there.
 */
package app.card2;

import app.card.register.CardInfoRepository;
import app.card.register.CardListCallback;
import app.card.request.CardListRequester;
import app.apl.AplResultHandler;
import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.DefaultTaskParams;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import request.ItemListRequest;
import request.ServiceRequest;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.definition.http.apl.IDS10ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS10ResultData;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Loads the card list either from the local cache or from the server merged with the card list
 * passed to setParameter. The result is kept in dalteTecInfoList, then sorted and handed to the
 * callback on the main thread.
 */
public class GetDalteTecInfoTask extends BaseCardTask<Void, Integer, ProcessingResult> {
    /**
     * Tag passed to every DcmLog call in this class.
     */
    private static final String TaskName = "GetDalteTecInfoTask";

    private DefaultTaskParams serviceParameter;
    private CardListCallback callback;
    /**
     * When true, fetchCardInfo returns the repository list without any authentication, network or
     * FeliCa step; set through setRequestDatabaseCache.
     */
    private boolean requestDatabaseCache;
    /**
     * MfiCardInfo list from setParameter; its CIDs form the server request and it is the base list
     * handed to convertDalteTecInfoList.
     */
    private List cardCidInfoList;
    /**
     * Written by fetchCardInfo in the background and read by handlePostExecute and
     * getDalteTecInfoList; onPreExecute nulls it, so a run that stops before conversion reports
     * null rather than an earlier run's list.
     */
    private List dalteTecInfoList;

    /**
     * Lets handlePostExecute sort the raw list; Collections.sort is stable, so cards compared as 0
     * keep their original relative order.
     */
    private final Comparator mainCardComparator =
            (Comparator<DalteTecInfo>) (compOne, compTwo) -> compareMainCard(compOne, compTwo);

    /**
     * Filled by GetDalteTecInfoTaskInjector, as are the other package-visible collaborators below;
     * the constructor sets none of them, so they must be injected before the task runs.
     */
    HttpServiceGateway httpServiceGateway;

    CardInfoRepository cardInfoRepository;

    AppDataStore appDataStore;

    AnalyticsLogger analyticsLogger;

    UserAuthentication userAuthentication;
    FelicaCardApi felicaCardApi;

    public GetDalteTecInfoTask() {
    }

    /**
     * Called from the finally block of the server path, so authentication is finalized even when
     * preCardOperation itself threw.
     */
    private void finallyCardOperation() {
        DcmLog.enter(TaskName, "finallyCardOperation");
        userAuthentication.finalizeAuthentication();
        DcmLog.exit(TaskName, "finallyCardOperation");
    }

    /**
     * UIモードカード以外リストの取得.
     * @param list カードリスト
     */
    @SuppressWarnings("unchecked")
    private List findNotMainCardInfo(final List<MfiCardInfo> list) {
        // Keeps each card that fails the findMainCardInfo test (position not 0 or status not 1) in
        // a new list; e.g. cards with (position, status) of (0,1), (1,1) and (0,2) yield the last
        // two.
        DcmLog.enter(TaskName, "findNotMainCardInfo ");
        final List<MfiCardInfo> resultList = new ArrayList();
        for (final MfiCardInfo mfiCardInfo : list) {
            if (0 != mfiCardInfo.getCardPosition()
                    || 1 != mfiCardInfo.getCardStatus()) {
                resultList.add(mfiCardInfo);
            }
        }
        DcmLog.d(TaskName, "findNotMainCardInfo list.size(): " + resultList.size());
        DcmLog.exit(TaskName, "findNotMainCardInfo ");
        return resultList;
    }

    /**
     * The sign depends only on isMainCard: -1 when the first is main, 1 when only the second is, 0
     * when neither; e.g. (sub, main) gives 1, so the main card moves ahead.
     */
    private static int compareMainCard(
            final DalteTecInfo compOne,
            final DalteTecInfo compTwo
    ) {
        final boolean firstIsMain = compOne.isMainCard();
        final boolean secondIsMain = compTwo.isMainCard();
        if (firstIsMain) {
            return -1;
        }
        return secondIsMain ? 1 : 0;
    }

    /**
     * Must run before the server request, because CardListRequester is given userAuthentication. A
     * DcmAuthenticateException from here ends up as an AuthErrorResult.
     */
    private void preCardOperation() throws DcmAuthenticateException {
        DcmLog.enter(TaskName, "preCardOperation");
        // The task type from serviceParameter selects how authentication is initialized, so
        // setParameter must have run first.
        userAuthentication.initialize(serviceParameter.getTaskType());
        DcmLog.exit(TaskName, "preCardOperation");
    }

    @SuppressWarnings("unchecked")
    private void updateIssueEndStatus() {
        DcmLog.enter(TaskName, "updateIssueEndStatus ");
        // Runs after the sort in handlePostExecute; a null list means the run produced nothing to
        // mark.
        if (null == dalteTecInfoList) {
            DcmLog.exit(TaskName, "updateIssueEndStatus mDalteTecInfoList is null");
            return;
        }
        // Stored entries are compared with issuer code concatenated with pattern number, e.g.
        // issuer "A1" and pattern "03" give the key "A103".
        final List<String> issueEndCardList = appDataStore.getIssueEndCardList();
        if (null != issueEndCardList && !issueEndCardList.isEmpty()) {
            for (final DalteTecInfo dalteTecInfo : (List<DalteTecInfo>) dalteTecInfoList) {
                final String issueCode = dalteTecInfo.getIssuerCode() + dalteTecInfo.getPatternNumber();
                if (issueEndCardList.contains(issueCode)) {
                    // Only ever sets the flag to true; cards not in the stored list keep whatever
                    // flag value they already had.
                    dalteTecInfo.setIssuerCardEnd(true);
                }
            }
            DcmLog.exit(TaskName, "updateIssueEndStatus ");
            return;
        }
        DcmLog.exit(TaskName, "updateIssueEndStatus issueEndCardList is null");
    }

    @SuppressWarnings("unchecked")
    protected ProcessingResult fetchCardInfo(Void... params) {
        DcmLog.enter(TaskName, "doInBackground ");
        // Code 0 result, returned unchanged by the cache path and by a server run that skips the
        // request and throws nothing.
        ProcessingResult result = new ProcessingResult(0);
        // データベースから取得
        if (requestDatabaseCache) {
            DcmLog.d(TaskName, "doInBackground Request Database Cache " + requestDatabaseCache);

            // The cache path returns before the try block, so neither finallyCardOperation nor
            // endFelica runs for it.
            dalteTecInfoList = cardInfoRepository.getAllCardList();

            // A stored IssuerType that matches a cached entry on both issuer code and pattern
            // number replaces that entry in place; the break limits this to the first match.
            final IssuerType issueEqualCardInfo = appDataStore.getDalteTecInfo();
            if (null != issueEqualCardInfo) {
                for (int i = 0, cnt = dalteTecInfoList.size(); i < cnt; i++) {
                    final DalteTecInfo dalteTecInfo = (DalteTecInfo) dalteTecInfoList.get(i);
                    // TextUtils.equals treats two nulls as equal, so entries whose codes are both
                    // null also count as a match.
                    if (TextUtils.equals(dalteTecInfo.getIssuerCode(),
                            issueEqualCardInfo.getIssuerCode())
                            && TextUtils.equals(dalteTecInfo.getPatternNumber(),
                            issueEqualCardInfo.getPatternNumber())) {
                        dalteTecInfoList.set(i, issueEqualCardInfo);
                        break;
                    }
                }
            }

            DcmLog.d(TaskName, "doInBackground : need not get from server, get cardList from db,"
                    + " cardList size: "
                    + (null != dalteTecInfoList ? dalteTecInfoList.size() : 0));
            DcmLog.exit(TaskName, "doInBackground ");
            return result;
        }
        try {
            // 認証情報を初期化
            preCardOperation();

            DcmLog.d(TaskName, "doInBackground : get cardList from server, cardList size: "
                    + (null != cardCidInfoList ? cardCidInfoList.size() : 0));
            // UIモードカード以外リストの取得
            final List notMainCardInfoList = findNotMainCardInfo(cardCidInfoList);
            DcmLog.d(TaskName, "param isIsForceExecution : "
                    + serviceParameter.isReady());
            // Stays null when the request is skipped, which makes cardInformationList null below.
            // The request goes out when any non-main card exists, or when isReady is true and the
            // list is non-empty; a list holding only the main card with isReady false skips the
            // network.
            IDS10ResultData responseResult = null;
            // 他のカードがあったら、または更新リクエスト
            if (notMainCardInfoList.size() > 0 || (serviceParameter.isReady()
                    && !cardCidInfoList.isEmpty())) {

                // CIDs of every card, main card included, are sent in list order.
                List<String> cidList = new ArrayList<>(this.cardCidInfoList.size());
                for (MfiCardInfo mfiCardInfo : (List<MfiCardInfo>) this.cardCidInfoList) {
                    cidList.add(mfiCardInfo.getCid());
                }
                final ServiceRequest serviceRequest = new ServiceRequest(
                        serviceParameter.getTaskType(),
                        serviceParameter.isFromExternalApp(),
                        serviceParameter.isRetryable());
                final ItemListRequest request = new ItemListRequest(serviceRequest, cidList);

                CardListRequester apl = new CardListRequester(httpServiceGateway,
                        request,
                        userAuthentication);
                // The returned result may be null, so each use below checks it before reading
                // response data.
                responseResult = (IDS10ResultData) apl.execute();

                if (responseResult != null) {
                    // Logged only when a result came back, with its response code and, when
                    // response data exists, its ecode.
                    analyticsLogger.logPurchase(
                            "ids10",
                            String.valueOf(responseResult.getResponseCode()),
                            responseResult.getResponseData() != null ? responseResult
                                    .getResponseData().getEcode()
                                    : null);
                }

                IDS10ResponseData responseData = null;
                if (responseResult != null) {
                    responseData = responseResult.getResponseData();
                }
                // handleError combines the response with request id, recovery, home-display,
                // auth-kind and retry-count state into the task result; a non-success result ends
                // the run here, and the finally block still runs.
                result = AplResultHandler.handleError(
                        responseResult,
                        apl.getRequestId(),
                        appDataStore.getMiniRecoveryInfo().recoveryFlg,
                        appDataStore.getHomeDisplayedFlag(),
                        userAuthentication.getAuthKind(),
                        responseData != null ? responseData.getEcode() : null,
                        responseData != null ? responseData.getError() : null,
                        appDataStore.getComRetryCount()
                );
                if (!result.isSuccess()) {
                    DcmLog.exit(TaskName, "doInBackground " + " result : " + result);
                    return result;
                }
            }

            // Null when no request was sent or the reply had no data; convertDalteTecInfoList
            // receives it either way.
            List cardInformationList = responseResult != null
                    && responseResult.getResponseData() != null ? responseResult
                    .getResponseData().getCardInformationList() : null;

            DcmLog.d(TaskName, "startFeliCa() from %s#doInBackground ", TaskName);
            // A request that fails returns before this line, so FeliCa is started only after the
            // request has succeeded or been skipped.
            felicaCardApi.startFelica();

            // The chip is read only when the list has a main card and isFormatVersion
            // is true. Otherwise the conversion gets a null bean.
            final boolean isGetCardInfoBean = findMainCardInfo(cardCidInfoList) != null
                    && cardInfoRepository.isFormatVersion();

            DcmLog.d(TaskName, "doInBackground isGetCardInfoBean : " + isGetCardInfoBean);
            CardInfoBean cardInfoBean = null;
            try {
                if (isGetCardInfoBean) {
                    cardInfoBean = cardInfoRepository.getCardInfoBean();
                }
            } catch (BusyException | FaverRuntimeException e) {
                // A BusyException or FaverRuntimeException whose cause is a FelicaException with
                // ID 5 and type 11 is rethrown as a new BusyException wrapping that cause;
                // anything else is rethrown as is, and both land in the generic catch below.
                if (e.getCause() instanceof FelicaException) {
                    FelicaException cause = (FelicaException) e.getCause();
                    if (5 == cause.getID() && 11 == cause.getType()) {
                        throw new BusyException(cause);
                    }
                }
                throw e;
            }

            // Merges the caller's card list, the server list and the chip bean, then saves the
            // result to appDataStore before the task returns.
            dalteTecInfoList = cardInfoRepository
                    .convertDalteTecInfoList(cardCidInfoList, cardInformationList, cardInfoBean);
            appDataStore.saveDalteTecInfo(dalteTecInfoList);
            DcmLog.d(TaskName,
                    "doInBackground : cardList size: "
                            + (null != dalteTecInfoList ? dalteTecInfoList.size() : 0));
        } catch (DcmAuthenticateException ex) {
            DcmLog.e(TaskName, "doInBackground Task Exception: " + ex);
            // Caught before the generic handler, so authentication failures become an
            // AuthErrorResult with the exception's CID error code instead of a FeliCa result.
            result = new AuthErrorResult(ex.getCidErrorCode());
        } catch (Exception e) {
            DcmLog.e(TaskName, "doInBackground Task Exception : " + e);
            // All other exceptions, including the rethrown BusyException, become a FelicaResult
            // built from the home-displayed flag and the busy retry setting.
            result = FelicaResult.fromException(
                    e, appDataStore.getHomeDisplayedFlag(), appDataStore.getFelicaRetryForBusy());
        } finally {
            //認証情報を破棄
            finallyCardOperation();

            DcmLog.d(TaskName, "endFeliCa() from %s#doInBackground ", TaskName);
            // Runs even when startFelica was never reached, e.g. after an authentication failure
            // or a non-success server result.
            felicaCardApi.endFelica();
        }
        DcmLog.exit(TaskName, "doInBackground " + " result : " + result);
        return result;
    }

    /**
     * UIモードカードの取得.
     * @param list カードリスト
     * @return UIモードカード
     */
    @SuppressWarnings("unchecked")
    public MfiCardInfo findMainCardInfo(final List list) {
        // Returns the first card with position 0 and status 1, or null when none exists; later
        // matches are ignored. fetchCardInfo uses it to decide whether to read the chip.
        DcmLog.enter(TaskName, "findMainCardInfo ");
        MfiCardInfo mfiCardInfo = null;
        final Iterator it = list.iterator();
        while (it.hasNext()) {
            final MfiCardInfo tem = (MfiCardInfo) it.next();
            if (0 == tem.getCardPosition()
                    && 1 == tem.getCardStatus()) {
                mfiCardInfo = tem;
                break;
            }
        }
        DcmLog.d(TaskName, "findMainCardInfo mfiCardInfo: " + mfiCardInfo);
        DcmLog.exit(TaskName, "findMainCardInfo ");
        return mfiCardInfo;
    }

    /**
     * Returns the field itself, not a copy; it is null before any run, right after onPreExecute,
     * and when a run stopped before conversion.
     */
    public List getDalteTecInfoList() {
        DcmLog.enter(TaskName, "getDalteTecInfoList");
        DcmLog.exit(TaskName, "getDalteTecInfoList cloud card info: " + dalteTecInfoList);
        return dalteTecInfoList;
    }

    /**
     * バックグラウンドタスクが中断されたときに、メインスレッド上で実行される処理.
     * @param result タスク実行結果
     */
    protected void handleCancelled(final ProcessingResult result) {
        // Only logs; the callback gets no notice of cancellation.
        DcmLog.enter(TaskName, "onCancelled result: " + result);
        DcmLog.d(TaskName, "onCancelled" + "result:" + result);
        DcmLog.exit(TaskName, "onCancelled");
    }

    /**
     * バックグラウンドタスクが成功で終了した場合、メインスレッド上で実行される処理.
     * @param result タスク実行結果
     */
    @SuppressWarnings("unchecked")
    protected void handlePostExecute(final ProcessingResult result) {
        DcmLog.enter(TaskName, "onPostExecute result: " + result);

        // Both the sort and the issue-end marking change the list in place before it reaches the
        // callback.
        if (null != dalteTecInfoList) {
            // ソート
            Collections.sort(dalteTecInfoList, mainCardComparator);
            // 発行完了カードのステータスを更新
            updateIssueEndStatus();
        }

        if (null != callback) {
            // The callback receives the result on failure too, with a null list when nothing was
            // loaded.
            callback.onCompleted(result, dalteTecInfoList);
        }
        DcmLog.exit(TaskName, "onPostExecute");
    }

    /**
     * バックグラウンドタスク実行中、処理状況表示のために、メインスレッド上で呼び出す.
     * @param values values 経過情報
     */
    protected void handleProgress(final Integer... values) {
        DcmLog.enter(TaskName, "onProgressUpdate " + " result: " + Arrays.toString(values));
        if (null != callback) {
            // Only the first progress value is forwarded.
            callback.onProgress(values[0]);
        }
        DcmLog.exit(TaskName, "onProgressUpdate ");
    }

    /**
     * May stay null; every callback use in this class is null-checked.
     */
    public void setCallback(final CardListCallback callback) {
        DcmLog.enter(TaskName, "setCallback callback: " + callback);
        this.callback = callback;
        DcmLog.enter(TaskName, "setCallback");
    }

    /**
     * Stores the list reference as given; it is read only on the server path of fetchCardInfo.
     */
    public void setParameter(final DefaultTaskParams params, final List cardCidInfoList) {
        DcmLog.enter(TaskName, "setParameter ServiceKind: " + params.getTaskType()
                + " isService: " + params.isFromExternalApp() + " isDcardCooperation: "
                + params.isRetryable());
        DcmLog.d(TaskName, "setParameter cardCidInfoList: " + cardCidInfoList);
        this.serviceParameter = params;
        this.cardCidInfoList = cardCidInfoList;
        DcmLog.enter(TaskName, "setParameter");
    }

    public void setRequestDatabaseCache(final boolean isRequestDatabaseCache) {
        DcmLog.enter(TaskName, "setRequestDatabaseCache isRequestDatabaseCache: "
                + isRequestDatabaseCache);
        this.requestDatabaseCache = isRequestDatabaseCache;
        DcmLog.exit(TaskName, "setRequestDatabaseCache");
    }

    @Override
    protected ProcessingResult doInBackground(Void... params) {
        // The background step forwards straight to fetchCardInfo.
        return fetchCardInfo(params);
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
        DcmLog.enter(TaskName, "onPreExecute");
        if (null != callback) {
            callback.onStart();
        }
        // Cleared here so a run that fails early never reports the previous run's list.
        dalteTecInfoList = null;
        DcmLog.exit(TaskName, "onPreExecute");
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        handleProgress(values);
    }
}
