/*
 * Maps an IDS06 JSON response onto eight string fields through Gson's @SerializedName keys, with
 * read-only getters and a toString that prints every field. Keys absent from the JSON leave their
 * fields null.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

public class IDS06ResponseData {
    @SerializedName("ret")
    private String mRet;

    /**
     * Filled from "linkageData" and kept as raw text.
     */
    @SerializedName("linkageData")
    private String mLinkageData;

    @SerializedName("ecode")
    private String mEcode;

    @SerializedName("cset")
    private String mCset;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("error")
    private String mError;

    /**
     * "titlelng" and "errorlng" are stored apart from "title" and "error", so two versions of each
     * text can be held at once.
     */
    @SerializedName("titlelng")
    private String mTitleLng;

    @SerializedName("errorlng")
    private String mErrorLng;

    /**
     * Returns "ret", or null if the key was missing.
     */
    public String getRet() {
        return mRet;
    }

    public String getLinkageData() {
        return mLinkageData;
    }

    public String getEcode() {
        return mEcode;
    }

    public String getCset() {
        return mCset;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getError() {
        return mError;
    }

    public String getTitleLng() {
        return mTitleLng;
    }

    public String getErrorLng() {
        return mErrorLng;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, each wrapped in single quotes; a null field
        // prints as the text null, so a missing "ret" appears as mRet='null'.
        return "IDS06ResponseData{" +
                "mRet='" + mRet + '\'' +
                ", mLinkageData='" + mLinkageData + '\'' +
                ", mEcode='" + mEcode + '\'' +
                ", mCset='" + mCset + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mError='" + mError + '\'' +
                ", mTitleLng='" + mTitleLng + '\'' +
                ", mErrorLng='" + mErrorLng + '\'' +
                '}';
    }
}
