package jp.normenia.android.domain.exception;

/**
 * アプリで共通の実行時例外.
 *
 */
public class ApplicationRuntimeException extends RuntimeException {
	
	/** シリアルバージョンID. */
	private static final long serialVersionUID = 5893724236538173869L;
	
	/**
	 * コンストラクタ.
	 *
	 * @param message
	 *            メッセージ
	 */
	public ApplicationRuntimeException(final String message) {
		// Unchecked base for the app's runtime exceptions. Message and cause go straight to
		// RuntimeException.
		super(message);
	}
    
	/**
	 * コンストラクタ.
	 *
	 * @param cause
	 *            原因
	 */
	public ApplicationRuntimeException(final Throwable cause) {
		// The message becomes cause.toString(), or null when cause is null.
		super(cause);
	}
	
	/**
	 * コンストラクタ.
	 *
	 * @param message
	 *            メッセージ
	 * @param cause
	 *            原因
	 */
	public ApplicationRuntimeException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
