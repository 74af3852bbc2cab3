/*
 * Hilt entry point in the singleton component, tied to IDApplication, whose one method fills the
 * application's @Inject fields.
 */
package jp.normenia.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = IDApplication.class)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface IDApplicationInjector {
    void injectApplication(IDApplication idApplication);
}
