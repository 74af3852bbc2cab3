/*
 * POSTs a JSON body for the PERMANENT_DELETE interface, naming the id taken from a ValueRequest as
 * "cid" with a fixed "processingType" of "PermanentDelete", using the client's auth kind and
 * token.
 */
package app.card.request;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import ids.InterfaceIds;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.ValueRequest;

/**
 * 口座永久削除のリクエスト
 *
 */
public class PermanentDeleteRequester extends APLRequesterBase {
    private HttpServiceGateway httpClient;

    public PermanentDeleteRequester(HttpServiceGateway httpClient, ValueRequest input, UserAuthentication client) {
        super(input, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter()
            throws JSONException {
        final String cid = ((ValueRequest) getInput()).getValue();

        final JSONObject params = new JSONObject();

        // A null value from getValue removes "cid" from the JSON, so the body would then carry
        // only the processing type.
        params.put("cid",cid);
        params.put("processingType","PermanentDelete");

        return new HttpRequestParameter( params );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.PERMANENT_DELETE;
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter paramsList) {
        return httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), paramsList);
    }

    /**
     * Fixed type code 2 for this requester; the base class does not read it.
     */
    public int getRequestType() {
        return 2;
    }
}
