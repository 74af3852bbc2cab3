/*
 * POSTs the code from a CodeRequest as the single "key" name-value pair for the KEY interface,
 * with the client's auth kind and token.
 */
package app.card.request;

import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;

import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import ids.InterfaceIds;
import request.CodeRequest;

/**
 * キーのリクエスト
 */
public class KeyRequester extends APLRequesterBase {

    private final HttpServiceGateway httpClient;

    public KeyRequester(UserAuthentication client, CodeRequest input,
                        HttpServiceGateway httpClient) {
        super(input, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        // String.valueOf turns the code into text, e.g. 42 becomes "42"; if getCode returns a null
        // object reference, the text "null" is sent rather than the key being dropped.
        final String value = String.valueOf(((CodeRequest) getInput()).getCode());
        return new HttpRequestParameter(new CustomNameValuePair[]{new CustomNameValuePair("key", value)});
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.KEY;
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter paramsList) {
        // Always sends the token; there is no cookie branch for auth kind 0.
        return httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), paramsList);
    }
}
