/*
 * Posts a card register request whose ten fields all come from the CardRegisterData input, with no
 * card read. executeHttp sends them with the client's auth kind and token in every case, and
 * getRequestId tags the call with InterfaceIds.CARD_REGISTER. The overrides reach the input and
 * authentication through the base class's getInput and getClient.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import errormessage.HttpServiceGateway;
import login.contract.LoginStatusContract;
import request.CardRegisterData;
import app.auth2.UserAuthentication;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import constants.InterfaceIds;

public class CardRegisterRequester extends APLRequesterBase {

    private final HttpServiceGateway gateway;

    private final LoginStatusContract session;

    public CardRegisterRequester(HttpServiceGateway gateway, LoginStatusContract session, CardRegisterData data,
                                 UserAuthentication userAuthentication) {
        super(data, userAuthentication);
        this.gateway = gateway;
        this.session = session;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> params = new HashMap<>();
        // The single cast requires the constructor's data to be a CardRegisterData. Getters that
        // return null still add their key, with a null value.
        CardRegisterData input = (CardRegisterData) getInput();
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
        // There is no auth-kind branch here. Kind 0 is also sent through executePost with the
        // client's token.
        return gateway.executePost(getRequestId(), getClient().getAuthKind(),
                getClient().getAuthToken(), param);
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_REGISTER;
    }
}
