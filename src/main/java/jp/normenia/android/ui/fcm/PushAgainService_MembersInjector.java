/*
 * Fills PushAgainService.mUseCase: injectMembers reads one PushProcessingUseCase from the stored
 * Provider, casts it and hands it to injectMUseCase, which writes the field directly.
 */
package jp.normenia.android.ui.fcm;

import dagger.MembersInjector;
import push.PushProcessingUseCase;

public final class PushAgainService_MembersInjector implements MembersInjector<PushAgainService> {
  private final javax.inject.Provider mUseCaseProvider;

  public PushAgainService_MembersInjector(javax.inject.Provider mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  public static MembersInjector<PushAgainService> create(
      javax.inject.Provider mUseCaseProvider) {
    return new PushAgainService_MembersInjector(mUseCaseProvider);
  }

  @Override
  public void injectMembers(PushAgainService instance) {
    injectMUseCase(instance, (PushProcessingUseCase) mUseCaseProvider.get());
  }

  /**
   * Being static, it can be called with an already-obtained use case without going through the
   * provider.
   */
  public static void injectMUseCase(PushAgainService instance, PushProcessingUseCase mUseCase) {
    instance.mUseCase = mUseCase;
  }
}
