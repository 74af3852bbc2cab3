/*
 * Hilt entry point, installed in FragmentComponent, with a single method that fills the injected
 * members of a HintBottomSheetDialogFragment when the component is cast to this type.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HintBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HintBottomSheetDialogFragment_GeneratedInjector {
  void injectHintBottomSheetDialogFragment(HintBottomSheetDialogFragment hintBottomSheetDialogFragment);
}
