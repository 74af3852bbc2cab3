/*
 * Sends the session request. buildRequestParameter turns SessionParams into name-value pairs in
 * which ver, ret, scode and sessionid are always present, while cid, ctype, uid and dcmxkind are
 * added only in some cases. executeHttp posts them under InterfaceIds.SESSION, through the cookie
 * call for auth kind 0 and the token call for other kinds.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.SessionParams;

public class SessionRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    public SessionRequest(HttpServiceGateway httpClient,SessionParams req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> strmap = new HashMap<>();
        SessionParams req = (SessionParams)getInput();
        strmap.put("ver", req.getVersion());
        strmap.put("ret", req.getRet());
        strmap.put("scode", req.getScode());
        strmap.put("sessionid", req.getSessionId());
        // Each of cid, ctype and uid is left out of the map when null, instead of being put with a
        // null value.
        if( req.getCid() != null ) {
            strmap.put("cid", req.getCid());
        }
        if( req.getCtype() != null ) {
            strmap.put("ctype", req.getCtype());
        }
        if( req.getUid() != null ) {
            strmap.put("uid", req.getUid());
        }
        // Kind 1 adds dcmxkind "01" and kind 2 adds "02". Any other kind adds nothing and, unlike
        // ServiceLoginRequest and SlotPinRequest, does not throw.
        switch(req.getKind()){
            case 1:
                strmap.put("dcmxkind", "01");
                break;
            case 2:
                strmap.put("dcmxkind", "02");
                break;
        }
        return new HttpRequestParameter(
                toNameValuePairs(strmap)
        );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.SESSION;
    }

    /**
     * Auth kind 0 sends without the token through executePostWithCookie. Other kinds pass the token.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        if( getClient().getAuthKind() == 0) {
            return this.httpClient.executePostWithCookie(getRequestId(), getClient().getAuthKind(), param);
        }else {
            return this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), param);
        }
    }
}
