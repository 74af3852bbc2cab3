package jp.normenia.android.domain.exception;

/**
 * Webサービス呼び出しを不能状態で呼び出した場合に発生する例外.
 *
 */
public class NetworkStatusException extends Exception {

	/**
	 * エラー種別.
	 *
	 */
	public enum ErrorKind {
		
		/** アクティブなネットワーク接続が無い. */
		ACTIVE_NETWORK_NONE,
		
		/** アクセスポイント設定一致. */
		APN_MATCHED,
	
		/** アクセスポイント設定不一致. */
		APN_MISS_MATCH,
		
		/** 携帯端末がローミング中. */
		PHONE_ROAMING,
		
	}
	
	/** エラーコード. */
	private final ErrorKind mErrorCode;
	
	/** インターフェースID. */
	private final int mInterfaceId;

	/**
	 * コンストラクタ.
	 * 
	 * @param errorCode エラーコード.
	 * @param interfaceId インターフェースID.
	 */
	public NetworkStatusException(final ErrorKind errorCode, final int interfaceId) {
		// No message is set; callers read the kind and the interface id instead. A null kind is
		// stored as is.
		mErrorCode = errorCode;
		mInterfaceId = interfaceId;
	}

	/**
	 * エラーコードを返す.
	 * 
	 * @return エラーコード.
	 */
	public ErrorKind getErrorCode() {
		return mErrorCode;
	}

	/**
	 * インターフェースIDを返す.
	 * 
	 * @return インターフェースID.
	 */
	public int getInterfaceId() {
		return mInterfaceId;
	}
}
