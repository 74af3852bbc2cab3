/*
 * Hilt entry point, installed in the activity component, whose single method injects dependencies
 * into a CidIssuerActivity instance.
 */
package jp.normenia.android.ui.cooperation.issure;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CidIssuerActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface CidIssuerActivity_GeneratedInjector {
  void injectCidIssuerActivity(CidIssuerActivity cidIssuerActivity);
}
