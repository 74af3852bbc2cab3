/*
 * Builds a JSON body from an Ids07Request and POSTs it for the CARD_DATA interface. The body
 * carries the issuer code, card type, IDm, card data and security code, plus an optional value
 * whose parameter name the gateway supplies for the input's interface id. Auth kind 0 goes through
 * the cookie path without a token; any other kind sends the client's token.
 */
package app.card.request;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import ids.InterfaceIds;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import login.contract.LoginStatusContract;
import request.Ids07Request;

/**
 * カード情報(IDm)のリクエスト
 */
public class CardDataRequester extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    private final LoginStatusContract dataStore;

    /**
     * コンストラクタ
     *
     * @param input  {@link Ids07Request}
     * @param client ユーザ認証
     */
    public CardDataRequester(HttpServiceGateway httpClient, LoginStatusContract dataStore, UserAuthentication client,
                             Ids07Request input) {
        super(input, client);
        this.httpClient = httpClient;
        this.dataStore = dataStore;
    }

    /**
     * リクエストパラメータを生成
     *
     * @return リクエストパラメータ
     * @throws JSONException
     */
    @Override
    protected HttpRequestParameter buildRequestParameter() throws JSONException {

        // The parameter name for the optional value comes from the gateway, keyed by the input's
        // interface id; a null or empty name drops the optional value entirely.
        final String cNo = httpClient.getAuthInfoKey(getStatus());
        final JSONObject params = new JSONObject();
        // The casts rely on the constructor accepting only an Ids07Request as input.
        params.put("cid", ((Ids07Request) getInput()).getIssuerCode());
        params.put("ctype", ((Ids07Request) getInput()).getCardType());
        if (!TextUtils.isEmpty(cNo)) {
            params.put(cNo, ((Ids07Request) getInput()).getOptionalValue());
        }
        // JSONObject.put removes the name when given a null value, so any getter returning null
        // simply leaves its key out of the body.
        params.put("idm", ((Ids07Request) getInput()).getIdm());
        params.put("carddata", ((Ids07Request) getInput()).getCardData());
        params.put("scode", ((Ids07Request) getInput()).getSecurityCode());

        return new HttpRequestParameter( params );
    }

    /**
     * @return int InterfaceId
     */
    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_DATA;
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
     * Fixed type code 3 for this requester; APLRequesterBase itself does not read it.
     */
    public int getRequestType() {
        return 3;
    }
}
