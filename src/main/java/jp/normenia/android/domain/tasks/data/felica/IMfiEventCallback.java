package jp.normenia.android.domain.tasks.data.felica;

/**
 * HCE処理イベントリスナー.
 * @param <T> 該当メソッドの返り値で使用する型
 */
public interface IMfiEventCallback<T> {

    /**
     * 成功コールバック.
     * @param result 要求結果内容
     */
    void onSuccess(T result);

    /**
     * 失敗コールバック.
     * @param e 要求失敗詳細
     */
    void onError(Exception e);
}
