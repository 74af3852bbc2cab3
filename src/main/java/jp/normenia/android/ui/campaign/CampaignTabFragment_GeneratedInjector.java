/*
 * Declares the injection entry point, installed in FragmentComponent, through which Hilt fills the
 * injected members of CampaignTabFragment in fragment scope.
 */
package jp.normenia.android.ui.campaign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CampaignTabFragment.class
)
@GeneratedEntryPoint
public interface CampaignTabFragment_GeneratedInjector {
  void injectCampaignTabFragment(CampaignTabFragment campaignTabFragment);
}
