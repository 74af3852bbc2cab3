/*
 * Runs card-related requests between two authentication checks. execute() first asks the client to
 * pre-authenticate, then builds parameters and sends them through the subclass hooks, and finally
 * asks the client to post-authenticate before returning the raw result. Each subclass supplies
 * buildRequestParameter, executeHttp and getRequestId, and the request id goes to both checks
 * together with the input's interface id. The input and client are fixed at construction and reach
 * subclasses only through getInput, getStatus and getClient.
 */
package app.card.request;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.auth2.UserAuthentication;
import app.processing.ProcessingResult;
import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;

import request.ServiceRequest;

/**
 * カード関連の Requester の基底クラス
 */
public abstract class APLRequesterBase {

    private static final String TAG = "APLRequesterBase";

    private final UserAuthentication client;
    private final ServiceRequest input;

    APLRequesterBase(ServiceRequest input, UserAuthentication client) {
        this.input = input;
        this.client = client;
    }

    /**
     * 通信が実行された後に検証する。
     *
     * @throws DcmAuthenticateException
     */
    private void verifyAfterExecute() throws DcmAuthenticateException {
        DcmLog.enter(TAG, "onPostExecute");

        // postAuthenticate receives both the input's interface id and this requester's own id;
        // only result codes 0 and 900 let execute return normally.
        final ProcessingResult result =
                this.client.postAuthenticate(this.input.getInterfaceId(), getRequestId());

        // 0 と 900 以外はエラー
        if ((result.getCode() != 0)
                && (result.getCode() != 900)) {
            // エラー
            DcmLog.exit(TAG, "onPostExecute error or cookie need");
            // Only the second argument differs from the pre-check (4104 here, 4098 there), and the
            // result code is passed through as the third, so a code of 5 becomes (4097, 4104, 5).
            throw new DcmAuthenticateException(
                    4097
                    , 4104
                    , result.getCode()
            );
        }

        DcmLog.exit(TAG, "onPostExecute error none or auth no need");
    }

    /**
     * 通信が実行される前に検証する。
     *
     * @throws DcmAuthenticateException
     */
    private void verifyBeforeExecute() throws DcmAuthenticateException {
        DcmLog.enter(TAG, "onPreExecute");

        // A failing code here stops execute before buildRequestParameter runs, so nothing is sent.
        final ProcessingResult result =
                this.client.preAuthenticate(this.input.getInterfaceId(), getRequestId());

        // 0 と 900 以外はエラー
        if ((result.getCode() != 0)
                && (result.getCode() != 900)) {
            // エラー
            DcmLog.exit(TAG, "onPreExecute error or cookie need");
            throw new DcmAuthenticateException(
                    4097,
                    4098,
                    result.getCode()
            );
        }
        // エラー無し
        DcmLog.exit(TAG, "onPreExecute error none or auth no need");
    }

    /**
     * HTTP 通信を実行する。
     *
     * @param aHttpRequestParams リクエストパラメータ
     * @return 通信結果
     */
    protected abstract Object executeHttp(HttpRequestParameter aHttpRequestParams);

    /**
     * リクエストパラメータを生成する。
     *
     * @return リクエストパラメータ
     * @throws PackageManager.NameNotFoundException
     * @throws JSONException
     */
    protected abstract HttpRequestParameter buildRequestParameter()
            throws PackageManager.NameNotFoundException, JSONException;

    public abstract int getRequestId();

    /**
     * 認証の検証を挟んでリクエストを実行する。
     *
     * @return 通信結果
     * @throws PackageManager.NameNotFoundException
     * @throws DcmAuthenticateException
     * @throws JSONException
     */
    public Object execute() throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter(TAG, "execute");
        // The pre-check comes first, so a rejected authentication never reaches the parameter
        // build or the HTTP call.
        verifyBeforeExecute();

        Object res = null;
        // Catching Exception and rethrowing it still compiles against the throws clause, because
        // Java's precise rethrow limits e to the checked exceptions this try body can throw: the
        // NameNotFoundException and JSONException declared by buildRequestParameter.
        try {
            // リクエスト
            res = executeHttp(buildRequestParameter());
        } catch (Exception e) {
            // When a subclass ignores errors, res stays null and execution falls through to the
            // post-check, so a failed request can still return null instead of throwing.
            if (!isIgnoreError()) {
                DcmLog.e(TAG, "execute throw Exception: " + e);
                throw e;// 例外スロー
            } else {
                DcmLog.d(TAG, "execute ignore exception: " + e);
            }
        }
        // The post-check runs even after an ignored exception; if it fails, any result already
        // received is discarded by the throw.
        verifyAfterExecute();
        return res;
    }

    /**
     * クライアントを返す。
     *
     * @return クライアント
     */
    protected UserAuthentication getClient() {
        return this.client;
    }

    /**
     * リクエストのデータを返す。
     *
     * @return リクエストのデータ
     */
    protected ServiceRequest getInput() {
        return this.input;
    }

    /**
     * リクエストのインターフェースIDを返す。
     *
     * @return インターフェースID
     */
    protected int getStatus() {
        // Returns the input's interface id, not getRequestId(); subclasses pass it to
        // getAuthInfoKey to find which parameter name the optional value is sent under.
        return this.input.getInterfaceId();
    }

    /**
     * リクエスト時の例外を無視するか設定します。
     *
     * @return デフォルトで例外送出
     */
    protected boolean isIgnoreError() {
        // Default for every requester that does not override it, so build and send failures reach
        // the caller of execute.
        DcmLog.d(TAG, "isIgnoreError false");
        return false;
    }

    /**
     * Each key and value is cast to String, so a map holding any other type fails with
     * ClassCastException, while null values pass through as null. An empty map gives an empty
     * array, and pair order follows the map's own iteration order, which a HashMap does not fix.
     */
    protected CustomNameValuePair[] toNameValuePairs(Map map) {

        final List<CustomNameValuePair> result = new ArrayList<CustomNameValuePair>();

        Iterator it = map.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            result.add(new CustomNameValuePair((String) pairs.getKey(), (String) pairs.getValue()));
        }

        return result.toArray(new CustomNameValuePair[result.size()]);
    }
}
