package home3;

/**
 * Push機能設定の取得・設定機能
 */
public interface PushSettings {
    /**
     * Push機能の有効/無効を設定する。
     * @param enable true の場合、有効
     */
    void setPushEnabled(boolean enable);

    /**
     * バッジの有効/無効を設定する。
     * @param enable true の場合、有効
     */
    void setBadgeEnabled(boolean enable);

    /**
     * Push機能の有効/無効を取得する。
     */
    boolean isPushEnabled();

    /**
     * バッジの有効/無効を取得する。
     */
    boolean isBadgeEnabled();
}
