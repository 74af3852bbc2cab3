/*
 * Fills HomeTabFragment's one injected field, mResultErrorHandler, by asking the held provider for
 * a ResultErrorHandler each time injectMembers runs.
 */
package jp.normenia.android.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class HomeTabFragment_MembersInjector implements MembersInjector<HomeTabFragment> {
    private final Provider mResultErrorHandlerProvider;

    public HomeTabFragment_MembersInjector(Provider mResultErrorHandlerProvider) {
        this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
    }

    public static MembersInjector create(Provider resultErrorHandlerProvider) {
        return new HomeTabFragment_MembersInjector(resultErrorHandlerProvider);
    }

    public static void injectMResultErrorHandler(HomeTabFragment instance,
            ResultErrorHandler mResultErrorHandler) {
        // Writes the field directly, so mResultErrorHandler must be non-private and visible within
        // this package.
        instance.mResultErrorHandler = mResultErrorHandler;
    }

    @Override
    public void injectMembers(HomeTabFragment instance) {
        // The raw provider's result is cast; a provider yielding another type throws
        // ClassCastException here, before the field is written.
        injectMResultErrorHandler(instance, (ResultErrorHandler) mResultErrorHandlerProvider.get());
    }
}
