/*
 * Reports a card operation for the IDS05 interface by adding the two sets of operation fields and
 * the SDK level to the FeliCa chip info map from the gateway, then POSTing the result as
 * name-value pairs with the client's auth kind and token. It overrides isIgnoreError, so build or
 * send failures do not stop execute, which then returns null.
 */
package app.card.request;

import android.os.Build;

import java.util.Map;

import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import ids.InterfaceIds;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.shared.log.DcmLog;
import login.contract.LoginStatusContract;
import request.CardOperationRequest;

/**
 * カード操作のリクエスト
 */
public class IDS05Requester extends APLRequesterBase {

    private final HttpServiceGateway httpClient;
    private final LoginStatusContract dataStore;

    /**
     * コンストラクタ
     *
     * @param input  {@link CardOperationRequest}
     * @param client ユーザ認証
     */
    public IDS05Requester(HttpServiceGateway httpClient, LoginStatusContract dataStore,
                          CardOperationRequest input, UserAuthentication client) {
        super(input, client);
        this.httpClient = httpClient;
        this.dataStore = dataStore;
    }

    /**
     * リクエストパラメータを生成
     *
     * @return リクエストパラメータ
     */
    @Override
    protected HttpRequestParameter buildRequestParameter() {

        // The operation fields are written into the map returned by getFelicaChipInfo and overwrite any
        // entries with the same keys.
        final Map headers = this.httpClient.getFelicaChipInfo();

        // The "u1" keys take type, category, primary and secondary; the "u2" keys below take code,
        // sub code, tertiary and quaternary, in the same order.
        headers.put("u1pro", ((CardOperationRequest) getInput()).getType());
        headers.put("u1slo", ((CardOperationRequest) getInput()).getCategory());
        headers.put("u1cid", ((CardOperationRequest) getInput()).getPrimary());
        headers.put("u1pno", ((CardOperationRequest) getInput()).getSecondary());

        headers.put("u2pro", ((CardOperationRequest) getInput()).getCode());
        headers.put("u2slo", ((CardOperationRequest) getInput()).getSubCode());
        headers.put("u2cid", ((CardOperationRequest) getInput()).getTertiary());
        headers.put("u2pno", ((CardOperationRequest) getInput()).getQuaternary());
        // The SDK level is written last, so it replaces any "apilevel" entry already present in
        // the chip info map.
        headers.put("apilevel",Integer.toString(Build.VERSION.SDK_INT));

        // Every key and value in the map, including those from getFelicaChipInfo, must be a String
        // or null, or toNameValuePairs throws ClassCastException; with isIgnoreError true, that
        // failure is logged and execute continues.
        return new HttpRequestParameter( this.toNameValuePairs(headers) );
    }

    /**
     * @return int InterfaceId
     */
    @Override
    public int getRequestId() {
        return InterfaceIds.IDS05;
    }

    @Override
    protected boolean isIgnoreError() {
        // Returning true makes execute swallow build and send exceptions, but the
        // post-authentication check still runs and can still throw.
        DcmLog.d("IDS05RequesterEx", "isIgnoreError true: IDS05 is not need error.");
        return true;
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter paramsList) {
        return httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(),
                paramsList);
    }

    /**
     * Fixed type code 11 for this requester; the base class does not read it.
     */
    public int getRequestType() {
        return 11;
    }
}
