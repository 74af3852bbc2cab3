/*
 * Immutable holder for a brand list, constructible only from inside this package.
 */
package jp.normenia.android.domain.tiida.brand;

public class BrandEvent {

    private final BrandInfoListDataList mDataList;

    public BrandInfoListDataList getBrandInfoListDataList() {
        return mDataList;
    }

    BrandEvent(BrandInfoListDataList data) {
        mDataList = data;
    }
}
