package jp.normenia.android.ui.information;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent so that component implements this method.
 * Hilt_InformationActivity.inject casts its component to this interface to fill the
 * activity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = InformationActivity.class
)
public interface InformationActivity_GeneratedInjector {
  void injectInformationActivity(
      InformationActivity informationActivity);
}
