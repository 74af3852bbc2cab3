/*
 * POSTs the list of card ids from an ItemListRequest as a JSON array for the CARD_LIST interface,
 * always sending the client's auth kind and token.
 */
package app.card.request;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import ids.InterfaceIds;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import request.ItemListRequest;

/**
 * カード一覧取得のリクエスト
 */
public class CardListRequester extends APLRequesterBase {
    private final HttpServiceGateway httpClient;

    /**
     * コンストラクタ
     *
     * @param input {@link ItemListRequest}
     * @param client
     *            ユーザ認証
     */
    public CardListRequester(HttpServiceGateway httpClient, ItemListRequest input,
                             UserAuthentication client) {
        super(input, client);
        this.httpClient = httpClient;
    }

    /**
     * リクエストパラメータを生成
     *
     * @return リクエストパラメータ
     * @throws JSONException
     */
    @Override
    protected HttpRequestParameter buildRequestParameter() throws JSONException {
        // The list is raw, so each element is cast to String inside the loop; a non-String element
        // throws ClassCastException, and a null list throws on iteration.
        final List cidList = ((ItemListRequest) getInput()).getItems();

        final JSONObject params = new JSONObject();
        final JSONArray cardsJson = new JSONArray();

        // Each id becomes its own object, e.g. items ["a", "b"] give
        // {"cardList":[{"cid":"a"},{"cid":"b"}]}; an empty list still sends "cardList" as an empty
        // array.
        for (Object cid : cidList) {

            final JSONObject card = new JSONObject();
            card.put("cid",(String) cid);
            cardsJson.put(card);
        }

        params.put("cardList", cardsJson);

        return new HttpRequestParameter( params );

    }

    /**
     * @return int InterfaceId
     */
    @Override
    public int getRequestId() {
        return InterfaceIds.CARD_LIST;
    }

    @Override
    protected HttpResultData executeHttp(HttpRequestParameter paramsList) {
        // Unlike CardDataRequester, this requester has no cookie branch for auth kind 0.
        return httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), paramsList);
    }

    /**
     * Fixed type code 0 for this requester; the base class does not read it.
     */
    public int getRequestType() {
        return 0;
    }
}
