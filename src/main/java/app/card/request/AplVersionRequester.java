/*
 * Sends the app package version and the device SDK level as two name-value pairs in a POST for the
 * APL_VERSION interface, always authenticating with the client's auth kind and token.
 */
package app.card.request;

import android.content.pm.PackageManager;
import android.os.Build;

import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import ids.InterfaceIds;
import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.ServiceRequest;

/**
 * アプリバージョンチェックのリクエスト
 */
public class AplVersionRequester extends APLRequesterBase {
    private final HttpServiceGateway httpClient;

    public AplVersionRequester(HttpServiceGateway httpClient, UserAuthentication client, ServiceRequest input) {
        super(input, client);
        this.httpClient = httpClient;
    }

    /**
     * リクエストパラメータを生成
     *
     * @return リクエストパラメータ
     * @throws PackageManager.NameNotFoundException
     */
    @Override
    protected HttpRequestParameter buildRequestParameter() throws PackageManager.NameNotFoundException {
        final String aplVersion = httpClient.getPackageVersion();

        final CustomNameValuePair aplVersionPair = new CustomNameValuePair("aplVersion", aplVersion);
        // The SDK level is sent as decimal text, e.g. 30 becomes "30"; note that the key is
        // "apilevel", while the version key is "aplVersion".
        final String apiLevel = String.valueOf(Build.VERSION.SDK_INT);
        final CustomNameValuePair apiLevelPair = new CustomNameValuePair("apilevel",apiLevel);
        return new HttpRequestParameter(new CustomNameValuePair[]{aplVersionPair,apiLevelPair});
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.APL_VERSION;
    }

    /**
     * バージョンを確認する
     *
     * @param paramsList リクエストパラメータ
     * @return HTTP通信結果
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter paramsList) {
        // Unlike the card data, SE info and IC code requesters, this one never switches to the
        // cookie path, even for auth kind 0.
        return httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), paramsList);
    }
}
