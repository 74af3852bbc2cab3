package jp.normenia.android.ui.card.cardselect;

import W0.a_2;

import analytics.FirebaseEventUseCase;

public final class TransitionDcardAppViewModel_MembersInjector implements a_2 {
  private final Y0.a_2 mFirebaseUseCaseProvider;

  public TransitionDcardAppViewModel_MembersInjector(
      Y0.a_2 mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static a_2 create(
      Y0.a_2 mFirebaseUseCaseProvider) {
    return new TransitionDcardAppViewModel_MembersInjector(mFirebaseUseCaseProvider);
  }

  /**
   * Untyped overload. The cast throws ClassCastException for any object other than this view
   * model.
   */
  public void injectMembers(Object instance) {
    injectMembers((TransitionDcardAppViewModel) instance);
  }

  public void injectMembers(TransitionDcardAppViewModel instance) {
    injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay accessible from this class.
   */
  public static void injectMFirebaseUseCase(TransitionDcardAppViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
