package jp.normenia.android.domain.http.parser;

import errormessage.HttpErrorMessageForService;
import errormessage.ParserCallback;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.shared.log.DcmLog;

import interfaces.InterfaceIds;

/**
 * IDS05のレスポンスを解析するクラス.
 */
public class RoutingIDS05ResponseParserForService implements ParserCallback {

    private HttpErrorMessageForService mErrorMessage = null;


    /**
     * The error message is built once with IDS05 and kind 0, and getErrorMessage returns it
     * whether or not anything failed.
     */
    public RoutingIDS05ResponseParserForService() {
        this.mErrorMessage = new HttpErrorMessageForService(null, null, null, null, null, InterfaceIds.IDS05, 0);
    }

    @Override
    public <T> T parse(HttpResultData resultData, HttpRequestParameter requestParameter) {
        // A new parser per call, so nothing is shared between calls. Its recorded errors stay
        // inside it, and the caller sees only a null result.
        return (T) new RoutingIDS05ResponseParser().parse(resultData, requestParameter);
    }

    @Override
    public boolean isError() {
        // Always false. Callers can only detect failure by a null result from parse.
        return false;
    }

    @Override
    public HttpErrorMessageForService getErrorMessage() {
        return this.mErrorMessage;
    }

    @Override
    public String getEcode() {
        return "";
    }

    /**
     * Only logs; isError and getErrorMessage are unaffected.
     */
    protected void setError(String response, String ecode, String cset, String exceptionTitle, String stackTrace, int interfaceId, int errorKind) {
        DcmLog.w(TAG, "response[%s], ecode[%s], cset[%s], title[%s], error[%s], interfaceId[%d], errorKind[%d]", response, ecode, cset, exceptionTitle, stackTrace, interfaceId, errorKind);
    }

    @Override
    public void setError(Exception e, int interfaceId, int errorKind) {
        DcmLog.w(TAG, "exception[%s], interfaceId[%d], errorKind[%d]", e, interfaceId, errorKind);
    }

    @Override
    public void setError(int interfaceId, int errorKind) {
        DcmLog.w(TAG, "interfaceId[%d], errorKind[%d]", interfaceId, errorKind);
    }


    /** ログ用TAG. */
    private static final String TAG = "RoutingIDS05ResponseParserForService";
}
