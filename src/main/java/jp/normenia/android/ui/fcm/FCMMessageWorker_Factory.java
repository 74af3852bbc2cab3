/*
 * Builds FCMMessageWorker instances by combining the per-call Context and WorkerParameters with
 * dependencies drawn from four providers: one pair for constructor arguments and one pair for
 * field injection.
 */
package jp.normenia.android.ui.fcm;

import push.PushProcessingUseCase;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FCMMessageWorker_Factory {
  private final Provider<PushProcessingUseCase> usecaseProvider;

  private final Provider<FCMNotificationCommon> commonProvider;

  // This second pair of providers serves the field injection of mUseCase and mCommon, kept apart
  // from the pair used for the constructor arguments.
  private final Provider<PushProcessingUseCase> mUseCaseProvider;

  private final Provider<FCMNotificationCommon> mCommonProvider;

  public FCMMessageWorker_Factory(Provider<PushProcessingUseCase> usecaseProvider,
      Provider<FCMNotificationCommon> commonProvider,
      Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    this.usecaseProvider = usecaseProvider;
    this.commonProvider = commonProvider;
    this.mUseCaseProvider = mUseCaseProvider;
    this.mCommonProvider = mCommonProvider;
  }

  public FCMMessageWorker get(Context context, WorkerParameters workerParams) {
    // The worker is first constructed with values from usecaseProvider and commonProvider, then
    // its fields are overwritten from the other pair. doWork therefore uses the field-injected
    // objects, which may differ from the constructor arguments if a provider returns new
    // instances.
    FCMMessageWorker instance = newInstance(context, workerParams, usecaseProvider.get(), commonProvider.get());
    FCMMessageWorker_MembersInjector.injectMUseCase(instance, mUseCaseProvider.get());
    FCMMessageWorker_MembersInjector.injectMCommon(instance, mCommonProvider.get());
    return instance;
  }

  public static FCMMessageWorker_Factory create(
      Provider<PushProcessingUseCase> usecaseProvider,
      Provider<FCMNotificationCommon> commonProvider,
      Provider<PushProcessingUseCase> mUseCaseProvider,
      Provider<FCMNotificationCommon> mCommonProvider) {
    return new FCMMessageWorker_Factory(usecaseProvider, commonProvider, mUseCaseProvider, mCommonProvider);
  }

  // Creates the worker without field injection, so a caller using this directly keeps the
  // constructor arguments.
  public static FCMMessageWorker newInstance(Context context, WorkerParameters workerParams,
      PushProcessingUseCase useCase, FCMNotificationCommon common) {
    return new FCMMessageWorker(context, workerParams, useCase, common);
  }
}
