/*
 * Gson copies each JSON key named in @SerializedName into its private field, and the getters
 * return the values as unparsed strings. Absent keys leave their fields null.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

public class A08ResponseData {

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
     * Reads the "url" key, while getErrorcode reads "ecode".
     */
    public String getOnlineUrl() {
        return mOnlineUrl;
    }

    public String getVersion() {
        return mVersion;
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

    @SuppressWarnings("unused")
    @SerializedName("url")
    private String mOnlineUrl;

    @SuppressWarnings("unused")
    @SerializedName("ver")
    private String mVersion;
}
