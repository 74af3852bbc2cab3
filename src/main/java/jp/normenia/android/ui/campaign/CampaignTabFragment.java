/*
 * Shows a campaign list screen made of four areas: the list, an empty notice, a loading skeleton
 * and a load-failure view. Only one of these areas is visible at a time, and the choice follows
 * events posted by the view model. onCreateView inflates the binding, obtains the view model,
 * registers the observers and enables pull-to-refresh. onViewCreated attaches the adapter, fills
 * the area list and builds the skeleton animator, and the event handlers depend on all three.
 * onResume and onShowFragment ask the view model to load, and screen analytics are sent only while
 * this tab is on top.
 */
package jp.normenia.android.ui.campaign;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.domain.tiida.campaign.CampaignInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.CampaignListAreaBinding;
import jp.normenia.android.ui.databinding.CampaignListLoadFailedBinding;
import jp.normenia.android.ui.databinding.CampaignListLoadingBinding;
import jp.normenia.android.ui.databinding.CampaignListLoadingSkeletonBinding;
import jp.normenia.android.ui.databinding.CampaignNoItemBinding;
import jp.normenia.android.ui.databinding.FragmentCampaignTabBinding;
import jp.normenia.android.ui.webview.WebClientActivity;

@AndroidEntryPoint
public class CampaignTabFragment extends Hilt_CampaignTabFragment {

    /**
     * Serves as the log tag and is also passed to analytics as the controller name.
     */
    private final String TAG = "CampaignTabFragment";

    private CampaignTabViewModel mViewModel;

    private FragmentCampaignTabBinding mBinding;

    private CampaignListAdapter mAdapter;

    private CampaignListAreaBinding mCampaignArea;

    private CampaignListLoadFailedBinding mCampaignLoadFailed;

    private CampaignListLoadingBinding mCampaignLoadingBinding;

    /**
     * These are the three placeholder rows inside the loading area, and the skeleton animator
     * recolours all three on every frame.
     */
    private CampaignListLoadingSkeletonBinding skeletonCampaignBinding1, skeletonCampaignBinding2, skeletonCampaignBinding3;

    private CampaignNoItemBinding mNoCampaign;

    /**
     * This is one colour sweep in milliseconds. With REVERSE repeat, a full start→end→start cycle
     * takes 2 × 800 = 1600 ms.
     */
    private static final long SKELETON_DURATION_TIME = 800;

    private ValueAnimator mValueAnimator;

    /**
     * Holds the root views of the four areas that setCampaignAreaVisible switches between. It is
     * filled in onViewCreated and cleared in onDestroyView, so a recreated view does not keep
     * references to old views.
     */
    private final ArrayList<View> mCampaignAreaRootViewList = new ArrayList<>();

    /**
     * Becomes false after the first onShowFragment, so the first call sends analytics only and
     * does not call onDisplay.
     */
    private boolean mFirstStart = true;

    public CampaignTabFragment() {

    }

    /**
     * Builds an ARGB animator that loops forever between the two skeleton colours. The skeleton
     * bindings must already be assigned in onCreateView, because the listener dereferences them on
     * every frame.
     */
    private void initAnimationSkeleton() {
        DcmLog.enter(TAG, "initAnimationSkeleton");

        mValueAnimator = ValueAnimator.ofArgb(getResources().getColor(R.color.campaign_skeleton_background_color_start),
                getResources().getColor(R.color.campaign_skeleton_background_color_end));
        mValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setDuration(SKELETON_DURATION_TIME);
        mValueAnimator.addUpdateListener(animation -> {
            // ofArgb yields a boxed ARGB int, and all three rows get the same value, so they pulse
            // in step.
            int mColorSkeleton = (Integer) animation.getAnimatedValue();
            skeletonCampaignBinding1.setColorSkeleton(mColorSkeleton);
            skeletonCampaignBinding2.setColorSkeleton(mColorSkeleton);
            skeletonCampaignBinding3.setColorSkeleton(mColorSkeleton);
        });

        DcmLog.exit(TAG, "initAnimationSkeleton");
    }

    private void initPullToRefresh() {
        DcmLog.enter(TAG, "initPullToRefresh");

        mBinding.pullToRefresh.setCanPullToRefresh(true);
        // Pull gestures go straight to the view model, which drops them while a request is still
        // outstanding.
        mBinding.pullToRefresh.setPullToRefreshCallback(() -> mViewModel.onPullToRefresh());

        DcmLog.exit(TAG, "initPullToRefresh");
    }

