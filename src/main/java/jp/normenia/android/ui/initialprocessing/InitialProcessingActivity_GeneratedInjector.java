/*
 * Entry point installed in the activity component. Its single method is what
 * Hilt_InitialProcessingActivity.inject() calls on the component to inject an
 * InitialProcessingActivity.
 */
package jp.normenia.android.ui.initialprocessing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InitialProcessingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InitialProcessingActivity_GeneratedInjector {
  void injectInitialProcessingActivity(InitialProcessingActivity initialProcessingActivity);
}
