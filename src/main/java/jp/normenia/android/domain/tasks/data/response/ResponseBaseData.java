package jp.normenia.android.domain.tasks.data.response;

import jp.normenia.android.shared.log.DcmLog;

/**
 * Base of the results that the cooperation tasks hand back to the calling app: the result value.
 */
public class ResponseBaseData {
    private static final String TAG = "ResponseBaseData";
    private int mResultValue;

    public ResponseBaseData(int resultValue) {
        mResultValue = resultValue;
    }

    /**
     * 結果値を取得
     * @return resultValue
     */
    public int getResultValue() {
        DcmLog.d(TAG, "getResultValue() Called.");
        return mResultValue;
    }

    /**
     * 結果値を設定
     * @param resultValue
     */
    public void setResultValue(int resultValue) {
        DcmLog.d(TAG, "setResultValue() Called.");
        mResultValue = resultValue;
    }

    @Override
    public String toString() {
        return "[resultValue=" + mResultValue + "]";
    }
}
