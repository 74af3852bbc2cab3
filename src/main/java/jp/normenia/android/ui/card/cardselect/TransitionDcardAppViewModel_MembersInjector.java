/*
 * Sets the injected analytics use case on a TransitionDcardAppViewModel. The instance overloads
 * fetch a value from the provider each time, while the static setter is also used directly by the
 * view model factory.
 */
package jp.normenia.android.ui.card.cardselect;

import javax.inject.Provider;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

public final class TransitionDcardAppViewModel_MembersInjector implements MembersInjector {
  private final javax.inject.Provider mFirebaseUseCaseProvider;

  public TransitionDcardAppViewModel_MembersInjector(
      javax.inject.Provider mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider mFirebaseUseCaseProvider) {
    return new TransitionDcardAppViewModel_MembersInjector(mFirebaseUseCaseProvider);
  }

  public void injectMembers(Object instance) {
    // Casts and delegates, so passing any other type throws a ClassCastException.
    injectMembers((TransitionDcardAppViewModel) instance);
  }

  public void injectMembers(TransitionDcardAppViewModel instance) {
    injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
  }

  public static void injectMFirebaseUseCase(TransitionDcardAppViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    // Writes the package-visible field directly, replacing any use case set earlier.
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
