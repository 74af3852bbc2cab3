/*
 * Sends the IDM scode request. buildRequestParameter reads ver, idm and scode from an IdRequest's
 * getId, getName and getKind. executeHttp posts them under InterfaceIds.IDM_SCODE, using
 * executePostWithCookie for auth kind 0 and executePost with the token for any other kind.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.IdRequest;

public class IdmScodeRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    public IdmScodeRequest(HttpServiceGateway httpClient,IdRequest req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }
    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> param = new HashMap<>();
        // The cast relies on the constructor having stored an IdRequest as the input. A different
        // input type fails here with ClassCastException.
        IdRequest req = (IdRequest) getInput();
        String ver = req.getId();
        String idm = req.getName();
        String scode = req.getKind();

        param.put("ver", ver);
        param.put("idm", idm);
        param.put("scode", scode);

        // Exactly three pairs are sent. A null getter result is still put, because HashMap accepts
        // null values, so the key is present with a null value.
        return new HttpRequestParameter(
                toNameValuePairs(param)
        );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.IDM_SCODE;
    }

    /**
     * Auth kind 0 uses executePostWithCookie with no token. Other kinds send the token.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter req) {
        HttpResultData res;
        if( getClient().getAuthKind() == 0) {
            res = this.httpClient.executePostWithCookie(getRequestId(), getClient().getAuthKind(), req);
        }else {
            res = this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), req);
        }
        return res;
    }
}
