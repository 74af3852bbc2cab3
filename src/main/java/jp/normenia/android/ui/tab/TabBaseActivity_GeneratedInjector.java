/*
 * Declares the Hilt entry point, installed in the activity component, whose single method injects
 * members into a TabBaseActivity instance.
 */
package jp.normenia.android.ui.tab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = TabBaseActivity.class)
@GeneratedEntryPoint
public interface TabBaseActivity_GeneratedInjector {
  void injectTabBaseActivity(TabBaseActivity tabBaseActivity);
}
