package jp.normenia.android.domain.definition.http;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The body of one request: either name=value pairs (a form) or a JSON object, or nothing.
 */
public class HttpRequestParameter {

    private final List<CustomNameValuePair> mPairs;

    private final JSONObject mJson;

    public HttpRequestParameter(CustomNameValuePair[] pairs) {
        mPairs = pairs != null ? new ArrayList<>(Arrays.asList(pairs)) : new ArrayList<CustomNameValuePair>();
        mJson = null;
    }

    public HttpRequestParameter(JSONObject json) {
        mPairs = null;
        mJson = json;
    }

    public boolean isParamTypeCustomNameValuePair() {
        return mPairs != null;
    }

    public boolean isParamTypeJSON() {
        return mJson != null;
    }

    /** True when there is nothing to send: no pair and no JSON object. */
    public boolean isEmpty() {
        if (isParamTypeCustomNameValuePair()) {
            return mPairs.isEmpty();
        }
        return !isParamTypeJSON();
    }

    public List<CustomNameValuePair> getPairs() {
        return mPairs;
    }

    public JSONObject getJSON() {
        return mJson;
    }

    public static class HttpRequestParameterFactory {

        /** A parameter with no pair, sent without a body. */
        public static HttpRequestParameter makeEmpty() {
            return new HttpRequestParameter(new CustomNameValuePair[0]);
        }
    }
}
