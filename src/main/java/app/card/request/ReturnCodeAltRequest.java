/*
 * Sends the alternate return code request. buildRequestParameter takes ver, ret and scode from a
 * KindRequest's getId, getName and getKind. executeHttp posts them with the client's auth kind and
 * token under InterfaceIds.RETURN_CODE_ALT.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.KindRequest;

public class ReturnCodeAltRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;

    public ReturnCodeAltRequest(HttpServiceGateway httpClient,KindRequest req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> strmap = new HashMap<>();
        KindRequest req = (KindRequest)getInput();
        strmap.put("ver", req.getId());
        // This is the same key mapping as ReturnCodeOnlyRequest, which reads a NameRequest
        // instead. Only the input type and the interface ID differ.
        strmap.put("ret", req.getName());
        strmap.put("scode", req.getKind());
        return new HttpRequestParameter(
                toNameValuePairs(strmap)
        );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.RETURN_CODE_ALT;
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter parameter) {
        // There is no auth kind 0 branch, so the token is passed for every auth kind.
        return this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), parameter);
    }
}
