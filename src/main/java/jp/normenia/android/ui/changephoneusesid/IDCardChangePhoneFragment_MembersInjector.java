/*
 * Sets IDCardChangePhoneFragment's mResultErrorHandler from a provider, either through
 * injectMembers or through the static setter.
 */
package jp.normenia.android.ui.changephoneusesid;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class IDCardChangePhoneFragment_MembersInjector implements MembersInjector<IDCardChangePhoneFragment> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public IDCardChangePhoneFragment_MembersInjector(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<IDCardChangePhoneFragment> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new IDCardChangePhoneFragment_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(IDCardChangePhoneFragment instance) {
    // Takes one handler from the provider each time a fragment instance is injected.
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(IDCardChangePhoneFragment instance,
      ResultErrorHandler mResultErrorHandler) {
    // The field is assigned directly, so it must remain visible to this package.
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
