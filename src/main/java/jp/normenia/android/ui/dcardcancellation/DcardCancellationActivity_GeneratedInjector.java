/*
 * Declares a Dagger Hilt entry point, installed in the activity component, whose single method
 * injects the dependencies of the DcardCancellationActivity passed to it.
 */
package jp.normenia.android.ui.dcardcancellation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DcardCancellationActivity.class
)
public interface DcardCancellationActivity_GeneratedInjector {
  void injectDcardCancellationActivity(DcardCancellationActivity activity);
}
