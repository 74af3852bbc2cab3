/*
 * Sets the two ResultErrorHandler fields of an existing CardUpdateActivity, each from its own
 * Provider. Both fields have the same type, so the injector tells them apart only by constructor
 * position. Swapping the create arguments would still compile but put each handler in the other's
 * field.
 */
package jp.normenia.android.ui.cardupdate;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class CardUpdateActivity_MembersInjector implements MembersInjector<CardUpdateActivity> {
  private final Provider<ResultErrorHandler> mResultProxyErrorHandlerProvider;

  private final Provider<ResultErrorHandler> mResultAplErrorHandlerProvider;

  public CardUpdateActivity_MembersInjector(
      Provider<ResultErrorHandler> mResultProxyErrorHandlerProvider,
      Provider<ResultErrorHandler> mResultAplErrorHandlerProvider) {
    this.mResultProxyErrorHandlerProvider = mResultProxyErrorHandlerProvider;
    this.mResultAplErrorHandlerProvider = mResultAplErrorHandlerProvider;
  }

  public static MembersInjector<CardUpdateActivity> create(
      Provider<ResultErrorHandler> mResultProxyErrorHandlerProvider,
      Provider<ResultErrorHandler> mResultAplErrorHandlerProvider) {
    return new CardUpdateActivity_MembersInjector(mResultProxyErrorHandlerProvider, mResultAplErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CardUpdateActivity instance) {
    // Each injection draws a new value from both Providers. Whether the handlers are shared
    // objects depends on the providers' scope.
    injectMResultProxyErrorHandler(instance, mResultProxyErrorHandlerProvider.get());
    injectMResultAplErrorHandler(instance, mResultAplErrorHandlerProvider.get());
  }

  public static void injectMResultProxyErrorHandler(CardUpdateActivity instance,
      ResultErrorHandler mResultProxyErrorHandler) {
    instance.mResultProxyErrorHandler = mResultProxyErrorHandler;
  }

  public static void injectMResultAplErrorHandler(CardUpdateActivity instance,
      ResultErrorHandler mResultAplErrorHandler) {
    instance.mResultAplErrorHandler = mResultAplErrorHandler;
  }
}
