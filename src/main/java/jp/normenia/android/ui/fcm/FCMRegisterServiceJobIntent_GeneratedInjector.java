/*
 * Entry point installed in the Hilt service component; Hilt_FCMRegisterServiceJobIntent casts its
 * component to this type to inject the service.
 */
package jp.normenia.android.ui.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FCMRegisterServiceJobIntent.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FCMRegisterServiceJobIntent_GeneratedInjector {
  void injectFCMRegisterServiceJobIntent(FCMRegisterServiceJobIntent fCMRegisterServiceJobIntent);
}
