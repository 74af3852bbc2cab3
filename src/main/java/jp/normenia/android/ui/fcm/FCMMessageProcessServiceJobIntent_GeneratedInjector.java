/*
 * Hilt entry point installed in ServiceComponent, which exists per running service; its method
 * fills FCMMessageProcessServiceJobIntent's @Inject fields mUseCase and mCommon.
 */
package jp.normenia.android.ui.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FCMMessageProcessServiceJobIntent.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FCMMessageProcessServiceJobIntent_GeneratedInjector {
  void injectFCMMessageProcessServiceJobIntent(
      FCMMessageProcessServiceJobIntent fCMMessageProcessServiceJobIntent);
}
