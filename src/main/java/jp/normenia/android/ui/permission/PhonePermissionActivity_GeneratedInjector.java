/*
 * Entry point that the activity component implements; the base activity casts its generated
 * component to this type and calls the method to fill the activity's injected fields.
 */
package jp.normenia.android.ui.permission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhonePermissionActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PhonePermissionActivity_GeneratedInjector {
  void injectPhonePermissionActivity(
      PhonePermissionActivity phonePermissionActivity);
}
