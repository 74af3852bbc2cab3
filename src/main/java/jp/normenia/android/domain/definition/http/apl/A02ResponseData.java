/*
 * Gson writes each JSON key named in @SerializedName into its private field, and the getters hand
 * back those strings unchanged. Every field is null when its key is absent. The keys are those of
 * A01ResponseData without "sessionid".
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

public class A02ResponseData {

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

    public String getOnlineUrl() {
        return mOnlineUrl;
    }

    public String getVersion() {
        return mVersion;
    }

    /**
     * The unused warning is suppressed because Gson assigns these fields by reflection, so they
     * look as though they are never written.
     */
    @SuppressWarnings("unused")
    @SerializedName("ret")
    private String mResultCode;

    @SuppressWarnings("unused")
    @SerializedName("ecode")
    private String mErrorcode;

    @SuppressWarnings("unused")
    @SerializedName("error")
    private String mError;

    @SuppressWarnings("unused")
    @SerializedName("title")
    private String mTitle;

    @SuppressWarnings("unused")
    @SerializedName("cset")
    private String mCset;

    @SuppressWarnings("unused")
    @SerializedName("url")
    private String mOnlineUrl;

    @SuppressWarnings("unused")
    @SerializedName("ver")
    private String mVersion;
}
