/*
 * Fills CardTabFragment's two ResultErrorHandler fields from two separate providers whenever
 * injectMembers is called.
 */
package jp.normenia.android.ui.card;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardTabFragment_MembersInjector implements MembersInjector<CardTabFragment> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  private final Provider<ResultErrorHandler> mGetCardInfoErrorHandlerProvider;

  // Both parameters have the same type, so the compiler cannot catch a swap; the first always
  // feeds mResultErrorHandler and the second feeds mGetCardInfoErrorHandler.
  public CardTabFragment_MembersInjector(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider,
      Provider<ResultErrorHandler> mGetCardInfoErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
    this.mGetCardInfoErrorHandlerProvider = mGetCardInfoErrorHandlerProvider;
  }

  public static MembersInjector<CardTabFragment> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider,
      Provider<ResultErrorHandler> mGetCardInfoErrorHandlerProvider) {
    return new CardTabFragment_MembersInjector(mResultErrorHandlerProvider, mGetCardInfoErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CardTabFragment instance) {
    // Each provider is asked once per call; whether the two handlers are the same object depends
    // on the providers.
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
    injectMGetCardInfoErrorHandler(instance, mGetCardInfoErrorHandlerProvider.get());
  }

  // Assigns directly, so the fragment's fields must be visible from this package.
  public static void injectMResultErrorHandler(CardTabFragment instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }

  public static void injectMGetCardInfoErrorHandler(CardTabFragment instance,
      ResultErrorHandler mGetCardInfoErrorHandler) {
    instance.mGetCardInfoErrorHandler = mGetCardInfoErrorHandler;
  }
}
