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

    /** The parser of the last parse call, whose recorded error isError reports. */
    private RoutingIDS05ResponseParser mParser = null;


    /**
     * The error message is built once with IDS05 and kind 0, and getErrorMessage returns it
     * whether or not anything failed.
     */
    public RoutingIDS05ResponseParserForService() {
        this.mErrorMessage = new HttpErrorMessageForService(null, null, null, null, null, InterfaceIds.IDS05, 0);
    }

    @Override
    public <T> T parse(HttpResultData resultData, HttpRequestParameter requestParameter) {
        // A new parser per call, so nothing is shared between calls. It is kept until the next
        // call, so that isError reports the error it recorded.
        mParser = new RoutingIDS05ResponseParser();
        return (T) mParser.parse(resultData, requestParameter);
    }

    @Override
    public boolean isError() {
        // True when the last parse recorded an error; parse then returned null.
        return mParser != null && mParser.isError();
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
