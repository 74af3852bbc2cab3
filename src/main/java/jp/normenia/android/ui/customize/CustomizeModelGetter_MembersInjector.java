/*
 * Assigns the ResourceAccessor field of an already constructed CustomizeModelGetter. injectMembers
 * pulls a value from the provider each time, while the static injectMUseCase lets the factory
 * perform the same assignment with a value it already holds.
 */
package jp.normenia.android.ui.customize;

import app.custominfo.ResourceAccessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomizeModelGetter_MembersInjector implements MembersInjector<CustomizeModelGetter> {
    private final Provider<ResourceAccessor> mUseCaseProvider;

    public CustomizeModelGetter_MembersInjector(Provider<ResourceAccessor> useCaseProvider) {
        mUseCaseProvider = useCaseProvider;
    }

    public static MembersInjector<CustomizeModelGetter> create(Provider<ResourceAccessor> useCaseProvider) {
        return new CustomizeModelGetter_MembersInjector(useCaseProvider);
    }

    public static void injectMUseCase(CustomizeModelGetter instance, ResourceAccessor useCase) {
        instance.mUseCase = useCase;
    }

    @Override
    public void injectMembers(CustomizeModelGetter instance) {
        injectMUseCase(instance, mUseCaseProvider.get());
    }
}
