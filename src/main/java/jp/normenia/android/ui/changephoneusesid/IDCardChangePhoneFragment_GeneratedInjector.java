/*
 * Declares the entry point through which the fragment component injects
 * IDCardChangePhoneFragment's members.
 */
package jp.normenia.android.ui.changephoneusesid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IDCardChangePhoneFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IDCardChangePhoneFragment_GeneratedInjector {
  void injectIDCardChangePhoneFragment(IDCardChangePhoneFragment iDCardChangePhoneFragment);
}
