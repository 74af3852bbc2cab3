/*
 * Hilt entry point in FragmentComponent through which DeleteCardFragment receives its injected
 * field.
 */
package jp.normenia.android.ui.changemodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteCardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeleteCardFragment_GeneratedInjector {
  void injectDeleteCardFragment(DeleteCardFragment deleteCardFragment);
}
