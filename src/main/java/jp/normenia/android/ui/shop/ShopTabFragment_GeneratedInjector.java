/*
 * Declares the fragment component's single entry point; Hilt_ShopTabFragment.inject casts its
 * component to this interface to inject ShopTabFragment.
 */
package jp.normenia.android.ui.shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShopTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShopTabFragment_GeneratedInjector {
  void injectShopTabFragment(ShopTabFragment shopTabFragment);
}
