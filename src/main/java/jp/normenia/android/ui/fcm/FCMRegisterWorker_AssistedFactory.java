/*
 * Lets worker-creation code build an FCMRegisterWorker from the runtime Context and
 * WorkerParameters, which injection cannot supply. It is also typed as a ChildWorkerFactory.
 */
package jp.normenia.android.ui.fcm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.worker.ChildWorkerFactory;

public interface FCMRegisterWorker_AssistedFactory extends WorkerAssistedFactory<ListenableWorker>, ChildWorkerFactory {
  @Override
  ListenableWorker create(
      @NonNull Context context,
      @NonNull WorkerParameters params
  );
}
