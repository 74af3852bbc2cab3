/*
 * Assigns RegistCardViewModel's four dependency fields. injectMembers fetches each one from its
 * provider. The static inject methods set a single field from a value the caller already holds;
 * RegistCardViewModel_Factory uses these static methods after constructing the ViewModel.
 */
package jp.normenia.android.ui.cardregist;

import app.card.register.RegisterCardUseCase;

import app.cardselect.CardSelectionUseCase;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class RegistCardViewModel_MembersInjector implements dagger.MembersInjector {
  /**
   * These providers are used only by the instance injectMembers methods; the static setters ignore
   * them.
   */
  private final javax.inject.Provider mCustomizeModelGetterProvider;

  private final javax.inject.Provider mUseCaseProvider;

  private final javax.inject.Provider mFirebaseUseCaseProvider;

  private final javax.inject.Provider mCardSelectionUseCaseProvider;

  public RegistCardViewModel_MembersInjector(
      javax.inject.Provider mCustomizeModelGetterProvider,
      javax.inject.Provider mUseCaseProvider,
      javax.inject.Provider mFirebaseUseCaseProvider,
      javax.inject.Provider mCardSelectionUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mCardSelectionUseCaseProvider = mCardSelectionUseCaseProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider mCustomizeModelGetterProvider,
      javax.inject.Provider mUseCaseProvider,
      javax.inject.Provider mFirebaseUseCaseProvider,
      javax.inject.Provider mCardSelectionUseCaseProvider) {
    return new RegistCardViewModel_MembersInjector(mCustomizeModelGetterProvider, mUseCaseProvider, mFirebaseUseCaseProvider, mCardSelectionUseCaseProvider);
  }

  /**
   * Writes the package-private field directly, which is why this class shares the ViewModel's
   * package.
   */
  public static void injectMCustomizeModelGetter(RegistCardViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMUseCase(RegistCardViewModel instance, RegisterCardUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMFirebaseUseCase(RegistCardViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMCardSelectionUseCase(RegistCardViewModel instance,
      CardSelectionUseCase mCardSelectionUseCase) {
    instance.mCardSelectionUseCase = mCardSelectionUseCase;
  }

  /**
   * The untyped overload casts first, so anything other than a RegistCardViewModel throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((RegistCardViewModel) instance);
  }

  public void injectMembers(RegistCardViewModel instance) {
    // Fields are set in this order, and each provider is called once per injectMembers call.
    injectMCustomizeModelGetter(instance, (CustomizeModelGetter) mCustomizeModelGetterProvider.get());
    injectMUseCase(instance, (RegisterCardUseCase) mUseCaseProvider.get());
    injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    injectMCardSelectionUseCase(instance, (CardSelectionUseCase) mCardSelectionUseCaseProvider.get());
  }
}
