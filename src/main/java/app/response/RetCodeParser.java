/*
 * Checks only the "ret" field of a response body, with no payload to extract.
 */
package app.response;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;

import org.json.JSONException;
import org.json.JSONObject;

public class RetCodeParser extends ParserBase {

    public RetCodeParser(final int actionType, final int cookieState) {
        super();
        interfaceId = actionType;
        super.cookieState = cookieState;
    }

    /**
     * Returns a non-null empty string when "ret" is "200". This lets callers tell success from the
     * null returned after setError records a missing or different ret. Example: {"ret":"403"}
     * records a message ending in [403].
     */
    @Override
    protected String parseBody(final JSONObject responseJson) {
        try {
            if (responseJson.has("ret")) {
                final String ret = responseJson.getString("ret");
                if (ret != null && ! ret.equals("200")) {
                    setError(String.valueOf(200),
                            "this response 'ret' is 200 only but this response is [" + ret + "]",
                            interfaceId);
                    return null;
                }
                return "";
            } else {
                setError(String.valueOf(200), "invalid reseponse. this response is not 'ret' entry",
                        interfaceId);
            }
            return null;
        } catch (final JSONException e) {
            throw new ApplicationRuntimeException("extraction ret is incorrect.", e);
        }
    }

}
