/*
 * Posts a card inquiry carrying version, IDm, cid and card type, all taken from the
 * CardInquiryData input. No card is read here. executeHttp always uses the token form of the post,
 * whatever the auth kind, and getRequestId tags the call with InterfaceIds.CARD_INQUIRY.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import errormessage.HttpServiceGateway;
import request.CardInquiryData;
import app.auth2.UserAuthentication;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import constants.InterfaceIds;

public class CardInquiryRequester extends APLRequesterBase {

    private final HttpServiceGateway gateway;

    /**
     * This constructor takes the authentication before the data, the reverse of the other
     * requesters here. It still passes them to super in data, authentication order.
     */
    public CardInquiryRequester(HttpServiceGateway gateway, UserAuthentication userAuthentication,
                                CardInquiryData data) {
        super(data, userAuthentication);
        this.gateway = gateway;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> params = new HashMap<>();
        // Each field casts getInput() on its own, so the constructor's data must be a
        // CardInquiryData or the first cast throws.
        params.put("ver", ((CardInquiryData) getInput()).getVersion());
        params.put("idm", ((CardInquiryData) getInput()).getIdm());
        params.put("cid", ((CardInquiryData) getInput()).getCid());
        params.put("ctype", ((CardInquiryData) getInput()).getCardType());
        return new HttpRequestParameter(toNameValuePairs(params));
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        return gateway.executePost(getRequestId(), getClient().getAuthKind() ,
                getClient().getAuthToken(), param);
    }

    public int getFailureCode() {
        return 0;
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_INQUIRY;
    }

}
