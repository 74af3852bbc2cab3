/*
 * Builds FCMRegisterWorker instances from a runtime Context and WorkerParameters plus two use-case
 * providers. usecaseProvider feeds the constructor parameter and mUseCaseProvider feeds the
 * injected field.
 */
package jp.normenia.android.ui.fcm;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import push.PushProcessingUseCase;

public final class FCMRegisterWorker_Factory {
  private final Provider<PushProcessingUseCase> usecaseProvider;

  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  public FCMRegisterWorker_Factory(Provider<PushProcessingUseCase> usecaseProvider,
      Provider<PushProcessingUseCase> mUseCaseProvider) {
    this.usecaseProvider = usecaseProvider;
    this.mUseCaseProvider = mUseCaseProvider;
  }

  public FCMRegisterWorker get(Context context, WorkerParameters params) {
    // Constructor injection runs first, with the argument taken from usecaseProvider.
    FCMRegisterWorker instance = newInstance(context, params, usecaseProvider.get());
    // Field injection runs second and replaces the value the constructor stored, so the worker
    // keeps the instance from mUseCaseProvider. When both providers return the same object, the
    // two steps agree.
    FCMRegisterWorker_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    return instance;
  }

  public static FCMRegisterWorker_Factory create(Provider<PushProcessingUseCase> usecaseProvider,
      Provider<PushProcessingUseCase> mUseCaseProvider) {
    return new FCMRegisterWorker_Factory(usecaseProvider, mUseCaseProvider);
  }

  /**
   * Builds the worker without field injection, so a direct caller gets only the
   * constructor-supplied use case.
   */
  public static FCMRegisterWorker newInstance(Context context, WorkerParameters params,
      PushProcessingUseCase usecase) {
    return new FCMRegisterWorker(context, params, usecase);
  }
}
