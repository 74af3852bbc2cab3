/*
 * Implements the worker's assisted factory by passing the runtime Context and WorkerParameters to
 * FCMMessageWorker_Factory, which adds the injected collaborators.
 */
package jp.normenia.android.ui.fcm;

import android.content.Context;

import androidx.work.WorkerParameters;

import di.Factory;
import di.InstanceFactory;
import javax.inject.Provider;

public final class FCMMessageWorker_AssistedFactory_Impl implements FCMMessageWorker_AssistedFactory {
  private final FCMMessageWorker_Factory delegateFactory;

  FCMMessageWorker_AssistedFactory_Impl(FCMMessageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FCMMessageWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Both static methods wrap a new instance around the same delegate in an InstanceFactory. They
   * differ only in the declared return type: a typed Provider or a plain Factory.
   */
  public static Provider<FCMMessageWorker_AssistedFactory> create(
      FCMMessageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FCMMessageWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static Factory createFactoryProvider(FCMMessageWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FCMMessageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
