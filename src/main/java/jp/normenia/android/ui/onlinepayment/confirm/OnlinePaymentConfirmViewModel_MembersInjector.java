/*
 * Fills the three injectable fields of OnlinePaymentConfirmViewModel from providers held since
 * construction. injectMembers asks each provider for one object per call and passes it to the
 * matching static setter. That setter writes the field directly, so those fields must stay visible
 * to this package.
 */
package jp.normenia.android.ui.onlinepayment.confirm;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import app.auth2.UserAuthentication;

import paymentconfirm.OnlinePaymentConfirmUseCase;

import javax.inject.Provider;

public final class OnlinePaymentConfirmViewModel_MembersInjector implements MembersInjector<OnlinePaymentConfirmViewModel> {
  /**
   * Each provider is asked again on every injectMembers call, so whether the ViewModel gets a
   * fresh or a shared object depends on how that provider is scoped.
   */
  private final Provider<OnlinePaymentConfirmUseCase> mUseCaseProvider;

  private final Provider<UserAuthentication> mUserAuthenticationProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  public OnlinePaymentConfirmViewModel_MembersInjector(
      Provider<OnlinePaymentConfirmUseCase> mUseCaseProvider,
      Provider<UserAuthentication> mUserAuthenticationProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
    this.mUserAuthenticationProvider = mUserAuthenticationProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector<OnlinePaymentConfirmViewModel> create(
      Provider<OnlinePaymentConfirmUseCase> mUseCaseProvider,
      Provider<UserAuthentication> mUserAuthenticationProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
    return new OnlinePaymentConfirmViewModel_MembersInjector(mUseCaseProvider, mUserAuthenticationProvider, mFirebaseUseCaseProvider);
  }

  @Override
  public void injectMembers(OnlinePaymentConfirmViewModel instance) {
    // Fields are filled in this order: use case, authentication, then analytics. A provider that
    // throws leaves the later fields unset.
    injectMUseCase(instance, mUseCaseProvider.get());
    injectMUserAuthentication(instance, mUserAuthenticationProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
  }

  public static void injectMUseCase(OnlinePaymentConfirmViewModel instance,
      OnlinePaymentConfirmUseCase mUseCase) {
    // Plain field write with no null check, so a null argument leaves the field null.
    instance.mUseCase = mUseCase;
  }

  public static void injectMUserAuthentication(OnlinePaymentConfirmViewModel instance,
      UserAuthentication mUserAuthentication) {
    instance.mUserAuthentication = mUserAuthentication;
  }

  public static void injectMFirebaseUseCase(OnlinePaymentConfirmViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
