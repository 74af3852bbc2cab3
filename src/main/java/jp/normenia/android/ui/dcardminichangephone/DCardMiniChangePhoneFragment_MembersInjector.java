/*
 * Fills the fragment's one injected field: the provider given to the constructor or to create is
 * asked for a ResultErrorHandler on each injectMembers call, and the static setter writes the
 * result straight into the field.
 */
package jp.normenia.android.ui.dcardminichangephone;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class DCardMiniChangePhoneFragment_MembersInjector implements MembersInjector<DCardMiniChangePhoneFragment> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public DCardMiniChangePhoneFragment_MembersInjector(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<DCardMiniChangePhoneFragment> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new DCardMiniChangePhoneFragment_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(DCardMiniChangePhoneFragment instance) {
    // Each injection calls get() again; whether it returns a shared handler depends on how the
    // provider is scoped.
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(DCardMiniChangePhoneFragment instance,
      ResultErrorHandler mResultErrorHandler) {
    // The field is written directly from another class, which works only because
    // mResultErrorHandler in the fragment is not private.
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
