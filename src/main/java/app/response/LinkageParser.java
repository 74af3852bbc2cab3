/*
 * Extracts the "linkageData" string from a response body once ParserBase.parse has turned the HTTP
 * reply into JSON, returning it only when "ret" is "200".
 */
package app.response;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkageParser extends ParserBase {

    public LinkageParser(final int actionType, final int cookieState) {
        super();
        interfaceId = actionType;
        super.cookieState = cookieState;
    }

    /**
     * Uses cookieState -1, so the illegal-cookie check in ParserBase.parse, which needs 0, never
     * fires for parsers built this way.
     */
    public LinkageParser(final int actionType) {
        super();
        interfaceId = actionType;
        super.cookieState = -1;
    }

    /**
     * Missing keys or a "ret" other than "200" record an error through setError with code "200"
     * and the interface id, then return null.
     */
    @Override
    protected String parseBody(final JSONObject responseJson) {
        try {
            if (responseJson.has("ret")
                    && responseJson.has("linkageData")) {
                final String ret = responseJson.getString("ret");
                if (ret != null && ! ret.equals("200")) {
                    setError(String.valueOf(200),
                            "this response 'ret' is 200 only but this response is [" + ret + "]",
                            interfaceId);
                    return null;
                }
                return responseJson.getString("linkageData");
            } else if (responseJson.has("ret")) {
                setError(String.valueOf(200),
                        "invalid reseponse. this response is not 'linkageData' entry",
                        interfaceId);
            } else {
                setError(String.valueOf(200),
                        "invalid reseponse. this response is not 'ret' entry",
                        interfaceId);
            }
            return null;
        } catch (final JSONException e) {
            throw new ApplicationRuntimeException("extraction linkageData is incorrect.", e);
        }
    }

}
