/*
 * Entry point installed in Hilt's FragmentComponent, whose single method injects the dependencies
 * of a CardDetailDialogFragment instance.
 */
package jp.normenia.android.ui.card;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardDetailDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardDetailDialogFragment_GeneratedInjector {
  void injectCardDetailDialogFragment(CardDetailDialogFragment cardDetailDialogFragment);
}
