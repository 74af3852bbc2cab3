/*
 * Fills the ResultErrorHandler field of a DcardCancellationActivity for Dagger. The constructor or
 * create keeps a provider, and each injectMembers call asks that provider for a handler and hands
 * it to the static setter.
 */
package jp.normenia.android.ui.dcardcancellation;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DcardCancellationActivity_MembersInjector implements MembersInjector<DcardCancellationActivity> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public DcardCancellationActivity_MembersInjector(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<DcardCancellationActivity> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new DcardCancellationActivity_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(DcardCancellationActivity instance) {
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  // Writes the field directly with no null check, which compiles only because mResultErrorHandler
  // is reachable from this package.
  public static void injectMResultErrorHandler(DcardCancellationActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
