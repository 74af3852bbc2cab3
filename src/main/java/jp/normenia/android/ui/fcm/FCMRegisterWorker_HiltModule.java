/*
 * Declares a method that exposes the FCMRegisterWorker assisted factory as a WorkerAssistedFactory
 * in the application-wide component. Code that looks up assisted factories by that type can then
 * reach this worker's factory.
 */
package jp.normenia.android.ui.fcm;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = FCMRegisterWorker.class
)
public interface FCMRegisterWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(FCMRegisterWorker_AssistedFactory factory);
}
