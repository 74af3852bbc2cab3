/*
 * Returns the first detail whose CID equals cid, scanning in list order; every element must be a
 * DalteTecInfoDetail, since each is cast.
 */
package felica;

import java.util.List;

import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoDetail;

/**
 * カード詳細情報の一覧から CID でカードを探す。見つからなければ null。
 */
public abstract class DalteTecDetailFinder {

    public static DalteTecInfoDetail findByCid(final List details, final String cid) {
        for (final Object detail : details) {
            if (((DalteTecInfoDetail) detail).getCid().equals(cid)) {
                return (DalteTecInfoDetail) detail;
            }
        }
        return null;
    }
}
