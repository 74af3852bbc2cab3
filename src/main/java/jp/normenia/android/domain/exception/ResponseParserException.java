package jp.normenia.android.domain.exception;

/**
 * サーバーからのレスポンスのパースに失敗した場合に発せられる例外.
 *
 */
public class ResponseParserException extends Exception {
	
	/**
	 * エラー種別.
	 *
	 */
	public enum Code {
		/** 原因不明(予備枠). */
		NONE,
		
		/** 結果解析に失敗. */
		PARSE_FAILED,

		/** 結果解析に失敗(BODY空). */
		BODY_EMPTY,

		/** サーバからのレスポンスの必須項目が存在しなかった. */
		REQUIRE_ITEM_MISSING
	}
	
	/** エラー種別. */
	private Code mErrorCode = Code.NONE;
	
	/**
	 * コンストラクタ.
	 * 
	 * @param errorCode
	 *            エラー種別
	 */
	public ResponseParserException(final Code errorCode) {
		// No cause is kept. The NONE default is replaced by the given code, even when that code is
		// null.
		mErrorCode = errorCode;
	}
	
	/**
	 * コンストラクタ.
	 * 
	 * @param errorCode
	 *            エラー種別
	 * @param cause
	 *            例外クラス
	 */
	public ResponseParserException(final Code errorCode, final Exception cause) {
		// The message becomes cause.toString() through Exception(Throwable).
		super(cause);
		mErrorCode = errorCode;
	}
	
	/**
	 * エラー種別を取得する.
	 * 
	 * @return エラー種別
	 */
	public Code getErrorCode() {
		return mErrorCode;
	}
}
