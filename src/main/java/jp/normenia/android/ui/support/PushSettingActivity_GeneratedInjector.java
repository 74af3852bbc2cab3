package jp.normenia.android.ui.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent so that component implements this method.
 * Hilt_PushSettingActivity.inject casts its component to this interface to fill the
 * activity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PushSettingActivity.class
)
public interface PushSettingActivity_GeneratedInjector {
  void injectPushSettingActivity(
      PushSettingActivity pushSettingActivity);
}
