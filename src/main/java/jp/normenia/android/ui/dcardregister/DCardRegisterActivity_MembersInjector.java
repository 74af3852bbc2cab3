/*
 * Dagger members injector that assigns DCardRegisterActivity's mResultErrorHandler field. On each
 * injectMembers call it takes one value from the provider and passes it to the static setter.
 */
package jp.normenia.android.ui.dcardregister;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class DCardRegisterActivity_MembersInjector implements MembersInjector<DCardRegisterActivity> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public DCardRegisterActivity_MembersInjector(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<DCardRegisterActivity> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new DCardRegisterActivity_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(DCardRegisterActivity instance) {
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  /**
   * Static, so a caller holding a ResultErrorHandler can set the field directly. It writes the
   * package-visible field as given, with no null check.
   */
  public static void injectMResultErrorHandler(DCardRegisterActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
