/*
 * Sends a card network password change. It pairs the IDm, read from the FelicaCardApi when
 * parameters are built, with the network password from the CardNetworkPasswordChangeData input.
 * executeHttp sends through the cookie post for auth kind 0 and through the token post otherwise.
 * getRequestId tags the call with InterfaceIds.CARD_NETWORK_PASSWORD_CHANGE.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import request.CardNetworkPasswordChangeData;
import app.auth2.UserAuthentication;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import constants.InterfaceIds;

public class CardNetworkPasswordChangeRequester extends APLRequesterBase {

    private final HttpServiceGateway gateway;

    /**
     * This is the source of the IDm field, queried once for each buildRequestParameter call.
     */
    private final FelicaCardApi card;

    public CardNetworkPasswordChangeRequester(HttpServiceGateway gateway, FelicaCardApi card,
                                              CardNetworkPasswordChangeData data, UserAuthentication userAuthentication) {
        super(data, userAuthentication);
        this.gateway = gateway;
        this.card = card;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> params = new HashMap<>();
        // Only the password comes from the input, so the constructor's data must be a
        // CardNetworkPasswordChangeData. The IDm is whatever the card reports at build time.
        String idm = card.getIDm();
        String nwpw = ((CardNetworkPasswordChangeData) getInput()).getNetworkPassword();
        params.put("idm", idm);
        params.put("nwpw", nwpw);
        return new HttpRequestParameter(toNameValuePairs(params));
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        // Auth kind 0 sends no token, through executePostWithCookie. Any other kind passes the token
        // through executePost.
        if (getClient().getAuthKind() == 0) {
            return gateway.executePostWithCookie(getRequestId(), getClient().getAuthKind() , param);
        } else {
            return gateway.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), param);
        }

    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_NETWORK_PASSWORD_CHANGE;
    }

}
