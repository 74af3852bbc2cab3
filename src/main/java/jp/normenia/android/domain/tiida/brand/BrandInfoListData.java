/*
 * One titled group of brand entries keyed by a data id. It is filled from the JSON keys dataId,
 * brandinfotitle and data, and compared field by field.
 */
package jp.normenia.android.domain.tiida.brand;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**ブランドリスト（内部）*/
public class BrandInfoListData implements Serializable {
    @SerializedName("dataId")
    private String mDataId;
    @SerializedName("brandinfotitle")
    private String mBrandInfoTitle;
    @SerializedName("data")
    private ArrayList<BrandInfo> mBrandInfoList;

    public String getDataId() {
        return mDataId;
    }

    public String getBrandInfoTitle() {
        return mBrandInfoTitle;
    }

    /**
     * Returns the stored list itself, so changes to it change this object; it is null when the
     * JSON had no data key.
     */
    public ArrayList<BrandInfo> getBrandInfoList() {
        return mBrandInfoList;
    }

    public void setDataId(String dataId) {
        mDataId = dataId;
    }

    public void setmBrandInfoTitle(String brandInfoTitle) {
        mBrandInfoTitle = brandInfoTitle;
    }

    public void setBrandInfoList(ArrayList<BrandInfo> brandInfoList) {
        mBrandInfoList = brandInfoList;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj instanceof BrandInfoListData) {
            BrandInfoListData other = (BrandInfoListData) obj;

            // 比較
            do {
                if (!Objects.equals(getDataId(), other.getDataId())) {
                    break;
                }
                if (!Objects.equals(getBrandInfoTitle(), other.getBrandInfoTitle())) {
                    break;
                }
                // ArrayList equality compares size and then each pair in order with
                // BrandInfo.equals, so the same entries in another order make the groups unequal.
                // Two null lists count as equal.
                if (!Objects.equals(getBrandInfoList(), other.getBrandInfoList())) {
                    break;
                }
                isEqual = true;
            } while(false);
        }

        return isEqual;
    }


}
