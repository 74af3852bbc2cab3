/*
 * Builds and posts a card delete request. The IDm is read from the FelicaCardApi, while the
 * network password and delete date come from the CardDeleteData input. executeHttp picks the
 * cookie or token form of the gateway post from the client's auth kind, and getRequestId tags the
 * call with InterfaceIds.CARD_DELETE.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import request.CardDeleteData;
import app.auth2.UserAuthentication;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import constants.InterfaceIds;

public class CardDeleteRequester extends APLRequesterBase {

    private final HttpServiceGateway gateway;

    private final FelicaCardApi card;

    public CardDeleteRequester(HttpServiceGateway gateway, FelicaCardApi card, CardDeleteData data,
                               UserAuthentication userAuthentication) {
        super(data, userAuthentication);
        this.gateway = gateway;
        this.card = card;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> params = new HashMap<>();
        // The IDm is taken from the card each time parameters are built, not from the input data,
        // so it reflects whatever the FelicaCardApi reports at that moment.
        String idm = card.getIDm();
        // Both input fields are read through a cast of getInput(), so the constructor's data must
        // be a CardDeleteData.
        String nwpw = ((CardDeleteData) getInput()).getNetworkPassword();
        String deldate = ((CardDeleteData) getInput()).getDeleteDate();
        params.put("idm", idm);
        params.put("nwpw", nwpw);
        params.put("deldate", deldate);
        return new HttpRequestParameter(toNameValuePairs(params));
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        // Auth kind 0 takes the tokenless executePostWithCookie path. Other kinds send the token through
        // executePost.
        if (getClient().getAuthKind() == 0) {
            return gateway.executePostWithCookie(getRequestId(), getClient().getAuthKind(), param);
        } else {
            return gateway.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), param);
        }
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_DELETE;
    }
}
