/*
 * Fills the ResultErrorHandler field of an IdMemberActivity from a provider. The static helper
 * writes the field directly, so the field cannot be private.
 */
package jp.normenia.android.ui.support;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class IdMemberActivity_MembersInjector implements MembersInjector<IdMemberActivity> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public IdMemberActivity_MembersInjector(Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<IdMemberActivity> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new IdMemberActivity_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(IdMemberActivity instance) {
    // Each injectMembers call takes a fresh value from the provider; whether it is the same
    // instance depends on that provider's binding.
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(IdMemberActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
