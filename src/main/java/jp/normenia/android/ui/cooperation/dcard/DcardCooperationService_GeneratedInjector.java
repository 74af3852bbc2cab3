/*
 * Hilt entry point installed in the service component; Hilt_DcardCooperationService casts its
 * component to this interface and calls it to inject the service's fields.
 */
package jp.normenia.android.ui.cooperation.dcard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DcardCooperationService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface DcardCooperationService_GeneratedInjector {
  void injectDcardCooperationService(DcardCooperationService dcardCooperationService);
}
