/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which Dagger injects the
 * @Inject members of ProcedureCardPasswordFragment.
 */
package jp.normenia.android.ui.changemodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProcedureCardPasswordFragment.class
)
public interface ProcedureCardPasswordFragment_GeneratedInjector {
  /**
   * Implemented by the component to fill the fragment's injected field.
   */
  void injectProcedureCardPasswordFragment(ProcedureCardPasswordFragment procedureCardPasswordFragment);
}
