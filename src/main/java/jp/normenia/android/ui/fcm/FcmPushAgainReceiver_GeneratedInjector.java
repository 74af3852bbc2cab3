/*
 * Entry point installed in the application-wide component. Hilt_FcmPushAgainReceiver casts the
 * component obtained from the context to this type and calls its one method to inject the
 * receiver.
 */
package jp.normenia.android.ui.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = FcmPushAgainReceiver.class
)
@GeneratedEntryPoint
public interface FcmPushAgainReceiver_GeneratedInjector {
  void injectFcmPushAgainReceiver(FcmPushAgainReceiver fcmPushAgainReceiver);
}
