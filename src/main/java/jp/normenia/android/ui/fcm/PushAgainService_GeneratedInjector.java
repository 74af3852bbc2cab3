/*
 * Hilt entry point, installed in ServiceComponent, whose single method injects the @Inject fields
 * of a PushAgainService.
 */
package jp.normenia.android.ui.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushAgainService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface PushAgainService_GeneratedInjector {
  void injectPushAgainService(PushAgainService pushAgainService);
}
