/*
 * Loads the campaign list through the use case and reports the results to the fragment as events
 * on two LiveData streams, one for the screen and one for analytics. Each load request sets
 * isConnecting, registers with EventBus and calls the use case. The answer arrives as a
 * CampaignEvent in onEvent, which unregisters and posts the result. While isConnecting is set,
 * further load requests are dropped, which keeps at most one request outstanding. Clicks become
 * navigation events, and analytics calls are passed to the Firebase use case.
 */
package jp.normenia.android.ui.campaign;

import usecase.TiidaCampaignUseCase;

import analytics.FirebaseEventUseCase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;

import jp.normenia.android.domain.tiida.TiidaContentImageCallback;
import jp.normenia.android.domain.tiida.campaign.CampaignEvent;
import jp.normenia.android.domain.tiida.campaign.CampaignInfo;
import jp.normenia.android.domain.tiida.campaign.CampaignInfoListData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class CampaignTabViewModel extends ViewModel {
    private final String TAG = "CampaignTabViewModel";

    /**
     * Filled by field injection after construction, which is why it is package-private. The load
     * methods check it for null and start nothing if it is missing.
     */
    TiidaCampaignUseCase mUseCase;

    FirebaseEventUseCase mFirebaseUseCase;

    final CustomLiveData<CampaignTabEvent> mEvent = CustomLiveData.get();

    /**
     * Carries status snapshots for analytics, kept apart from mEvent so screen updates and
     * reporting are observed separately.
     */
    final CustomLiveData<CampaignTabFAEvent> mFAEvent = CustomLiveData.get();

    /**
     * Set when a request is started and cleared only in updateScreen.
     */
    private boolean isConnecting = false;

    CampaignTabViewModel() {
        super();
    }

    /**
     * A null list posts GET_CAMPAIGN_FAILED. Any other list, even an empty one, posts
     * GET_CAMPAIGN, and the fragment shows its no-item area for an empty list.
     */
    private void updateScreen(@NonNull CampaignInfoListData data) {
        DcmLog.enter(TAG, "updateScreen");

        isConnecting = false;

        if (data.getCampaignInfoList() == null) {
            mEvent.postValue(new CampaignTabEvent(ScreenAction.GET_CAMPAIGN_FAILED, null, null));
        } else {
            mEvent.postValue(new CampaignTabEvent(ScreenAction.GET_CAMPAIGN, data.getCampaignInfoList(), null));

        }
        DcmLog.exit(TAG, "updateScreen");
    }

    /**
     * Always posts a status event, and with null data the event carries a null list.
     */
    private void updateScreenForSendFA(@Nullable CampaignInfoListData data) {
        DcmLog.enter(TAG, "updateScreenForSendFA ");
        mFAEvent.postValue(new CampaignTabFAEvent(ScreenAction.SEND_CAMPAIGN_SCREEN_STATUS,
                data == null ? null : data.getCampaignInfoList()));
        DcmLog.exit(TAG, "updateScreenForSendFA ");
    }

    public void onClickCampaignItem(@NonNull String url) {
        DcmLog.enter(TAG, "onClickCampaignItem");
        mEvent.postValue(new CampaignTabEvent(ScreenAction.TO_CAMPAIGN_DETAIL, null, url));
        DcmLog.exit(TAG, "onClickCampaignItem");
    }

    public void onClickCampaignMore() {
        DcmLog.enter(TAG, "onClickCampaignMore");
        mEvent.postValue(new CampaignTabEvent(ScreenAction.TO_MORE_CAMPAIGN, null, null));
        DcmLog.exit(TAG, "onClickCampaignMore");
    }

    /**
     * Unregisters first, so no further bus events reach this view model until the next request
     * registers again. The status event is posted even when the data is null and updateScreen is
     * skipped.
     */
    @Subscribe
    public void onEvent(@NonNull CampaignEvent event) {
        DcmLog.enter(TAG, "onEvent");
        setEventbusRegister(false);

        if (event.getCampaignInfoListData() != null) {
            updateScreen(event.getCampaignInfoListData());
        }

        updateScreenForSendFA(event.getCampaignInfoListData());

        DcmLog.exit(TAG, "onEvent");
    }

    void onDisplay() {
        DcmLog.enter(TAG, "onDisplay");

        if (isConnecting) {
            DcmLog.exit(TAG, "onDisplay already connecting");
            return;
        }

        // The loading event is posted even when mUseCase is null, in which case no request follows
        // it.
        mEvent.postValue(new CampaignTabEvent(ScreenAction.GET_CAMPAIGN_LOADING, null, null));

        if (mUseCase != null) {
            isConnecting = true;
            setEventbusRegister(true);
            mUseCase.loadCampaignList();
        }

        DcmLog.exit(TAG, "onDisplay");
    }

    void onPullToRefresh() {
        DcmLog.enter(TAG, "onPullToRefresh");

        // The pull analytics event is sent for every pull, including pulls ignored because a
        // request is pending.
        sendPullToRefreshEvent("キャンペーン画面", "CampaignTabFragment", "C01", "campaign_list");

        if (isConnecting) {
            DcmLog.exit(TAG, "onPullToRefresh already connecting");
            return;
        }

        // Unlike onDisplay and onReload, no loading event is posted, so the current area stays on
        // screen during the refresh.
        if (mUseCase != null) {
            isConnecting = true;
            setEventbusRegister(true);
            mUseCase.refreshCampaignList();
        }

        DcmLog.exit(TAG, "onPullToRefresh");
    }

    public void onReload() {
        DcmLog.enter(TAG, "onReload");
        if (isConnecting) {
            DcmLog.exit(TAG, "onReload already connecting");
            return;
        }

        mEvent.postValue(new CampaignTabEvent(ScreenAction.GET_CAMPAIGN_LOADING, null, null));

        if (mUseCase != null) {
            isConnecting = true;
            setEventbusRegister(true);
            mUseCase.reloadCampaignList();
        }

        DcmLog.exit(TAG, "onReload");
    }

    /** イベントバスへコールバック登録 コールバックを解除する場合もこちら.
     * @param isRegist 登録:true 解除は:false */
    public void setEventbusRegister(boolean isRegist) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist : " + isRegist);

        EventBus eventBus = EventBus.getDefault();
        if(eventBus == null){
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }

        //登録
        if (!eventBus.isRegistered(this) && isRegist) {
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus regist");
            //解除
        } else if (eventBus.isRegistered(this) && (!isRegist)) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregist");
        }

        DcmLog.exit(TAG, "setEventbusRegister");
    }

    /**
     * Delegates with no null check on mUseCase.
     */
    public void requestImage(@NonNull String urlStr, @NonNull TiidaContentImageCallback callback) {
        mUseCase.requestImage(urlStr, callback);
    }

    public void sendScreenDisplayEvent(@NonNull String activityName, @NonNull String controller, @Nullable String code, @NonNull String key) {
        mFirebaseUseCase.sendScreenViewEvent(activityName, controller, code, key);
    }

    public void sendPullToRefreshEvent(@NonNull String activityName, @NonNull String controller, @Nullable String code, @NonNull String key) {
        mFirebaseUseCase.sendPullToRefreshEvent(activityName, controller, code, key);
    }

    /**
     * Uses the same screen name, code and key as the fragment's screen-display event.
     */
    protected void sendScreenStatus(@NonNull String controller, @Nullable ArrayList<CampaignInfo> campaignInfos) {
        mFirebaseUseCase.sendCampaignScreenStatusEvent("キャンペーン画面", controller, "C01", "campaign_list", campaignInfos);
    }

    enum ScreenAction {
        GET_CAMPAIGN_LOADING,
        GET_CAMPAIGN,
        GET_CAMPAIGN_FAILED,
        TO_CAMPAIGN_DETAIL,
        /**
         * Posted only on mFAEvent, never on mEvent.
         */
        SEND_CAMPAIGN_SCREEN_STATUS,
        TO_MORE_CAMPAIGN,
    }
}
