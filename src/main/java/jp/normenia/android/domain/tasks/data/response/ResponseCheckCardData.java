/*
 * Adds the check's flags, main value, slot number and expiration date to the issuer-card result;
 * only the six-argument constructor sets them and nothing changes them afterwards.
 */
package jp.normenia.android.domain.tasks.data.response;

/**
 * Result of the check-card request: whether the card is registered, negative, main or sub (1),
 * its slot and its expiration date.
 */
public class ResponseCheckCardData extends ResponseIssuerCardBaseData {
    private boolean mRegistration;
    private boolean mNega;
    /**
     * Defaults to 1, so a result built with only a result value reports main 1 while the other
     * fields stay false or 0.
     */
    private int mMain = 1;
    private int mSlotnumber;
    private int mExpirationdate;

    public ResponseCheckCardData(int resultValue) {
        super(resultValue);
    }

    public ResponseCheckCardData(int resultValue, boolean registration, boolean nega, int main, int slotnumber,
            int expirationdate) {
        super(resultValue);
        mRegistration = registration;
        mNega = nega;
        mMain = main;
        mSlotnumber = slotnumber;
        mExpirationdate = expirationdate;
    }

    public boolean getRegistration() {
        return mRegistration;
    }

    public boolean getNega() {
        return mNega;
    }

    public int getMain() {
        return mMain;
    }

    public int getSlotnumber() {
        return mSlotnumber;
    }

    public int getExpirationdate() {
        return mExpirationdate;
    }

    @Override
    public String toString() {
        // Appends each field after the base text, e.g. ",
        // [registration=true][nega=false][main=1]...".
        return super.toString() + ", [registration=" + mRegistration + "][nega=" + mNega + "][main=" + mMain
                + "][slotnumber=" + mSlotnumber + "][expirationdate=" + mExpirationdate + "]";
    }
}
