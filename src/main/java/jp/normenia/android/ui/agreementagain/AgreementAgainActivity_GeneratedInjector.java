/*
 * Declares the one method through which the activity-scoped component injects an
 * AgreementAgainActivity; the base activity casts its component to this type and calls it once.
 */
package jp.normenia.android.ui.agreementagain;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AgreementAgainActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface AgreementAgainActivity_GeneratedInjector {
  void injectAgreementAgainActivity(AgreementAgainActivity unsafeCast);
}
