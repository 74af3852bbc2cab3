/*
 * Sends the scode/ret request. buildRequestParameter takes scode, ret and ver from a
 * NameKindHolder. executeHttp posts them under InterfaceIds.SCODE_RET, with executePostWithCookie
 * for auth kind 0 and executePost with the token for other kinds. The log lines around both
 * methods are tagged "A17Requester".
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
import request.NameKindHolder;

public class ScodeRetRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    /**
     * Unlike most of the sibling requesters, this constructor takes the client first and the
     * gateway last.
     */
    public ScodeRetRequest(UserAuthentication client, NameKindHolder nameKindHolder, HttpServiceGateway httpClient) {
        super(nameKindHolder, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        // An enter line with no matching exit line below means the cast or a getter failed while
        // building.
        DcmLog.enter("A17Requester", "buildRequestParameter");
        Map<String, String> param = new HashMap<>();
        NameKindHolder holder = (NameKindHolder)getInput();

        // getName supplies scode and getKind supplies ret. A null from either is still put as a
        // null value.
        param.put("scode", holder.getName());
        param.put("ret", holder.getKind());
        param.put("ver", holder.getId());

        DcmLog.exit("A17Requester", "buildRequestParameter");
        return new HttpRequestParameter(
                toNameValuePairs(param)
        );
    }

    @Override
    public int getRequestId() {return InterfaceIds.SCODE_RET;}

    /**
     * Unlike RetScodeRequest, auth kind 0 goes through executePostWithCookie without the token, while
     * other kinds send it. The exit log line is written only on a normal return.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter httpRequestParameter) {
        DcmLog.enter("A17Requester", "executeHttp");
        HttpResultData res;
        if( getClient().getAuthKind() == 0) {
            res = this.httpClient.executePostWithCookie(getRequestId(), getClient().getAuthKind(), httpRequestParameter);
        }else {
            res = this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), httpRequestParameter);
        }
        DcmLog.exit("A17Requester", "executeHttp");
        return res;
    }
}
