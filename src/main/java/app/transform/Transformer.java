package app.transform;

import reflect.ReflectProperty;

/**
 * 値変換インターフェース
 */
public interface Transformer {

    /**
     * 値を変換する
     * @param input 変換される値
     * @return 値
     */
    Object apply(final Object input, final ReflectProperty pi);
}
