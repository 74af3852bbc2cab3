/*
 * Builds and sends the DCMX request. A PaymentRequest supplies ver, ret and scode, and its
 * interface ID selects an optional dcmxkind value. executeHttp posts under InterfaceIds.DCMX,
 * using the cookie call without a token for auth kind 0 and the token call for other kinds.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.PaymentRequest;

public class DcmxRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    public DcmxRequest(HttpServiceGateway httpClient,PaymentRequest req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> strmap = new HashMap<>();
        // The cast relies on the constructor having stored a PaymentRequest as the input.
        PaymentRequest req = (PaymentRequest)getInput();
        strmap.put("ver", req.getId());
        strmap.put("ret", req.getTitle());
        strmap.put("scode", req.getDescription());

        // Only interface IDs 1 and 2 add dcmxkind, as the two-digit strings "01" and "02". Any
        // other ID, 0 for example, falls through without adding the key and without an error.
        switch (req.getInterfaceId()) {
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
        return InterfaceIds.DCMX;
    }
    /**
     * Auth kind 0 uses executePostWithCookie with no token. Other kinds send the token.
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
