/*
 * Builds CustomizeModelGetter instances for dependency injection. get creates an instance with the
 * package-private constructor, then assigns the accessor from the provider through the members
 * injector. Each call therefore yields a new getter with a fresh provider lookup.
 */
package jp.normenia.android.ui.customize;

import app.custominfo.ResourceAccessor;

import di.Factory;

import javax.inject.Provider;

public final class CustomizeModelGetter_Factory implements Factory<CustomizeModelGetter> {
    private final Provider<ResourceAccessor> mUseCaseProvider;

    public CustomizeModelGetter_Factory(Provider<ResourceAccessor> useCaseProvider) {
        mUseCaseProvider = useCaseProvider;
    }

    public static CustomizeModelGetter_Factory create(Provider<ResourceAccessor> deckInfoUseCaseProvider) {
        return new CustomizeModelGetter_Factory(deckInfoUseCaseProvider);
    }

    public static CustomizeModelGetter newInstance() {
        return new CustomizeModelGetter();
    }

    @Override
    public CustomizeModelGetter get() {
        CustomizeModelGetter instance = newInstance();
        CustomizeModelGetter_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
        return instance;
    }
}
