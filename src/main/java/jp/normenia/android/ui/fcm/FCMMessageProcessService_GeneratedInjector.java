/*
 * Hilt entry point installed in ServiceComponent, one per running service, that fills
 * FCMMessageProcessService's mUseCase and mCommon.
 */
package jp.normenia.android.ui.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FCMMessageProcessService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FCMMessageProcessService_GeneratedInjector {
  void injectFCMMessageProcessService(FCMMessageProcessService fCMMessageProcessService);
}
