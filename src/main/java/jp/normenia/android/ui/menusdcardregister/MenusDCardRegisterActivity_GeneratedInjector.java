/*
 * Declares a Hilt entry point installed in the activity component, exposing one method that
 * injects the @Inject fields of MenusDCardRegisterActivity.
 */
package jp.normenia.android.ui.menusdcardregister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MenusDCardRegisterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MenusDCardRegisterActivity_GeneratedInjector {
  void injectMenusDCardRegisterActivity(MenusDCardRegisterActivity activity);
}
