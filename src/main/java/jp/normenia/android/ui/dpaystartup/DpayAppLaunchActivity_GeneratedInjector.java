/*
 * Entry-point interface that Hilt_DpayAppLaunchActivity.inject casts the activity component to, so
 * that it can fill the activity's injected members.
 */
package jp.normenia.android.ui.dpaystartup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DpayAppLaunchActivity.class
)
public interface DpayAppLaunchActivity_GeneratedInjector {
  void injectDpayAppLaunchActivity(DpayAppLaunchActivity dpayAppLaunchActivity);
}
