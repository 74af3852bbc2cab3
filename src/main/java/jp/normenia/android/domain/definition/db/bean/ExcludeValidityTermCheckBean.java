/*
 * Holds one card's identifiers, card type, validity term and expiry-notice type. The constructor
 * sets all five fields once and logs its entry and exit, and toString() prints them. Every field
 * is public and non-final, so callers can read or change the values directly.
 */
package jp.normenia.android.domain.definition.db.bean;

import jp.normenia.android.shared.log.DcmLog;

public class ExcludeValidityTermCheckBean {
    private static final String TAG = "ExcludeValidityTermCheckBean";
    public String mCardCid;
    public String mCardPno;
    public int mCardType;
    public int mValidityTerm;
    public int mExpireDateNoticeType;

    public ExcludeValidityTermCheckBean(final String cardCid, final String cardPno, final int cardType, final int validityTerm, final int expireDateNoticeType) {
        DcmLog.enter(TAG, "ExcludeValidityTermCheckBean() enter.");
        mCardCid = cardCid;
        mCardPno = cardPno;
        mCardType = cardType;
        mValidityTerm = validityTerm;
        mExpireDateNoticeType = expireDateNoticeType;
        DcmLog.exit(TAG, "ExcludeValidityTermCheckBean() exit.");
    }

    @Override
    public String toString() {
        // The label for mExpireDateNoticeType prints as "mExpireDateType", so searches in logs
        // need that shorter name.
        return "ExcludeValidityTermCheckBean{"
                + "mCardCid='" + mCardCid + '\''
                + ", mCardPno='" + mCardPno + '\''
                + ", mCardType=" + mCardType
                + ", mValidityTerm=" + mValidityTerm
                + ", mExpireDateType=" + mExpireDateNoticeType
                + '}';
    }
}
