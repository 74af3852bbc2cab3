/*
 * Entry point installed in the activity component. Hilt_PreLoginActivity casts its component to
 * this type and calls injectPreLoginActivity to fill the activity's @Inject fields.
 */
package jp.normenia.android.ui.prelogin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PreLoginActivity_GeneratedInjector {
  void injectPreLoginActivity(PreLoginActivity preLoginActivity);
}
