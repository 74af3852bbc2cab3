/*
 * Injects DeleteCardFragment's one field dependency, its ResultErrorHandler. The provider is kept
 * and asked again on each injectMembers call, so every injection takes whatever instance the
 * provider yields at that moment. The static injectMResultErrorHandler writes the field directly,
 * which requires the field to be visible within the package rather than private.
 */
package jp.normenia.android.ui.changemodel;

import dagger.MembersInjector;
import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class DeleteCardFragment_MembersInjector implements MembersInjector<DeleteCardFragment> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public DeleteCardFragment_MembersInjector(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<DeleteCardFragment> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new DeleteCardFragment_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(DeleteCardFragment instance) {
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(DeleteCardFragment instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
