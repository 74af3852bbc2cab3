package jp.normenia.android.ui.cardregist;

import jp.normenia.android.ui.handler.ResultErrorHandler;

/**
 * Sets mResultErrorHandler on a RegistCardActivity, using the value taken from the provider passed
 * in.
 */
public final class RegistCardActivity_MembersInjector implements W0.a_2 {
  private final Y0.a_2 mResultErrorHandlerProvider;

  public RegistCardActivity_MembersInjector(
      Y0.a_2 mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static W0.a_2 create(
      Y0.a_2 mResultErrorHandlerProvider) {
    return new RegistCardActivity_MembersInjector(mResultErrorHandlerProvider);
  }

  public void injectMembers(Object instance) {
    // The Object overload casts, so passing anything other than a RegistCardActivity throws
    // ClassCastException.
    injectMembers((RegistCardActivity) instance);
  }

  public void injectMembers(RegistCardActivity instance) {
    // get() is called once per injectMembers call, and a repeat call overwrites the field.
    injectMResultErrorHandler(instance, (ResultErrorHandler) mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(RegistCardActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
