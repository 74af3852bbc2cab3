/*
 * Sends the return code request. buildRequestParameter takes ver, ret and scode from a
 * CardNameRequest's getId, getTitle and getDescription. executeHttp posts them under
 * InterfaceIds.RETURN_CODE, using the cookie call for auth kind 0 and the token call for other
 * kinds.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.CardNameRequest;

public class ReturnCodeRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    public ReturnCodeRequest(HttpServiceGateway httpClient,CardNameRequest req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }
    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> strmap = new HashMap<>();
        // The cast relies on the constructor having stored a CardNameRequest as the input.
        CardNameRequest req = (CardNameRequest)getInput();
        strmap.put("ver", req.getId());
        strmap.put("ret", req.getTitle());
        strmap.put("scode", req.getDescription());
        return new HttpRequestParameter(
                toNameValuePairs(strmap)
        );
    }
    @Override
    public int getRequestId() {
        return InterfaceIds.RETURN_CODE;
    }
    /**
     * Auth kind 0 uses executePostWithCookie with no token. Other kinds send the token.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        // getAuthKind is read when executeHttp runs, and the same value is passed to the gateway
        // in both branches, so kind 0 reaches executePostWithCookie as 0.
        if( getClient().getAuthKind() == 0) {
            return this.httpClient.executePostWithCookie(getRequestId(), getClient().getAuthKind(), param);
        }else {
            return this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), param);
        }
    }
}
