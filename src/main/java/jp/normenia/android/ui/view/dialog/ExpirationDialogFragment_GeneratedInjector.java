/*
 * Hilt entry point installed in FragmentComponent, declaring the method through which dependencies
 * are injected into an ExpirationDialogFragment.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ExpirationDialogFragment.class
)
@GeneratedEntryPoint
public interface ExpirationDialogFragment_GeneratedInjector {
  void injectExpirationDialogFragment(ExpirationDialogFragment expirationDialogFragment);
}
