/*
 * Fills the card selection activity's result error handler field. injectMembers takes a value from
 * the provider and passes it to the static injectMResultErrorHandler, which assigns the field
 * directly. The field therefore cannot be private.
 */
package jp.normenia.android.ui.cardselect;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardSelectionActivity_MembersInjector implements MembersInjector<CardSelectionActivity> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public CardSelectionActivity_MembersInjector(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<CardSelectionActivity> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new CardSelectionActivity_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CardSelectionActivity instance) {
    // The provider is asked for a value on every injectMembers call, not once at construction.
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(CardSelectionActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
