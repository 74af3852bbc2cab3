/*
 * Fills OnlinePaymentDialogEvent's AppDataDelegate field from a provider. injectMembers asks the
 * provider on each call and passes the value to the static setter, which
 * OnlinePaymentDialogEvent_Factory also calls directly.
 */
package jp.normenia.android.ui.handler.dialogevent;

import dagger.MembersInjector;

import appdata.AppDataDelegate;

import javax.inject.Provider;

public final class OnlinePaymentDialogEvent_MembersInjector implements MembersInjector<OnlinePaymentDialogEvent> {

    private final Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider;

    public OnlinePaymentDialogEvent_MembersInjector(Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
        this.mResultErrorHandlerUseCaseProvider = mResultErrorHandlerUseCaseProvider;
    }

    @Override
    public void injectMembers(OnlinePaymentDialogEvent instance) {
        injectMResultErrorHandlerUseCase(instance, mResultErrorHandlerUseCaseProvider.get());
    }

    public static MembersInjector<OnlinePaymentDialogEvent> create(Provider<AppDataDelegate> mResultErrorHandlerUseCaseProvider) {
        return new OnlinePaymentDialogEvent_MembersInjector(mResultErrorHandlerUseCaseProvider);
    }

    /**
     * Writes the package-private field directly, which compiles only because this class shares the
     * package.
     */
    public static void injectMResultErrorHandlerUseCase(OnlinePaymentDialogEvent instance, AppDataDelegate mResultErrorHandlerUseCase) {
        instance.mResultErrorHandlerUseCase = mResultErrorHandlerUseCase;
    }
}
