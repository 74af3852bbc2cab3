/*
 * Each private field is filled by Gson from the JSON key in its @SerializedName, and each getter
 * returns that string or null when the key is missing. The keys match those of A08ResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

public class A09ResponseData {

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
     * The "url" key surfaces as getOnlineUrl, and "ecode" as getErrorcode.
     */
    public String getOnlineUrl() {
        return mOnlineUrl;
    }

    public String getVersion() {
        return mVersion;
    }

    @SerializedName("ret")
    private String mResultCode;

    @SuppressWarnings("unused")
    @SerializedName("ecode")
    private String mErrorcode;

    @SuppressWarnings("unused")
    @SerializedName("error")
    private String mError;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("cset")
    private String mCset;

    @SuppressWarnings("unused")
    @SerializedName("url")
    private String mOnlineUrl;

    @SerializedName("ver")
    private String mVersion;
}
