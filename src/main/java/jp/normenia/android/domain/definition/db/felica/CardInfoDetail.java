package jp.normenia.android.domain.definition.db.felica;

/**
 * Detail area of one card slot as read from the chip. mValidFlg is true for a negative (invalid)
 * card.
 */
public class CardInfoDetail {

    /** 会員番号 */
    public String mUserNo;
    /** 有効期限 (BCD digits as a number) */
    public int mExpirationDate;
    /** 月次クリア日 */
    public String mMonthlyClearDay;
    /** オンライン認証可否 */
    public boolean mCanOnlineAuthorityFlg;
    /** 利用上限額 */
    public int mMaxSum;
    /** カード種別 (service kind) */
    public byte mCardData;
    /** ネガフラグ */
    public boolean mValidFlg;
    /** 最終取引日 */
    public String mLastTransactionDate;
    /** 利用額 */
    public int mUsedSum;
    /** ハウスカード区分 */
    public String mHouseCardKind;

    @Override
    public String toString() {
        return "[expirationDate=" + mExpirationDate + "][cardData=" + mCardData + "][validFlg=" + mValidFlg
                + "][canOnlineAuthorityFlg=" + mCanOnlineAuthorityFlg + "][houseCardKind=" + mHouseCardKind + "]";
    }
}
