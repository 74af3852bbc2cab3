/*
 * Adds the number of cards set to the issuer-card result; the one-argument constructor leaves it
 * at 0 and setCardSetNum may change it later.
 */
package jp.normenia.android.domain.tasks.data.response;

/**
 * Result of the initialize request: adds the number of cards set.
 */
public class ResponseInitializeData extends ResponseIssuerCardBaseData {
    private int mCardSetNum;

    public ResponseInitializeData(int resultValue) {
        super(resultValue);
    }

    public ResponseInitializeData(int resultValue, int errorCode, int cardSetNum) {
        super(resultValue, errorCode);
        mCardSetNum = cardSetNum;
    }

    public int getCardSetNum() {
        return mCardSetNum;
    }

    public void setCardSetNum(int cardSetNum) {
        mCardSetNum = cardSetNum;
    }

    @Override
    public String toString() {
        // Appends the count after the base text, e.g. ", [cardSetNum=2]".
        return super.toString() + ", [cardSetNum=" + mCardSetNum + "]";
    }
}
