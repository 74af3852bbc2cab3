/*
 * Each private field receives, through Gson, the JSON value whose key is named in @SerializedName.
 * The getters return the raw strings, or null for keys the response lacks.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

public class A04ResponseData {

    /**
     * Returns the "ret" value, which A01ResponseData and A02ResponseData expose as getResultCode.
     */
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

    @SerializedName("ret")
    private String mRet;

    @SerializedName("ecode")
    private String mECode;

    @SerializedName("error")
    private String mError;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("cset")
    private String mCSet;

    @SuppressWarnings("unused")
    @SerializedName("url")
    private String mUrl;

    @SuppressWarnings("unused")
    @SerializedName("ver")
    private String mVersion;
}
