/*
 * Hilt entry point in the singleton component. InjectableBroadcastReceiver casts its component to
 * this interface to inject a DocomoIdManagerReceiver's fields.
 */
package jp.normenia.android.data.idmanager;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement( topLevelClass = DocomoIdManagerReceiver.class )
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface DocomoIdManagerReceiver_GeneratedInjector {
  void injectReceiver(DocomoIdManagerReceiver receiver);
}
