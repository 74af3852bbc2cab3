/*
 * Adds an agreement flag fixed at construction, while the inherited result value stays changeable
 * through setResultValue.
 */
package jp.normenia.android.domain.tasks.data.response;

/**
 * Result of the agreement request: whether the user agreed.
 */
public class ResponseGetAgreementData extends ResponseBaseData {
    private final boolean mAgreement;

    public ResponseGetAgreementData(int resultValue, boolean agreement) {
        super(resultValue);
        mAgreement = agreement;
    }

    public boolean getAgreement() {
        return mAgreement;
    }

    @Override
    public String toString() {
        // Appends the flag after the base text, e.g. "[resultValue=0], [agreement=true]".
        return super.toString() + ", [agreement=" + mAgreement + "]";
    }
}
