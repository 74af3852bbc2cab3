/*
 * Entry point in the activity component through which Hilt injects dependencies into a
 * ChangeModelActivity via injectChangeModelActivity.
 */
package jp.normenia.android.ui.changemodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ChangeModelActivity.class)
@GeneratedEntryPoint
public interface ChangeModelActivity_GeneratedInjector {
  void injectChangeModelActivity(ChangeModelActivity changeModelActivity);
}
