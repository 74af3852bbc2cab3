/*
 * Declares the factory type that builds an FCMMessageWorker from the WorkManager Context and
 * WorkerParameters, exposed under the shared ChildWorkerFactory type.
 */
package jp.normenia.android.ui.fcm;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.worker.ChildWorkerFactory;

/**
 * Assisted factory interface for {@link FCMMessageWorker}
 */
public interface FCMMessageWorker_AssistedFactory extends ChildWorkerFactory {
  @Override
  ListenableWorker create(Context context, WorkerParameters workerParams);
}
