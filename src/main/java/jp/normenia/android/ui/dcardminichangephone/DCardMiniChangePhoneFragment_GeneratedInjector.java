/*
 * Declares the hook through which the fragment-scoped component injects
 * DCardMiniChangePhoneFragment; its one method receives the fragment and fills its @Inject fields.
 */
package jp.normenia.android.ui.dcardminichangephone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DCardMiniChangePhoneFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DCardMiniChangePhoneFragment_GeneratedInjector {
  void injectDCardMiniChangePhoneFragment(DCardMiniChangePhoneFragment dCardMiniChangePhoneFragment);
}
