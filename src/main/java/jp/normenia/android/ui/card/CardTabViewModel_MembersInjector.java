/*
 * Fills the five use-case fields of an existing CardTabViewModel from Dagger providers.
 * injectMembers resolves each provider once per call, in a fixed order, and hands the value to a
 * static setter that assigns the field directly. CardTabViewModel_Factory reuses the same static
 * setters after it constructs an instance. Because the setters assign directly, the fields must be
 * visible to this package rather than private. The providers are raw types, so each value is cast
 * on the way in.
 */
package jp.normenia.android.ui.card;

import analytics.FirebaseEventUseCase;

import app.card.register.CardTabUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

import login.LoginUseCase;

import review.StoreReviewUseCase;

public final class CardTabViewModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mLoginUseCaseProvider;

  private final javax.inject.Provider mCardTabUseCaseProvider;

  private final javax.inject.Provider mFirebaseUseCaseProvider;

  private final javax.inject.Provider mStoreReviewUseCaseProvider;

  private final javax.inject.Provider mCustomizeModelGetterProvider;

  public CardTabViewModel_MembersInjector(javax.inject.Provider mLoginUseCaseProvider,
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

  public static dagger.MembersInjector create(
      javax.inject.Provider mLoginUseCaseProvider,
      javax.inject.Provider mCardTabUseCaseProvider,
      javax.inject.Provider mFirebaseUseCaseProvider,
      javax.inject.Provider mStoreReviewUseCaseProvider,
      javax.inject.Provider mCustomizeModelGetterProvider) {
    return new CardTabViewModel_MembersInjector(mLoginUseCaseProvider, mCardTabUseCaseProvider, mFirebaseUseCaseProvider, mStoreReviewUseCaseProvider, mCustomizeModelGetterProvider);
  }

  /**
   * This untyped entry point satisfies the raw dagger.MembersInjector interface. Passing anything
   * other than a CardTabViewModel throws ClassCastException at the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((CardTabViewModel) instance);
  }

  /**
   * Calling this again overwrites every field with whatever the providers return on that later
   * call.
   */
  public void injectMembers(CardTabViewModel instance) {
    injectMLoginUseCase(instance, (LoginUseCase) mLoginUseCaseProvider.get());
    injectMCardTabUseCase(instance, (CardTabUseCase) mCardTabUseCaseProvider.get());
    injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    injectMStoreReviewUseCase(instance, (StoreReviewUseCase) mStoreReviewUseCaseProvider.get());
    injectMCustomizeModelGetter(instance, (CustomizeModelGetter) mCustomizeModelGetterProvider.get());
  }

  /**
   * The setter is static so the factory can set the field without holding an injector. No null
   * check is made, so a null value is stored as is.
   */
  public static void injectMLoginUseCase(CardTabViewModel instance, LoginUseCase mLoginUseCase) {
    instance.mLoginUseCase = mLoginUseCase;
  }

  public static void injectMCardTabUseCase(CardTabViewModel instance,
      CardTabUseCase mCardTabUseCase) {
    instance.mCardTabUseCase = mCardTabUseCase;
  }

  public static void injectMFirebaseUseCase(CardTabViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMStoreReviewUseCase(CardTabViewModel instance,
      StoreReviewUseCase mStoreReviewUseCase) {
    instance.mStoreReviewUseCase = mStoreReviewUseCase;
  }

  public static void injectMCustomizeModelGetter(CardTabViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }
}
