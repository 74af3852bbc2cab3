/*
 * Implements the assisted factory by forwarding each create call to an FCMRegisterWorker_Factory.
 * The caller supplies the Context and parameters, and the delegate supplies the injected use case.
 */
package jp.normenia.android.ui.fcm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import di.InstanceFactory;

import javax.inject.Provider;

public final class FCMRegisterWorker_AssistedFactory_Impl implements FCMRegisterWorker_AssistedFactory {
  private final FCMRegisterWorker_Factory delegateFactory;

  FCMRegisterWorker_AssistedFactory_Impl(FCMRegisterWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FCMRegisterWorker create(@NonNull Context context, @NonNull WorkerParameters parameters) {
    // Builds a new worker on every call, and the delegate looks up its providers again each time.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<FCMRegisterWorker_AssistedFactory> create(
      FCMRegisterWorker_Factory delegateFactory) {
    // Wraps one implementation instance in a provider that returns that same instance on every
    // get.
    return InstanceFactory.create(new FCMRegisterWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static Provider<FCMRegisterWorker_AssistedFactory> createFactoryProvider(
      FCMRegisterWorker_Factory delegateFactory) {
    // Gives the same result as create; both static methods wrap a new implementation around the
    // given delegate.
    return InstanceFactory.create(new FCMRegisterWorker_AssistedFactory_Impl(delegateFactory));
  }
}
