/*
 * Fills the five dependency fields of a CardDetailDialogViewModel that already exists. An instance
 * of this class holds one provider per field, and injectMembers pulls a value from each provider
 * and hands it to the matching static setter. CardDetailDialogViewModel_Factory.get also calls
 * those setters directly, so both paths write the same fields in the same order. The setters
 * assign straight to the view model's fields, which requires those fields to be visible from this
 * package.
 */
package jp.normenia.android.ui.card;

import app.card.register.CardDetailDialogUseCase;
import app.card.register.DeleteDalteTecUseCase;

import analytics.FirebaseEventUseCase;

import app.cardselect.CardSelectionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardDetailDialogViewModel_MembersInjector implements MembersInjector<CardDetailDialogViewModel> {
  private final Provider<CardDetailDialogUseCase> mUseCaseProvider;

  private final Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider;

  // Each provider goes into the field of the same position; because all five types differ, passing
  // them in the wrong order fails to compile rather than crossing fields.
  public CardDetailDialogViewModel_MembersInjector(
      Provider<CardDetailDialogUseCase> mUseCaseProvider,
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

  // Returns the MembersInjector interface type, so callers depend only on injectMembers.
  public static MembersInjector<CardDetailDialogViewModel> create(
      Provider<CardDetailDialogUseCase> mUseCaseProvider,
      Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider) {
    return new CardDetailDialogViewModel_MembersInjector(mUseCaseProvider, mCardSelectionUseCaseProvider, mFirebaseUseCaseProvider, mCustomizeModelGetterProvider, mDeleteDalteTecUseCaseProvider);
  }

  @Override
  public void injectMembers(CardDetailDialogViewModel instance) {
    // Each provider is asked exactly once per call, in declaration order, and a value already in a
    // field is overwritten without any check.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMCardSelectionUseCase(instance, mCardSelectionUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMDeleteDalteTecUseCase(instance, mDeleteDalteTecUseCaseProvider.get());
  }

  // Assigns the field unconditionally, null included; no validation happens in any of these
  // setters.
  public static void injectMUseCase(CardDetailDialogViewModel instance,
      CardDetailDialogUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  public static void injectMCardSelectionUseCase(CardDetailDialogViewModel instance,
      CardSelectionUseCase mCardSelectionUseCase) {
    instance.mCardSelectionUseCase = mCardSelectionUseCase;
  }

  public static void injectMFirebaseUseCase(CardDetailDialogViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMCustomizeModelGetter(CardDetailDialogViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMDeleteDalteTecUseCase(CardDetailDialogViewModel instance,
      DeleteDalteTecUseCase mDeleteDalteTecUseCase) {
    instance.mDeleteDalteTecUseCase = mDeleteDalteTecUseCase;
  }
}
