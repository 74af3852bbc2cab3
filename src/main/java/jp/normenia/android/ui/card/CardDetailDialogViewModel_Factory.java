/*
 * Builds CardDetailDialogViewModel instances for the dependency graph from five stored providers.
 * Each get call makes a bare view model with its no-argument constructor, then fills its five
 * fields through the static setters of CardDetailDialogViewModel_MembersInjector. The view model
 * never receives dependencies through its constructor, so those fields stay null until get
 * finishes. Every get call asks each provider again, so whether two view models share a use case
 * depends on how those providers are scoped.
 */
package jp.normenia.android.ui.card;

import app.card.register.CardDetailDialogUseCase;
import app.card.register.DeleteDalteTecUseCase;

import analytics.FirebaseEventUseCase;

import app.cardselect.CardSelectionUseCase;

import di.Factory;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class CardDetailDialogViewModel_Factory implements Factory<CardDetailDialogViewModel> {
  /**
   * Providers are only stored here; nothing is fetched from them until get runs.
   */
  private final Provider<CardDetailDialogUseCase> mUseCaseProvider;

  private final Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider;

  public CardDetailDialogViewModel_Factory(Provider<CardDetailDialogUseCase> mUseCaseProvider,
      Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mCardSelectionUseCaseProvider = mCardSelectionUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDeleteDalteTecUseCaseProvider = mDeleteDalteTecUseCaseProvider;
  }

  @Override
  public CardDetailDialogViewModel get() {
    // Construction comes first because the setters below write into fields of an existing object,
    // so any code in the view model's constructor sees these fields as null.
    CardDetailDialogViewModel instance = newInstance();
    // The five injections run in this fixed order with one provider call each; if a provider
    // throws, the exception leaves get and the half-filled instance is discarded.
    CardDetailDialogViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    CardDetailDialogViewModel_MembersInjector.injectMCardSelectionUseCase(instance, mCardSelectionUseCaseProvider.get());
    CardDetailDialogViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    CardDetailDialogViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    CardDetailDialogViewModel_MembersInjector.injectMDeleteDalteTecUseCase(instance, mDeleteDalteTecUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards the same five providers, in the same order, to the
   * constructor.
   */
  public static CardDetailDialogViewModel_Factory create(
      Provider<CardDetailDialogUseCase> mUseCaseProvider,
      Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider) {
    return new CardDetailDialogViewModel_Factory(mUseCaseProvider, mCardSelectionUseCaseProvider, mFirebaseUseCaseProvider, mCustomizeModelGetterProvider, mDeleteDalteTecUseCaseProvider);
  }

  /**
   * Kept apart from get so that a caller can obtain an instance with no injection at all.
   */
  public static CardDetailDialogViewModel newInstance() {
    return new CardDetailDialogViewModel();
  }
}
