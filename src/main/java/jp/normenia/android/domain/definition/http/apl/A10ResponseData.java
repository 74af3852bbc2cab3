/*
 * Gson maps each @SerializedName key to a private field, and the getters return those raw strings.
 * Missing keys leave null. The keys match A04ResponseData, read through getRet, getECode and
 * getCSet.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

public class A10ResponseData {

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
     * Only these first two fields omit the unused-warning suppression; Gson fills every field in
     * the same way regardless.
     */
    @SerializedName("ret")
    private String mRet;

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
