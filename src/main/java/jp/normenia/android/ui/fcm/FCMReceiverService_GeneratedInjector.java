/*
 * Entry point installed in the service component. Hilt_FCMReceiverService casts its component to
 * this type and calls the single method to inject the service's fields.
 */
package jp.normenia.android.ui.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = FCMReceiverService.class
)
@GeneratedEntryPoint
public interface FCMReceiverService_GeneratedInjector {
  void injectFCMReceiverService(FCMReceiverService fCMReceiverService);
}
