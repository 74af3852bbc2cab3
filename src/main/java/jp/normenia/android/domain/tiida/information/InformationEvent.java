/*
 * Carries one InformationInfoListData, storing the reference once in a final field for later
 * readers.
 */
package jp.normenia.android.domain.tiida.information;

/**
 * InformationEvent
 */
public class InformationEvent {

    /** InformationInfoListData */
    private final InformationInfoListData mData;

    /** Constructor */
    public InformationEvent(final InformationInfoListData data) {
        mData = data;
    }

    /**
     * InformationInfoListDataを取得
     *
     * @return InformationInfoListData
     */
    public InformationInfoListData getInformationInfoListData() {
        // Returns the same reference given to the constructor, null included.
        return mData;
    }

}
