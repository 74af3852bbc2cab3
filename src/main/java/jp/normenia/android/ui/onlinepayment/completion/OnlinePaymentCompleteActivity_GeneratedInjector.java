/*
 * Declares the entry point that the activity component implements.
 * Hilt_OnlinePaymentCompleteActivity.inject() casts its component to this interface to inject the
 * activity's fields.
 */
package jp.normenia.android.ui.onlinepayment.completion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnlinePaymentCompleteActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface OnlinePaymentCompleteActivity_GeneratedInjector {
  void injectOnlinePaymentCompleteActivity(OnlinePaymentCompleteActivity onlinePaymentCompleteActivity);
}
