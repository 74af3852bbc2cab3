/*
 * Sets PushDialogViewModel's use-case field after construction. injectMembers pulls a use case
 * from the provider on each call, while the static injectMPushUseCase takes one directly and is
 * used by the factory.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import push.PushProcessingUseCase;

@SuppressWarnings({
 "unchecked",
 "rawtypes"
})
public final class PushDialogViewModel_MembersInjector implements MembersInjector<PushDialogViewModel> {
 private final Provider<PushProcessingUseCase> mPushUseCaseProvider;

 public PushDialogViewModel_MembersInjector(Provider<PushProcessingUseCase> mPushUseCaseProvider) {
  this.mPushUseCaseProvider = mPushUseCaseProvider;
 }

 public static MembersInjector<PushDialogViewModel> create(
      Provider<PushProcessingUseCase> mPushUseCaseProvider) {
  return new PushDialogViewModel_MembersInjector(mPushUseCaseProvider);
 }

 @Override
 public void injectMembers(PushDialogViewModel instance) {
  injectMPushUseCase(instance, mPushUseCaseProvider.get());
 }

 // Assigns the package-visible field directly, so this class has to stay in the view model's
 // package.
 public static void injectMPushUseCase(PushDialogViewModel instance,
     PushProcessingUseCase mPushUseCase) {
  instance.mPushUseCase = mPushUseCase;
 }
}
