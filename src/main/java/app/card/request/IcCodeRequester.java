/*
 * Looks up a card link id from bank account details for the IC_CODE interface. It nests the SE
 * info from the FeliCa source under "seInfo" with its "iccode" key renamed, adds the branch code,
 * account number and bank code, and adds the account type under a parameter name supplied by the
 * gateway. Auth kind 0 uses the cookie path; other kinds send the token.
 */
package app.card.request;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import ids.InterfaceIds;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.BankAccountRequest;

/**
 * 口座情報から移動可能カード連携IDの取得
 */
public class IcCodeRequester extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    private final FelicaCardApi seInfoSource;

    /**
     * コンストラクタ
     *
     * @param input  {@link BankAccountRequest}
     * @param client ユーザ認証
     */
    public IcCodeRequester(HttpServiceGateway httpClient, FelicaCardApi seInfoSource, UserAuthentication client,
                           BankAccountRequest input) {
        super(input, client);
        this.httpClient = httpClient;
        this.seInfoSource = seInfoSource;
    }

    /**
     * リクエストパラメータを生成
     *
     * @return リクエストパラメータ
     */
    @Override
    protected HttpRequestParameter buildRequestParameter() throws JSONException {

        final JSONObject params = new JSONObject();

        // remove returns the old value and deletes "iccode", and put stores it as "icCode"; if
        // "iccode" is absent, remove gives null and put with null leaves neither key in the
        // object.
        final JSONObject seParams = seInfoSource.getSeInfo();
        seParams.put("icCode", seParams.remove("iccode"));
        params.put("seInfo", seParams);
        // 支店番号
        params.put("cid",
                ((BankAccountRequest) getInput()).getBranchCode());
        // 口座番号
        params.put("ctype",
                ((BankAccountRequest) getInput()).getAccountNumber());
        // 金融機関コード
        params.put("scode",
                ((BankAccountRequest) getInput()).getBankCode());
        // User入力の口座種別
        final String accountType = ((BankAccountRequest) getInput()).getAccountType();
        // User入力口座種別をパラメータに渡す
        int status = getInput().getInterfaceId();
        // Without an account type, no parameter-name lookup happens and the body carries only the
        // SE info and the three account fields.
        if (accountType != null) {

            // Interface id 3 is looked up as 2, so ids 2 and 3 share one parameter name, e.g. id 3
            // calls getAuthInfoKey(2); SeInfoRequester does the same.
            if (status == 3) {
                status = 2;
            }

            final String key = this.httpClient.getAuthInfoKey(status);
            // Only a null name is skipped here; unlike CardDataRequester, an empty name is not
            // filtered out.
            if (key != null) {
                params.put(key, accountType);
            }
        }
        return new HttpRequestParameter( params );
    }

    /**
     * @return int InterfaceId
     */
    @Override
    public int getRequestId() {
        return InterfaceIds.IC_CODE;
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
     * Fixed type code 4 for this requester; the base class does not read it.
     */
    public int getRequestType() {
        return 4;
    }


}
