/*
 * Builds and sends the card app request. buildRequestParameter copies four fields of the
 * CardAppData input into form pairs. executeHttp posts them through the gateway, and getRequestId
 * tags the call with InterfaceIds.CARD_APP. The input and user authentication go to
 * APLRequesterBase, and the overrides read them back through getInput and getClient.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import errormessage.HttpServiceGateway;
import request.CardAppData;
import app.auth2.UserAuthentication;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.shared.log.DcmLog;
import constants.InterfaceIds;

public class CardAppRequester extends APLRequesterBase {

    private final HttpServiceGateway gateway;

    public CardAppRequester(HttpServiceGateway gateway, CardAppData data,
                            UserAuthentication userAuthentication) {
        super(data, userAuthentication);
        this.gateway = gateway;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        DcmLog.enter("A50Requester", "buildRequestParameter");
        Map<String, String> params = new HashMap<>();
        // One cast of getInput() serves all four fields, so the data passed to the constructor
        // must be a CardAppData.
        CardAppData input = (CardAppData) getInput();
        params.put("ver", input.getVersion());
        params.put("idm", input.getIdm());
        params.put("scode", input.getServiceCode());
        params.put("appflag", input.getAppFlag());
        DcmLog.exit("A50Requester", "buildRequestParameter");
        // A HashMap holds one value per key, so each name appears once. A getter that returns null
        // still adds its key, with a null value.
        return new HttpRequestParameter(toNameValuePairs(params));
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        DcmLog.enter("A50Requester", "executeHttp");
        HttpResultData httpResultData = null;
        // Auth kind 0 goes through executePostWithCookie with no token. Any other kind sends the token
        // through executePost.
        if (getClient().getAuthKind() == 0) {
            httpResultData = gateway.executePostWithCookie(getRequestId(), getClient().getAuthKind(), param);
        } else {
            httpResultData = gateway.executePost(getRequestId(), getClient().getAuthKind() , getClient().getAuthToken(), param);
        }
        DcmLog.exit("A50Requester", "executeHttp");
        return httpResultData;
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_APP;
    }
}
