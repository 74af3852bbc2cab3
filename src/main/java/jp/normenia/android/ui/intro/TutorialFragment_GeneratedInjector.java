/*
 * Entry-point interface installed in the fragment component; Hilt's injection for TutorialFragment
 * goes through injectTutorialFragment to fill the fragment's injected members.
 */
package jp.normenia.android.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = TutorialFragment.class
)
@GeneratedEntryPoint
public interface TutorialFragment_GeneratedInjector {
    void injectTutorialFragment(TutorialFragment tutorialFragment);
}
