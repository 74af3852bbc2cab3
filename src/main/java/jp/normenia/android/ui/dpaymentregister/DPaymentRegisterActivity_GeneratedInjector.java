/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * DPaymentRegisterActivity instance is handed over to have its injected fields filled.
 */
package jp.normenia.android.ui.dpaymentregister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DPaymentRegisterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DPaymentRegisterActivity_GeneratedInjector {
  void injectDPaymentRegisterActivity(DPaymentRegisterActivity dPaymentRegisterActivity);
}
