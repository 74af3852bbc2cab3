package jp.normenia.android.data.db;

/**
 * <pre>
 *   リソースにアクセスするための参照種別
 * </pre>
 */
public enum IOType {
	/**
	 * The two access kinds for a resource: read-only or writable.
	 */
	READABLE,
	WRITABLE,
}
