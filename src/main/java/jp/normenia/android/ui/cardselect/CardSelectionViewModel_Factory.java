/*
 * Builds card selection view models with their two injected fields. get constructs one through the
 * no-argument constructor, then fills the use case and analytics fields from their providers
 * through the view model's members injector. create builds the factory from those providers, and
 * newInstance builds a bare view model.
 */
package jp.normenia.android.ui.cardselect;

import app.cardselect.CardSelectionUseCase;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardSelectionViewModel_Factory implements Factory<CardSelectionViewModel> {
  private final Provider<CardSelectionUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public CardSelectionViewModel_Factory(Provider<CardSelectionUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public CardSelectionViewModel get() {
    // Fields are set only after construction, so the view model's constructor must not touch the
    // use case or the analytics use case.
    CardSelectionViewModel instance = newInstance();
    CardSelectionViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    CardSelectionViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static CardSelectionViewModel_Factory create(
      Provider<CardSelectionUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new CardSelectionViewModel_Factory(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  public static CardSelectionViewModel newInstance() {
    return new CardSelectionViewModel();
  }
}
