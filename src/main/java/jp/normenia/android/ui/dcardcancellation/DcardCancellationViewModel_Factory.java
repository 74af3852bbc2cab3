/*
 * Builds DcardCancellationViewModel instances for Dagger from five providers. The constructor or
 * create stores the providers. Each get call makes a new ViewModel through the no-argument
 * constructor, then fills its fields through the static setters of
 * DcardCancellationViewModel_MembersInjector, asking every provider once per call. newInstance
 * builds only the bare object, with none of its fields set.
 */
package jp.normenia.android.ui.dcardcancellation;

import app.card.register.DeleteDalteTecUseCase;

import app.cardselect.CardSelectionUseCase;

import dcmx.resign.DcmxResignUseCase;

import di.Factory;

import analytics.FirebaseEventUseCase;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DcardCancellationViewModel_Factory implements Factory<DcardCancellationViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<DcmxResignUseCase> mDcmxResignUseCaseProvider;

  private final Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider;

  public DcardCancellationViewModel_Factory(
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

  // Field injection runs after construction, so the empty constructor must not touch any injected
  // field; every call asks all five providers again and returns a separate instance.
  @Override
  public DcardCancellationViewModel get() {
    DcardCancellationViewModel instance = newInstance();
    DcardCancellationViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    DcardCancellationViewModel_MembersInjector.injectMDcmxResignUseCase(instance, mDcmxResignUseCaseProvider.get());
    DcardCancellationViewModel_MembersInjector.injectMDeleteDalteTecUseCase(instance, mDeleteDalteTecUseCaseProvider.get());
    DcardCancellationViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    DcardCancellationViewModel_MembersInjector.injectMCardSelectionUseCase(instance, mCardSelectionUseCaseProvider.get());
    return instance;
  }

  // Static alternative to the constructor that takes the same five providers in the same order.
  public static DcardCancellationViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<DcmxResignUseCase> mDcmxResignUseCaseProvider,
      Provider<DeleteDalteTecUseCase> mDeleteDalteTecUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider) {
    return new DcardCancellationViewModel_Factory(mCustomizeModelGetterProvider, mDcmxResignUseCaseProvider, mDeleteDalteTecUseCaseProvider, mFirebaseUseCaseProvider, mCardSelectionUseCaseProvider);
  }

  // Exposes the package-private constructor; every injected field stays null until the setters
  // run.
  public static DcardCancellationViewModel newInstance() {
    return new DcardCancellationViewModel();
  }
}
