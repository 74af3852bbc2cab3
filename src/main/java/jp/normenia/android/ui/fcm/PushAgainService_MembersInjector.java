package jp.normenia.android.ui.fcm;

import dagger.MembersInjector;
import push.PushProcessingUseCase;

public final class PushAgainService_MembersInjector implements MembersInjector<PushAgainService> {
  private final Y0.a_2 mUseCaseProvider;

  public PushAgainService_MembersInjector(Y0.a_2 mUseCaseProvider) {
    this.mUseCaseProvider = mUseCaseProvider;
  }

  public static MembersInjector<PushAgainService> create(
      Y0.a_2 mUseCaseProvider) {
    return new PushAgainService_MembersInjector(mUseCaseProvider);
  }

  @Override
  public void injectMembers(PushAgainService instance) {
    // The provider's value is cast; any other type throws ClassCastException here.
    injectMUseCase(instance, (PushProcessingUseCase) mUseCaseProvider.get());
  }

  public static void injectMUseCase(PushAgainService instance, PushProcessingUseCase mUseCase) {
    // Direct field write; mUseCase must stay non-private, same package.
    instance.mUseCase = mUseCase;
  }
}
