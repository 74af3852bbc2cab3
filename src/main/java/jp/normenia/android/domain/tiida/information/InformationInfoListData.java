/*
 * Holds the notice list, which Gson fills from the JSON data key or a caller replaces through the
 * setter; getter and setter pass the list reference through.
 */
package jp.normenia.android.domain.tiida.information;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import jp.normenia.android.domain.tiida.TiidaContentData;

/**
 * InformationInfoListData
 */
public class InformationInfoListData implements TiidaContentData {

    /** InformationInfo */
    @SerializedName("data")
    private ArrayList<InformationInfo> mInformationInfoList;

    /**
     * InformationInfoを取得
     *
     * @return InformationInfo
     */
    public ArrayList<InformationInfo> getInformationInfoList() {
        // Null until Gson or the setter has supplied a list.
        return mInformationInfoList;
    }

    /**
     * InformationInfo設定
     *
     * @param informationInfoList InformationInfo
     */
    public void setInformationInfoList(final ArrayList<InformationInfo> informationInfoList) {
        // Stores the caller's list itself, so later edits to it show through the getter.
        mInformationInfoList = informationInfoList;
    }

}
