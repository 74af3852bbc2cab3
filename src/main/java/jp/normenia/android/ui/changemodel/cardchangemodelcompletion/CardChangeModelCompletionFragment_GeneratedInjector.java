/*
 * Declares a Hilt entry point in FragmentComponent, with a method that injects a
 * CardChangeModelCompletionFragment; OriginatingElement names that fragment class as its source.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelcompletion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardChangeModelCompletionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardChangeModelCompletionFragment_GeneratedInjector {
  void injectCardChangeModelCompletionFragment(CardChangeModelCompletionFragment cardChangeModelCompletionFragment);
}
