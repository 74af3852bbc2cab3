/*
 * Writes the two use-case fields of a PermissionDialogViewModel from their providers.
 * injectMembers asks each provider for a value on every call and passes it to the matching static
 * setter. The factory reuses the same setters after it constructs an instance.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import push.PushProcessingUseCase;

public final class PermissionDialogViewModel_MembersInjector implements MembersInjector<PermissionDialogViewModel> {
  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<PushProcessingUseCase> mPushProcessingUseCaseProvider;

  public PermissionDialogViewModel_MembersInjector(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<PushProcessingUseCase> mPushProcessingUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mPushProcessingUseCaseProvider = mPushProcessingUseCaseProvider;
  }

  public static MembersInjector<PermissionDialogViewModel> create(
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<PushProcessingUseCase> mPushProcessingUseCaseProvider) {
    return new PermissionDialogViewModel_MembersInjector(mFirebaseUseCaseProvider, mPushProcessingUseCaseProvider);
  }

  /**
   * The Firebase use case is assigned before the push use case. Whether each provider returns a
   * fresh or a shared object depends on how its binding is scoped.
   */
  @Override
  public void injectMembers(PermissionDialogViewModel instance) {
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    injectMPushProcessingUseCase(instance, mPushProcessingUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is not private in
   * PermissionDialogViewModel. A null argument is stored as is.
   */
  public static void injectMFirebaseUseCase(PermissionDialogViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMPushProcessingUseCase(PermissionDialogViewModel instance,
      PushProcessingUseCase mPushProcessingUseCase) {
    instance.mPushProcessingUseCase = mPushProcessingUseCase;
  }
}
