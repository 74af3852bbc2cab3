/*
 * Declares the injection entry point for DcardMiniChangePhoneActivity. Because it is installed in
 * ActivityComponent, the activity's component implements injectDcardMiniChangePhoneActivity, so
 * casting that component to this interface lets it inject the activity.
 */
package jp.normenia.android.ui.dcardminichangephone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DcardMiniChangePhoneActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DcardMiniChangePhoneActivity_GeneratedInjector {
  void injectDcardMiniChangePhoneActivity(DcardMiniChangePhoneActivity dcardMiniChangePhoneActivity);
}
