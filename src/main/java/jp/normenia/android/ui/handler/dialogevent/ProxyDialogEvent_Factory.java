/*
 * Builds a ProxyDialogEvent through its package-private constructor, then sets its AppDataDelegate
 * from the provider, so each get() returns a new, fully injected instance. newInstance alone
 * returns an object whose delegate is still null, and calling its dialog handlers before injection
 * would fail.
 */
package jp.normenia.android.ui.handler.dialogevent;

import appdata.AppDataDelegate;

import di.Factory;

import javax.inject.Provider;

public final class ProxyDialogEvent_Factory implements Factory {
    private final Provider mResultErrorHandlerUseCaseProvider;

    public ProxyDialogEvent_Factory(Provider mResultErrorHandlerUseCaseProvider) {
        this.mResultErrorHandlerUseCaseProvider = mResultErrorHandlerUseCaseProvider;
    }

    public static ProxyDialogEvent_Factory create(Provider mResultErrorHandlerUseCaseProvider) {
        return new ProxyDialogEvent_Factory(mResultErrorHandlerUseCaseProvider);
    }

    public static ProxyDialogEvent newInstance() {
        return new ProxyDialogEvent();
    }

        @Override
    public ProxyDialogEvent get() {
        ProxyDialogEvent instance = newInstance();
        ProxyDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(instance, (AppDataDelegate) mResultErrorHandlerUseCaseProvider.get());
        return instance;
    }
}
