/*
 * Gson fills each private field from the JSON key named in its @SerializedName, such as "ret",
 * "aplstate" or "depstate", and the getters return those raw strings unchanged. A key missing from
 * the response leaves its field, and so its getter's result, null.
 */
package jp.normenia.android.domain.definition.http.aladin;

import com.google.gson.annotations.SerializedName;

public class A13ResponseData {

    public String getResultCode() {
        return mResultCode;
    }

    public String getEcode() {
        return mEcode;
    }

    public String getError() {
        return mError;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getCset() {
        return mCset;
    }

    public String getAplState() {
        return mAplState;
    }

    public String getDepState() {
        return mDepState;
    }

    @SuppressWarnings("unused")
    @SerializedName("ret")
    private String mResultCode;

    @SuppressWarnings("unused")
    @SerializedName("ecode")
    private String mEcode;

    @SuppressWarnings("unused")
    @SerializedName("error")
    private String mError;

    @SuppressWarnings("unused")
    @SerializedName("title")
    private String mTitle;

    @SuppressWarnings("unused")
    @SerializedName("ver")
    private String mVersion;

    @SuppressWarnings("unused")
    @SerializedName("cset")
    private String mCset;

    /**
     * Kept as plain text; A13ResultData parses it in base 2, so "10" is read as 2, not ten.
     */
    @SuppressWarnings("unused")
    @SerializedName("aplstate")
    private String mAplState;

    @SuppressWarnings("unused")
    @SerializedName("depstate")
    private String mDepState;
}
