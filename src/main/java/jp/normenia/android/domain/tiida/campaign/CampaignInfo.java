/*
 * Holds one campaign entry whose five string fields Gson fills from the JSON keys named in the
 * annotations, and compares entries field by field. Getters and setters read and write those
 * fields directly, with no checks or conversion.
 */
package jp.normenia.android.domain.tiida.campaign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * キャンペーン情報
 */
public class CampaignInfo implements Serializable {

    /** タイトル */
    @SerializedName("title")
    private String mTitle;

    /** 開始日 */
    @SerializedName("startday")
    private String mTtartDay;

    /** 終了日 */
    @SerializedName("endday")
    private String mEndDay;

    /** ボタンURL */
    @SerializedName("btnurl")
    private String mBtnUrl;

    /** イメージURL */
    @SerializedName("imageurl")
    private String mImageUrl;

    /**
     * 等価判定
     *
     * @return boolean
     */
    @Override
    public boolean equals(final Object o) {

        // instanceof is false for null, so equals(null) returns false before any cast; a subclass
        // instance can still pass this check.
        if (!(o instanceof CampaignInfo)) {
            return false;
        }

        final CampaignInfo campaignInfo = (CampaignInfo) o;

        // Objects.equals counts two nulls as equal, so two entries with every field unset compare
        // equal.
        if(!Objects.equals(getTitle(), campaignInfo.getTitle())) {
            return false;
        }

        if(!Objects.equals(getStartday(), campaignInfo.getStartday())) {
            return false;
        }

        if(!Objects.equals(getEndday(), campaignInfo.getEndday())) {
            return false;
        }

        if(!Objects.equals(getBtnurl(), campaignInfo.getBtnurl())) {
            return false;
        }

        // This last field decides the result only when title, start day, end day and button URL
        // all matched above.
        return Objects.equals(getImageurl(), campaignInfo.getImageurl());
    }

    /**
     * getter
     */
    public String getBtnurl() {
        return mBtnUrl;
    }

    public String getEndday() {
        return mEndDay;
    }

    public String getImageurl() {
        return mImageUrl;
    }

    public String getStartday() {
        // The start day lives in mTtartDay, which Gson fills from the startday key.
        return mTtartDay;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * setter
     */
    public void setBtnurl(final String btnUrl) {
        mBtnUrl = btnUrl;
    }

    public void setEndday(final String endDay) {
        mEndDay = endDay;
    }

    public void setImageurl(final String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setStartday(final String startDay) {
        mTtartDay = startDay;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }
}
