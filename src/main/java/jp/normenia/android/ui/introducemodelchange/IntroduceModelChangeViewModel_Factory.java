package jp.normenia.android.ui.introducemodelchange;

import di.ScopedFactory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

/**
 * Builds IntroduceModelChangeViewModel in two steps: a no-argument constructor, then field
 * injection from two untyped providers. Each provider value is cast to CustomizeModelGetter or
 * FirebaseEventUseCase before it is assigned.
 */
public final class IntroduceModelChangeViewModel_Factory implements ScopedFactory {
  private final Provider mCustomizeModelGetterProvider;

  private final Provider mFirebaseUseCaseProvider;

  public IntroduceModelChangeViewModel_Factory(
      Provider mCustomizeModelGetterProvider,
      Provider mFirebaseUseCaseProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public IntroduceModelChangeViewModel get() {
    // Every get call builds a new ViewModel and draws fresh values from both providers. Fields are
    // filled after construction, so the constructor must not use them.
    IntroduceModelChangeViewModel instance = newInstance();
    IntroduceModelChangeViewModel_MembersInjector.injectMCustomizeModelGetter(instance, (CustomizeModelGetter) mCustomizeModelGetterProvider.get());
    IntroduceModelChangeViewModel_MembersInjector.injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    return instance;
  }

  /**
   * Static helper that gives the same result as calling the constructor directly with the two
   * providers.
   */
  public static IntroduceModelChangeViewModel_Factory create(
      Provider mCustomizeModelGetterProvider,
      Provider mFirebaseUseCaseProvider) {
    return new IntroduceModelChangeViewModel_Factory(mCustomizeModelGetterProvider, mFirebaseUseCaseProvider);
  }

  public static IntroduceModelChangeViewModel newInstance() {
    return new IntroduceModelChangeViewModel();
  }
}
