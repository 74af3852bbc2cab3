/*
 * Creates a StoreReviewUseCase without a store, so the store must be injected before any method is
 * called.
 */
package review;

import di.ScopedFactory;

public abstract class StoreReviewModule implements ScopedFactory {

    public static StoreReviewUseCase createStoreReviewUseCase(){
        return new StoreReviewUseCase();
    }
}
