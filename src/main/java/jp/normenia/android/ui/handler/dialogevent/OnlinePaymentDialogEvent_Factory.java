/*
 * Builds OnlinePaymentDialogEvent instances for the injection graph. get() calls the
 * package-private constructor and then sets the AppDataDelegate field through the members
 * injector, taking a fresh provider value on every call.
 */
package jp.normenia.android.ui.handler.dialogevent;

import appdata.AppDataDelegate;

import di.ScopedFactory;

import javax.inject.Provider;

public final class OnlinePaymentDialogEvent_Factory implements ScopedFactory<OnlinePaymentDialogEvent> {

    private final Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider;

    public OnlinePaymentDialogEvent_Factory(Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
        this.mResultErrorHandlerUseCaseProvider = mResultErrorHandlerUseCaseProvider;
    }

    @Override
    public OnlinePaymentDialogEvent get() {
        OnlinePaymentDialogEvent instance = newInstance();
        // The instance is usable only after this field injection, since the b04 and b23 paths
        // dereference the field.
        OnlinePaymentDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(instance, mResultErrorHandlerUseCaseProvider.get());
        return instance;
    }

    public static OnlinePaymentDialogEvent_Factory create(Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
        return new OnlinePaymentDialogEvent_Factory(mResultErrorHandlerUseCaseProvider);
    }

    /**
     * Constructs without injection; a caller using this directly must set the field itself.
     */
    public static OnlinePaymentDialogEvent newInstance() {
        return new OnlinePaymentDialogEvent();
    }
}
