/*
 * Keeps the result of a version-up check: the kind of version-up, a message length, a detail
 * message and a resource version. The constructor logs all four values at debug level and then
 * stores them. No setters exist, so the values never change after construction.
 */
package jp.normenia.android.domain.tasks.data.http.brand;

import jp.normenia.android.shared.log.DcmLog;

/**
 * アプリバージョンアップ情報.
 */
public class ApplicationVersionUpInfo {
    private static final String TAG = "ApplicationVersionUpInfo";

    // バージョンアップ種別
    private VersionUpType mVersionUpType = VersionUpType.NONE;

    // バージョンアップメッセージ長さ
    private int mMessageLength = 0;

    // バージョンアップ詳細メッセージ
    private String mDetailMessage = null;

    // リソースバージョン
    private String mResourceVersion = null;

    /**
     * コンストラクタ.
     * @param versionUpType バージョンアップ種別
     * @param messageLength バージョンアップメッセージ長さ
     * @param detailMessage バージョンアップ詳細メッセージ
     * @param resourceVersion リソースバージョン
     */
    public ApplicationVersionUpInfo(VersionUpType versionUpType, int messageLength,
            String detailMessage, String resourceVersion) {
        // The detail message and resource version appear in full in the debug log. The int length
        // is printed through %s, which still renders it as a decimal number.
        DcmLog.d(TAG, String.format("ApplicationVersionUpInfo() type = %s, length = %s, message = %s, version = %s", versionUpType, messageLength, detailMessage, resourceVersion));
        // The constructor always overwrites the field defaults such as VersionUpType.NONE, so
        // those defaults are never seen. A null type passed in is stored as null.
        mVersionUpType = versionUpType;
        // The length is stored as given and is not checked against the length of detailMessage.
        mMessageLength = messageLength;
        mDetailMessage = detailMessage;
        mResourceVersion = resourceVersion;
    }

    /**
     * ゲッター.
     * @return mDetailMessage
     */
    public String getDetailMessage() {
        return mDetailMessage;
    }

    /**
     * ゲッター.
     * @return mMessageLength
     */
    public int getMessageLength() {
        return mMessageLength;
    }

    /**
     * ゲッター.
     * @return mResourceVersion
     */
    public String getResourceVersion() {
        return mResourceVersion;
    }

    /**
     * ゲッター.
     * @return mVersionUpType
     */
    public VersionUpType getVersionUpType() {
        return mVersionUpType;
    }
}
