/*
 * Fills the two field-injected dependencies of IntroduceModelChangeViewModel after it is
 * constructed. injectMembers takes one instance from each provider and hands it to the matching
 * static setter, which writes the view model's field directly. The static setters can also be
 * called on their own.
 */
package jp.normenia.android.ui.introducemodelchange;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class IntroduceModelChangeViewModel_MembersInjector implements MembersInjector<IntroduceModelChangeViewModel> {
  /**
   * The providers are raw types, so injectMembers casts each get() result; a provider of the wrong
   * type fails with ClassCastException at injection time.
   */
  private final Provider mCustomizeModelGetterProvider;

  private final Provider mFirebaseUseCaseProvider;

  public IntroduceModelChangeViewModel_MembersInjector(
      Provider mCustomizeModelGetterProvider,
      Provider mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<IntroduceModelChangeViewModel> create(
      Provider mCustomizeModelGetterProvider,
      Provider mFirebaseUseCaseProvider) {
    return new IntroduceModelChangeViewModel_MembersInjector(mCustomizeModelGetterProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(IntroduceModelChangeViewModel instance) {
    // The customize-model getter is fetched and set first, then the analytics use case.
    injectMCustomizeModelGetter(instance, (CustomizeModelGetter) mCustomizeModelGetterProvider.get());
    injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
  }

  public static void injectMCustomizeModelGetter(IntroduceModelChangeViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    // A direct field write, so the field must not be private.
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMFirebaseUseCase(IntroduceModelChangeViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
