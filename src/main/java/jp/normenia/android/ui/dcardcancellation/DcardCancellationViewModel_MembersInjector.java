/*
 * Sets the five injected fields of a DcardCancellationViewModel. An instance built by the
 * constructor or create holds one provider per field, and injectMembers asks each provider for a
 * value and passes it to the matching static setter, in the same order the factory uses.
 * DcardCancellationViewModel_Factory calls the same static setters directly, so both paths assign
 * the fields identically.
 */
package jp.normenia.android.ui.dcardcancellation;

import app.card.register.DeleteDalteTecUseCase;

import app.cardselect.CardSelectionUseCase;

import dcmx.resign.DcmxResignUseCase;

import analytics.FirebaseEventUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DcardCancellationViewModel_MembersInjector implements MembersInjector<DcardCancellationViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DcmxResignUseCase> mDcmxResignUseCaseProvider;

  private final Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider;

  public DcardCancellationViewModel_MembersInjector(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DcmxResignUseCase> mDcmxResignUseCaseProvider,
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mDcmxResignUseCaseProvider = mDcmxResignUseCaseProvider;
    this.mDeleteDalteTecUseCaseProvider = mDeleteDalteTecUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mCardSelectionUseCaseProvider = mCardSelectionUseCaseProvider;
  }

  public static MembersInjector<DcardCancellationViewModel> create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DcmxResignUseCase> mDcmxResignUseCaseProvider,
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider) {
    return new DcardCancellationViewModel_MembersInjector(mCustomizeModelGetterProvider, mDcmxResignUseCaseProvider, mDeleteDalteTecUseCaseProvider, mFirebaseUseCaseProvider, mCardSelectionUseCaseProvider);
  }

  // Every provider is asked on each call, so two injected instances may receive different or
  // shared objects, depending on how each provider is scoped.
  @Override
  public void injectMembers(DcardCancellationViewModel instance) {
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMDcmxResignUseCase(instance, mDcmxResignUseCaseProvider.get());
    injectMDeleteDalteTecUseCase(instance, mDeleteDalteTecUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    injectMCardSelectionUseCase(instance, mCardSelectionUseCaseProvider.get());
  }

  // Each static setter below writes one package-private field of the ViewModel directly; nothing
  // is checked, and a null argument is stored as is.
  public static void injectMCustomizeModelGetter(DcardCancellationViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  // Must be set before any request method runs, because doDcmxResign, onRetry,
  // confirmCustomizedVersionUp and retryGetCustomInfo call it without a check.
  public static void injectMDcmxResignUseCase(DcardCancellationViewModel instance,
      DcmxResignUseCase mDcmxResignUseCase) {
    instance.mDcmxResignUseCase = mDcmxResignUseCase;
  }

  // Needed by isExistsMainCard and isExistsSubCard, which delegate their answers to it.
  public static void injectMDeleteDalteTecUseCase(DcardCancellationViewModel instance,
      DeleteDalteTecUseCase mDeleteDalteTecUseCase) {
    instance.mDeleteDalteTecUseCase = mDeleteDalteTecUseCase;
  }

  // Used by onClickCancelDcard and sendScreenDisplayEvent to send analytics events.
  public static void injectMFirebaseUseCase(DcardCancellationViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMCardSelectionUseCase(DcardCancellationViewModel instance,
      CardSelectionUseCase mCardSelectionUseCase) {
    instance.mCardSelectionUseCase = mCardSelectionUseCase;
  }
}
