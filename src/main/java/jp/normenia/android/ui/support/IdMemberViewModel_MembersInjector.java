/*
 * Sets the four dependency fields of IdMemberViewModel from providers. injectMembers reads each
 * provider once and assigns through the static helpers, which IdMemberViewModel_Factory also calls
 * directly after construction. Because the helpers write fields directly, those fields in
 * IdMemberViewModel must stay non-private and in this package.
 */
package jp.normenia.android.ui.support;

import app.welrezo.DcmxJoinUseCase;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

import app.auth2.UserAuthentication;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class IdMemberViewModel_MembersInjector implements MembersInjector<IdMemberViewModel> {
  /**
   * One provider per injected field, each in the same order as the constructor parameters.
   */
  private final Provider<UserAuthentication> mUserAuthenticationProvider;

  private final Provider<DcmxJoinUseCase> mDcmxJoinUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  public IdMemberViewModel_MembersInjector(Provider<UserAuthentication> mUserAuthenticationProvider,
      Provider<DcmxJoinUseCase> mDcmxJoinUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    this.mUserAuthenticationProvider = mUserAuthenticationProvider;
    this.mDcmxJoinUseCaseProvider = mDcmxJoinUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
  }

  /**
   * Static entry point returning the injector as a MembersInjector for the same four providers.
   */
  public static MembersInjector<IdMemberViewModel> create(
      Provider<UserAuthentication> mUserAuthenticationProvider,
      Provider<DcmxJoinUseCase> mDcmxJoinUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    return new IdMemberViewModel_MembersInjector(mUserAuthenticationProvider, mDcmxJoinUseCaseProvider, mFirebaseUseCaseProvider, mCustomizeModelGetterProvider);
  }

  @Override
  public void injectMembers(IdMemberViewModel instance) {
    // Fields are set in a fixed order, and a provider that throws leaves the later fields null.
    injectMUserAuthentication(instance, mUserAuthenticationProvider.get());
    injectMDcmxJoinUseCase(instance, mDcmxJoinUseCaseProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
  }

  /**
   * Static so the factory can reuse it without building an injector; it simply overwrites the
   * field, including with null.
   */
  public static void injectMUserAuthentication(IdMemberViewModel instance,
      UserAuthentication mUserAuthentication) {
    instance.mUserAuthentication = mUserAuthentication;
  }

  public static void injectMDcmxJoinUseCase(IdMemberViewModel instance,
      DcmxJoinUseCase mDcmxJoinUseCase) {
    instance.mDcmxJoinUseCase = mDcmxJoinUseCase;
  }

  public static void injectMFirebaseUseCase(IdMemberViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMCustomizeModelGetter(IdMemberViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }
}
