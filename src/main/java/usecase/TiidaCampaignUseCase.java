/*
 * Starts campaign list loads and image loads. The three public list methods differ only in the
 * refresh mode they pass to requestCampaignList. Image requests build a TiidaContentImageTask
 * directly, passing the injected repository and the caller's callback.
 */
package usecase;

import javax.inject.Provider;

import app.card.CardConstants;
import jp.normenia.android.domain.tiida.TiidaContentImageCallback;
import jp.normenia.android.domain.tiida.TiidaContentImageRepository;
import jp.normenia.android.domain.tiida.TiidaContentImageTask;
import jp.normenia.android.domain.tiida.TiidaContentTask;
import jp.normenia.android.domain.tiida.campaign.CampaignEvent;
import jp.normenia.android.domain.tiida.campaign.CampaignInfoListData;
import jp.normenia.android.shared.log.DcmLog;
import org.greenrobot.eventbus.EventBus;

/**
 * Campaign tab contents: each request runs a new TiidaContentTask for the campaign list and posts
 * its result as a CampaignEvent.
 */
public class TiidaCampaignUseCase {

    private static final String TAG = "TiidaCampaignUseCase";

    /**
     * Set by TiidaCampaignUseCaseInjector before any method runs.
     */
    Provider<TiidaContentTask> contentTaskProvider;
    /**
     * Shared by every image task this use case creates.
     */
    TiidaContentImageRepository imageRepository;

    TiidaCampaignUseCase() {
    }

    public void loadCampaignList() {
        requestCampaignList(CardConstants.RefreshMode.DISPLAY);
    }

    public void refreshCampaignList() {
        requestCampaignList(CardConstants.RefreshMode.PULLTOREFRESH);
    }

    public void reloadCampaignList() {
        requestCampaignList(CardConstants.RefreshMode.RELOAD);
    }

    public void requestImage(String url, TiidaContentImageCallback callback) {
        new TiidaContentImageTask(CardConstants.ListCategory.CAMPAIGN, imageRepository, callback).manageExecute(url);
    }

    private void requestCampaignList(CardConstants.RefreshMode mode) {
        DcmLog.enter(TAG, "requestCampaignList mode = " + mode);
        // Takes a task from the provider on every call rather than keeping one.
        TiidaContentTask task = contentTaskProvider.get();
        // The callback casts the result to CampaignInfoListData, so a task delivering any other
        // type throws ClassCastException inside the callback.
        task.setCallback(data -> EventBus.getDefault().post(new CampaignEvent((CampaignInfoListData) data)));
        task.setExecutionType(mode);
        task.setContentKind(CardConstants.ListCategory.CAMPAIGN);
        // Mode and content kind are set before manageExecute so the task runs with them.
        task.manageExecute();
        DcmLog.exit(TAG, "requestCampaignList");
    }
}
