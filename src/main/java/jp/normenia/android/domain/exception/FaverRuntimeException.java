package jp.normenia.android.domain.exception;

import jp.normenia.android.shared.log.DcmLog;

/**
 * 行為者に起因する例外.
 *
 */
public class FaverRuntimeException extends ApplicationRuntimeException {

	/** ログタグ. */
	private static final String TAG = "FaverRuntimeException";

	/** シリアルバージョンID. */
	private static final long serialVersionUID = 4225756525549333777L;
	
	/** 行為者ID. */
	private final String mId;

	/** 行為者種類. */
	private final String mType;
	
	/**
	 * コンストラクタ.
	 *
	 * @param id
	 *            行為者ID
	 * @param type
	 *            行為者種類
	 * @param cause
	 *            原因
	 */
	public FaverRuntimeException(final String id, final String type, final Exception cause) {
		// The message is built from id and type, e.g. id "A1" and type "B" give "ID:A1, TYPE:B". A
		// null value prints as "null".
		super("ID:" + id + ", TYPE:" + type, cause);
		mId = id;
		mType = type;
		DcmLog.exit(TAG, "FaverRuntimeException() execute.");
	}
	
	/**
	 * 行為者IDを取得する.
	 * 
	 * @return 行為者id.
	 */
	public String getId() {
		// Each getter call writes a log line.
		DcmLog.enter(TAG, "getId() execute.");
		return mId;
	}
	
	/**
	 * 行為者種類を取得する.
	 * 
	 * @return 行為者種類.
	 */
	public String getType() {
		DcmLog.enter(TAG, "getType() execute.");
		return mType;
	}
}
