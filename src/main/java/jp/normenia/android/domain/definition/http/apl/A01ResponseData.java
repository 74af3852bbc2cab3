/*
 * Gson fills each private field from the JSON key in its @SerializedName, and the getters return
 * the raw strings. A key missing from the response leaves its field, and the matching getter's
 * result, null.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

public class A01ResponseData {

    public String getResultCode() {
        return mResultCode;
    }

    public String getErrorcode() {
        return mErrorcode;
    }

    public String getError() {
        return mError;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCset() {
        return mCset;
    }

    /**
     * The getter names do not match the keys: "url" is read through getOnlineUrl and "ecode"
     * through getErrorcode.
     */
    public String getOnlineUrl() {
        return mOnlineUrl;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getSessionId() {
        return mSessionId;
    }

    @SerializedName("ret")
    private String mResultCode;

    @SerializedName("ecode")
    private String mErrorcode;

    @SerializedName("error")
    private String mError;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("cset")
    private String mCset;

    @SerializedName("url")
    private String mOnlineUrl;

    @SerializedName("ver")
    private String mVersion;

    @SerializedName("sessionid")
    private String mSessionId;
}
