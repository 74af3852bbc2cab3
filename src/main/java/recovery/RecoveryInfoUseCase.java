/*
 * Wraps three kinds of recovery record, passing every get and set straight to AppDataStore with no
 * caching or checks. Only the full RecoveryInfo is read by slot; the Mini and Mfi records are
 * single values.
 */
package recovery;

import app.store.AppDataStore;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

/**
 * Reads and writes the card recovery records kept in the app data store.
 */
public class RecoveryInfoUseCase {

    /**
     * Set by RecoveryInfoUseCaseInjector before any method runs.
     */
    AppDataStore dataStore;

    /**
     * Package-private, so instances come from RecoveryInfoUseCaseFactory with dataStore still
     * null.
     */
    RecoveryInfoUseCase() {
    }

    public VariousAppData.RecoveryInfo getRecoveryInfo(int slot) {
        // The slot goes to the store unchecked; any range rule is the store's.
        return dataStore.getRecoveryInfo(slot);
    }

    public void setRecoveryInfo(VariousAppData.RecoveryInfo info) {
        dataStore.setRecoveryInfo(info);
    }

    public VariousAppData.MiniRecoveryInfo getMiniRecoveryInfo() {
        return dataStore.getMiniRecoveryInfo();
    }

    public void setMiniRecoveryInfo(VariousAppData.MiniRecoveryInfo info) {
        dataStore.setMiniRecoveryInfo(info);
    }

    public VariousAppData.MfiRecoveryInfo getMfiRecoveryInfo() {
        return dataStore.getMfiRecoveryInfo();
    }

    public void setMfiRecoveryInfo(VariousAppData.MfiRecoveryInfo info) {
        dataStore.setMfiRecoveryInfo(info);
    }
}
