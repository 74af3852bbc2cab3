/*
 * Builds PushDialogViewModel instances: get creates one through the no-argument constructor and
 * then sets its use case through the members injector. Each call to get requests a use case from
 * the provider.
 */
package jp.normenia.android.ui.view.dialog;

import javax.inject.Provider;

import push.PushProcessingUseCase;

import di.Factory;

@SuppressWarnings("unchecked")
public final class PushDialogViewModel_Factory implements Factory<PushDialogViewModel> {
 private final Provider<PushProcessingUseCase> mPushUseCaseProvider;

 public PushDialogViewModel_Factory(Provider<PushProcessingUseCase> mPushUseCaseProvider) {
  this.mPushUseCaseProvider = mPushUseCaseProvider;
 }

 @Override
 public PushDialogViewModel get() {
  PushDialogViewModel instance = newInstance();
  // Injection happens after construction because the view model takes no constructor arguments.
  PushDialogViewModel_MembersInjector.injectMPushUseCase(instance, mPushUseCaseProvider.get());
  return instance;
 }

 public static PushDialogViewModel_Factory create(Provider<PushProcessingUseCase> mPushUseCaseProvider) {
  return new PushDialogViewModel_Factory(mPushUseCaseProvider);
 }

 /**
  * Returns an instance whose use case is still unset.
  */
 public static PushDialogViewModel newInstance() {
  return new PushDialogViewModel();
 }
}
