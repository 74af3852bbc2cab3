/*
 * Posts a card network password request with six fields. The IDm is read from the FelicaCardApi
 * when parameters are built. The network password, dmconf, btrndate, purpose and job values come
 * from the CardNetworkPasswordData input. executeHttp sends through the cookie post for auth kind
 * 0 and through the token post for any other kind. getRequestId tags the call with
 * InterfaceIds.CARD_NETWORK_PASSWORD.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import request.CardNetworkPasswordData;
import app.auth2.UserAuthentication;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import constants.InterfaceIds;

public class CardNetworkPasswordRequester extends APLRequesterBase {

    private final HttpServiceGateway gateway;

    private final FelicaCardApi card;

    public CardNetworkPasswordRequester(HttpServiceGateway gateway, FelicaCardApi card,
                                        CardNetworkPasswordData data, UserAuthentication userAuthentication) {
        super(data, userAuthentication);
        this.gateway = gateway;
        this.card = card;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> params = new HashMap<>();
        // The IDm comes from the card. The other five fields come from one CardNetworkPasswordData
        // input, each fetched through its own cast of getInput(), so a wrong input type throws at
        // the first of these casts.
        String idm = card.getIDm();
        String nwpw = ((CardNetworkPasswordData) getInput()).getNetworkPassword();
        String dmconf = ((CardNetworkPasswordData) getInput()).getDmConf();
        String btrndate = ((CardNetworkPasswordData) getInput()).getBtrnDate();
        String purpose = ((CardNetworkPasswordData) getInput()).getPurpose();
        String job = ((CardNetworkPasswordData) getInput()).getJob();

        // All six keys are put unconditionally. The map keeps one value per key, and a null from
        // any getter is stored as a null value rather than dropped.
        params.put("idm", idm);
        params.put("nwpw", nwpw);
        params.put("dmconf", dmconf);
        params.put("btrndate", btrndate);
        params.put("purpose", purpose);
        params.put("job", job);
        return new HttpRequestParameter(toNameValuePairs(params));
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        // Auth kind 0 uses executePostWithCookie without a token. Every other kind passes the token
        // through executePost.
        if (getClient().getAuthKind() == 0) {
            return gateway.executePostWithCookie(getRequestId(), getClient().getAuthKind(), param);
        } else {
            return gateway.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), param);
        }
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_NETWORK_PASSWORD;
    }

}
