/*
 * Sends the card IfH request with three fields. The IDm is read from the FelicaCardApi when
 * parameters are built, and the network password and cardifh value come from the CardIfHData
 * input. executeHttp chooses the cookie post or the token post from the client's auth kind, and
 * getRequestId reports InterfaceIds.CARD_IF_H.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import request.CardIfHData;
import app.auth2.UserAuthentication;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import constants.InterfaceIds;

public class CardIfHRequester extends APLRequesterBase {

    private final HttpServiceGateway gateway;

    private final FelicaCardApi card;

    public CardIfHRequester(HttpServiceGateway gateway, FelicaCardApi card, CardIfHData data,
                            UserAuthentication userAuthentication) {
        super(data, userAuthentication);
        this.gateway = gateway;
        this.card = card;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> params = new HashMap<>();
        // The IDm comes from the card, not from the input, and is read again on every
        // buildRequestParameter call.
        String idm = card.getIDm();
        String nwpw = ((CardIfHData) getInput()).getNetworkPassword();
        String cardifh = ((CardIfHData) getInput()).getCardIfh();
        params.put("idm", idm);
        params.put("nwpw", nwpw);
        params.put("cardifh", cardifh);
        // The map holds three keys, one value each. A null from any getter is stored as a null
        // value rather than dropped.
        return new HttpRequestParameter(toNameValuePairs(params));
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        // Auth kind 0 goes through executePostWithCookie with no token. Any other kind sends the token
        // through executePost.
        if (getClient().getAuthKind() == 0) {
            return gateway.executePostWithCookie(getRequestId(), getClient().getAuthKind(), param);
        } else {
            return gateway.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), param);
        }
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_IF_H;
    }
}
