/*
 * Turns raw HTTP result data into the ParseResult that ParserBase.parse inspects: a non-200
 * status, an "ecode" error body, a plain JSON body, or a caught exception.
 */
package app.response;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONObject;

public abstract class ResponseParser {


    private static final String logTag = "g";
    
    public static ParseResult parseResponse(final HttpResultData httpData){

        final int code = httpData.getResponseCode();

        // http status code が 200 以外の場合はエラー結果を返す
        if (code != 200) {
            DcmLog.w(logTag, "response code:%d", code);
            // The message text goes in the ecode slot, so hasEcode is true for every non-200
            // status.
            return new ParseResult(code, null, "response code is not OK", null, null, null);
        }

        String content = null;
        try {
            content = httpData.getContentAll();
            final JSONObject json = new JSONObject(content);
            if (json.has("ecode")) {
                // cset, title and error must all be present alongside ecode; a missing one throws,
                // and the catch below returns an exception result. Literal backslash-n pairs in
                // error become real line breaks.
                return new ParseResult(code,
                        null,
                        json.getString("ecode"),
                        json.getString("cset"),
                        json.getString("title"),
                        json.getString("error").replace("\\n", "\n"));
            }
            return new ParseResult(json);
        } catch (final Exception e) {
            DcmLog.e(logTag, "receive message : " + content);
            DcmLog.e(logTag, e);
            return new ParseResult(e);
        }
    }
}
