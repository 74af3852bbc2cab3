/*
 * Builds the SE info request for the SE_INFO interface. The JSON body holds the FeliCa SE info,
 * the issuer code, card type and security code, an optional value under a parameter name from the
 * gateway, and, depending on interface id and boot state, either the uid or a "dcardAplflag"
 * marker. Auth kind 0 uses the cookie path; other kinds send the token.
 */
package app.card.request;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import ids.InterfaceIds;
import launcher.BootStateManager;
import login.contract.LoginStatusContract;
import request.Ids06Request;

/**
 * SE情報のリクエスト
 */
public class SeInfoRequester extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    private final FelicaCardApi seInfoSource;
    private final LoginStatusContract dataStore;

    public SeInfoRequester(HttpServiceGateway httpClient, FelicaCardApi seInfoSource, LoginStatusContract dataStore,
                           Ids06Request input, UserAuthentication client) {
        super(input, client);
        this.httpClient = httpClient;
        this.seInfoSource = seInfoSource;
        this.dataStore = dataStore;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() throws JSONException {

        final String cid = ((Ids06Request) getInput()).getIssuerCode();
        final String ctype = ((Ids06Request) getInput()).getCardType();
        final String cNo = ((Ids06Request) getInput()).getOptionalValue();

        final String uid = ((Ids06Request) getInput()).getUid();
        final String scode = ((Ids06Request) getInput()).getSecurityCode();

        // status starts as the input's interface id and is reused by both the key lookup and the
        // uid check below, so remapping it affects both.
        int status = getStatus();

        final JSONObject params = new JSONObject();

        // The SE info object is nested unchanged, unlike IcCodeRequester, which renames its
        // "iccode" key first.
        params.put("seInfo", seInfoSource.getSeInfo());
        params.put("cid", cid);
        params.put("ctype", ctype);
        params.put("scode", scode);
        // Interface id 3 becomes 2 only when an optional value exists. For id 3 with cNo null,
        // status stays 3 and the uid check below fails; with cNo set, status becomes 2 and the uid
        // can be sent.
        if (cNo != null) {
            if (status == 3) {
                status = 2;
            }
            final String key = httpClient.getAuthInfoKey(status);
            if (key != null) {
                params.put(key, cNo);
            }
        }

        // The uid is sent only for status 0 or 2 and only when the app was not started from the
        // START_FROM_DCARD_APP state.
        if (status == 2 || status == 0) {
            if (BootStateManager.getInstance().getCurrentState() != BootStateManager.BootState.START_FROM_DCARD_APP) {
                params.put("uid", uid);
            }
        }

        // When started from that state, the flag is sent instead, so a body never carries both the
        // uid and "dcardAplflag".
        if (BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_DCARD_APP) {
            params.put("dcardAplflag", "01");
        }
        return new HttpRequestParameter( params );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.SE_INFO;
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter paramsList) {
        // Auth kind 0 is sent without the token; every other kind includes getAuthToken().
        if (getClient().getAuthKind() == 0) {
            return httpClient.executePostWithCookie(getRequestId(), getClient().getAuthKind(), paramsList);
        } else {
            return httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), paramsList);
        }
    }

    /**
     * Fixed type code 1 for this requester; the base class does not read it.
     */
    public int getRequestType() {
        return 1;
    }
}
