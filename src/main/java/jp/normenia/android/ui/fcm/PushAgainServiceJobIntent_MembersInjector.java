/*
 * Sets PushAgainServiceJobIntent.mUseCase from a Provider. create wraps the provider, and each
 * injectMembers call takes the provider's get() result and passes it to the static setter.
 */
package jp.normenia.android.ui.fcm;

import dagger.MembersInjector;
import push.PushProcessingUseCase;

public final class PushAgainServiceJobIntent_MembersInjector implements MembersInjector<PushAgainServiceJobIntent> {
  private final javax.inject.Provider mUseCaseProvider;

  public PushAgainServiceJobIntent_MembersInjector(
      javax.inject.Provider mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  public static MembersInjector<PushAgainServiceJobIntent> create(
      javax.inject.Provider mUseCaseProvider) {
    return new PushAgainServiceJobIntent_MembersInjector(mUseCaseProvider);
  }

  @Override
  public void injectMembers(PushAgainServiceJobIntent instance) {
    // The raw Provider forces a cast to PushProcessingUseCase at this point.
    injectMUseCase(instance, (PushProcessingUseCase) mUseCaseProvider.get());
  }

  public static void injectMUseCase(PushAgainServiceJobIntent instance,
      PushProcessingUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }
}
