/*
 * Sends a GET for the EMPTY_PARAM interface with only the client's auth kind and no parameters or
 * token.
 */
package app.card.request;

import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import ids.InterfaceIds;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.ServiceRequest;

/**
 * 空パラメータのリクエスト
 */
public class EmptyParamRequester extends APLRequesterBase {
    private final HttpServiceGateway httpClient;

    public EmptyParamRequester(HttpServiceGateway httpClient, ServiceRequest input, UserAuthentication client) {
        super(input, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        // An empty parameter object is built to satisfy the base class, but executeHttp never
        // reads it.
        return HttpRequestParameter.HttpRequestParameterFactory.makeEmpty();
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.EMPTY_PARAM;
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter paramsList) {
        // paramsList is ignored and getAuthToken() is not sent, so this call carries only the
        // request id and auth kind.
        return httpClient.executeGet(getRequestId(), getClient().getAuthKind());
    }
}
