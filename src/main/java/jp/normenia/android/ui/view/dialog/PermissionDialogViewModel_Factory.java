/*
 * Builds PermissionDialogViewModel instances for the dependency graph. get creates a bare instance
 * through newInstance, then fills its two use-case fields through the members injector's static
 * setters. Each provider is read once per get call.
 */
package jp.normenia.android.ui.view.dialog;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import di.Factory;

import push.PushProcessingUseCase;

public final class PermissionDialogViewModel_Factory implements Factory<PermissionDialogViewModel> {
  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<PushProcessingUseCase> mPushProcessingUseCaseProvider;

  public PermissionDialogViewModel_Factory(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<PushProcessingUseCase> mPushProcessingUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mPushProcessingUseCaseProvider = mPushProcessingUseCaseProvider;
  }

  @Override
  public PermissionDialogViewModel get() {
    PermissionDialogViewModel instance = newInstance();
    PermissionDialogViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    PermissionDialogViewModel_MembersInjector.injectMPushProcessingUseCase(instance, mPushProcessingUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static PermissionDialogViewModel_Factory create(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<PushProcessingUseCase> mPushProcessingUseCaseProvider) {
    return new PermissionDialogViewModel_Factory(mFirebaseUseCaseProvider, mPushProcessingUseCaseProvider);
  }

  /**
   * Returns an instance whose use-case fields are still unset; both must be injected before the
   * view model is used.
   */
  public static PermissionDialogViewModel newInstance() {
    return new PermissionDialogViewModel();
  }
}
