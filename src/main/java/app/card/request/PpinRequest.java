/*
 * Sends the PPIN request. buildRequestParameter takes ver, scode and ppin from a NameKindResponse,
 * and executeHttp posts them under InterfaceIds.PPIN, through the cookie call for auth kind 0 and
 * the token call for other kinds. Log lines are tagged "A18Requester".
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.shared.log.DcmLog;
import request.NameKindResponse;

public class PpinRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    /**
     * Unlike most of the sibling requesters, this constructor takes the client first and the
     * gateway last.
     */
    public PpinRequest(UserAuthentication client, NameKindResponse nameKindResponse, HttpServiceGateway httpClient) {
        super(nameKindResponse, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        DcmLog.enter("A18Requester", "buildRequestParameter");
        Map<String, String> param = new HashMap<>();
        NameKindResponse nameKindResponse = (NameKindResponse)getInput();

        // getId supplies ver, getName supplies scode and getKind supplies ppin. Unlike
        // CardDataRequest, ppin is put here even when it is null.
        param.put("ver", nameKindResponse.getId());
        param.put("scode", nameKindResponse.getName());
        param.put("ppin", nameKindResponse.getKind());

        DcmLog.exit("A18Requester", "buildRequestParameter");
        return new HttpRequestParameter(
                toNameValuePairs(param)
        );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.PPIN;
    }

    /**
     * Auth kind 0 uses executePostWithCookie with no token. Other kinds send the token with
     * executePost.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter httpRequestParameter) {
        DcmLog.enter("A18Requester", "executeHttp");
        HttpResultData res;
        // The auth kind is read when executeHttp runs, not when the requester is built, so the
        // branch follows the client's value at send time.
        if( getClient().getAuthKind() == 0) {
            res = this.httpClient.executePostWithCookie(getRequestId(), getClient().getAuthKind(), httpRequestParameter);
        }else {
            res = this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), httpRequestParameter);
        }
        return res;
    }
}
