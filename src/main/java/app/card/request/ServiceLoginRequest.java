/*
 * Builds and sends the service login request. buildRequestParameter turns ServiceLoginParams into
 * name-value pairs, and the service kind decides which credential keys appear. executeHttp posts
 * them under InterfaceIds.SERVICE_LOGIN, through the cookie call for auth kind 0 and the token
 * call for other kinds. The gateway and a LoginStatusContract are both supplied through the
 * constructor.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import login.contract.LoginStatusContract;
import request.ServiceLoginParams;

public class ServiceLoginRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    private final LoginStatusContract connection;

    public ServiceLoginRequest(HttpServiceGateway httpClient,LoginStatusContract connection,ServiceLoginParams req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
        this.connection = connection;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> strmap = new HashMap<>();
        ServiceLoginParams req = (ServiceLoginParams)getInput();
        strmap.put("ver", req.getVersion());
        strmap.put("idm", req.getIdm());
        strmap.put("iccode", req.getIccode());
        strmap.put("container", req.getContainer());
        strmap.put("cid", req.getCid());
        strmap.put("ctype", req.getCtype());
        // The service kind decides which key carries the credential. Kind 0 sends uid and pwd,
        // kind 1 sends the password as nwpw, and kind 2 sends it as ppin, with each key skipped
        // when its value is null. For example, kind 2 with a non-null password yields a ppin pair
        // and no uid or pwd pair.
        switch(req.getServiceKind()){
            case 0:
                if(req.getUid() != null) strmap.put("uid", req.getUid());
                if(req.getPassword() != null) strmap.put("pwd", req.getPassword());
            break;
            case 1:
                if(req.getPassword() != null) strmap.put("nwpw", req.getPassword());
            break;
            case 2:
                if(req.getPassword() != null) strmap.put("ppin", req.getPassword());
            break;
            // Any other kind, such as 3, throws ApplicationRuntimeException before the map is
            // finished, so no parameter object is returned.
            default:
                throw new ApplicationRuntimeException("invalid serviceKind:" + req.getServiceKind());
        }
        strmap.put("slot", req.getSlot());
        strmap.put("prislot", req.getPrislot());
        strmap.put("scode", req.getScode());
        // autoflag is sent only when the input is marked for forced refresh and the value is
        // non-null. Otherwise the key is left out.
        if (getInput().isForceRefresh() && req.getAutoFlag() != null) {
            strmap.put("autoflag", req.getAutoFlag());
        }
        return new HttpRequestParameter(
                toNameValuePairs(strmap)
        );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.SERVICE_LOGIN;
    }

    /**
     * Auth kind 0 goes through executePostWithCookie without the token. Every other kind sends the token
     * with executePost.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter parameter) {
        if( getClient().getAuthKind() == 0) {
            return this.httpClient.executePostWithCookie(getRequestId(), getClient().getAuthKind(), parameter);
        }else {
            return this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), parameter);
        }
    }
}
