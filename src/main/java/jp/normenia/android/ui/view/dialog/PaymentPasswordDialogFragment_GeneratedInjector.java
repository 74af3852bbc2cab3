/*
 * Declares the entry point Hilt installs in FragmentComponent for PaymentPasswordDialogFragment;
 * its single method injects that fragment's dependencies.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PaymentPasswordDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PaymentPasswordDialogFragment_GeneratedInjector {
    void injectPaymentPasswordDialogFragment(PaymentPasswordDialogFragment paymentPasswordDialogFragment);
}
