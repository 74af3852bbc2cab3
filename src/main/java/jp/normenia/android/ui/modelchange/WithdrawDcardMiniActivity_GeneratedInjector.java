/*
 * Hilt entry point installed in the activity component; the component implements it, and
 * injectWithdrawDcardMiniActivity fills the activity's @Inject fields.
 */
package jp.normenia.android.ui.modelchange;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WithdrawDcardMiniActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WithdrawDcardMiniActivity_GeneratedInjector {
  void injectWithdrawDcardMiniActivity(WithdrawDcardMiniActivity unsafeCastedGeneratedComponent);
}
