/*
 * Unchecked exception built in one of two forms. The code form records a result code, a silent
 * start code and an expected-error flag, and leaves the Intent null. The Intent form records only
 * the Intent and leaves the other fields at their defaults. A non-null getWalletIntent therefore
 * shows that the Intent form was used.
 */
package jp.normenia.android.domain.exception;

import android.content.Intent;

import jp.normenia.android.shared.log.DcmLog;

/**
 * サイレント起動失敗時の例外.
 *
 */
public class MfiSilentStartException extends RuntimeException {

    /** ログタグ. */
    private static final String TAG = "MfiSilentStartException";

    /** ウォレットに渡すIntent. */
    private Intent mWalletIntent = null;

    /** 返値:resultCode. */
    private int mResultCode = 1;

    /** 黙示開始コード. */
    private int mSilentStartCode = 0;

    /** 例外か否か. */
    private boolean mIsExpectedError = true;

    /**
     * コンストラクタ.
     * @param resultCode resultCode
     * @param silentStartCode 黙示開始コード
     * @param isExpectedError 例外か否か
     *
     */
    public MfiSilentStartException(int resultCode, int silentStartCode, boolean isExpectedError) {
        DcmLog.enter(TAG, "MfiSilentStartException() enter.");
        // All three values are taken as given; none are checked against a range.
        mResultCode = resultCode;
        mSilentStartCode = silentStartCode;
        mIsExpectedError = isExpectedError;
        DcmLog.exit(TAG, "MfiSilentStartException() exit.");
    }

    /**
     * コンストラクタ.
     * @param walletIntent walletIntent
     *
     */
    public MfiSilentStartException(Intent walletIntent) {
        DcmLog.enter(TAG, "MfiSilentStartException() enter.");
        // The other fields keep their defaults here: result code 1, silent start code 0 and
        // isExpectedError true.
        mWalletIntent = walletIntent;
        DcmLog.exit(TAG, "MfiSilentStartException() exit.");
    }

    /**
     * resultCodeを取得する。
     * @return resultCode
     */
    public int getResultCode() {
        // The getters other than getWalletIntent log an enter entry with no matching exit.
        DcmLog.enter(TAG, "getResultCode() execute.");
        return mResultCode;
    }

    /**
     * 黙示開始コードを取得する。
     * @return 黙示開始コード
     */
    public int getSilentStartCode() {
        DcmLog.enter(TAG, "getSilentStartCode() execute.");
        return mSilentStartCode;
    }

    /**
     * wallet起動のintentを取得する。
     * @return wallet起動のintent
     */
    public Intent getWalletIntent() {
        return mWalletIntent;
    }

    /**
     * 例外フラグを取得する。
     * @return 例外フラグ
     */
    public boolean isExpectedError() {
        DcmLog.enter(TAG, "isExpectedError() execute.");
        return mIsExpectedError;
    }

}
