/*
 * Dagger members injector for ProcedureCardPasswordFragment: it holds a provider of
 * ResultErrorHandler and, on injectMembers, takes an instance from it and assigns it straight to
 * the fragment's mResultErrorHandler field. That direct assignment works only because the field is
 * not private and this class shares the fragment's package.
 */
package jp.normenia.android.ui.changemodel;

import dagger.MembersInjector;

import jp.normenia.android.ui.handler.ResultErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProcedureCardPasswordFragment_MembersInjector implements MembersInjector<ProcedureCardPasswordFragment> {
  // Queried once per injectMembers call, so each injection receives whatever instance the provider
  // yields, whether new or scoped.
  private final javax.inject.Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public ProcedureCardPasswordFragment_MembersInjector(
      javax.inject.Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<ProcedureCardPasswordFragment> create(
      javax.inject.Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new ProcedureCardPasswordFragment_MembersInjector(mResultErrorHandlerProvider);
  }

  public void injectMembers(ProcedureCardPasswordFragment instance) {
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  // Static so the field can be set without an injector instance.
  public static void injectMResultErrorHandler(ProcedureCardPasswordFragment instance,
      ResultErrorHandler mResultErrorHandler) {
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
