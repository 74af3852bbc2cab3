/*
 * Sets the mResultAplErrorHandler field of an OtherIssueCardUpdateActivity. injectMembers takes a
 * value from the stored Provider on every call and passes it to the static setter, which callers
 * that already hold a ResultErrorHandler can also use.
 */
package jp.normenia.android.ui.otherissuecardupdate;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherIssueCardUpdateActivity_MembersInjector implements MembersInjector<OtherIssueCardUpdateActivity> {
  private final Provider<ResultErrorHandler> mResultAplErrorHandlerProvider;

  public OtherIssueCardUpdateActivity_MembersInjector(
      Provider<ResultErrorHandler> mResultAplErrorHandlerProvider) {
    this.mResultAplErrorHandlerProvider = mResultAplErrorHandlerProvider;
  }

  public static MembersInjector<OtherIssueCardUpdateActivity> create(
      Provider<ResultErrorHandler> mResultAplErrorHandlerProvider) {
    return new OtherIssueCardUpdateActivity_MembersInjector(mResultAplErrorHandlerProvider);}

  @Override
  public void injectMembers(OtherIssueCardUpdateActivity instance) {
    // The provider is queried on every injection, so whether instances are shared depends on the
    // provider's binding.
    injectMResultAplErrorHandler(instance, mResultAplErrorHandlerProvider.get());
  }

  public static void injectMResultAplErrorHandler(OtherIssueCardUpdateActivity instance,
      ResultErrorHandler mResultAplErrorHandler) {
    // The field is assigned directly, so it must stay non-private and visible in this package.
    instance.mResultAplErrorHandler = mResultAplErrorHandler;
  }
}
