/*
 * Declares a Hilt entry point, installed in the fragment component, that injects members into
 * SupportTabFragment, which the annotation names as its origin.
 */
package jp.normenia.android.ui.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupportTabFragment. class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent. class)
public interface SupportTabFragment_GeneratedInjector {

  void injectSupportTabFragment(SupportTabFragment supportTabFragment);
}
