/*
 * Fills RegistCardActivity's mResultErrorHandler field. injectMembers asks the provider for a
 * value on every call. The static injectMResultErrorHandler assigns a handler the caller already
 * holds.
 */
package jp.normenia.android.ui.cardregist;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class RegistCardActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mResultErrorHandlerProvider;

  public RegistCardActivity_MembersInjector(
      javax.inject.Provider mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider mResultErrorHandlerProvider) {
    return new RegistCardActivity_MembersInjector(mResultErrorHandlerProvider);
  }

  public void injectMembers(Object instance) {
    // The untyped overload casts first, so any object that is not a RegistCardActivity throws
    // ClassCastException.
    injectMembers((RegistCardActivity) instance);
  }

  public void injectMembers(RegistCardActivity instance) {
    injectMResultErrorHandler(instance, (ResultErrorHandler) mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(RegistCardActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
