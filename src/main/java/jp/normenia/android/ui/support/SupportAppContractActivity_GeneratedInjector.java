package jp.normenia.android.ui.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent so that component implements this method.
 * Hilt_SupportAppContractActivity.inject casts its component to this interface to fill the
 * activity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SupportAppContractActivity.class
)
public interface SupportAppContractActivity_GeneratedInjector {
  void injectSupportAppContractActivity(
      SupportAppContractActivity supportAppContractActivity);
}
