package jp.normenia.android.ui.tab;

/**
 * カード情報Viewのステータス
 */
public enum CardViewStatus {
    /** カード情報をロード中状態 */
    CARD_INFO_LOADING,

    /** カード未登録状態 */
    CARD_UNREGISTERED,

    /** メインカード登録対象エラー状態 */
    CARD_ERROR_MAIN_CARD_NOT_EXIST,

    /** 取得エラーでリトライ表示 */
    CARD_ERROR_RETRY,

    /** カード登録済み */
    CARD_EXIST
}
