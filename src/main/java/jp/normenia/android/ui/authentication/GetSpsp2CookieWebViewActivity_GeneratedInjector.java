/*
 * Hilt entry point installed in ActivityComponent that declares the method Hilt uses to inject the
 * fields of GetSpsp2CookieWebViewActivity.
 */
package jp.normenia.android.ui.authentication;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GetSpsp2CookieWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GetSpsp2CookieWebViewActivity_GeneratedInjector {
  void injectGetSpsp2CookieWebViewActivity(GetSpsp2CookieWebViewActivity getSpsp2CookieWebViewActivity);
}
