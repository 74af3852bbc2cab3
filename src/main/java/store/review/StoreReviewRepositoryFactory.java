/*
 * Builds a StoreReviewRepositoryImpl around the given preference wrapper; being in the same
 * package, it can reach that class's package-private constructor.
 */
package store.review;

import di.ScopedFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;

/**
 * {@link StoreReviewRepositoryImpl}のファクトリクラスです。
 *
 */
public abstract class StoreReviewRepositoryFactory implements ScopedFactory{

    /**
     * インスタンス生成
     * @param preferences プリファレンス
     * @return インスタンス
     */
    public static StoreReviewRepositoryImpl create(
            SharedPreferencesWrapper preferences) {
        return new StoreReviewRepositoryImpl(preferences);
    }

}
