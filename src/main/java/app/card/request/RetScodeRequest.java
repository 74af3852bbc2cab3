/*
 * Sends the ret/scode request. buildRequestParameter takes ret, scode and ver from a
 * NameKindRequest. executeHttp always posts them with the client's auth kind and token under
 * InterfaceIds.RET_SCODE. Both methods log enter and exit lines tagged "A16Requester".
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
import request.NameKindRequest;

public class RetScodeRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    public RetScodeRequest(UserAuthentication client, NameKindRequest nameKindRequest, HttpServiceGateway httpClient) {
        super(nameKindRequest, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        DcmLog.enter("A16Requester", "buildRequestParameter");
        Map<String, String> param = new HashMap<>();
        NameKindRequest nameKindRequest = (NameKindRequest)getInput();

        // getKind supplies ret and getName supplies scode. The order of the puts has no effect,
        // because HashMap does not keep it.
        param.put("ret", nameKindRequest.getKind());
        param.put("scode", nameKindRequest.getName());
        param.put("ver", nameKindRequest.getId());

        DcmLog.exit("A16Requester", "buildRequestParameter");
        return new HttpRequestParameter(
                toNameValuePairs(param)
        );
    }

    @Override
    public int getRequestId() {return InterfaceIds.RET_SCODE;}

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter httpRequestParameter) {
        // There is no auth kind 0 branch here, so the token is passed even for kind 0. The exit
        // line is logged only if executePost returns rather than throws.
        DcmLog.enter("A16Requester", "executeHttp");
        HttpResultData res;
        res = this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), httpRequestParameter);
        DcmLog.exit("A16Requester", "executeHttp");
        return res;
    }
}
