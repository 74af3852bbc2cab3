/*
 * Maps an IDS10 JSON response with Gson: the "CardInformationList" array becomes
 * DalteTecInfoDetail objects, and "ret", "ecode", "error" and "title" become strings.
 */
package jp.normenia.android.domain.definition.http.apl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoDetail;

/**
 * 【APL】IDS10 レスポンスデータ
 */
public class IDS10ResponseData {

    /** カード情報詳細サーバモデルリストオブジェクト */
    @SerializedName("CardInformationList")
    private List<DalteTecInfoDetail> mCardInformationList;
    /** リザルトコード */
    @SerializedName("ret")
    private String mRet;
    /** エラーコード */
    @SerializedName("ecode")
    private String mEcode;
    /** エラーメッセージ */
    @SerializedName("error")
    private String mError;
    /** 本文タイトル */
    @SerializedName("title")
    private String mTitle;

    /**
     * Returns the list itself rather than a copy, so a caller's changes affect this object; it is
     * null when the key was absent.
     */
    public List<DalteTecInfoDetail> getCardInformationList() {
        return mCardInformationList;
    }

    public String getRet() {
        return mRet;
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
}
