/*
 * Sets FCMBroadcastReceiver's single @Inject field mUseCase from a provider; the static setter
 * writes the package-private field directly, so it only works from this package.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FCMBroadcastReceiver_MembersInjector implements MembersInjector<FCMBroadcastReceiver> {
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  public FCMBroadcastReceiver_MembersInjector(Provider<PushProcessingUseCase> mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  public static MembersInjector<FCMBroadcastReceiver> create(
      Provider<PushProcessingUseCase> mUseCaseProvider) {
    return new FCMBroadcastReceiver_MembersInjector(mUseCaseProvider);
  }

  public static void injectMUseCase(FCMBroadcastReceiver instance,
      PushProcessingUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }

  @Override
  public void injectMembers(FCMBroadcastReceiver instance) {
    // Asks the provider anew on every injection, so sharing depends on the provider's scope.
    injectMUseCase(instance, mUseCaseProvider.get());
  }
}
