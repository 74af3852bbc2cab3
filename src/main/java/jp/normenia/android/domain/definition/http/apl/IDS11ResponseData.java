/*
 * Holds an IDS11 result: an IssuerInfo list plus error and result codes. Each field has a setter
 * and no JSON annotation, and each stays null until it is set.
 */
package jp.normenia.android.domain.definition.http.apl;

import java.util.List;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;

/**
 * 【APL】IDS11 レスポンスデータ
 */
public class IDS11ResponseData {

    /** 発行体情報リスト */
    private List<IssuerInfo> mIssuerInfoList;

    /** エラーコード */
    private String mErrorCode;

    /** リザルトコード */
    private String mResultCode;

    public List<IssuerInfo> getIssuerInfoList() {
        return mIssuerInfoList;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through the
     * getter.
     */
    public void setIssuerInfoList(List<IssuerInfo> issuerInfoList) {
        mIssuerInfoList = issuerInfoList;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }

    public String getResultCode() {
        return mResultCode;
    }

    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }
}
