/*
 * Fills the activity's single injected field, mResultErrorHandler, from its provider.
 * injectMembers asks the provider once per call, and the static setter assigns the field directly,
 * so the field must stay accessible from this package.
 */
package jp.normenia.android.ui.onlinepayment.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class OnlinePaymentConfirmActivity_MembersInjector implements MembersInjector<OnlinePaymentConfirmActivity> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public OnlinePaymentConfirmActivity_MembersInjector(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<OnlinePaymentConfirmActivity> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new OnlinePaymentConfirmActivity_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OnlinePaymentConfirmActivity instance) {
    // Each call takes a new value from the provider, so injecting again may replace the handler.
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(OnlinePaymentConfirmActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