    private void observeLiveData() {

        // Both observers are bound to the view lifecycle, so events stop arriving once the view is
        // destroyed.
        mViewModel.mEvent.observeSingle(getViewLifecycleOwner(), (CampaignTabEvent event) -> {
            DcmLog.enter(TAG, "CampaignEvent.onChanged action : " + event.getAction());
            FragmentActivity activity = getActivity();
            // The activity is needed as the Context for the web view Intent. Without it the event
            // is dropped, including the list updates.
            if (activity == null) {
                DcmLog.exit(TAG, "CampaignEvent.onChanged activity is null");
                return;
            }

            switch (event.getAction()) {
                // Loading disables pull-to-refresh, starts the skeleton pulse and shows the
                // loading area.
                case GET_CAMPAIGN_LOADING: {
                    setLoadingState(true);
                    break;
                }

                case GET_CAMPAIGN_FAILED: {
                    // Stops the loading state first, then replaces whatever area was shown with
                    // the failure view.
                    setLoadingState(false);

                    setCampaignAreaVisible(mCampaignLoadFailed.getRoot());
                    break;
                }

                // A null list is treated like a failure, and an empty list shows the no-item area.
                // Otherwise the list area is shown and the adapter gets the items. For example,
                // three items show the list area and hide the other three areas.
                case GET_CAMPAIGN: {
                    setLoadingState(false);

                    List<CampaignInfo> info = event.getCampaignInfoList();
                    if (info == null) {
                        setCampaignAreaVisible(mCampaignLoadFailed.getRoot());
                        break;
                    }

                    if (info.isEmpty()) {
                        setCampaignAreaVisible(mNoCampaign.rootView);
                        break;
                    }

                    setCampaignAreaVisible(mCampaignArea.rootView);
                    mAdapter.submitList(info);
                    break;
                }

                case TO_CAMPAIGN_DETAIL: {
                    showWebContents(activity, event.getUrl());
                    break;
                }

                case TO_MORE_CAMPAIGN: {
                    // The "more" link opens a fixed URL taken from string resources, not one
                    // carried by the event.
                    showWebContents(activity, getString(R.string.https_url_campaign_more_campaign));
                    break;
                }
            }
            DcmLog.exit(TAG, "CampaignEvent.onChanged");
        });

        mViewModel.mFAEvent.observeSingle(getViewLifecycleOwner(), (CampaignTabFAEvent event) -> {
            DcmLog.enter(TAG, "SendFAEvent.onChanged action : " + event.getAction());
            // The status analytics event is skipped while another screen covers this tab.
            if (!isFragmentOnTop()) {
                DcmLog.exit(TAG, "SendFAEvent.onChanged CampaignTab not on top");
                return;
            }
            mViewModel.sendScreenStatus(TAG, event.getCampaignInfoList());
        });

    }

    /**
     * Guarded because mViewModel is only assigned in onCreateView.
     */
    private void sendScreenDisplayEvent() {
        if (mViewModel != null) {
            mViewModel.sendScreenDisplayEvent("キャンペーン画面", TAG, "C01", "campaign_list");
        }
    }

    /**
     * setLoadingState is the only caller, so the pulse runs exactly while the loading area is
     * requested.
     */
    private void setAnimationSkeleton(boolean start) {
        DcmLog.enter(TAG, "setAnimationSkeleton isStart : " + start);
        if (start) {
            mValueAnimator.start();
        } else {
            mValueAnimator.cancel();
        }
        DcmLog.exit(TAG, "setAnimationSkeleton");
    }

