/*
 * Hilt entry point installed in the activity component. Hilt_RegistCardActivity.inject casts its
 * component to this type and calls injectRegistCardActivity to fill the activity's injected
 * fields.
 */
package jp.normenia.android.ui.cardregist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegistCardActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegistCardActivity_GeneratedInjector {
  void injectRegistCardActivity(RegistCardActivity registCardActivity);
}
