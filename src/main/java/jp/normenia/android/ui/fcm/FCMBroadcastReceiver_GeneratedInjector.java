/*
 * Hilt entry point installed in the app-wide SingletonComponent, whose one method sets
 * FCMBroadcastReceiver's injected mUseCase field.
 */
package jp.normenia.android.ui.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FCMBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface FCMBroadcastReceiver_GeneratedInjector {
  void injectFCMBroadcastReceiver(FCMBroadcastReceiver fCMBroadcastReceiver);
}
