/*
 * Writes InformationUseCase and FirebaseEventUseCase into the ViewModel's package-visible fields.
 * The factory calls the two static setters directly after construction. injectMembers fills an
 * existing instance with values taken from the providers held here. Because the providers are raw,
 * each value is cast, and a wrong type fails at run time.
 */
package jp.normenia.android.ui.information;

import javax.inject.Provider;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import information.InformationUseCase;

public final class InformationViewModel_MembersInjector implements MembersInjector {
  private final Provider mUseCaseProvider;

  private final Provider mFirebaseUseCaseProvider;

  public InformationViewModel_MembersInjector(Provider mUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector create(Provider mUseCaseProvider,
      Provider mFirebaseUseCaseProvider) {
    return new InformationViewModel_MembersInjector(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * The untyped overload casts, so an object that is not an InformationViewModel throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((InformationViewModel) instance);
  }

  /**
   * Each call asks each provider again, so calling it twice may store different instances.
   */
  public void injectMembers(InformationViewModel instance) {
    injectMUseCase(instance, (InformationUseCase) mUseCaseProvider.get());
    injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
  }

  public static void injectMUseCase(InformationViewModel instance,
      InformationUseCase mUseCase) {
    // The field is written directly, so this class must stay in the ViewModel's package.
    instance.mUseCase = mUseCase;
  }

  public static void injectMFirebaseUseCase(InformationViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
