/*
 * Entry point through which the activity component injects a RecoveryTestActivity.
 * Hilt_RecoveryTestActivity casts its component to this interface and calls the single method.
 */
package jp.normenia.android.ui.recoverytest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecoveryTestActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RecoveryTestActivity_GeneratedInjector {
  void injectRecoveryTestActivity(RecoveryTestActivity recoveryTestActivity);
}
