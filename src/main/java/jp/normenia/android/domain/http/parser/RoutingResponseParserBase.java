/*
 * Shared parse flow for the routing parsers. parse clears earlier error state with init, stores
 * the HTTP status and rejects any status missing from the subclass's getAllowResponseCode list. It
 * then hands the body to parseBodyContents and wraps the result, with the status and headers, in
 * an APLResponseData. Subclasses signal failure by calling a setError overload and returning null,
 * and parse then returns null instead of wrapping. The three overloads here all tag the error with
 * getInterfaceId.
 */
package jp.normenia.android.domain.http.parser;

import android.content.Context;

import errormessage.ErrorMessage;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.tasks.data.http.APLResponseData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * HTTPのレスポンスを解析するクラス.
 * <pre>
 * 複数のIFに対応している型のレスポンス解析の共通処理をまとめているクラス。
 * </pre>
 */
public abstract class RoutingResponseParserBase<T> extends AbstractResponseParser {

    /**
     * HTTPレスポンスコード.
     */
    private int mResponseCode = 0;

    /**
     * レスポンスコード許容リストの取得.
     * @return 許容するレスポンスコードのリスト
     */
    protected abstract List<Integer> getAllowResponseCode();

    /**
     * IF番号の取得.
     * @return IF番号
     */
    protected abstract int getInterfaceId();

    /**
     * Bodyの解析.
     * @param resultData HTTPの解析済内容
     * @return Bodyのパース結果
     * @throws IOException データの入出力時エラーが発生した場合
     */
    protected abstract T parseBodyContents(HttpResultData resultData) throws IOException;

    @Override
    public void handleError(Context context, ErrorMessage errorMessage) {
    }

    @Override
    public APLResponseData<T> parse(HttpResultData resultData, HttpRequestParameter requestParameter) {
        init();

        // Stored before parseBodyContents runs, because the binary and text bases read it through
        // getResponseCode.
        this.mResponseCode = resultData.getResponseCode();
        if (!getAllowResponseCode().contains(mResponseCode)) {
            DcmLog.w(TAG, "response code:%d", this.mResponseCode);

            // Example: a 500 against an allow list of [200] is recorded as response "500" with no
            // ecode.
            this.setError(mResponseCode, null);
            return null;
        }

        Map<String, List<String>> headers = resultData.getHeaders();

        T data;
        try {
            data = parseBodyContents(resultData);
            // A null body by itself is not a failure; only a recorded error stops the wrap.
            if (isError()) {
                return null;
            }
            return new APLResponseData<>(resultData.getResponseCode(), headers, data);
        } catch (Exception e) {
            // Exceptions thrown out of parseBodyContents, such as a failed parseInt in a subclass,
            // end up here.
            setError(e);
            return null;
        }
    }

    /**
     * レスポンスコードのみセットしてエラーとする.
     * @param responseCode レスポンスコード
     * @param ecode エラー詳細コード
     */
    protected void setError(int responseCode, String ecode) {
        // The status goes in as its decimal string, so 404 becomes "404".
        super.setError(Integer.toString(responseCode), ecode, null, null, null, null, null, getInterfaceId());
    }

    /**
     * レスポンスコードと応答コードのみセットしてエラーとする.
     * @param responseCode レスポンスコード
     * @param ecode エラー詳細コード
     * @param cset 追加エラーコード
     */
    protected void setError(int responseCode, String ecode, String cset) {
        super.setError(Integer.toString(responseCode), ecode, cset, null, null, null, null, getInterfaceId());
    }

    /**
     * 例外発生時にエラーとしてセットする.
     * @param exception 発生した例外
     */
    protected void setError(Exception exception) {
        super.setError(exception, getInterfaceId());
    }

    /**
     * レスポンスコードを取得する.
     * @return レスポンスコード
     */
    protected int getResponseCode() {
        return mResponseCode;
    }

    /** ログ用TAG. */
    private static final String TAG = "RoutingResponseParserBase";
}
