/*
 * Declares the member-injection entry point for IntroActivity, installed in the activity
 * component, so the activity's dependencies can be supplied.
 */
package jp.normenia.android.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = IntroActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface IntroActivity_GeneratedInjector {
    void injectIntroActivity(IntroActivity activity);
}
