/*
 * Plain holder for one card of the card list, with public fields filled in directly and getters
 * for the values other code reads.
 */
package jp.normenia.android.domain.definition.db.felica;

/**
 * One card of the MFI (cloud) card list as the client library reports it.
 */
public class MfiCardInfo {

    public String mCid;

    public int mCardPosition;

    public String mServiceId;

    public int mTask;

    public int mCardStatus;

    public String mWalletAppId;

    public String getCid() {
        return mCid;
    }

    public int getCardPosition() {
        return mCardPosition;
    }

    public int getCardStatus() {
        return mCardStatus;
    }

    public int getTask() {
        return mTask;
    }

    public String getWalletAppId() {
        return mWalletAppId;
    }

    @Override
    public String toString() {
        // Prints every field, including the service id that has no getter, for log output.
        return "[cid=" + mCid + "][cardPosition=" + mCardPosition + "][serviceId=" + mServiceId + "][task=" + mTask
                + "][cardStatus=" + mCardStatus + "][walletAppId=" + mWalletAppId + "]";
    }
}
