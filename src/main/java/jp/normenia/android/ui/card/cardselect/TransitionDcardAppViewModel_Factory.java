/*
 * Creates TransitionDcardAppViewModel instances for Hilt. get() builds a new view model on every
 * call and then sets its analytics use case from the provider, using the members injector's static
 * setter.
 */
package jp.normenia.android.ui.card.cardselect;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

public final class TransitionDcardAppViewModel_Factory implements di.Factory {
  private final Provider mFirebaseUseCaseProvider;

  public TransitionDcardAppViewModel_Factory(Provider mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public TransitionDcardAppViewModel get() {
    TransitionDcardAppViewModel instance = newInstance();
    // The raw Provider is cast to FirebaseEventUseCase; a provider of another type fails here with
    // a ClassCastException.
    TransitionDcardAppViewModel_MembersInjector.injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static TransitionDcardAppViewModel_Factory create(
      Provider mFirebaseUseCaseProvider) {
    return new TransitionDcardAppViewModel_Factory(mFirebaseUseCaseProvider);
  }

  public static TransitionDcardAppViewModel newInstance() {
    return new TransitionDcardAppViewModel();
  }
}
