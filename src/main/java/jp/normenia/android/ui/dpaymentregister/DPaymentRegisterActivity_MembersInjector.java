/*
 * Fills the injected field of DPaymentRegisterActivity: injectMembers takes a value from the
 * ResultErrorHandler provider and writes it straight into mResultErrorHandler. The static create
 * and injectMResultErrorHandler methods let callers build the injector or set the field without
 * holding an instance.
 */
package jp.normenia.android.ui.dpaymentregister;

import dagger.MembersInjector;
import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DPaymentRegisterActivity_MembersInjector implements MembersInjector<DPaymentRegisterActivity> {
  private final Provider<ResultErrorHandler> mResultErrorHandlerProvider;

  public DPaymentRegisterActivity_MembersInjector(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<DPaymentRegisterActivity> create(
      Provider<ResultErrorHandler> mResultErrorHandlerProvider) {
    return new DPaymentRegisterActivity_MembersInjector(mResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(DPaymentRegisterActivity instance) {
    // The provider is asked again on each call, so whether instances are shared depends on the
    // provider's scope.
    injectMResultErrorHandler(instance, mResultErrorHandlerProvider.get());
  }

  public static void injectMResultErrorHandler(DPaymentRegisterActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.mResultErrorHandler = mResultErrorHandler;
  }
}
