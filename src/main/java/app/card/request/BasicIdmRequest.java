/*
 * Sends a basic IDM request. buildRequestParameter copies five fields of a TerminalInfoResponse
 * into name-value pairs under ver, idm, iccode, container and scode. executeHttp then posts them
 * through the injected HttpServiceGateway under InterfaceIds.BASIC_IDM, passing the client's auth
 * kind and token.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.TerminalInfoResponse;

public class BasicIdmRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;

    public BasicIdmRequest(HttpServiceGateway httpClient,TerminalInfoResponse req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> strmap = new HashMap<>();
        // The cast works because the constructor passes a TerminalInfoResponse as the input. Any
        // other input type would throw ClassCastException here.
        TerminalInfoResponse req = (TerminalInfoResponse)getInput();
        strmap.put("ver", req.getId());
        strmap.put("idm", req.getTitle());
        strmap.put("iccode", req.getDescription());
        strmap.put("container", req.getAmount());
        strmap.put("scode", req.getDate());
        return new HttpRequestParameter(
                toNameValuePairs(strmap)
        );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.BASIC_IDM;
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter parameter) {
        // There is no auth kind 0 branch here, so the token is passed for every auth kind.
        return this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), parameter);
    }
}
