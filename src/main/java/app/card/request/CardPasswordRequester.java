/*
 * Posts a card password request built from the CardPasswordData input. It sends eleven fixed
 * fields, plus a pwd field that is included only when a password is present. executeHttp always
 * uses the token form of the gateway post, and getRequestId returns InterfaceIds.CARD_PASSWORD.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import errormessage.HttpServiceGateway;
import request.CardPasswordData;
import app.auth2.UserAuthentication;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import constants.InterfaceIds;

public class CardPasswordRequester extends APLRequesterBase {

    private final HttpServiceGateway gateway;

    public CardPasswordRequester(HttpServiceGateway gateway, CardPasswordData data,
                                 UserAuthentication userAuthentication) {
        super(data, userAuthentication);
        this.gateway = gateway;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> params = new HashMap<>();
        CardPasswordData input = (CardPasswordData) getInput();
        params.put("ver", input.getVersion());
        params.put("uid", input.getUid());
        params.put("idm", input.getIdm());
        params.put("iccode", input.getIcCode());
        params.put("container", input.getContainer());
        params.put("cid", input.getCid());
        params.put("ctype", input.getCardType());
        // A null password leaves the pwd key out of the map, so the request carries no pwd pair at
        // all. An empty string is still sent as pwd. Every other getter is put unconditionally,
        // even when it returns null.
        String pwd = input.getPassword();
        if (pwd != null) {
            params.put("pwd", pwd);
        }
        params.put("carddata", input.getCardData());
        params.put("slot", input.getSlot());
        params.put("prislot", input.getPrimarySlot());
        params.put("scode", input.getServiceCode());
        return new HttpRequestParameter(toNameValuePairs(params));
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        // Auth kind 0 is not special-cased here. The client's token is passed for every auth kind.
        return gateway.executePost(getRequestId(), getClient().getAuthKind() ,getClient()
                .getAuthToken(), param);
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_PASSWORD;
    }

}
