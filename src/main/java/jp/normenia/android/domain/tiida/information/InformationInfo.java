package jp.normenia.android.domain.tiida.information;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * お知らせ情報
 */
public class InformationInfo implements Serializable {

    /** お知らせ情報：コンテンツID */
    @SerializedName("contentid")
    private String mContentId;

    /** お知らせ情報：タイトル */
    @SerializedName("title")
    private String mTitle;

    /** お知らせ情報：ボタンURL */
    @SerializedName("btnurl")
    private String mBtnUrl;

    /** お知らせ情報：開始日 */
    @SerializedName("startday")
    private String mTtartDay;

    /** お知らせ情報：サービス障害情報 */
    @SerializedName("troubleinfo")
    private String mTroubleInfo;

    /** お知らせ情報：未読アイコン */
    private boolean mUnReadIcon;

    /** お知らせ情報：ホーム画面 未読アイコン */
    private boolean mIsHomeUnReadIcon;

    /**
     * ContentIdを取得
     *
     * @return ContentId
     */
    public String getContentId() {
        return mContentId;
    }

    /**
     * Titleを取得
     *
     * @return Title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * BtnUrlを取得
     *
     * @return BtnUrl
     */
    public String getBtnurl() {
        return mBtnUrl;
    }

    /**
     * Startdayを取得
     *
     * @return Startday
     */
    public String getStartday() {
        // This is the raw "startday" string as received. No date parsing or validation is done
        // here.
        return mTtartDay;
    }

    /**
     * サービス障害情報か判定
     *
     * @return boolean
     */
    public boolean isTroubleInfo() {
        // Only the exact string "1" counts as trouble info. Null, "0", " 1" or any other value
        // gives false.
        return "1".equals(mTroubleInfo);
    }

    /**
     * 未読アイコンを取得
     *
     * @return 未読アイコン
     */
    public boolean getUnReadIcon() {
        // Neither unread flag has a SerializedName. Both start as false and are normally changed
        // only through their setters, not from the content's named JSON keys.
        return mUnReadIcon;
    }

    /**
     * ホーム画面 未読アイコン設定
     *
     * @param isHomeUnreadIcon ホーム画面 未読アイコン
     */
    public void setIsHomeunreadicon(final boolean isHomeUnreadIcon) {
        mIsHomeUnReadIcon = isHomeUnreadIcon;
    }

    /**
     * ホーム画面 未読アイコンを取得
     *
     * @return ホーム画面 未読アイコン
     */
    public boolean getIsHomeunreadicon() {
        return mIsHomeUnReadIcon;
    }

    /**
     * ContentId設定
     *
     * @param contentId ContentId
     */
    public void setContentId(final String contentId) {
        mContentId = contentId;
    }

    /**
     * Title設定
     *
     * @param title Title
     */
    public void setTitle(final String title) {
        mTitle = title;
    }

    /**
     * BtnUrl設定
     *
     * @param btnUrl BtnUrl
     */
    public void setBtnurl(final String btnUrl) {
        mBtnUrl = btnUrl;
    }

    /**
     * Startday設定
     *
     * @param startDay Startday
     */
    public void setStartday(final String startDay) {
        mTtartDay = startDay;
    }

    /**
     * TroubleInfo設定
     *
     * @param troubleInfo TroubleInfo
     *
     */
    public void setTroubleInfo(final String troubleInfo) {
        // The value is kept as a raw string. isTroubleInfo reads it, so it must be exactly "1" to
        // mark trouble info.
        mTroubleInfo = troubleInfo;
    }

    /**
     * 未読アイコン設定
     *
     * @param unReadIcon 未読アイコン
     */
    public void setUnReadIcon(final boolean unReadIcon) {
        mUnReadIcon = unReadIcon;
    }
}
