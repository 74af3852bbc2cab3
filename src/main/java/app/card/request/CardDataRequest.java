/*
 * Builds and sends the card data request. buildRequestParameter turns a CardDataParams into
 * name-value pairs, and executeHttp posts them under InterfaceIds.CARD_DATA, picking the cookie
 * call or the token call by the client's auth kind. The keys pwd, nwpw and ppin are added only
 * when their value is non-null. Every other key is always put, even when its value is null.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.CardDataParams;

public class CardDataRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    public CardDataRequest(HttpServiceGateway httpClient,CardDataParams req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        // HashMap keeps no insertion order, so the order of the put calls below does not set the
        // order of the resulting pairs.
        Map<String, String> strmap = new HashMap<>();
        CardDataParams parms = (CardDataParams)getInput();
        strmap.put("ver", parms.getVersion());
        strmap.put("idm", parms.getIdm());
        strmap.put("iccode", parms.getIccode());
        strmap.put("container", parms.getContainer());
        strmap.put("cid", parms.getCid());
        strmap.put("ctype", parms.getCtype());
        // A null password leaves the pwd key out of the map altogether. nwpw and ppin below follow
        // the same rule.
        String password = parms.getPassword();
        if ( password != null) {
            strmap.put("pwd", password);
        }
        String nwpw = parms.getNewPassword();
        if( nwpw != null) {
            strmap.put("nwpw", nwpw);
        }
        String ppin = parms.getPin();
        if(ppin != null ) {
            strmap.put("ppin", ppin);
        }
        strmap.put("carddata", parms.getCardData());
        strmap.put("slot", parms.getSlot());
        strmap.put("prislot", parms.getPrislot());
        strmap.put("scode", parms.getScode());
        return new HttpRequestParameter(
                toNameValuePairs(strmap)
        );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_DATA;
    }

    /**
     * Auth kind 0 uses executePostWithCookie with no token. Other kinds send the token.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter req) {
        HttpResultData res;
        if( getClient().getAuthKind() == 0) {
            res = this.httpClient.executePostWithCookie(getRequestId(), getClient().getAuthKind(), req);
        }else {
            res = this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), req);
        }
        return res;
    }
}
