/*
 * Supplies the net settle info that getNetSettleInfo2 returns unchanged.
 */
package app.cardselect;

import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

public interface NetSettleInfoProvider {
    VariousAppData.NetSettleInfo getNetSettleInfo();
}
