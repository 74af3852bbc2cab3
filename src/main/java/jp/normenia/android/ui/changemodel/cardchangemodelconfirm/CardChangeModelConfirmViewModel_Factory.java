/*
 * Builds CardChangeModelConfirmViewModel instances. Each get() call creates one with the
 * no-argument constructor and then injects the confirm use case, the Firebase use case and the
 * customize getter into its fields. Each of these values is pulled from its Provider at that
 * moment. Because the providers are asked again on every call, each instance receives whatever
 * they supply at that time.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelconfirm;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import app.predeposit.CardChangeConfirmUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class CardChangeModelConfirmViewModel_Factory implements ScopedFactory<CardChangeModelConfirmViewModel> {
  private final Provider<CardChangeConfirmUseCase> mConfirmUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  public CardChangeModelConfirmViewModel_Factory(
      Provider<CardChangeConfirmUseCase> mConfirmUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    this.mConfirmUseCaseProvider = mConfirmUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
  }

  @Override
  public CardChangeModelConfirmViewModel get() {
    // Fields are set only after construction, so nothing in the ViewModel's constructor or field
    // initializers may use them.
    CardChangeModelConfirmViewModel instance = newInstance();
    CardChangeModelConfirmViewModel_MembersInjector.injectMConfirmUseCase(instance, mConfirmUseCaseProvider.get());
    CardChangeModelConfirmViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    CardChangeModelConfirmViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same three providers.
   */
  public static CardChangeModelConfirmViewModel_Factory create(
      Provider<CardChangeConfirmUseCase> mConfirmUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    return new CardChangeModelConfirmViewModel_Factory(mConfirmUseCaseProvider, mFirebaseUseCaseProvider, mCustomizeModelGetterProvider);
  }

  public static CardChangeModelConfirmViewModel newInstance() {
    return new CardChangeModelConfirmViewModel();
  }
}
