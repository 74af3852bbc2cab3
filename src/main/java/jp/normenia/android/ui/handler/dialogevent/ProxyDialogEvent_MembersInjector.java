/*
 * Assigns the provider's AppDataDelegate to the package-private field of an existing
 * ProxyDialogEvent. The static method performs the single assignment that the factory's get() also
 * uses. Each injectMembers call fetches a fresh value from the provider.
 */
package jp.normenia.android.ui.handler.dialogevent;

import appdata.AppDataDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProxyDialogEvent_MembersInjector implements MembersInjector {
    private final Provider mResultErrorHandlerUseCaseProvider;

    public ProxyDialogEvent_MembersInjector(Provider mResultErrorHandlerUseCaseProvider) {
        this.mResultErrorHandlerUseCaseProvider = mResultErrorHandlerUseCaseProvider;
    }

    public static MembersInjector create(Provider mResultErrorHandlerUseCaseProvider) {
        return new ProxyDialogEvent_MembersInjector(mResultErrorHandlerUseCaseProvider);
    }

    public static void injectMResultErrorHandlerUseCase(ProxyDialogEvent instance, AppDataDelegate mResultErrorHandlerUseCase) {
        instance.mResultErrorHandlerUseCase = mResultErrorHandlerUseCase;
    }

    public void injectMembers(ProxyDialogEvent instance) {
        injectMResultErrorHandlerUseCase(instance, (AppDataDelegate) mResultErrorHandlerUseCaseProvider.get());
    }

        /**
         * Entry point required by the raw MembersInjector interface; any argument that is not a
         * ProxyDialogEvent fails the cast with ClassCastException.
         */
        public void injectMembers(Object instance) {
        injectMembers((ProxyDialogEvent) instance);
    }
}
