package jp.normenia.android.domain.tasks.data.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * One card of the IDS10 card information list. The parser turns the read data into a map from
 * data id to the block contents (setBlockInfoMap).
 */
public class DalteTecInfoDetail {

    /** カードID */
    @SerializedName("cid")
    private String mCid;

    /** 読み出しデータ */
    @SerializedName("readData")
    private List<ReadData> mReadData;

    /** data id -> blocks, filled by the parser, not read from the body */
    private transient Map mBlockInfoMap;

    public String getCid() {
        return mCid;
    }

    public List<ReadData> getReadData() {
        return mReadData;
    }

    public Map getBlockInfoMap() {
        return mBlockInfoMap;
    }

    public void setBlockInfoMap(Map blockInfoMap) {
        mBlockInfoMap = blockInfoMap;
    }

    /**
     * The blocks read from one data id (service code), each as a hex string.
     */
    public static class ReadData {

        @SerializedName("dataId")
        private String mDataId;

        @SerializedName("data")
        private List<String> mData;

        public String getDataId() {
            return mDataId;
        }

        public List<String> getData() {
            return mData;
        }
    }
}
