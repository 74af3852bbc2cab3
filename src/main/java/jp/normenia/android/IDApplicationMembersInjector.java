/*
 * Static setters that fill the dependency fields of an IDApplication. Each method writes its
 * argument directly into one field of the given instance, with no null check, so a later call
 * overwrites an earlier value. The methods don't depend on each other and can run in any order.
 * They need those fields to be accessible from this package.
 */
package jp.normenia.android;

import dagger.MembersInjector;

import contract.ContractRepository;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import review.StoreReviewUseCase;
import app.store.AppDataStore;
import app.worker.MapWorkerFactory;

/**
 * Abstract, so only the static methods can be used without a subclass.
 */
public abstract class IDApplicationMembersInjector implements MembersInjector<IDApplication> {
  public static void injectMWorkerFactory(IDApplication instance,
      MapWorkerFactory mWorkerFactory) {
    instance.mWorkerFactory = mWorkerFactory;
  }

  public static void injectMStoreReviewUseCase(IDApplication instance,
      StoreReviewUseCase mStoreReviewUseCase) {
    instance.mStoreReviewUseCase = mStoreReviewUseCase;
  }

  public static void injectMMfiClientRepository(IDApplication instance,
      FelicaCardApi mMfiClientRepository) {
    instance.mMfiClientRepository = mMfiClientRepository;
  }

  public static void injectMAppContractRepository(IDApplication instance,
      ContractRepository mAppContractRepository) {
    instance.mAppContractRepository = mAppContractRepository;
  }

  public static void injectMDeviceSettingsRepository(IDApplication instance,
      LoginStatusContract mDeviceSettingsRepository) {
    instance.mDeviceSettingsRepository = mDeviceSettingsRepository;
  }

  public static void injectMInnerDataRepository(IDApplication instance,
      AppDataStore mInnerDataRepository) {
    instance.mInnerDataRepository = mInnerDataRepository;
  }
}
