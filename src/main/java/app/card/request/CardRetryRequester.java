/*
 * Posts a card retry request with version, ret and service code fields from the input. It uses the
 * token form of the gateway post for every auth kind and tags the call with
 * InterfaceIds.CARD_RETRY.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import errormessage.HttpServiceGateway;
import request.CardRetryData;
import request.ServiceRequest;
import app.auth2.UserAuthentication;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import constants.InterfaceIds;

public class CardRetryRequester extends APLRequesterBase {

    private final HttpServiceGateway gateway;

    /**
     * The constructor accepts any ServiceRequest, but buildRequestParameter casts the input to
     * CardRetryData. Any other subtype therefore fails there with a ClassCastException, not at
     * construction.
     */
    public CardRetryRequester(HttpServiceGateway gateway, ServiceRequest data,
                              UserAuthentication userAuthentication) {
        super(data, userAuthentication);
        this.gateway = gateway;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> params = new HashMap<>();
        params.put("ver", ((CardRetryData) getInput()).getVersion());
        params.put("ret", ((CardRetryData) getInput()).getRet());
        params.put("scode", ((CardRetryData) getInput()).getServiceCode());
        return new HttpRequestParameter(toNameValuePairs(params));
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        return gateway.executePost(getRequestId(), getClient().getAuthKind(),
                getClient().getAuthToken(), param);
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_RETRY;
    }
}
