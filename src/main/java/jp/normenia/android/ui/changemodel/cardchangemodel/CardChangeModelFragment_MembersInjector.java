/*
 * Fills the fragment's ResultErrorHandler field from a provider. injectMembers takes a new value
 * from the provider on each call and passes it to the static injectMResultErrorHandler, which
 * assigns it directly to the field.
 */
package jp.normenia.android.ui.changemodel.cardchangemodel;

import dagger.MembersInjector;

import jp.normenia.android.ui.handler.ResultErrorHandler;

@SuppressWarnings("KotlinInternal")
public final class CardChangeModelFragment_MembersInjector implements MembersInjector<CardChangeModelFragment> {
  private final javax.inject.Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public CardChangeModelFragment_MembersInjector(
      javax.inject.Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<CardChangeModelFragment> create(
      javax.inject.Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new CardChangeModelFragment_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CardChangeModelFragment instance) {
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(CardChangeModelFragment instance,
      ResultErrorHandler mResultErrorHandler) {
    // This is a direct field write, so mResultErrorHandler must stay non-private and the fragment
    // must stay in this package.
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
