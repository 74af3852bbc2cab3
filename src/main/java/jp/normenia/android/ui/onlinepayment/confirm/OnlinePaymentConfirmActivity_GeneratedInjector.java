/*
 * Entry point installed in the activity component. Hilt_OnlinePaymentConfirmActivity casts its
 * component to this type and calls the method to fill the activity's injected fields.
 */
package jp.normenia.android.ui.onlinepayment.confirm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnlinePaymentConfirmActivity.class
)
@InstallIn(
    ActivityComponent.class
)
@GeneratedEntryPoint
public interface OnlinePaymentConfirmActivity_GeneratedInjector {
  void injectOnlinePaymentConfirmActivity(OnlinePaymentConfirmActivity onlinePaymentConfirmActivity);
}
