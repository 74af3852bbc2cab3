/*
 * Entry point installed in the activity component. The base activity casts its component to this
 * interface and calls the method once to fill the activity's injected members.
 */
package jp.normenia.android.ui.onlinepayment.launcher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnlinePaymentBrowserLauncherActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnlinePaymentBrowserLauncherActivity_GeneratedInjector {
  void injectOnlinePaymentBrowserLauncherActivity(
      OnlinePaymentBrowserLauncherActivity onlinePaymentBrowserLauncherActivity);
}
