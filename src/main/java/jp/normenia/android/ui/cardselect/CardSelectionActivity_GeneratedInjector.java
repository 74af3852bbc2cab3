/*
 * Declares the Hilt entry point, installed in the activity component, through which the card
 * selection activity gets its injected fields.
 */
package jp.normenia.android.ui.cardselect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardSelectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CardSelectionActivity_GeneratedInjector {
  void injectCardSelectionActivity(CardSelectionActivity cardSelectionActivity);
}
