/*
 * Gson fills this response object by mapping each @SerializedName key onto a private field. Each
 * getter returns that raw string, or null when the key is absent from the JSON.
 */
package jp.normenia.android.domain.definition.http.aladin;

import com.google.gson.annotations.SerializedName;

/**
 * ※Responseはjson型
 */
public class A50ResponseData {

    @SuppressWarnings("unused")
    public String getResultCode() {
        return mResultCode;
    }

    /**
     * Getter names differ from the keys: getErrorCode reads "ecode", getErrorMessage reads "error"
     * and getErrorTitle reads "title".
     */
    @SuppressWarnings("unused")
    public String getErrorCode() {
        return mECode;
    }

    @SuppressWarnings("unused")
    public String getErrorMessage() {
        return mError;
    }

    @SuppressWarnings("unused")
    public String getErrorTitle() {
        return mTitle;
    }

    @SuppressWarnings("unused")
    public String getCSet() {
        return mCSet;
    }

    /**
     * Like every value here, the flag is kept as text, so callers compare or parse it themselves.
     */
    @SuppressWarnings("unused")
    public String getCheckFlag() {
        return mCheckFlag;
    }

    @SuppressWarnings("unused")
    public String getAplState() {
        return mAplState;
    }

    @SuppressWarnings("unused")
    public String getNegaState() {
        return mNegaState;
    }

    @SuppressWarnings("unused")
    public String getDlState() {
        return mDlState;
    }

    @SerializedName("ret")
    private String mResultCode;

    @SerializedName("ecode")
    private String mECode;

    @SerializedName("error")
    private String mError;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("ver")
    private String mVersion;

    @SerializedName("cset")
    private String mCSet;

    @SerializedName("checkflag")
    private String mCheckFlag;

    @SerializedName("aplstate")
    private String mAplState;

    @SerializedName("negastate")
    private String mNegaState;

    @SerializedName("dlstate")
    private String mDlState;

    @SerializedName("upperlimit")
    private String mUpperLimit;

}
