/*
 * Entry point installed in ActivityComponent. Hilt_DCardRegisterActivity.inject casts the
 * component to this type and calls injectDCardRegisterActivity to fill the activity's fields.
 */
package jp.normenia.android.ui.dcardregister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DCardRegisterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DCardRegisterActivity_GeneratedInjector {
  void injectDCardRegisterActivity(DCardRegisterActivity dCardRegisterActivity);
}
