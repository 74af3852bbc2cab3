/*
 * POSTs the issuer code and pattern number of an IssuerRequest as name-value pairs for the
 * CUSTOMIZE_INFO interface, adding the customize version the gateway reports for that issuer when
 * one is known. It always sends the client's auth kind and token.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import ids.InterfaceIds;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.IssuerRequest;

/**
 * カード情報のリクエスト
 */
public class CustomizeInfoRequester extends APLRequesterBase {
    private final HttpServiceGateway httpClient;

    public CustomizeInfoRequester(HttpServiceGateway httpClient, IssuerRequest input, UserAuthentication client) {
        super(input, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        // cid and pno are always sent. "customize_info_ver_apl" is added only when getCustomizeVersion
        // returns non-null.
        final Map params = new HashMap();

        // Both values come from the same issuer type object that is later handed to
        // getCustomizeVersion together with them.
        final String cid = ((IssuerRequest) getInput()).getIssuerType().getIssuerCode();
        final String pno = ((IssuerRequest) getInput()).getIssuerType().getPatternNumber();

        params.put("cid", cid);
        params.put("pno", pno);

        final String info = httpClient.getCustomizeVersion(cid, pno, ((IssuerRequest) getInput()).getIssuerType());
        if (info != null) {
            params.put("customize_info_ver_apl", info);
        }

        // The pairs come from a HashMap, so their order in the request is not fixed; a null cid or
        // pno is passed through as a null value rather than dropped.
        return new HttpRequestParameter(toNameValuePairs(params));
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.CUSTOMIZE_INFO;
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter paramsList) {
        return httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), paramsList);
    }
}
