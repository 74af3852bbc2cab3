/*
 * Entry-point interface installed in the activity component; casting that component to it lets the
 * activity base class call injectDCardUpdateActivity on itself.
 */
package jp.normenia.android.ui.dcardupdate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DCardUpdateActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DCardUpdateActivity_GeneratedInjector {
  void injectDCardUpdateActivity(DCardUpdateActivity dCardUpdateActivity);
}
