/*
 * Hilt injector interface installed in the fragment component; Hilt calls its single method with a
 * TelephoneInductionDialogFragment instance to inject that fragment's members.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// This class is the Hilt injector interface for TelephoneInductionDialogFragment.
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TelephoneInductionDialogFragment.class
)
@GeneratedEntryPoint
public interface TelephoneInductionDialogFragment_GeneratedInjector {
  void injectTelephoneInductionDialogFragment(TelephoneInductionDialogFragment telephoneInductionDialogFragment);
}
