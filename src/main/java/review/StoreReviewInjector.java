/*
 * Supplies a StoreReviewUseCase with its store by writing the package-private field directly.
 */
package review;

import dagger.MembersInjector;

public abstract class StoreReviewInjector implements MembersInjector {

    public static void injectStore(StoreReviewUseCase instance, StartupCountStore store){ instance.store = store; }

}
