/*
 * Entry point installed in the activity component; Hilt_IntroduceModelChangeActivity casts its
 * component to this type to inject the activity's fields.
 */
package jp.normenia.android.ui.introducemodelchange;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntroduceModelChangeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IntroduceModelChangeActivity_GeneratedInjector {
  void injectIntroduceModelChangeActivity(IntroduceModelChangeActivity android);
}
