/*
 * Holds twenty strings describing a notice entry: short and full titles, validity start and end
 * days, body, image and dialog image URLs, dialog button label and URL, button type and URL, issue
 * code, pattern number, icon, second button label, reminder and its timing, restriction, action
 * kind and an image URL for re-fetching. The constructor sets every field at once. Setters exist
 * for title, start day, body, image, dialog image URL, button URL, issue code and icon. Most
 * accessors write debug log lines that include the stored value. The fixed serialVersionUID
 * governs Java serialization, and the static log tag is not part of the serialized state.
 */
package jp.normenia.android.domain.tasks.data;

import java.io.Serializable;

import jp.normenia.android.shared.log.DcmLog;

/**
 * お知らせデータクラス
 */
public class ContentsJsonData implements Serializable {
    /** Log tag. */
    private static final String TAG = ContentsJsonData.class.getSimpleName();

    /**
     * シリアルID.
     */
    private static final long serialVersionUID = 1L;

    /** タイトル(短). */
    private String mShortTitle = "";

    /** タイトル. */
    private String mTitle = "";

    /** 有効期間(開始日). */
    private String mStartDay = "";

    /** 有効期間(終了日). */
    private String mEndDay = "";

    /** 本文. */
    private String mBody = "";

    /** URL. */
    private String mImage = "";

    /** ダイアログ表示画像URL. */
    private String mDlgImgURL = "";

    /** ダイアログボタン. */
    private String mLinkName = "";

    /** URL(ダイアログボタン). */
    private String mLinkUrl = "";

    /** ボタン種別. */
    private String mBtnPtn = "";

    /** URL(ボタン). */
    private String mBtnUrl = "";

    /** 発行コード. */
    private String mIssCode = "";

    /** 態様ナンバー. */
    private String mPtnNo = "";

    /** アイコン. */
    private String mIcon = "";

    /** ボタン2. */
    private String mBtn2Name = "";

    /** リマインダー. */
    private String mReminder = "";

    /** リマインダー日時. */
    private String mReminderTiming = "";

    /** 制限. */
    private String mRestriction = "";

    /** ボタンアクション種別. */
    private String mActionKind = "";

    /** 再取得用画像URL. */
    private String mImageUrlForReacquisition = "";

    /**
     * コンストラクタ.
     *
     * @param shortTitle タイトル(短)
     * @param title タイトル
     * @param startDay 有効期間(開始日)
     * @param endDay 有効期間(終了日)
     * @param body 本文
     * @param image URL
     * @param dlgImgURL ダイアログ表示画像URL
     * @param linkName ダイアログボタン
     * @param linkUrl URL(ダイアログボタン)
     * @param btnPtn ボタン種別
     * @param btnUrl URL(ボタン)
     * @param issCode 発行コード
     * @param ptnNo 態様ナンバー
     * @param icon アイコン
     * @param btn2Name ボタン2
     * @param reminder リマインダ−
     * @param reminderTiming リマインダ−日時
     * @param restriction 制限
     * @param actionKind ボタンアクション種別
     * @param imageUrlForReacquisition 再取得用画像URL
     */
    public ContentsJsonData(final String shortTitle, final String title, final String startDay, final String endDay, final String body, final String image, final String dlgImgURL, final String linkName, final String linkUrl, final String btnPtn, final String btnUrl, final String issCode, final String ptnNo, final String icon, final String btn2Name, final String reminder,final String reminderTiming, final String restriction, final String actionKind, final String imageUrlForReacquisition) {
        // Logs every argument, body and URLs included, in one line, then stores each one as given.
        // No argument is checked or trimmed, and a null argument replaces the empty-string
        // default, so the matching getter can return null.
        DcmLog.d(TAG, "ContentsJsonData() Called. shortTitle = " + shortTitle + ", title = " + title + ", startDay = " + startDay + ", endDay = " + endDay + ", body = " + body + ", image = " + image + ", dlgImgURL = " + dlgImgURL + ", linkName = " + linkName + ", linkUrl = " + linkUrl + ", btnPtn = " + btnPtn + ", btnUrl = " + btnUrl + ", issCode = " + issCode + ", ptnNo = " + ptnNo + ", icon = " + icon + ", btn2Name = " + btn2Name + ", reminder = " + reminder + ", reminderTiming = " + reminderTiming + ", restriction = " + restriction + ", actionkind = " + actionKind + ", imageUrlForReacquisition = " + imageUrlForReacquisition);

        mShortTitle = shortTitle;
        mTitle = title;
        mStartDay = startDay;
        mEndDay = endDay;
        mBody = body;
        mImage = image;
        mDlgImgURL = dlgImgURL;
        mLinkName = linkName;
        mLinkUrl = linkUrl;
        mBtnPtn = btnPtn;
        mBtnUrl = btnUrl;
        mIssCode = issCode;
        mPtnNo = ptnNo;
        mIcon = icon;
        mBtn2Name = btn2Name;
        mReminder = reminder;
        mReminderTiming = reminderTiming;
        mRestriction = restriction;
        mActionKind = actionKind;
        mImageUrlForReacquisition = imageUrlForReacquisition;

        DcmLog.d(TAG, "ContentsJsonData() Returned.");
    }

