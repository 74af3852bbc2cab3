/*
 * Builds DCardRegisterViewModel instances. The constructor and create only store the three
 * providers. Each get call creates a new ViewModel through newInstance, then sets its fields with
 * the static setters of DCardRegisterViewModel_MembersInjector in this order: customize-model
 * getter, register-card use case, Firebase use case. It takes one value from each provider per
 * call.
 */
package jp.normenia.android.ui.dcardregister;

import app.card.register.RegisterCardUseCase;

import di.ScopedFactory;

import analytics.FirebaseEventUseCase;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class DCardRegisterViewModel_Factory implements ScopedFactory<DCardRegisterViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<RegisterCardUseCase> mRegisterCardUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public DCardRegisterViewModel_Factory(Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<RegisterCardUseCase> mRegisterCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mRegisterCardUseCaseProvider = mRegisterCardUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public DCardRegisterViewModel get() {
    // The ViewModel constructor takes no arguments, so the instance is incomplete until all three
    // setters below have run. Nothing may use it before get returns.
    DCardRegisterViewModel instance = newInstance();
    DCardRegisterViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    DCardRegisterViewModel_MembersInjector.injectMRegisterCardUseCase(instance, mRegisterCardUseCaseProvider.get());
    DCardRegisterViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static DCardRegisterViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<RegisterCardUseCase> mRegisterCardUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new DCardRegisterViewModel_Factory(mCustomizeModelGetterProvider, mRegisterCardUseCaseProvider, mFirebaseUseCaseProvider);
  }

  /**
   * The ViewModel constructor is package-private, so this factory must stay in the same package to
   * call it.
   */
  public static DCardRegisterViewModel newInstance() {
    return new DCardRegisterViewModel();
  }
}
