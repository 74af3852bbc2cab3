/*
 * Fills the two ResultErrorHandler fields of DCardUpdateActivity from separate providers. Both
 * fields have the same type, so only position tells the providers apart: the first constructor
 * argument feeds mResultProxyErrorHandler and the second feeds mResultAplErrorHandler. The static
 * inject methods let a caller set one field without building an injector.
 */
package jp.normenia.android.ui.dcardupdate;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class DCardUpdateActivity_MembersInjector implements MembersInjector<DCardUpdateActivity> {
  private final Provider<ResultErrorHandler> mResultProxyErrorHandlerProvider;

  private final Provider<ResultErrorHandler> mResultAplErrorHandlerProvider;

  public DCardUpdateActivity_MembersInjector(
      Provider<ResultErrorHandler> mResultProxyErrorHandlerProvider,
      Provider<ResultErrorHandler> mResultAplErrorHandlerProvider) {
    this.mResultProxyErrorHandlerProvider = mResultProxyErrorHandlerProvider;
    this.mResultAplErrorHandlerProvider = mResultAplErrorHandlerProvider;
  }

  public static MembersInjector<DCardUpdateActivity> create(
      Provider<ResultErrorHandler> mResultProxyErrorHandlerProvider,
      Provider<ResultErrorHandler> mResultAplErrorHandlerProvider) {
    return new DCardUpdateActivity_MembersInjector(mResultProxyErrorHandlerProvider, mResultAplErrorHandlerProvider);
  }

  @Override
  public void injectMembers(DCardUpdateActivity instance) {
    // Each call takes a value from its provider on every injection; whether that is a new object
    // or a shared one depends on the provider's binding.
    injectMResultProxyErrorHandler(instance, mResultProxyErrorHandlerProvider.get());
    injectMResultAplErrorHandler(instance, mResultAplErrorHandlerProvider.get());
  }

  public static void injectMResultProxyErrorHandler(DCardUpdateActivity instance,
      ResultErrorHandler mResultProxyErrorHandler) {
    instance.mResultProxyErrorHandler = mResultProxyErrorHandler;
  }

  public static void injectMResultAplErrorHandler(DCardUpdateActivity instance,
      ResultErrorHandler mResultAplErrorHandler) {
    instance.mResultAplErrorHandler = mResultAplErrorHandler;
  }
}
