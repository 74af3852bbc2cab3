/*
 * Sends the prislot IDM request. buildRequestParameter copies six TransactionHistoryRequest fields
 * under ver, idm, iccode, container, prislot and scode. executeHttp posts them with the client's
 * auth kind and token under InterfaceIds.PRISLOT_IDM.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.TransactionHistoryRequest;

public class PrislotIdmRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;

    public PrislotIdmRequest(HttpServiceGateway httpClient,TransactionHistoryRequest req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> strmap = new HashMap<>();
        // The cast relies on the constructor having stored a TransactionHistoryRequest as the
        // input.
        TransactionHistoryRequest req = (TransactionHistoryRequest)getInput();
        strmap.put("ver", req.getId());
        strmap.put("idm", req.getTitle());
        strmap.put("iccode", req.getDescription());
        strmap.put("container", req.getAmount());
        // getDate supplies prislot and getStatus supplies scode. Compared with IdmRequest, this
        // adds prislot and takes scode from a different getter.
        strmap.put("prislot", req.getDate());
        strmap.put("scode", req.getStatus());
        return new HttpRequestParameter(
                toNameValuePairs(strmap)
        );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.PRISLOT_IDM;
    }

    /**
     * Always sends the token through executePost.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter parameter) {
        return this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), parameter);
    }
}
