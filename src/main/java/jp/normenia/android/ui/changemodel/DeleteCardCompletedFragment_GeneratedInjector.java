/*
 * Declares the entry point, installed in the fragment component, through which
 * DeleteCardCompletedFragment receives its injected dependencies.
 */
package jp.normenia.android.ui.changemodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteCardCompletedFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DeleteCardCompletedFragment_GeneratedInjector {
  void injectDeleteCardCompletedFragment(
      DeleteCardCompletedFragment deleteCardCompletedFragment);
}
