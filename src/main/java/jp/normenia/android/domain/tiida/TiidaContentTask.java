/*
 * Fetches one kind of list content (campaign, brand or information) in a background step and
 * passes it to a callback. Before execution, the caller must set the content kind and the refresh
 * mode through the setters, and the three repositories must be injected into the package-private
 * fields, as TiidaContentTask_Factory does. doInBackground picks a per-kind helper by content
 * kind. Each helper picks a repository call by refresh mode and replaces a null answer with an
 * empty instance, so a handled kind never yields null. The completion step hands the result to the
 * callback if one is set.
 */
package jp.normenia.android.domain.tiida;

import app.card.CardConstants;

import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tiida.brand.BrandInfoListDataList;
import jp.normenia.android.domain.tiida.brand.BrandRepository;
import jp.normenia.android.domain.tiida.campaign.CampaignInfoListData;
import jp.normenia.android.domain.tiida.campaign.CampaignRepository;
import jp.normenia.android.domain.tiida.information.InformationInfoListData;
import jp.normenia.android.domain.tiida.information.InformationRepository;
import jp.normenia.android.shared.log.DcmLog;

/**キャンペーン・ブランド・インフォメーション取得（非同期）*/
public class TiidaContentTask extends BaseCardTask<Void, Void, TiidaContentData> {

    private final String TAG = "TiidaContentTask";
    private CardConstants.RefreshMode mType;
    private CardConstants.ListCategory mContentKind;

    /**
     * Package-private so that TiidaContentTask_MembersInjector in the same package can assign
     * them; they stay null until injected.
     */
    CampaignRepository mCampaignRepository;
    BrandRepository mBrandRepository;
    InformationRepository mInformationRepository;
    private TiidaContentCallback mCallback;

    public TiidaContentTask() {
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter(TAG, "onPreExecute");
        // none
        DcmLog.exit(TAG, "onPreExecute");
    }

    public void setCallback(TiidaContentCallback callback) {mCallback = callback;}
    public void setContentKind(CardConstants.ListCategory kind) {
        mContentKind = kind;
    }
    public void setExecutionType(CardConstants.RefreshMode type) {
        mType = type;
    }

    @Override
    protected TiidaContentData doInBackground(Void... params) {
        DcmLog.enter(TAG, "doInBackground");

        TiidaContentData data;
        // mContentKind must be set first, because switching on a null enum throws
        // NullPointerException. Any kind other than the three handled gives null, which still
        // reaches the callback.
        switch (mContentKind) {
            case CAMPAIGN: {
                data = campaignTask();
                break;
            }
            case BRAND: {
                data = brandTask();
                break;
            }
            case INFORMATION: {
                data = informationTask();
                break;
            }
            default: {
                data = null;
                break;
            }
        }

        DcmLog.exit(TAG, "doInBackground");
        return data;
    }

    private CampaignInfoListData campaignTask() {
        DcmLog.enter(TAG, "campaignTask");

        // データ取得
        CampaignInfoListData data;
        // Each refresh mode maps to its own repository call; for example, RELOAD calls
        // executeByReload. mType must be non-null for this switch.
        switch (mType) {
            case DISPLAY: {
                data = mCampaignRepository.executeByDisplay();
                break;
            }
            case RELOAD: {
                data = mCampaignRepository.executeByReload();
                break;
            }
            case PULLTOREFRESH: {
                data = mCampaignRepository.executeByPullToRefresh();
                break;
            }
            default: {
                data = null;
                break;
            }
        }

        // データインタンスチェック
        if (data == null) {
            // A null answer or an unmatched mode becomes an empty list object, so the callback
            // gets a non-null result for this kind.
            data = new CampaignInfoListData();
        }

        DcmLog.exit(TAG, "campaignTask");
        return data;
    }

    private BrandInfoListDataList brandTask() {
        DcmLog.enter(TAG, "brandTask");

        // データ取得
        BrandInfoListDataList data;
        // Same mode-to-call mapping as campaignTask, but against the brand repository.
        switch (mType) {
            case DISPLAY: {
                data = mBrandRepository.executeByDisplay();
                break;
            }
            case RELOAD: {
                data = mBrandRepository.executeByReload();
                break;
            }
            case PULLTOREFRESH: {
                data = mBrandRepository.executeByPullToRefresh();
                break;
            }
            default: {
                data = null;
                break;
            }
        }

        // データインタンスチェック
        if (data == null) {
            // An empty BrandInfoListDataList still has a null inner list, so receivers must check
            // that list too.
            data = new BrandInfoListDataList();
        }

        DcmLog.exit(TAG, "brandTask");
        return data;
    }

    private InformationInfoListData informationTask() {
        DcmLog.enter(TAG, "informationTask");

        // データ取得
        InformationInfoListData data;
        // Information has a single fetch: DISPLAY and RELOAD both call execute. PULLTOREFRESH
        // falls to default and gets an empty InformationInfoListData without any fetch.
        switch (mType) {
            case DISPLAY:
            case RELOAD: {
                data = mInformationRepository.execute();
                break;
            }
            default: {
                data = null;
                break;
            }
        }

        // データインタンスチェック
        if (data == null) {
            data = new InformationInfoListData();
        }

        DcmLog.exit(TAG, "informationTask");
        return data;
    }

    protected void onCancelled() {
        DcmLog.enter(TAG, "onCancelled");
        // none
        DcmLog.exit(TAG, "onCancelled");
    }

    @Override
    protected void onCancelled(TiidaContentData data) {
        DcmLog.enter(TAG, "onCancelled");
        // none
        DcmLog.exit(TAG, "onCancelled");
    }

    @Override
    protected void onProgressUpdate(Void... progress) {
        DcmLog.enter(TAG, "onProgressUpdate");
        // none
        DcmLog.exit(TAG, "onProgressUpdate");
    }

    @Override
    protected void onPostExecute(TiidaContentData data) {
        DcmLog.enter(TAG, "onPostExecute");
        // Skipped silently when no callback was set; data may be null for an unhandled content
        // kind.
        if (mCallback != null) {
            mCallback.onCompleted(data);
        }
        DcmLog.exit(TAG, "onPostExecute");
    }
}
