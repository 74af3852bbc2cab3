/*
 * Turns a text HTTP response of key=value lines into a string map and records any failure as an
 * HttpErrorMessageForService. parseToMap, which parse wraps, first clears the error state. It
 * records a non-200 status without reading the body. Otherwise it fills the map and checks it for
 * a server-sent ecode or, on cookie-target interfaces, a missing ret key. It returns null whenever
 * an error was recorded, and isError, getErrorMessage and getEcode then describe that last call.
 */
package jp.normenia.android.domain.http.parser;

import errormessage.HttpErrorMessageForService;
import errormessage.ParserCallback;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.shared.log.DcmLog;

import interfaces.InterfaceIds;

public class ProxyResponseParserForService implements ParserCallback {

    private static final String TAG = "ProxyResponseParserForService";

    // 各種キー
    private static final String KEY_RET = "ret";

    // エラー応答キー
    private static final String KEY_ERROR = "error";
    private static final String KEY_TITLE = "title";

    // 追加エラーキー
    private static final String KEY_ECODE = "ecode";
    private static final String KEY_CSET = "cset";

    /**
     * Both start at -1 and are not assigned in this class; parseToMap reads them only in the
     * illegal-cookie checks, which need a cookie-target mInterfaceId and mAuthenticateKind 0.
     */
    protected int mInterfaceId = -1;
    protected int mAuthenticateKind = -1;

    /**
     * Read by isError, getErrorMessage and getEcode; each setError overload replaces it, and init
     * clears it when parseToMap starts.
     */
    protected HttpErrorMessageForService mErrorMessage;
    protected boolean mErrorFlg = false;


    protected void init() {
        this.mErrorMessage = null;
        this.mErrorFlg = false;
    }

    /**
     * Returns the empty string when no error message was recorded, otherwise the ecode held by the
     * recorded message.
     */
    public String getEcode() { DcmLog.v(TAG, "getEcode() Called.");
        String ret = (this.mErrorMessage != null) ? this.mErrorMessage.ecode : ""; DcmLog.v(TAG, "getEcode() Returned. ecode=" + ret);
        return ret;
    }


    @Override
    public boolean isError() {
        return mErrorFlg;
    }

    @Override
    public HttpErrorMessageForService getErrorMessage() {
        return this.mErrorMessage;
    }


    /**
     * Through the unchecked cast, callers receive the Map<String,String> from parseToMap, or null
     * when an error was recorded.
     */
    @Override
    public <T> T parse(HttpResultData resultData, HttpRequestParameter requestParameter) {
        Map<String,String> resultMap = parseToMap(resultData, requestParameter);
        return (T)resultMap;
    }

    /**
     * errorKind as parseToMap uses it: 2 after an exception, 3 for a bad status or illegal cookie,
     * 4 when the body carries an ecode.
     */
    protected void setError(String response, String ecode, String cset, String exceptionTitle, String stackTrace, int interfaceId, int errorKind) {
        DcmLog.w(TAG, "response[%s], ecode[%s], cset[%s], title[%s], error[%s], interfaceId[%d], errorKind[%d]", response, ecode, cset, exceptionTitle, stackTrace, interfaceId, errorKind);
        this.mErrorFlg = true;
        this.mErrorMessage = new HttpErrorMessageForService(response, ecode, cset, exceptionTitle, stackTrace, interfaceId, errorKind);
    }

    @Override
    public void setError(Exception e, int interfaceId, int errorKind) {
        DcmLog.e(TAG, e);
        this.mErrorFlg = true;
        this.mErrorMessage = new HttpErrorMessageForService(null, null, null, null, null, interfaceId, errorKind);
    }

    @Override
    public void setError(int interfaceId, int errorKind) {
        this.mErrorFlg = true;
        this.mErrorMessage = new HttpErrorMessageForService(null, null, null, null, null, interfaceId, errorKind);
    }


