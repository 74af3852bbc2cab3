/*
 * Dagger members injector for the activity: it holds a provider for ResultErrorHandler, and each
 * injectMembers call asks the provider for an instance and assigns it directly to the
 * package-visible mResultErrorHandler field. The static create and injectMResultErrorHandler
 * methods let generated components build the injector or set the field without holding an injector
 * instance.
 */
package jp.normenia.android.ui.modelchange;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class WithdrawDcardMiniActivity_MembersInjector implements MembersInjector<WithdrawDcardMiniActivity> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public WithdrawDcardMiniActivity_MembersInjector(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<WithdrawDcardMiniActivity> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new WithdrawDcardMiniActivity_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WithdrawDcardMiniActivity instance) {
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(WithdrawDcardMiniActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
