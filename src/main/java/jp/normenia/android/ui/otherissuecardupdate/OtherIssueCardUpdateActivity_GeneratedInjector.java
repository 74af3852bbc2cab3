/*
 * Declares the entry point that lets Hilt_OtherIssueCardUpdateActivity cast its component to this
 * type and inject an OtherIssueCardUpdateActivity.
 */
package jp.normenia.android.ui.otherissuecardupdate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installing in ActivityComponent makes the activity-level component implement this interface.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OtherIssueCardUpdateActivity.class
)
@GeneratedEntryPoint
public interface OtherIssueCardUpdateActivity_GeneratedInjector {
  void injectOtherIssueCardUpdateActivity(OtherIssueCardUpdateActivity otherIssueCardUpdateActivity);
}
