/*
 * Dagger MembersInjector that fills three fields of CardDetailDialogFragment from providers given
 * at construction. injectMembers takes a value from each provider in turn and passes it to a
 * static setter: customize environment first, then error handler, then custom menu provider. The
 * static setters can also be called on their own to set a single field.
 */
package jp.normenia.android.ui.card;

import app.card.register.CustomMenuProvider;
import app.customize.CustomizeInfoEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class CardDetailDialogFragment_MembersInjector implements MembersInjector<CardDetailDialogFragment> {

    /**
     * Providers are stored unresolved; get() is called on each one every time injectMembers runs.
     */
    private final Provider<CustomizeInfoEnvironment> mCustomizeRepositoryProvider;
    private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;
    private final Provider<CustomMenuProvider> mCustomMenuProviderProvider;

    public CardDetailDialogFragment_MembersInjector(Provider<CustomizeInfoEnvironment> mCustomizeRepositoryProvider, Provider<ResultErrorHandler> mResultErrorHandlerProvider, Provider<CustomMenuProvider> mCustomMenuProviderProvider) {
        this.mCustomizeRepositoryProvider = mCustomizeRepositoryProvider;
        this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
        this.mCustomMenuProviderProvider = mCustomMenuProviderProvider;
    }

    /**
     * Factory matching the constructor; the providers are stored as given, without checks.
     */
    public static MembersInjector<CardDetailDialogFragment> create(Provider<CustomizeInfoEnvironment> mCustomizeRepositoryProvider, Provider<ResultErrorHandler> mResultErrorHandlerProvider, Provider<CustomMenuProvider> mCustomMenuProviderProvider) {
        return new CardDetailDialogFragment_MembersInjector(mCustomizeRepositoryProvider, mResultErrorHandlerProvider, mCustomMenuProviderProvider);
    }

    public void injectMembers(CardDetailDialogFragment instance) {
        // If a provider throws, the fields set by earlier steps stay assigned and later ones are
        // left untouched.
        injectMCustomizeRepository(instance, mCustomizeRepositoryProvider.get());
        injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
        injectMCustomMenuProvider(instance, mCustomMenuProviderProvider.get());
    }

    public static void injectMCustomMenuProvider(CardDetailDialogFragment instance, CustomMenuProvider mCustomMenuProvider) {
        // Writes the field directly, so the field must be accessible from this package, and the
        // value is not null-checked.
        instance.mCustomMenuProvider = mCustomMenuProvider;
    }

    public static void injectMCustomizeRepository(CardDetailDialogFragment instance, CustomizeInfoEnvironment mCustomizeRepository) {
        instance.mCustomizeRepository = mCustomizeRepository;
    }

    public static void injectMResultErrorHandler(CardDetailDialogFragment instance, ResultErrorHandler mResultErrorHandler) {
        instance.mResultErrorHandler = mResultErrorHandler;
    }
}
