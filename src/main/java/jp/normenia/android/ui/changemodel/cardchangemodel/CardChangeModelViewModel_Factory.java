/*
 * Builds CardChangeModelViewModel instances for the dependency injection framework. It holds one
 * provider per injected field. get() creates the view model with its no-argument constructor, then
 * hands each provider's value to the matching CardChangeModelViewModel_MembersInjector method.
 * create() and the public constructor only store the providers.
 */
package jp.normenia.android.ui.changemodel.cardchangemodel;

import app.predeposit.CardChangeModelUseCase;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

@SuppressWarnings("KotlinInternal")
public final class CardChangeModelViewModel_Factory implements Factory {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<CardChangeModelUseCase> mCardChangeModelUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public CardChangeModelViewModel_Factory(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<CardChangeModelUseCase> mCardChangeModelUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mCardChangeModelUseCaseProvider = mCardChangeModelUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  /**
   * Each call builds a new instance and calls every provider once. The fields are set after
   * construction, so the view model's constructor must not use them.
   */
  @Override
  public CardChangeModelViewModel get() {
    CardChangeModelViewModel instance = newInstance();
    CardChangeModelViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    CardChangeModelViewModel_MembersInjector.injectMCardChangeModelUseCase(instance, mCardChangeModelUseCaseProvider.get());
    CardChangeModelViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static CardChangeModelViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<CardChangeModelUseCase> mCardChangeModelUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new CardChangeModelViewModel_Factory(mCustomizeModelGetterProvider, mCardChangeModelUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * Creates the instance without its dependencies; its fields stay null until the injector calls
   * in get() run.
   */
  public static CardChangeModelViewModel newInstance() {
    return new CardChangeModelViewModel();
  }
}
