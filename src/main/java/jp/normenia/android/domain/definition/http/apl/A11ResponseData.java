/*
 * Gson sets each private field from the JSON key in its @SerializedName, and the getters return
 * those strings as received, or null when a key is absent. The keys are the same as for
 * A10ResponseData.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

public class A11ResponseData {

    public String getRet() {
        return mRet;
    }

    public String getECode() {
        return mECode;
    }

    public String getError() {
        return mError;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCSet() {
        return mCSet;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getVersion() {
        return mVersion;
    }

    /**
     * Every field suppresses the unused warning because only Gson's reflection writes to it.
     */
    @SuppressWarnings("unused")
    @SerializedName("ret")
    private String mRet;

    @SuppressWarnings("unused")
    @SerializedName("ecode")
    private String mECode;

    @SuppressWarnings("unused")
    @SerializedName("error")
    private String mError;

    @SuppressWarnings("unused")
    @SerializedName("title")
    private String mTitle;

    @SuppressWarnings("unused")
    @SerializedName("cset")
    private String mCSet;

    @SuppressWarnings("unused")
    @SerializedName("url")
    private String mUrl;

    @SuppressWarnings("unused")
    @SerializedName("ver")
    private String mVersion;
}
