package jp.normenia.android.domain.http.parser;

/**
 * HTTPレスポンスデータ
 */
public abstract class AbstractResponseParserResult {

    /** レスポンスコード */
    private int mResponseCode;
    /** 結果コード */
    private String mResultCode;
    /** 例外 */
    private Throwable mThrowable;

    /**
     * コンストラクタ.
     *
     * @param responseCode
     *            レスポンスコード
     * @param resultCode
     *            結果コード
     */
    public AbstractResponseParserResult(int responseCode, String resultCode) {
        // Both values are stored as given. No throwable is attached.
        super();
        mResponseCode = responseCode;
        mResultCode = resultCode;
        mThrowable = null;
    }

    /**
     * コンストラクタ.
     *
     * @param e
     *            例外
     */
    public AbstractResponseParserResult(final Throwable e) {
        // Integer.MIN_VALUE marks "no response code" when the result wraps a throwable, and the
        // result code is null.
        this(Integer.MIN_VALUE, null);
        mThrowable = e;
    }

    /**
     * レスポンスコードを取得する。
     *
     * @return レスポンスコード
     */
    public int getResponseCode() {
        return mResponseCode;
    }

    /**
     * 結果コードを取得する。
     *
     * @return 結果コード
     */
    public String getResultCode() {
        return mResultCode;
    }

    /**
     * 例外を取得する。
     *
     * @return 例外
     */
    public Throwable getThrowable() {
        return mThrowable;
    }

    /**
     * 例外が発生しているか否か
     *
     * @return true=例外発生／false=例外発生してない
     */
    public boolean isException() {
        return mThrowable != null;
    }
}
