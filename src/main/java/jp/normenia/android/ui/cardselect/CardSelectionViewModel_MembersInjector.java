/*
 * Fills the two package-visible use-case fields of a CardSelectionViewModel that already exists,
 * taking one value from each Provider per injection. The static inject methods do only the field
 * writes, so other code can set the fields without building an injector.
 */
package jp.normenia.android.ui.cardselect;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.cardselect.CardSelectionUseCase;

import analytics.FirebaseEventUseCase;

public final class CardSelectionViewModel_MembersInjector implements MembersInjector<CardSelectionViewModel> {
  private final Provider<CardSelectionUseCase> mUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public CardSelectionViewModel_MembersInjector(
      Provider<CardSelectionUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<CardSelectionViewModel> create(
      Provider<CardSelectionUseCase> mUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new CardSelectionViewModel_MembersInjector(mUseCaseProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(CardSelectionViewModel instance) {
    // Provider.get() runs on every injection. Whether view models share one use case object
    // depends on how the Provider is scoped, not on this class.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMUseCase(CardSelectionViewModel instance, CardSelectionUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMFirebaseUseCase(CardSelectionViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
