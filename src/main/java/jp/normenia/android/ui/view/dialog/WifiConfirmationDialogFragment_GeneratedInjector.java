/*
 * Declares the Hilt entry point that the fragment component uses to inject the Wi-Fi confirmation
 * dialog fragment.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WifiConfirmationDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WifiConfirmationDialogFragment_GeneratedInjector {
  /**
   * Called with the fragment instance to fill in its injected members.
   */
  void injectWifiConfirmationDialogFragment(WifiConfirmationDialogFragment wifiConfirmationDialogFragment);
}
