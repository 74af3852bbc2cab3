/*
 * Entry point that Hilt installs in the fragment component so that CardTabFragment's fields are
 * filled by calling injectCardTabFragment.
 */
package jp.normenia.android.ui.card;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardTabFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CardTabFragment_GeneratedInjector {
  void injectCardTabFragment(CardTabFragment cardTabFragment);
}