    /**
     * @return actionkind
     */
    public String getActionKind() {
        DcmLog.d(TAG, "getIcon() Called.");

        DcmLog.d(TAG, "getIcon() Returned. mActionKind = " + mActionKind);
        return mActionKind;
    }

    /**
     * @return 本文
     */
    public String getBody() {
        // Returns the current body, which setBody may have replaced after construction, or null if
        // null was stored.
        DcmLog.d(TAG, "getBody() Called.");

        DcmLog.d(TAG, "getBody() Returned. mBody = " + mBody);
        return mBody;
    }

    /**
     * @return ボタン2
     */
    public String getBtn2Name() {
        DcmLog.d(TAG, "getIcon() Called.");

        DcmLog.d(TAG, "getIcon() Returned. mBtn2Name = " + mBtn2Name);
        return mBtn2Name;
    }

    /**
     * @return ボタン種別
     */
    public String getBtnPtn() {
        DcmLog.d(TAG, "getBtnPtn() Called.");

        DcmLog.d(TAG, "getBtnPtn() Returned." + "mBtnPtn = " + mBtnPtn);
        return mBtnPtn;
    }

    /**
     * @return ボタン用URL
     */
    public String getBtnUrl() {
        DcmLog.d(TAG, "getBtnUrl() Called.");

        DcmLog.d(TAG, "getBtnUrl() Returned. mBtnUrl = " + mBtnUrl);
        return mBtnUrl;
    }

    /**
     * @return ダイアログ表示画像URL
     */
    public String getDlgImgURL() {
        // Unlike most accessors here, this getter and setDlgImgURL write no log lines.
        return mDlgImgURL;
    }

    /**
     * @return 有効期限（終了日）
     */
    public String getEndDay() {
        // Returns the raw end-day string as stored. No date parsing, format check or comparison
        // with the start day happens in this class.
        DcmLog.d(TAG, "getEndDay() Called.");

        DcmLog.d(TAG, "getEndDay() Returned. mEndDay = " + mEndDay);
        return mEndDay;
    }

    /**
     * @return アイコン
     */
    public String getIcon() {
        DcmLog.d(TAG, "getIcon() Called.");

        DcmLog.d(TAG, "getIcon() Returned. mIcon = " + mIcon);
        return mIcon;
    }

    /**
     * @return イメージ
     */
    public String getImage() {
        // Returns the current image value, which setImage can overwrite after construction.
        DcmLog.d(TAG, "getImage() Called.");

        DcmLog.d(TAG, "getImage() Returned. mImage = " + mImage);
        return mImage;
    }

    /**
     * @return 再取得用画像URL
     */
    public String getImageUrlForReacquisition() {
        // Returns the value passed as imageUrlForReacquisition without logging. toString prints
        // this same value under the label backupImage.
        return mImageUrlForReacquisition;
    }

    /**
     * @return 発行コード
     */
    public String getIssCode() {
        DcmLog.d(TAG, "getIssCode() Called.");

        DcmLog.d(TAG, "getIssCode() Returned. mIssCode = " + mIssCode);
        return mIssCode;
    }

    /**
     * @return ダイアログボタン
     */
    public String getLinkName() {
        DcmLog.d(TAG, "getLinkName() Called.");

        DcmLog.d(TAG, "getLinkName() Returned. mLinkName = " + mLinkName);
        return mLinkName;
    }

    /**
     * @return ダイアログ用URL
     */
    public String getLinkUrl() {
        DcmLog.d(TAG, "getLinkUrl() Called.");

        DcmLog.d(TAG, "getLinkUrl() Returned. mLinkUrl = " + mLinkUrl);
        return mLinkUrl;
    }

    /**
     * @return リマインダ−
     */
    public String getReminder() {
        DcmLog.d(TAG, "getIcon() Called.");

        DcmLog.d(TAG, "getIcon() Returned. mReminder = " + mReminder);
        return mReminder;
    }

    /**
     * @return リマインダー日時
     */
    public String getReminderTiming() {
        // Returned as the raw string given to the constructor. Any timing format is left for the
        // caller to interpret.
        DcmLog.d(TAG, "getIcon() Called.");

        DcmLog.d(TAG, "getIcon() Returned. mReminderTiming = " + mReminderTiming);
        return mReminderTiming;
    }

