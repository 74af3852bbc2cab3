/*
 * Declares the injection method that the activity component exposes; Hilt_VersionupActivity.inject
 * casts its component to this type and calls it once.
 */
package jp.normenia.android.ui.versionup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VersionupActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VersionupActivity_GeneratedInjector {
  void injectVersionupActivity(VersionupActivity versionupActivity);
}
