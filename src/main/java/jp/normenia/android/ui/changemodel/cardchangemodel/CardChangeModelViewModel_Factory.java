package jp.normenia.android.ui.changemodel.cardchangemodel;

import app.predeposit.CardChangeModelUseCase;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

@SuppressWarnings("KotlinInternal")
public final class CardChangeModelViewModel_Factory implements b_2 {
  private final a_2<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final a_2<CardChangeModelUseCase> mCardChangeModelUseCaseProvider;

  private final a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public CardChangeModelViewModel_Factory(
      a_2<CustomizeModelGetter> mCustomizeModelGetterProvider,
      a_2<CardChangeModelUseCase> mCardChangeModelUseCaseProvider,
      a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mCardChangeModelUseCaseProvider = mCardChangeModelUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public CardChangeModelViewModel get() {
    CardChangeModelViewModel instance = newInstance();
    // Fields are injected only after the no-argument constructor returns, so the constructor and
    // field initialisers must not use them.
    CardChangeModelViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    CardChangeModelViewModel_MembersInjector.injectMCardChangeModelUseCase(instance, mCardChangeModelUseCaseProvider.get());
    CardChangeModelViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static CardChangeModelViewModel_Factory create(
      a_2<CustomizeModelGetter> mCustomizeModelGetterProvider,
      a_2<CardChangeModelUseCase> mCardChangeModelUseCaseProvider,
      a_2<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new CardChangeModelViewModel_Factory(mCustomizeModelGetterProvider, mCardChangeModelUseCaseProvider, mFirebaseUseCaseProvider);
  }

  public static CardChangeModelViewModel newInstance() {
    return new CardChangeModelViewModel();
  }
}