    /**
     * @return 制限
     */
    public String getRestriction() {
        DcmLog.d(TAG, "getIcon() Called.");

        DcmLog.d(TAG, "getIcon() Returned. mRestriction = " + mRestriction);
        return mRestriction;
    }

    /**
     * @return タイトル(短)
     */
    public String getShortTitle() {
        DcmLog.d(TAG, "getShortTitle() Called.");

        DcmLog.d(TAG, "getShortTitle() Returned. mShortTitle = " + mShortTitle);
        return mShortTitle;
    }

    /**
     * @return 有効期限（開始日）
     */
    public String getStartDay() {
        // Raw string, possibly replaced later by setStartDay. It is not parsed here.
        DcmLog.d(TAG, "getStartDay() Called.");

        DcmLog.d(TAG, "getStartDay() Returned. mStartDay = " + mStartDay);
        return mStartDay;
    }

    /**
     * @return タイトル
     */
    public String getTitle() {
        DcmLog.d(TAG, "getTitle() Called.");

        DcmLog.d(TAG, "getTitle() Returned. mTitle = " + mTitle);
        return mTitle;
    }

    /**
     * @param body 本文
     */
    public void setBody(final String body) {
        // Replaces the body in place. The new value is written in full to the debug log before it
        // is stored, and null is accepted.
        DcmLog.d(TAG, "setBody() Called. body = " + body);

        mBody = body;

        DcmLog.d(TAG, "setBody() Returned.");
    }

    /**
     * @param btnUrl ボタン用URL
     */
    public void setBtnUrl(final String btnUrl) {
        // Overwrites the button URL set by the constructor. No URL validation is done, and null is
        // stored as given.
        DcmLog.d(TAG, "setBtnUrl() Called. btnUrl = " + btnUrl);

        mBtnUrl = btnUrl;

        DcmLog.d(TAG, "setBtnUrl() Returned.");
    }

    /**
     * @param dlgImgURL ダイアログ表示画像URL
     */
    public void setDlgImgURL(final String dlgImgURL) {
        // Stores the value with no logging and no check, matching getDlgImgURL.
        mDlgImgURL = dlgImgURL;
    }

    /**
     * @param icon アイコン
     */
    public void setIcon(final String icon) {
        DcmLog.d(TAG, "setIcon() Called. icon = " + icon);

        mIcon = icon;

        DcmLog.d(TAG, "setIcon() Returned.");
    }

    /**
     * @param image イメージ
     */
    public void setImage(final String image) {
        // Overwrites the image value; getImage returns the new value from then on.
        DcmLog.d(TAG, "setImage() Called. image = " + image);

        mImage = image;

        DcmLog.d(TAG, "setImage() Returned.");
    }

    /**
     * @param issCode 発行コード
     */
    public void setIssCode(final String issCode) {
        DcmLog.d(TAG, "setIssCode() Called. issCode = " + issCode);

        // Stored as given; the previous issue code is discarded.
        mIssCode = issCode;

        DcmLog.d(TAG, "setIssCode() Returned.");
    }

    /**
     * @param startDay 有効期限（開始日）
     */
    public void setStartDay(final String startDay) {
        DcmLog.d(TAG, "setStartDay() Called. startDay = " + startDay);

        mStartDay = startDay;

        DcmLog.d(TAG, "setStartDay() Returned.");
    }

    /**
     * @param title タイトル
     */
    public void setTitle(final String title) {
        DcmLog.d(TAG, "setTitle() Called. title = " + title);

        mTitle = title;

        DcmLog.d(TAG, "setTitle() Returned.");
    }

    @Override
    public String toString() {
        DcmLog.d(TAG, "toString() Called.");

        // Concatenates all twenty fields in declaration order as [name=value] pairs, and a null
        // field prints as "null". The last pair is labelled backupImage rather than by its field
        // name.
        final String ret = "[shortTitle=" + mShortTitle + "], [title=" + mTitle + "], [startDay=" + mStartDay + "], [endDay=" + mEndDay + "], [body=" + mBody + "], [image=" + mImage + "], [dlgImgURL=" + mDlgImgURL + "], " + "[linkName=" + mLinkName + "], [linkUrl=" + mLinkUrl + "], [btnPtn=" + mBtnPtn + "], [btnUrl=" + mBtnUrl + "], [issCode=" + mIssCode + "], [ptnNo=" + mPtnNo + "], [icon=" + mIcon + "], [btn2Name=" + mBtn2Name + "], [reminder=" + mReminder + "], [reminderTiming=" + mReminderTiming + "], [restriction=" + mRestriction + "], [actionKind=" + mActionKind + "]" + "[backupImage=" + mImageUrlForReacquisition + "]";

        // The whole string, body included, is written to the debug log as well as returned.
        DcmLog.d(TAG, "toString() Returned. ret = " + ret);

        return ret;
    }
}
