/*
 * Gson fills each private field from its @SerializedName key, and the getters return the raw
 * strings, or null for keys the response omits. Unlike A11ResponseData, this response has no "url"
 * key.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

public class A12ResponseData {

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

    /**
     * Reads the "ver" key, which Gson maps to mVersion below.
     */
    public String getVersion() {
        return mVersion;
    }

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
    @SerializedName("ver")
    private String mVersion;
}
