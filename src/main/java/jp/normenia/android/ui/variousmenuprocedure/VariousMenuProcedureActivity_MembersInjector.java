/*
 * Fills the activity's error-handler field from a provider. Each injectMembers call fetches one
 * handler from the provider and passes it to the static helper, which writes the package-visible
 * field directly. That helper can also be called on its own when a handler is already at hand.
 */
package jp.normenia.android.ui.variousmenuprocedure;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class VariousMenuProcedureActivity_MembersInjector implements MembersInjector<VariousMenuProcedureActivity> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public VariousMenuProcedureActivity_MembersInjector(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<VariousMenuProcedureActivity> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new VariousMenuProcedureActivity_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(VariousMenuProcedureActivity instance) {
    // The provider is asked again on every call, so the activity holds whatever the provider
    // returns at that moment.
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(VariousMenuProcedureActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
