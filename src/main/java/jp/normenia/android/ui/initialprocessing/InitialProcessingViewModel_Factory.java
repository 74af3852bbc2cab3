/*
 * Builds InitialProcessingViewModel instances. get() calls the no-argument constructor, then fills
 * five fields through the static setters of InitialProcessingViewModel_MembersInjector, with one
 * provider per field. Each get() returns a new view model and asks every provider again, so the
 * providers decide whether dependencies are shared.
 */
package jp.normenia.android.ui.initialprocessing;

import app.cardselect.CardSelectionUseCase;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import app.startup3.InitialProcessingUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

import versionup.VersionUpUseCase;

public final class InitialProcessingViewModel_Factory implements Factory<InitialProcessingViewModel> {
  private final Provider<InitialProcessingUseCase> mUseCaseProvider;

  private final Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<VersionUpUseCase> mVersionUpUseCaseProvider;

  /**
   * Providers are stored as given, without null checks.
   */
  public InitialProcessingViewModel_Factory(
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

  @Override
  public InitialProcessingViewModel get() {
    // The view model exists before any dependency is set, so its constructor cannot rely on these
    // fields; they are filled in the order below.
    InitialProcessingViewModel instance = newInstance();
    InitialProcessingViewModel_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    InitialProcessingViewModel_MembersInjector.injectMCardSelectionUseCase(instance, mCardSelectionUseCaseProvider.get());
    InitialProcessingViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    InitialProcessingViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    InitialProcessingViewModel_MembersInjector.injectMVersionUpUseCase(instance, mVersionUpUseCaseProvider.get());
    // If any provider's get() throws, no instance is returned.
    return instance;
  }

  /**
   * Same as the constructor. Each provider has a distinct type here, so swapping two arguments
   * fails to compile rather than miswiring.
   */
  public static InitialProcessingViewModel_Factory create(
      Provider<InitialProcessingUseCase> mUseCaseProvider,
      Provider<CardSelectionUseCase> mCardSelectionUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<VersionUpUseCase> mVersionUpUseCaseProvider) {
    return new InitialProcessingViewModel_Factory(mUseCaseProvider, mCardSelectionUseCaseProvider, mFirebaseUseCaseProvider, mCustomizeModelGetterProvider, mVersionUpUseCaseProvider);
  }

  /**
   * Returns a view model with none of the five fields set by this method.
   */
  public static InitialProcessingViewModel newInstance() {
    return new InitialProcessingViewModel();
  }
}
