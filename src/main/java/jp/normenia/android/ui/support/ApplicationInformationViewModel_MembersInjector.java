/*
 * Sets the Firebase use case on an existing ApplicationInformationViewModel. injectMembers(Object)
 * casts and delegates to the typed overload, which takes a value from the provider. The static
 * injectMFirebaseUseCase does the plain field assignment and is also what the factory calls.
 */
package jp.normenia.android.ui.support;

import javax.inject.Provider;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

public final class ApplicationInformationViewModel_MembersInjector implements MembersInjector {
  private final javax.inject.Provider mFirebaseUseCaseProvider;

  public ApplicationInformationViewModel_MembersInjector(javax.inject.Provider mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector create(javax.inject.Provider mFirebaseUseCaseProvider) {
    return new ApplicationInformationViewModel_MembersInjector(mFirebaseUseCaseProvider);
  }

  public void injectMembers(Object instance) {
    // An argument that is not an ApplicationInformationViewModel fails here with
    // ClassCastException.
    injectMembers((ApplicationInformationViewModel) instance);
  }

  public void injectMembers(ApplicationInformationViewModel instance) {
    injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
  }

  public static void injectMFirebaseUseCase(ApplicationInformationViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
