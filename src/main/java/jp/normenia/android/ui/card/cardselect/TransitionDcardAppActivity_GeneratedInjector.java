/*
 * Entry point installed in Hilt's activity component; the activity base class casts its component
 * to this type and calls the method to inject the activity's fields.
 */
package jp.normenia.android.ui.card.cardselect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TransitionDcardAppActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TransitionDcardAppActivity_GeneratedInjector {
  void injectTransitionDcardAppActivity(
      TransitionDcardAppActivity transitionDcardAppActivity);
}
