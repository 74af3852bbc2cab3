/*
 * Declares the entry point, installed in the fragment component, through which Hilt injects the
 * fields of a CustomizeDialogFragment.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 自動生成クラス
 */
@OriginatingElement(
        topLevelClass = CustomizeDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomizeDialogFragment_GeneratedInjector {
  void injectCustomizeDialogFragment(CustomizeDialogFragment customizeDialogFragment);
}
