/*
 * Entry point in the activity component through which Hilt injects a CardUpdateActivity.
 * Hilt_CardUpdateActivity casts its component to this interface and calls the single method once.
 */
package jp.normenia.android.ui.cardupdate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CardUpdateActivity.class
)
public interface CardUpdateActivity_GeneratedInjector {
  void injectCardUpdateActivity(CardUpdateActivity cardUpdateActivity);
}
