/*
 * Entry point installed in the service component; its single method injects dependencies into a
 * CidIssuerService, and HiltServiceBase casts its component to this type.
 */
package jp.normenia.android;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = CidIssuerService.class
)
@GeneratedEntryPoint
public interface CidIssuerServiceEntryPoint {
  void injectService(CidIssuerService cidIssuerService);
}
