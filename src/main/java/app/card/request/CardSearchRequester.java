/*
 * Posts a card search request whose ten fields are copied from the CardSearchData input. No card
 * is read. executeHttp always sends the client's auth kind and token through executePost, and
 * getRequestId tags the call with InterfaceIds.CARD_SEARCH. The base class holds the input and
 * authentication that the overrides read back.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import errormessage.HttpServiceGateway;
import login.contract.LoginStatusContract;
import request.CardSearchData;
import app.auth2.UserAuthentication;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import constants.InterfaceIds;

public class CardSearchRequester extends APLRequesterBase {

    private final HttpServiceGateway gateway;

    private final LoginStatusContract session;

    public CardSearchRequester(HttpServiceGateway gateway, LoginStatusContract session,
                               CardSearchData data, UserAuthentication userAuthentication) {
        super(data, userAuthentication);
        this.gateway = gateway;
        this.session = session;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> params = new HashMap<>();
        // The single cast requires the constructor's data to be a CardSearchData. Each getter's
        // result is put unconditionally, so a null becomes a null value under its key.
        CardSearchData input = (CardSearchData) getInput();
        params.put("ver", input.getVersion());
        params.put("idm", input.getIdm());
        params.put("iccode", input.getIcCode());
        params.put("container", input.getContainer());
        params.put("cid", input.getCid());
        params.put("ctype", input.getCardType());
        params.put("carddata", input.getCardData());
        params.put("slot", input.getSlot());
        params.put("prislot", input.getPrimarySlot());
        params.put("scode", input.getServiceCode());
        return new HttpRequestParameter(toNameValuePairs(params));
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        // Unlike the card-reading requesters, this one has no auth-kind branch. Kind 0 is also
        // sent with the token through executePost.
        return gateway.executePost(getRequestId(), getClient().getAuthKind() ,getClient().getAuthToken(), param);
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_SEARCH;
    }
}
