/*
 * Checked exception that carries only a message about an invalid subscription state.
 */
package jp.normenia.android.domain.exception;

/**
 * サブスクリプションの状態が不正な場合に発生する例外.
 *
 */
public class InvalidSubscriptionStateException extends Exception {

    /**
     * コンストラクタ.
     * @param message メッセージ
     */
    public InvalidSubscriptionStateException(final String message) {
        super(message);
    }
}
