/*
 * Carries card information as a result code, registration and negative flags, a main value, an
 * expiry value and an ID number string, with a getter and setter for each. The constructor sets
 * the first five, and the ID number is set only through setIdNumber. Accessors log entry and exit
 * without the values. toString reports every field except the ID number.
 */
package jp.normenia.android.domain.tasks.data;

import java.io.Serializable;

import jp.normenia.android.shared.log.DcmLog;

/**
 *  カード情報取得データクラス
 */
public class GetCardData  implements Serializable {

	/** Log tag. */
	private static final String TAG = GetCardData.class.getSimpleName();

	/** シリアルID. */
    private static final long serialVersionUID = 1L;

    /** 結果値. */
    private int mResultValue;

    /** 登録有無. */
    private boolean mRegistration;

    /** ネガ. */
    private boolean mNega;

    /** メイン. */
    private int mMain;

    /** 有効期限. */
    private int mExpirationdate;

    /** 電子IDNumber用. */
    private String mIdNumber;

	/**
	 * コンストラクタ.
	 *
     * @param resultValue 結果値
     * @param registration 登録有無
	 * @param nega ネガ
     * @param main メイン
     * @param expirationdate 有効期限
	 */
    public GetCardData(int resultValue, boolean registration, boolean nega, int main, int expirationdate) {

        // Unlike the accessors, the constructor writes no log lines, and it leaves mIdNumber null.
        mResultValue = resultValue;
        mRegistration = registration;
        mNega = nega;
        mMain = main;
        mExpirationdate = expirationdate;
    }

    /**
     * @return 有効期限
     */
    public int getExpirationdate() {
		DcmLog.d(TAG, "getExpirationdate() Called.");

        DcmLog.d(TAG, "getExpirationdate() Returned.");
        // Returned as a plain int. No date format is applied or checked here.
        return mExpirationdate;
    }

    /**
     * @return IDナンバ
     */
    public String getIdNumber() {
		DcmLog.d(TAG, "getIdNumber() Called.");

        DcmLog.d(TAG, "getIdNumber() Returned.");
        // Null until setIdNumber has been called, since the constructor does not set it.
        return mIdNumber;
    }

    /**
     * @return メイン
     */
    public int getMain() {
        DcmLog.d(TAG, "getMain() Called.");

        DcmLog.d(TAG, "getMain() Returned.");
        return mMain;
    }

    /**
     * @return ネガ
     */
    public boolean getNega() {
        DcmLog.d(TAG, "getNega() Called.");

        DcmLog.d(TAG, "getNega() Returned.");
        return mNega;
    }

    /**
     * @return 登録有無
     */
    public boolean getRegistration() {
        DcmLog.d(TAG, "getRegistration() Called.");

        DcmLog.d(TAG, "getRegistration() Returned.");
        return mRegistration;
    }

    /**
     * @return 結果値
     */
    public int getResultValue() {
        DcmLog.d(TAG, "getResultValue() Called.");

        DcmLog.d(TAG, "getResultValue() Returned.");
        return mResultValue;
    }

    /**
     * @param expirationdate 有効期限
     */
    public void setExpirationdate(int expirationdate) {
		// Overwrites the constructor value. No range check is made.
		DcmLog.d(TAG, "setExpirationdate() Called.");

        mExpirationdate = expirationdate;

        DcmLog.d(TAG, "setExpirationdate() Returned.");
    }

    /**
     * @param idNumber IDナンバ
     */
    public void setIdNumber(final String idNumber) {
		// Only entry and exit are logged, never the ID number itself.
		DcmLog.d(TAG, "setIdNumber() Called.");

        mIdNumber = idNumber;

        DcmLog.d(TAG, "setIdNumber() Returned.");
    }

    /**
     * @param main メイン
     */
    public void setMain(int main) {
		DcmLog.d(TAG, "setMain() Called.");

        // Stores the value as given, with no range check.
        mMain = main;

        DcmLog.d(TAG, "setMain() Returned.");
	}

    /**
     * @param nega ネガ
     */
    public void setNega(boolean nega) {
        DcmLog.d(TAG, "setNega() Called.");

        mNega = nega;

        DcmLog.d(TAG, "setNega() Returned.");
    }

    /**
     * @param registration 登録有無
     */
    public void setRegistration(boolean registration) {
        DcmLog.d(TAG, "setRegistration() Called.");

        mRegistration = registration;

        DcmLog.d(TAG, "setRegistration() Returned.");
    }

	/**
	 * @param resultValue 結果値
	 */
    public void setResultValue(int resultValue) {
		DcmLog.d(TAG, "setResultValue() Called.");

		// Replaces the result code passed to the constructor; getResultValue returns the new value
		// from then on.
		mResultValue = resultValue;

		DcmLog.d(TAG, "setResultValue() Returned.");
	}

	@Override
	public String toString() {
        // Emits the five constructor fields as [name=value] pairs joined by ", ", for example
        // [resultValue=0], [registration=true], [nega=false], [main=1], [expirationdate=0]. The ID
        // number is not included, so it never appears in this output.
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("resultValue=");
        builder.append(mResultValue);
        builder.append("]");

        builder.append(", ");

        builder.append("[");
        builder.append("registration=");
        builder.append(mRegistration);
        builder.append("]");

        builder.append(", ");

        builder.append("[");
        builder.append("nega=");
        builder.append(mNega);
        builder.append("]");

        builder.append(", ");

        builder.append("[");
        builder.append("main=");
        builder.append(mMain);
        builder.append("]");

        builder.append(", ");

        builder.append("[");
        builder.append("expirationdate=");
        builder.append(mExpirationdate);
        builder.append("]");

        return builder.toString();
	}
}
