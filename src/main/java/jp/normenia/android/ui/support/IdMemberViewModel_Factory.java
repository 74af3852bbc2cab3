/*
 * Builds IdMemberViewModel for Hilt. get() calls the no-argument constructor, then sets the four
 * dependency fields through the static helpers of IdMemberViewModel_MembersInjector, taking one
 * value from each provider per call.
 */
package jp.normenia.android.ui.support;

import app.welrezo.DcmxJoinUseCase;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import app.auth2.UserAuthentication;

import di.Factory;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

/**
 * Holds only providers; nothing is resolved until get() is called.
 */
public final class IdMemberViewModel_Factory implements Factory<IdMemberViewModel> {
  private final Provider<UserAuthentication> mUserAuthenticationProvider;

  private final Provider<DcmxJoinUseCase> mDcmxJoinUseCaseProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  public IdMemberViewModel_Factory(Provider<UserAuthentication> mUserAuthenticationProvider,
      Provider<DcmxJoinUseCase> mDcmxJoinUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    this.mUserAuthenticationProvider = mUserAuthenticationProvider;
    this.mDcmxJoinUseCaseProvider = mDcmxJoinUseCaseProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
  }

  @Override
  public IdMemberViewModel get() {
    // The order is construct first, then set the fields, so IdMemberViewModel must not use its
    // dependencies in its constructor; they are still null there.
    IdMemberViewModel instance = newInstance();
    IdMemberViewModel_MembersInjector.injectMUserAuthentication(instance, mUserAuthenticationProvider.get());
    IdMemberViewModel_MembersInjector.injectMDcmxJoinUseCase(instance, mDcmxJoinUseCaseProvider.get());
    IdMemberViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    IdMemberViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    return instance;
  }

  /**
   * Static creation point that takes the same four providers as the constructor.
   */
  public static IdMemberViewModel_Factory create(
      Provider<UserAuthentication> mUserAuthenticationProvider,
      Provider<DcmxJoinUseCase> mDcmxJoinUseCaseProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    return new IdMemberViewModel_Factory(mUserAuthenticationProvider, mDcmxJoinUseCaseProvider, mFirebaseUseCaseProvider, mCustomizeModelGetterProvider);
  }

  /**
   * Exposed separately so a caller can get an instance without injection; the fields then stay
   * null.
   */
  public static IdMemberViewModel newInstance() {
    return new IdMemberViewModel();
  }
}
