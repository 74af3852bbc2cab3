/*
 * Sets the five dependencies of an InitialProcessingViewModel: use cases for initial processing,
 * card selection, Firebase events and version up, plus a CustomizeModelGetter. injectMembers reads
 * each provider once per call and passes the value to a matching static setter.
 * InitialProcessingViewModel_Factory calls those same setters directly instead of building this
 * injector.
 */
package jp.normenia.android.ui.initialprocessing;

import app.cardselect.CardSelectionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import app.startup3.InitialProcessingUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

import versionup.VersionUpUseCase;

public final class InitialProcessingViewModel_MembersInjector implements MembersInjector<InitialProcessingViewModel> {
  private final Provider<InitialProcessingUseCase> mUseCaseProvider;

  private final Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<VersionUpUseCase> mVersionUpUseCaseProvider;

  /**
   * Providers are kept as given; nulls are not checked here and would fail only when injectMembers
   * calls get().
   */
  public InitialProcessingViewModel_MembersInjector(
      Provider<InitialProcessingUseCase> mUseCaseProvider,
      Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<VersionUpUseCase> mVersionUpUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mCardSelectionUseCaseProvider = mCardSelectionUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mVersionUpUseCaseProvider = mVersionUpUseCaseProvider;
  }

  /**
   * Static factory that forwards its five providers to the constructor in the same order.
   */
  public static MembersInjector<InitialProcessingViewModel> create(
      Provider<InitialProcessingUseCase> mUseCaseProvider,
      Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<VersionUpUseCase> mVersionUpUseCaseProvider) {
    return new InitialProcessingViewModel_MembersInjector(mUseCaseProvider, mCardSelectionUseCaseProvider, mFirebaseUseCaseProvider, mCustomizeModelGetterProvider, mVersionUpUseCaseProvider);
  }

  @Override
  public void injectMembers(InitialProcessingViewModel instance) {
    // Fields are filled in this fixed order; if a get() throws, the later fields keep whatever
    // value they already had.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMCardSelectionUseCase(instance, mCardSelectionUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMVersionUpUseCase(instance, mVersionUpUseCaseProvider.get());
  }

  public static void injectMUseCase(InitialProcessingViewModel instance,
      InitialProcessingUseCase mUseCase) {
    // Direct field write, so InitialProcessingViewModel.mUseCase cannot be private; a null value
    // is stored unchanged.
    instance.mUseCase = mUseCase;
  }

  public static void injectMCardSelectionUseCase(InitialProcessingViewModel instance,
      CardSelectionUseCase mCardSelectionUseCase) {
    instance.mCardSelectionUseCase = mCardSelectionUseCase;
  }

  public static void injectMFirebaseUseCase(InitialProcessingViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMCustomizeModelGetter(InitialProcessingViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  /**
   * Used both by injectMembers and by InitialProcessingViewModel_Factory.get(), so a change here
   * affects both paths.
   */
  public static void injectMVersionUpUseCase(InitialProcessingViewModel instance,
      VersionUpUseCase mVersionUpUseCase) {
    instance.mVersionUpUseCase = mVersionUpUseCase;
  }
}
