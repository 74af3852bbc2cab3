/*
 * Declares the entry point that Hilt's fragment component uses to fill in
 * PermissionDialogFragment's injected members through a single inject method.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermissionDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PermissionDialogFragment_GeneratedInjector {
  void injectPermissionDialogFragment(PermissionDialogFragment permissionDialogFragment);
}