    public Map<String,String> parseToMap(HttpResultData resultData, HttpRequestParameter requestParameter) {
        this.init();

        HashMap<String,String> resultMap = new HashMap<String,String>();

        int responseCode = resultData.getResponseCode();
        if (HttpURLConnection.HTTP_OK != responseCode) {
            DcmLog.w(TAG, "response code:%d", responseCode);
            // Example: a 302 or 400 on a cookie-target interface with mAuthenticateKind 0 is
            // recorded as response 1001; any other non-200 status, say 404, is recorded as "404".
            if (((HttpURLConnection.HTTP_MOVED_TEMP == responseCode) || (HttpURLConnection.HTTP_BAD_REQUEST == responseCode))
                && this.isTargetIFIllegalCookie(this.mInterfaceId)
                && this.mAuthenticateKind == 0) {
                // Illegal Cookie
                responseCode = 1001;
            }

            this.setError(Integer.toString(responseCode), null, null, null, null, -1, 3);
            return null;
        }

        try {
            resultData.getCharSet();

            List<String> lines = resultData.getContentLines();
            if (lines != null) {
                for (String line : lines) {
                    // 最初の=でキーと値に分割する
                    String[] kv = line.split("=", 2);
                    // Lines without '=' are skipped, and "a=b=c" gives key "a" and value "b=c".
                    // Keys are not trimmed, so "ecode =X" is stored under "ecode " and the ecode
                    // check below does not see it.
                    if (kv.length == 2) {
                        String value = kv[1].trim();
                        // Strips one pair of surrounding quotes and trims again, so a value of "
                        // ok " in quotes becomes ok. A value made of a single quote character
                        // makes substring throw, which the catch below records as kind 2.
                        if ((value.startsWith("\"")) && (value.endsWith("\""))) {
                            value = value.substring(1, value.length() - 1).trim();
                        }
                        // A repeated key keeps the value from its last line.
                        resultMap.put(kv[0], value);
                    }
                }
            }
            // An ecode marks an error even under HTTP 200 and takes precedence over the ret check.
            if (resultMap.containsKey(KEY_ECODE)) {
                DcmLog.w(TAG, "receive error message");

                this.setError(Integer.toString(responseCode), resultMap.get(KEY_ECODE), resultMap.get(KEY_CSET), resultMap.get(KEY_TITLE), resultMap.get(KEY_ERROR), -1, 4);
            }
            else if (!resultMap.containsKey(KEY_RET)
                     && this.isTargetIFIllegalCookie(this.mInterfaceId)
                     && this.mAuthenticateKind == 0) {
                // Illegal Cookie
                DcmLog.e(TAG, "not exist [ret]key.");

                this.setError(Integer.toString(1001), null, null, null, null, -1, 3);
            }
        }
        catch (IllegalStateException e) {
            DcmLog.e(TAG, e);
            this.setError(e, -1, 2);
        }
        catch (Exception e) {
            DcmLog.e(TAG, e);
            this.setError(e, -1, 2);
        }

        DcmLog.d(TAG, "body prop = " + resultMap);
        return ((this.isError()) ? null : resultMap);
    }


    /**
     * True only when the id equals one of the eight COOKIE_TARGET constants.
     */
    private boolean isTargetIFIllegalCookie(int targetIfId) {
        DcmLog.i(TAG, "isTargetIFIllegalCookie() Called. interfaceId=" + targetIfId);
        return ((targetIfId == InterfaceIds.COOKIE_TARGET_1)
                || (targetIfId == InterfaceIds.COOKIE_TARGET_2)
                || (targetIfId == InterfaceIds.COOKIE_TARGET_3)
                || (targetIfId == InterfaceIds.COOKIE_TARGET_4)
                || (targetIfId == InterfaceIds.COOKIE_TARGET_5)
                || (targetIfId == InterfaceIds.COOKIE_TARGET_6)
                || (targetIfId == InterfaceIds.COOKIE_TARGET_7)
                || (targetIfId == InterfaceIds.COOKIE_TARGET_8)
        );
    }
}
