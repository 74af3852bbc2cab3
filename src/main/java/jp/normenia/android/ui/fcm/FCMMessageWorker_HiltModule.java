/*
 * Declares a binding in the application-wide singleton component that exposes the FCMMessageWorker
 * assisted factory as a ChildWorkerFactory.
 */
package jp.normenia.android.ui.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import app.worker.ChildWorkerFactory;

/**
 * Module that binds the Worker Factory for {@link FCMMessageWorker}
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = FCMMessageWorker.class
)
public interface FCMMessageWorker_HiltModule {
  ChildWorkerFactory bind(FCMMessageWorker_AssistedFactory factory);
}
