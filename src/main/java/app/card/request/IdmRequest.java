/*
 * Sends the IDM request. buildRequestParameter copies five TerminalInfoRequest fields under ver,
 * idm, iccode, container and scode. executeHttp posts them with the client's auth kind and token
 * under InterfaceIds.IDM. The getter-to-key mapping matches BasicIdmRequest field for field, but
 * this class reads a TerminalInfoRequest and uses a different interface ID.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.TerminalInfoRequest;

public class IdmRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;

    public IdmRequest(HttpServiceGateway httpClient,TerminalInfoRequest req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> strmap = new HashMap<>();
        TerminalInfoRequest req = (TerminalInfoRequest)getInput();
        strmap.put("ver", req.getId());
        // getTitle feeds idm and getDate feeds scode, so the keys do not follow the getter names.
        // Check this mapping rather than inferring it from the names.
        strmap.put("idm", req.getTitle());
        strmap.put("iccode", req.getDescription());
        strmap.put("container", req.getAmount());
        strmap.put("scode", req.getDate());
        return new HttpRequestParameter(
                toNameValuePairs(strmap)
        );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.IDM;
    }

    /**
     * This always uses executePost, so the token is sent for every auth kind.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter parameter) {
        return this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), parameter);
    }
}
