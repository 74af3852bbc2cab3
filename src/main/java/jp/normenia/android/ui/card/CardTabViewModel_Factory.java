/*
 * Builds CardTabViewModel instances for Dagger. get() first creates a bare view model through the
 * no-argument constructor. It then pulls one value from each of the five providers and writes it
 * into the view model through the static setters of CardTabViewModel_MembersInjector. The
 * providers are raw types, so each value is cast to its use-case type only when get() runs, and a
 * provider of the wrong type fails there with ClassCastException. create() and the constructor
 * only store the providers, so no dependency is resolved before get().
 */
package jp.normenia.android.ui.card;

import analytics.FirebaseEventUseCase;

import app.card.register.CardTabUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

import login.LoginUseCase;

import review.StoreReviewUseCase;

public final class CardTabViewModel_Factory implements di.Factory {
  private final javax.inject.Provider mLoginUseCaseProvider;

  private final javax.inject.Provider mCardTabUseCaseProvider;

  private final javax.inject.Provider mFirebaseUseCaseProvider;

  private final javax.inject.Provider mStoreReviewUseCaseProvider;

  private final javax.inject.Provider mCustomizeModelGetterProvider;

  public CardTabViewModel_Factory(javax.inject.Provider mLoginUseCaseProvider,
      javax.inject.Provider mCardTabUseCaseProvider,
      javax.inject.Provider mFirebaseUseCaseProvider,
      javax.inject.Provider mStoreReviewUseCaseProvider,
      javax.inject.Provider mCustomizeModelGetterProvider) {
    this.mLoginUseCaseProvider = mLoginUseCaseProvider;
    this.mCardTabUseCaseProvider = mCardTabUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mStoreReviewUseCaseProvider = mStoreReviewUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
  }

  @Override
  public CardTabViewModel get() {
    // Fields are filled after construction, so the view model's constructor and initializers must
    // not rely on any of the injected use cases.
    CardTabViewModel instance = newInstance();
    CardTabViewModel_MembersInjector.injectMLoginUseCase(instance, (LoginUseCase) mLoginUseCaseProvider.get());
    CardTabViewModel_MembersInjector.injectMCardTabUseCase(instance, (CardTabUseCase) mCardTabUseCaseProvider.get());
    CardTabViewModel_MembersInjector.injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    CardTabViewModel_MembersInjector.injectMStoreReviewUseCase(instance, (StoreReviewUseCase) mStoreReviewUseCaseProvider.get());
    CardTabViewModel_MembersInjector.injectMCustomizeModelGetter(instance,
        (CustomizeModelGetter) mCustomizeModelGetterProvider.get());
    return instance;
  }

  public static CardTabViewModel_Factory create(javax.inject.Provider mLoginUseCaseProvider,
      javax.inject.Provider mCardTabUseCaseProvider,
      javax.inject.Provider mFirebaseUseCaseProvider,
      javax.inject.Provider mStoreReviewUseCaseProvider,
      javax.inject.Provider mCustomizeModelGetterProvider) {
    return new CardTabViewModel_Factory(mLoginUseCaseProvider, mCardTabUseCaseProvider, mFirebaseUseCaseProvider, mStoreReviewUseCaseProvider, mCustomizeModelGetterProvider);
  }

  /**
   * Kept separate from get() so an instance can be built without running any injection.
   */
  public static CardTabViewModel newInstance() {
    return new CardTabViewModel();
  }
}
