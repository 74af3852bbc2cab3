/*
 * Builds ApplicationInformationViewModel instances for Hilt. get() calls the no-argument
 * constructor, then fills the use case field through the members injector with a value taken from
 * the provider. Each get() asks the provider again, so whether instances share one use case
 * depends on the provider's binding.
 */
package jp.normenia.android.ui.support;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

public final class ApplicationInformationViewModel_Factory implements di.Factory {
  private final Provider mFirebaseUseCaseProvider;

  public ApplicationInformationViewModel_Factory(Provider mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public ApplicationInformationViewModel get() {
    ApplicationInformationViewModel instance = newInstance();
    ApplicationInformationViewModel_MembersInjector.injectMFirebaseUseCase(instance,
        (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static ApplicationInformationViewModel_Factory create(Provider mFirebaseUseCaseProvider) {
    return new ApplicationInformationViewModel_Factory(mFirebaseUseCaseProvider);
  }

  public static ApplicationInformationViewModel newInstance() {
    return new ApplicationInformationViewModel();
  }
}
