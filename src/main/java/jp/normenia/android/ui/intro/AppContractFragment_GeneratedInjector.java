/*
 * Declares the single method through which the fragment component injects an AppContractFragment.
 * It is installed in FragmentComponent and linked to the fragment class by OriginatingElement.
 */
package jp.normenia.android.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AppContractFragment.class
)
public interface AppContractFragment_GeneratedInjector {
  void injectAppContractFragment(AppContractFragment appContractFragment);
}
