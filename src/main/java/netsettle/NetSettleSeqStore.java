package netsettle;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

/**
 * Keeps the order number (seqno) of the online payment in progress in the stored NetSettleInfo.
 */
public class NetSettleSeqStore {
    private final SharedPreferencesWrapper preferences;

    public NetSettleSeqStore(SharedPreferencesWrapper preferences) {
        this.preferences = preferences;
    }

    public void save(String seqNo) {
        VariousAppData.NetSettleInfo info = preferences.getNetSettleInfo();
        info.seqno = seqNo;
        preferences.setNetSettleInfo(info);
    }
}
