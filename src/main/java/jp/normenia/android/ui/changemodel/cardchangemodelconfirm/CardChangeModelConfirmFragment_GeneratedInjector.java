/*
 * Hilt entry point, installed in the fragment component, through which
 * CardChangeModelConfirmFragment receives its member injection.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelconfirm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardChangeModelConfirmFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CardChangeModelConfirmFragment_GeneratedInjector {
  void injectCardChangeModelConfirmFragment(CardChangeModelConfirmFragment cardChangeModelConfirmFragment);
}
