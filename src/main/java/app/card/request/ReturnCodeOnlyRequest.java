/*
 * Sends the return-code-only request. buildRequestParameter takes ver, ret and scode from a
 * NameRequest's getId, getName and getKind. executeHttp posts them with the client's auth kind and
 * token under InterfaceIds.RETURN_CODE_ONLY.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.NameRequest;

public class ReturnCodeOnlyRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    public ReturnCodeOnlyRequest(HttpServiceGateway httpClient,NameRequest req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }
    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> strmap = new HashMap<>();
        // The cast relies on the constructor having stored a NameRequest as the input. Any other
        // type throws ClassCastException.
        NameRequest req = (NameRequest)getInput();
        strmap.put("ver", req.getId());
        strmap.put("ret", req.getName());
        // All three keys are put unconditionally, so a null getter result still produces a key
        // with a null value in the map.
        strmap.put("scode", req.getKind());
        return new HttpRequestParameter(
                toNameValuePairs(strmap)
        );
    }
    @Override
    public int getRequestId() {
        return InterfaceIds.RETURN_CODE_ONLY;
    }
    /**
     * There is no executePostWithCookie path for auth kind 0.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        return this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), param);
    }
}
