/*
 * Posts a card lock request whose ten form fields all come from the CardLockData input, so no card
 * read happens here. executeHttp always posts with the client's auth kind and token, and
 * getRequestId tags the call with InterfaceIds.CARD_LOCK. The base class keeps the input and
 * authentication that the overrides read back through getInput and getClient.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import errormessage.HttpServiceGateway;
import login.contract.LoginStatusContract;
import request.CardLockData;
import app.auth2.UserAuthentication;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import constants.InterfaceIds;

public class CardLockRequester extends APLRequesterBase {

    private final HttpServiceGateway gateway;

    private final LoginStatusContract session;

    public CardLockRequester(HttpServiceGateway gateway, LoginStatusContract session, CardLockData data,
                             UserAuthentication userAuthentication) {
        super(data, userAuthentication);
        this.gateway = gateway;
        this.session = session;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> params = new HashMap<>();
        // The single cast requires the constructor's data to be a CardLockData. Every getter is
        // put unconditionally, so a null result is stored as a null value.
        CardLockData input = (CardLockData) getInput();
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
        // There is no auth-kind branch here. Kind 0 also goes through executePost, with whatever
        // token the client holds.
        return gateway.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), param);
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_LOCK;
    }
}
