/*
 * Requests the card image list for the CDL01 interface, sending the card id from a CardIdRequest
 * as the single "spdl" name-value pair and choosing between the cookie and token paths by auth
 * kind.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import ids.InterfaceIds;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.shared.log.DcmLog;
import request.CardIdRequest;

/**
 * カード画像一覧取得のリクエスト
 */
public class Cdl01RequesterEx extends APLRequesterBase {
    private static final String TAG = "CDL01RequesterEx";

    private final HttpServiceGateway httpClient;

    public Cdl01RequesterEx(HttpServiceGateway httpClient, UserAuthentication client, CardIdRequest input) {
        super(input, client);
        // The logging follows super(...) because Java requires the superclass constructor call to
        // come first.
        DcmLog.enter(TAG, "CDL01RequesterEx");
        this.httpClient = httpClient;
        DcmLog.exit(TAG, "CDL01RequesterEx");
    }

    /**
     * リクエストパラメータを生成
     *
     * @return リクエストパラメータ
     */
    @Override
    protected HttpRequestParameter buildRequestParameter(){
        DcmLog.enter(TAG, "buildRequestParameter");
        // toNameValuePairs later casts the stored value to String, so the request works only while
        // getCardId yields a String or null.
        final Map mjsonParams = new HashMap();

        final CardIdRequest request = (CardIdRequest) getInput();

        mjsonParams.put("spdl", request.getCardId());
        DcmLog.exit(TAG, "buildRequestParameter");

        return new HttpRequestParameter(toNameValuePairs(mjsonParams));
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CDL01;
    }

    /**
     * 画像一覧を取得する
     *
     * @param paramsList リクエストパラメータ
     * @return HTTP通信結果
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter paramsList) {
        DcmLog.enter(TAG, "executeHttp");
        // Auth kind 0 sends without a token through executePostWithCookie. Any other kind adds
        // getAuthToken() through executePost.
        return getClient().getAuthKind() == 0 ?
                httpClient.executePostWithCookie(getRequestId(), getClient().getAuthKind(), paramsList) :
                httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), paramsList);
    }
}
