/*
 * Copies a PushProcessingUseCase taken from a Provider into the receiver's mUseCase field; create
 * wraps the provider, and each injectMembers call reads one value from it.
 */
package jp.normenia.android.ui.fcm;

import dagger.MembersInjector;
import push.PushProcessingUseCase;

public final class NotificationDismissedReceiver_MembersInjector implements MembersInjector<NotificationDismissedReceiver> {
  private final javax.inject.Provider mUseCaseProvider;

  public NotificationDismissedReceiver_MembersInjector(
      javax.inject.Provider mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  public static MembersInjector<NotificationDismissedReceiver> create(
      javax.inject.Provider mUseCaseProvider) {
    return new NotificationDismissedReceiver_MembersInjector(mUseCaseProvider);
  }

  @Override
  public void injectMembers(NotificationDismissedReceiver instance) {
    // The provider is raw-typed, so its result is cast here; a value of any other type fails with
    // ClassCastException.
    injectMUseCase(instance, (PushProcessingUseCase) mUseCaseProvider.get());
  }

  public static void injectMUseCase(NotificationDismissedReceiver instance,
      PushProcessingUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }
}