    /**
     * Compares by equals against each registered root. A target not in the list hides all four
     * areas, and an empty list (before onViewCreated or after onDestroyView) changes nothing.
     */
    private void setCampaignAreaVisible(View target) {
        for(View view :mCampaignAreaRootViewList) {
            view.setVisibility(target.equals(view) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Loading blocks pull-to-refresh so a second request cannot be started from the gesture.
     * Leaving loading stops the pull animation, re-enables the gesture and stops the pulse, but it
     * leaves the choice of area to the caller.
     */
    private void setLoadingState(boolean isLoading) {
        DcmLog.enter(TAG, "setLoadingState isLoading : " + isLoading);
        if (isLoading) {
            mBinding.pullToRefresh.setCanPullToRefresh(false);
            setAnimationSkeleton(true);

            setCampaignAreaVisible(mCampaignLoadingBinding.getRoot());
        } else {
            mBinding.pullToRefresh.startPullToRefreshAnimation(false, true);
            mBinding.pullToRefresh.setCanPullToRefresh(true);
            setAnimationSkeleton(false);
        }
        DcmLog.exit(TAG, "setLoadingState");
    }

    private void showWebContents(Context context, String url) {
        DcmLog.enter(TAG, "showWebContents url : " + url);
        // A null URL, which TO_CAMPAIGN_DETAIL can carry, means no navigation.
        if (url == null) {
            DcmLog.exit(TAG, "showWebContents url is null");
            return;
        }

        Intent intent = new Intent(context, WebClientActivity.class);
        // The URL travels to WebClientActivity under this extra key.
        intent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", url);
        startActivity(intent);
        DcmLog.exit(TAG, "showWebContents");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);

        // Scoped to this fragment, so the same view model, its isConnecting flag and its event
        // streams survive view recreation.
        mViewModel = new ViewModelProvider(this).get(CampaignTabViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_campaign_tab, container, false);

        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        mCampaignArea = mBinding.campaignListArea;
        mNoCampaign = mBinding.noCampaign;
        mCampaignLoadingBinding = mBinding.campaignLoading;
        skeletonCampaignBinding1 = mCampaignLoadingBinding.skeletonCampaign1;
        skeletonCampaignBinding2 = mCampaignLoadingBinding.skeletonCampaign2;
        skeletonCampaignBinding3 = mCampaignLoadingBinding.skeletonCampaign3;
        mCampaignLoadFailed = mBinding.campaignLoadFailed;

        // The observers are registered here, before onViewCreated has filled the area list and
        // built the animator.
        observeLiveData();

        initPullToRefresh();
        DcmLog.exit(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        DcmLog.enter(TAG, "onDestroyView");
        super.onDestroyView();
        // Unregistering from the event bus stops a late response from reaching this view model
        // after the view is gone. Cancelling the animator stops the update listener from writing
        // to old skeleton bindings.
        mViewModel.setEventbusRegister(false);
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        mCampaignAreaRootViewList.clear();
        DcmLog.exit(TAG, "onDestroyView");
    }

    @Override
    public void onHideFragment() {
        DcmLog.enter(TAG, "onHideFragment");
        DcmLog.exit(TAG, "onHideFragment");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        // Every resume asks for a load, and the view model ignores it if a request is already
        // pending.
        mViewModel.onDisplay();

        if (isFragmentOnTop()) {
            sendScreenDisplayEvent();
        }
        DcmLog.exit(TAG, "onResume");
    }

    @Override
    public void onShowFragment() {
        DcmLog.enter(TAG, "onShowFragment");
        // After the first show, each later show reloads the list.
        if (!mFirstStart) {
            mViewModel.onDisplay();
        }
        sendScreenDisplayEvent();
        mFirstStart = false;
        DcmLog.exit(TAG, "onShowFragment");
    }

    @Override
    public void onStart() {
        DcmLog.enter(TAG, "onStart");
        super.onStart();
        DcmLog.exit(TAG, "onStart");
    }

    @Override
    public void onStop() {
        DcmLog.enter(TAG, "onStop");
        super.onStop();
        DcmLog.exit(TAG, "onStop");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        final Context context = getContext();
        if(context == null){
            DcmLog.exit(TAG, "onViewCreated context is null");
            return;
        }
        mAdapter = new CampaignListAdapter(getViewLifecycleOwner(), mViewModel);

        mCampaignArea.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mCampaignArea.recyclerView.setAdapter(mAdapter);

        // i1 is the new vertical scroll offset. Pulling is allowed only at the top: at 0 it is
        // operable, while after scrolling 120 px it is not.
        mCampaignArea.rootView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, i, i1, i2, i3) ->
                mBinding.pullToRefresh.setCanOperablePosition(i1 <= 0));

        // Registers all four areas so every switch hides the three that were not chosen.
        mCampaignAreaRootViewList.add(mCampaignArea.rootView);
        mCampaignAreaRootViewList.add(mNoCampaign.rootView);
        mCampaignAreaRootViewList.add(mCampaignLoadingBinding.getRoot());
        mCampaignAreaRootViewList.add(mCampaignLoadFailed.getRoot());

        // Must be built before any loading event reaches setAnimationSkeleton, which uses
        // mValueAnimator without a null check.
        initAnimationSkeleton();

        DcmLog.exit(TAG, "onViewCreated");
    }
}
