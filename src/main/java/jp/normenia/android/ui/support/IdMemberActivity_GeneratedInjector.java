/*
 * Entry point installed in the activity component through which an IdMemberActivity receives its
 * field injection.
 */
package jp.normenia.android.ui.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IdMemberActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IdMemberActivity_GeneratedInjector {
  void injectIdMemberActivity(IdMemberActivity activity);
}
