/*
 * Declares the method through which the activity component injects a WebClientActivity instance,
 * installed in ActivityComponent.
 */
package jp.normenia.android.ui.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebClientActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebClientActivity_GeneratedInjector {
  void injectWebClientActivity(WebClientActivity webClientActivity);
}
