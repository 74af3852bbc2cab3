/*
 * Registers a card. buildRequestParameter maps ten fields of an ExtendedCardRequest onto request
 * keys. executeHttp posts them under InterfaceIds.A15, through executePostWithCookie for auth kind
 * 0 and executePost with the token for other kinds. Both methods wrap their work in DcmLog enter
 * and exit lines tagged "A15Requester".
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
import request.ExtendedCardRequest;

public class CardRegisterRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;

    /**
     * Unlike most of the sibling requesters, this constructor takes the client first and the
     * gateway last.
     */
    public CardRegisterRequest(UserAuthentication client, ExtendedCardRequest extendedCardRequest, HttpServiceGateway httpClient) {
        super(extendedCardRequest, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        // The exit line below is written only if the cast and every getter return normally. An
        // enter line with no matching exit line in the log points to a failure while building.
        DcmLog.enter("A15Requester", "buildRequestParameter");
        Map<String, String> param = new HashMap<>();
        ExtendedCardRequest extendedCardRequest = (ExtendedCardRequest)getInput();

        // Getters map onto keys by position, not by name. For example, getName supplies idm,
        // getDate supplies cardnm and getReference supplies no. Check this mapping whenever
        // ExtendedCardRequest changes.
        param.put("ver", extendedCardRequest.getId());
        param.put("idm", extendedCardRequest.getName());
        param.put("scode", extendedCardRequest.getKind());
        param.put("iccode", extendedCardRequest.getCode());
        param.put("container", extendedCardRequest.getTitle());
        param.put("carddata", extendedCardRequest.getAmount());
        param.put("cardnm", extendedCardRequest.getDate());
        param.put("slot", extendedCardRequest.getStatus());
        param.put("shopid", extendedCardRequest.getRemark());
        param.put("no", extendedCardRequest.getReference());

        DcmLog.exit("A15Requester", "buildRequestParameter");
        return new HttpRequestParameter(
                toNameValuePairs(param)
        );
    }

    @Override
    public int getRequestId() {return InterfaceIds.A15;}

    /**
     * Auth kind 0 uses executePostWithCookie without the token. The exit log line is written only when
     * the call returns normally.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter httpRequestParameter) {
        DcmLog.enter("A15Requester", "executeHttp");
        HttpResultData res;
        if( getClient().getAuthKind() == 0) {
            res = this.httpClient.executePostWithCookie(getRequestId(), getClient().getAuthKind(), httpRequestParameter);
        }else {
            res = this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), httpRequestParameter);
        }
        DcmLog.exit("A15Requester", "executeHttp");
        return res;
    }
}
