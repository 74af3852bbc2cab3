/*
 * Result object of TiidaContentTask for the BRAND kind, wrapping the list of brand groups.
 */
package jp.normenia.android.domain.tiida.brand;

import java.util.ArrayList;

import jp.normenia.android.domain.tiida.TiidaContentData;

/**ブランドリスト（外部）*/
public class BrandInfoListDataList implements TiidaContentData {
    /**
     * Null until set; the empty instance that brandTask builds leaves it null.
     */
    private ArrayList<BrandInfoListData> BrandInfoListDataList;

    public ArrayList<BrandInfoListData> getBrandInfoListDataList() { return BrandInfoListDataList; }

    public void setBrandInfoListDataList(ArrayList<BrandInfoListData> brandInfoListDataList) {
        this.BrandInfoListDataList = brandInfoListDataList;
    }
}
