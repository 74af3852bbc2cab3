/*
 * Handles the IDS05 reply with its own parse, so the base init, status check and parseTextEntries
 * are not run. Success needs only a first body line of exactly "200", and it yields an empty
 * string body.
 */
package jp.normenia.android.domain.http.parser;

import android.content.Context;

import errormessage.ErrorMessage;

import java.util.List;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.ResponseParserException;
import jp.normenia.android.domain.tasks.data.http.APLResponseData;
import jp.normenia.android.shared.log.DcmLog;

import interfaces.InterfaceIds;

/**
 * IDS05のレスポンスを解析するクラス.
 */
public class RoutingIDS05ResponseParser extends RoutingTextResponseParserBase<String> {
    @Override
    protected int getInterfaceId() {
        return InterfaceIds.IDS05;
    }

    @Override
    public void handleError(Context context, ErrorMessage errorMessage) {
    }

    @Override
    public APLResponseData<String> parse(HttpResultData resultData, HttpRequestParameter requestParameter) {
        try {
            List<String> entries = resultData.getContentLines();
            // Null lines, or a first line other than "200" such as "200 OK", record
            // REQUIRE_ITEM_MISSING; an empty list makes get(0) throw, which the catch records.
            if (entries == null || !entries.get(0).equals("200")) {
                DcmLog.e(TAG, "parse() faied.[REQUIRE_ITEM_MISSING]");
                setError(new ResponseParserException(ResponseParserException.Code.REQUIRE_ITEM_MISSING), getInterfaceId());
                return null;
            }
            // The HTTP status and headers are passed through with an empty body.
            return new APLResponseData<>(resultData.getResponseCode(), resultData.getHeaders(), "");
        } catch (Exception exception) {
            DcmLog.e(TAG, exception);
            setError(exception, getInterfaceId());
            return null;
        }
    }

    @Override
    protected String parseTextEntries(List<String> entries) {
        return "";
    }

    /** ログ用TAG. */
    private static final String TAG = "RoutingIDS05ResponseParser";
}
