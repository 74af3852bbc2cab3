/*
 * Shared base for the response parsers. parse checks for an illegal-cookie reply and runs
 * ResponseParser.parseResponse. It turns exception and "ecode" results into recorded errors, and
 * otherwise passes the JSON body to the subclass's parseBody. Subclasses set interfaceId and
 * cookieState in their constructors, since both steer the cookie check. handleError runs handlers
 * in order; each returns true to let the next run or false to stop.
 */
package app.response;

import android.content.Context;
import android.os.Bundle;

import api.InterfaceIds;
import errormessage.ErrorMessage;
import errormessage.ErrorMessageParser;
import errormessage.HttpErrorMessage;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.http.parser.AbstractResponseParser;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONObject;

abstract public class ParserBase extends AbstractResponseParser {

    private final String logTag = getClass().getSimpleName();

    protected int interfaceId = -1;
    /**
     * Only the value 0 enables the illegal-cookie path in parse; the default -1 disables it.
     */
    protected int cookieState = -1;

    @Override
    public void handleError(final Context context, final ErrorMessage errorMessage) {

        // The cast throws ClassCastException if a different ErrorMessage subtype is passed.
        final HttpErrorMessage errorM = (HttpErrorMessage) errorMessage;

        boolean flag = true;

        flag = handleNoAction(context, errorM);
        if (! flag) {
            return;
        }
        final int interfaceId = errorM.interfaceId;
        flag = handleServiceError(context, errorM);
        if (! flag) {
            return;
        }
        flag = handleErrorDetail(context, errorM);
        if (! flag) {
            return;
        }
        flag = handleResponseCode2(context, errorM);
        if (! flag) {
            return;
        }
        DcmLog.e(logTag, "unhandled error.");
    }

    private boolean handleNoAction(final Context context, final HttpErrorMessage errorM) {
        return true;
    }

    /**
     * Sets mErrorCode from the HTTP response string first, then from the ecode, and returns false
     * on every path, which ends handleError's chain here. Example: response "503" gives 16. With
     * no matching response, ecode "00412" on the registration interface gives 28. Anything
     * unmatched gives 15.
     */
    private boolean handleServiceError(final Context context, final HttpErrorMessage errorM) {
        boolean isCidIssuerMode = true;
        DcmLog.d(logTag, "handleCidServiceMode() [S] > isCidIssuerMode = " + isCidIssuerMode
                + ", errorM.response = " + (errorM.response == null? "null" : errorM.response)
                + ", errorM.ecode = " + (errorM.ecode == null?"null":errorM.ecode));

        if (errorM.response != null) {
            if (errorM.response.equals(AbstractResponseParser.RESULT_INTERNAL_SERVER_ERROR)) {
                mErrorCode = 19;
                return false;
            } else if (errorM.response.equals(Integer.toString(503))) {
                mErrorCode = 16;
                return false;
            } else if (errorM.response.equals(Integer.toString(504))) {
                mErrorCode = 15;
                return false;
            }
        }

        if ("E0014".equals(errorM.ecode)) {
            mErrorCode = 11;
        } else if (errorM.interfaceId == InterfaceIds.REGISTRATION  && "00412".equals(errorM.ecode)) {
            mErrorCode = 28;
        } else {
            mErrorCode = 15;
        }
        return false;
    }

    /**
     * A null ecode lets the chain go on; otherwise the dialog info from ErrorMessageParser is only
     * logged and the chain stops.
     */
    private boolean handleErrorDetail(final Context context, final HttpErrorMessage errorM) {
        DcmLog.d(logTag, "handleError() errorM.ecode = " + errorM.ecode);
        if (errorM.ecode == null) {
            return true;
        }
        final ErrorMessageParser.DialogInfo popId = ErrorMessageParser.parseErrorMessage(errorM, true);
        final int id = popId.getDialogId();
        final Bundle data = popId.getData();
        DcmLog.d(logTag, "id = " + id + ", data = " + data);
        if (id == 0) {
            return false;
        }
        ErrorMessageParser.isHttpErrorCode(errorM.ecode);
        return false;
    }

    /**
     * The "1001" compared here is the code parse records for an illegal cookie.
     */
    private boolean handleResponseCode2(final Context context, final HttpErrorMessage errorM) {
        DcmLog.d(logTag, "handleResponseCode() [S] > errorM.response = " + errorM.response);
        if (errorM.response == null) {
            return true;
        }
        if (Integer.toString(1001).equals(errorM.response)) {
            DcmLog.d(logTag, "handleError() Illrgall cookie.");
        }

        return false;
    }
    
    /**
     * Only the registration, session-open and session-resume interfaces are subject to the
     * illegal-cookie check in parse.
     */
    private boolean isTargetIFIllegalCookie(final int interfaceId) {
        DcmLog.i(logTag, "isTargetIFIllegalCookie() Called. interfaceId=" + interfaceId);
        if (interfaceId == InterfaceIds.REGISTRATION
                || interfaceId == InterfaceIds.SESSION_OPEN
                || interfaceId == InterfaceIds.SESSION_RESUME
                ) {
            return true;
        }
        return false;
    }

    @Override
    public Object parse(final HttpResultData httpData, final HttpRequestParameter parameter) {
        init();
        final boolean isJson = httpData.isContentType("application/json");

        // 302 / 400 / JSON 以外の 200 は、対象 IF かつ cookie 状態が 0 の場合のみ不正 cookie とする
        if ((httpData.getResponseCode() == 302 || httpData.getResponseCode() == 400
                || (httpData.getResponseCode() == 200 && ! isJson))
                && isTargetIFIllegalCookie(interfaceId) && cookieState == 0) {
            // Example: a 302 reply on the session-open interface with cookieState 0 records code
            // "1001" and returns null without reading the body.
            setError(String.valueOf(1001), null, null, null, null, null, null, -1);
            return null;
        }

        // Non-200 replies come back with their ecode set to a message text, so they take the
        // hasEcode branch below rather than the exception one.
        final ParseResult result = ResponseParser.parseResponse(httpData);

        if (result.isException()) {
            DcmLog.e(logTag, "thrown Exception.", result.getThrowable());
            setError(String.valueOf(result.getResponseCode()), null, null, null, null, null, null, -1);
            return null;
        }

        if (result.hasEcode()) {
            DcmLog.e(logTag, "response parse error : " + "parseResult = [" + result + "]");
            // A non-200 status keeps only the status code and attaches the app token result from
            // the HTTP data. A 200 reply with an "ecode" body passes its ecode, cset, title and
            // error through. Example: a 500 reply records "500" plus the token result.
            if(result.getResponseCode() != 200) {
                setError(String.valueOf(result.getResponseCode()), null, null, null, null, null, null, -1);
                setAppTokenResult(httpData.getAppTokenResult());
            } else {
                setError(String.valueOf(result.getResponseCode()), result.getResultCode(), result.getEcode(),
                        null, result.getCset(), result.getTitle(), result.getError(), -1);
            }
            return null;
        }

        final JSONObject responseJson = result.getJson();
        // A result that is neither an exception nor an ecode reply is expected to carry JSON; null
        // here is treated as a programming error.
        if (responseJson == null) {
            throw new ApplicationRuntimeException("result JSON is null.");
        }

        return parseBody(responseJson);
    }

    /**
     * Subclasses return their payload, or null after calling setError.
     */
    abstract protected Object parseBody(final JSONObject t);
   
    private void setAppTokenResult(final String appTkenResult) {
        DcmLog.i(logTag, "setAppTokenResult() Called. appTokenResult=" + appTkenResult);
        mErrorMessage.appTokenResult = appTkenResult;
    }
}
