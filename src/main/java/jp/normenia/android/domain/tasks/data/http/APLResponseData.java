/*
 * Carries one server response as a status code, a header map and a body whose type T depends on
 * the HTTP task that parsed it. All three values are set once in the constructor and only read
 * back.
 */
package jp.normenia.android.domain.tasks.data.http;

import java.util.List;
import java.util.Map;

/**
 * サーバーから返却された結果を格納するための情報.<br>
 * bodyContentsはそれぞれのHTTPTaskの形式ごとに型が変わる.<br>
 */
public class APLResponseData<T> {

    private int mResponseCode;

    /**
     * Each header name maps to a list of its values. The map is stored as given, and null is not
     * rejected.
     */
    private Map<String, List<String>> mHeadersMap;

    /**
     * ResponseBodyから解析されたデータ.<br>
     * 各HTTPTaskごとに型は変動する.
     */
    private T mBodyContents;

    public APLResponseData(int responseCode, Map<String, List<String>> headersMap,
            T bodyContents) {
        mResponseCode = responseCode;
        mHeadersMap = headersMap;
        mBodyContents = bodyContents;
    }

    public T getBodyContents() {
        return mBodyContents;
    }

    public Map<String, List<String>> getHeadersMap() {
        return mHeadersMap;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
