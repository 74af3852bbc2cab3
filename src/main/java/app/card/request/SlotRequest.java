/*
 * Sends the slot request. buildRequestParameter copies seven CardDetailRequest fields under ver,
 * idm, iccode, container, slot, prislot and scode. executeHttp posts them with the client's auth
 * kind and token under InterfaceIds.SLOT.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.CardDetailRequest;

public class SlotRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;

    public SlotRequest(HttpServiceGateway httpClient,CardDetailRequest req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> strmap = new HashMap<>();
        CardDetailRequest req = (CardDetailRequest)getInput();
        strmap.put("ver", req.getId());
        // Keys follow the getters by position, not by name. getCode supplies idm, getExpiry
        // supplies slot, getBalance supplies prislot and getLimit supplies scode.
        strmap.put("idm", req.getCode());
        strmap.put("iccode", req.getKind());
        strmap.put("container", req.getName());
        strmap.put("slot", req.getExpiry());
        strmap.put("prislot", req.getBalance());
        strmap.put("scode", req.getLimit());
        return new HttpRequestParameter(
                toNameValuePairs(strmap)
        );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.SLOT;
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter parameter) {
        // There is no auth kind 0 branch, so every auth kind sends the token.
        return this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), parameter);
    }
}
