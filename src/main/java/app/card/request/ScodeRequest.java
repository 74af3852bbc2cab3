/*
 * Sends the scode request. buildRequestParameter takes scode, ret and ver from a
 * NameKindResponseExt. executeHttp posts them with the client's auth kind and token under
 * InterfaceIds.SCODE. Both methods log enter and exit lines tagged "A19Requester".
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
import request.NameKindResponseExt;

public class ScodeRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    /**
     * Unlike most of the sibling requesters, this constructor takes the client first and the
     * gateway last.
     */
    public ScodeRequest(UserAuthentication client, NameKindResponseExt nameKindResponseExt, HttpServiceGateway httpClient) {
        super(nameKindResponseExt, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        // If the cast or a getter throws, the exit line below is never written.
        DcmLog.enter("A19Requester", "buildRequestParameter");
        Map<String, String> param = new HashMap<>();
        NameKindResponseExt nameKindResponseExt = (NameKindResponseExt)getInput();

        // getName supplies scode, getKind supplies ret and getId supplies ver. This is the same
        // mapping used by ScodeRetRequest and RetScodeRequest.
        param.put("scode", nameKindResponseExt.getName());
        param.put("ret", nameKindResponseExt.getKind());
        param.put("ver", nameKindResponseExt.getId());

        DcmLog.exit("A19Requester", "buildRequestParameter");
        return new HttpRequestParameter(
                toNameValuePairs(param)
        );
    }

    @Override
    public int getRequestId() {return InterfaceIds.SCODE;}

    /**
     * There is no auth kind 0 branch, so executePost always gets the token. If the call
     * throws, the exit log line is skipped.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter httpRequestParameter) {
        DcmLog.enter("A19Requester", "executeHttp");
        HttpResultData res;
        res = this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), httpRequestParameter);
        DcmLog.exit("A19Requester", "executeHttp");
        return res;
    }
}
