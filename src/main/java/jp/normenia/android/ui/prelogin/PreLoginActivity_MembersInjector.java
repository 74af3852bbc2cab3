/*
 * Fills PreLoginActivity's @Inject fields from providers. Each injectMembers call takes a
 * ResultErrorHandler from the provider and assigns it through the static helper. The helper writes
 * mResultErrorHandler directly, which works because that field is package-private and this class
 * is in the same package.
 */
package jp.normenia.android.ui.prelogin;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreLoginActivity_MembersInjector implements MembersInjector<PreLoginActivity> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public PreLoginActivity_MembersInjector(Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<PreLoginActivity> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new PreLoginActivity_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PreLoginActivity instance) {
    // get() is called on each injection, so whether instances are shared depends on how
    // ResultErrorHandler is bound.
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(PreLoginActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
