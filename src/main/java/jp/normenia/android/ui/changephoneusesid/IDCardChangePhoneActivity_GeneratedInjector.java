/*
 * Declares a Hilt entry point, installed in the activity-scoped component, through which that
 * component supplies dependencies to an IDCardChangePhoneActivity.
 */
package jp.normenia.android.ui.changephoneusesid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IDCardChangePhoneActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IDCardChangePhoneActivity_GeneratedInjector {
  /**
   * The activity component implements this method to fill the given activity's injected members.
   */
  void injectIDCardChangePhoneActivity(IDCardChangePhoneActivity idCardChangePhoneActivity);
}
