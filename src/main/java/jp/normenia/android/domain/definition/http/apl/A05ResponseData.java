/*
 * Gson maps each @SerializedName key onto a private field, and the getters return those strings as
 * received. A key missing from the JSON leaves its field null. Besides the shared keys, this
 * response carries "uid" and "uidlng".
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

public class A05ResponseData {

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

    public String getUid() {
        return mUid;
    }

    /**
     * Returned as text like every value here, so a caller comparing it with the length of getUid
     * must parse it first.
     */
    public String getUidlng() {
        return mUidlng;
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

    @SuppressWarnings("unused")
    // User AuthID
    @SerializedName("uid")
    private String mUid;

    @SuppressWarnings("unused")
    // User AuthID len
    @SerializedName("uidlng")
    private String mUidlng;
}
