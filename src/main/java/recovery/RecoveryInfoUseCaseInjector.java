/*
 * Completes a RecoveryInfoUseCase from RecoveryInfoUseCaseFactory, which dereferences a null store
 * until injectDataStore has run.
 */
package recovery;

import app.store.AppDataStore;
import dagger.MembersInjector;

/**
 * Writes RecoveryInfoUseCase's package-private field directly.
 */
public abstract class RecoveryInfoUseCaseInjector implements MembersInjector {

  public static void injectDataStore(RecoveryInfoUseCase instance, AppDataStore dataStore) {
    instance.dataStore = dataStore;
  }
}
