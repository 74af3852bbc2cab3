/*
 * Drives the card tab of a tab-based home screen. It lists registered cards in two RecyclerViews,
 * one for ID cards and one for house cards, and switches between that list, a loading skeleton, an
 * empty panel and an error panel. Results arrive from CardTabViewModel LiveData subscribed in
 * observeLiveData, and most handlers end in displaySyncedScreenByType, which sets visibility,
 * mirrors the status into the activity-scoped CardInfoSyncViewModel and an EventBus event, and
 * suppresses or releases operations on the host TabBaseActivity. Failures go to the two injected
 * ResultErrorHandlers with an option code, and their dialog button events come back through
 * DialogViewModel to observeDialogLiveData. onCreate creates the back-press callback and
 * onViewCreated builds the adapters and skeleton animator that later handlers use, while flags
 * such as mFirstStart, mIsIssueCardProcessing and mIsSettingMainCard carry state across lifecycle
 * callbacks and decide when a reload is forced.
 */
package jp.normenia.android.ui.card;

import app.card.register.CardListResult;
import app.card.register.DepositCardEvent;
import app.card.register.AbstractTaskResult;
import app.card.register.MainCardCheckResult;
import app.card.register.CardInfoEvent;
import app.card.register.ExtendedResult;
import app.card.register.CardIssueInfo;
import app.card.register.ListItemBase;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;

import dagger.hilt.android.AndroidEntryPoint;

import account.LoginAccountEvent;

import org.greenrobot.eventbus.EventBus;

import app.card.HomeCardTabKeys;
import app.processing.ProcessingResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.cardselect.CardSelectionActivity;
import jp.normenia.android.ui.changemodel.ChangeModelActivity;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.CardHouseCardListBinding;
import jp.normenia.android.ui.databinding.CardIdCardListBinding;
import jp.normenia.android.ui.databinding.CardListEmptyBinding;
import jp.normenia.android.ui.databinding.CardListErrorBinding;
import jp.normenia.android.ui.databinding.CardListLoadingBinding;
import jp.normenia.android.ui.databinding.CardListLoadingSkeletonBinding;
import jp.normenia.android.ui.databinding.FragmentCardTabBinding;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeActivity;
import jp.normenia.android.ui.tab.CardInfoSyncStatusData;
import jp.normenia.android.ui.tab.CardInfoSyncViewModel;
import jp.normenia.android.ui.tab.CardViewStatus;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;
import jp.normenia.android.ui.webview.WebClientActivity;

@AndroidEntryPoint
public class CardTabFragment extends Hilt_CardTabFragment {
    /**
     * Half-cycle length of the skeleton colour animation in milliseconds. initAnimationSkeleton
     * sets REVERSE mode and INFINITE repeats, so the colour goes from start to end in 1500 ms and
     * back in another 1500 ms, and one full pulse takes 3000 ms.
     */
    private static final long SKELETON_DURATION_TIME = 1500L;
    /**
     * Option codes handed to ResultErrorHandler.processResult and read back from
     * DialogButtonEvent.getOptionCode in observeDialogLiveData. Code 5 is routed to
     * mGetCardInfoErrorHandler and the other seven to mResultErrorHandler. A new code needs a
     * matching case there, or its button event falls through to the dialog-id checks.
     */
    private static final int RESULT_HANDLER_GET_CARD_CID_ERROR = 1;
    private static final int RESULT_HANDLER_ISSUE_CARD_ERROR = 2;
    private static final int RESULT_HANDLER_ENABLE_CARD_ERROR = 3;
    private static final int RESULT_HANDLER_GET_MAIN_CARD_ERROR = 4;
    private static final int RESULT_HANDLER_GET_CARD_INFO_ERROR = 5;
    private static final int RESULT_HANDLER_LOGIN_ACCOUNT_CHECK = 6;
    private static final int RESULT_HANDLER_CUSTOM_INFO_ERROR = 7;
    private static final int RESULT_HANDLER_ILLEGAL_CARD_DELETE = 8;

    private FragmentCardTabBinding mBinding;
    /**
     * Back-press callback, created disabled in setBackPressedListener. setLoadingState enables it
     * while loading, and because its handler only logs, back presses do nothing during that time.
     * It is removed in onDestroy.
     */
    private OnBackPressedCallback mCallback;
    private final String TAG = "CardTabFragment";
    /**
     * Colour animator for the loading skeleton. It is built in initAnimationSkeleton, started and
     * cancelled by setAnimationSkeleton, and cancelled again in onDestroyView so it stops pushing
     * colours into the skeleton views once the view is gone.
     */
    private ValueAnimator mValueAnimator;
    /**
     * Handles enable-card, main-card, card CID, issue-card, illegal-card-delete and custom-info
     * results. observeDialogLiveData sends the button events for those option codes back to this
     * instance.
     */
    @Inject
    ResultErrorHandler mResultErrorHandler;
    /**
     * Separate handler used only for get-card-info results with code 5, paired with
     * mGetCardInfoErrorHandlerCallback. observeDialogLiveData routes code-5 button events here
     * rather than to the shared handler.
     */
    @Inject
    ResultErrorHandler mGetCardInfoErrorHandler;
    /**
     * Callback for main-card, card CID, issue-card and illegal-delete errors. onComplete passes
     * the code to handleNorvoMexDialog, which acts only when the code matches dialog_b29. onRetry
     * blocks the tab's operations again before asking the view model to retry, so nothing can be
     * tapped until a later result releases them.
     */
    private final ResultErrorHandlerCallback mResultErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(int resultHandlerOptionCode) {
            handleNorvoMexDialog(resultHandlerOptionCode);
        }

        @Override
        public void onRetry(int resultHandlerOptionCode) {
            TabBaseActivity activity = getTabBaseActivityIfExists();
            if (activity != null) {
                activity.suppressOperations();
            }
            mTabViewModel.onRetry();
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {

        }
    };

    /**
     * Callback for get-card-info errors. It retries the same way as mResultErrorHandlerCallback,
     * but onComplete only logs, so closing the dialog leaves whatever screen
     * observeGetCardInfoEvent already chose.
     */
    private final ResultErrorHandlerCallback mGetCardInfoErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(int resultHandlerOptionCode) {
            DcmLog.d(TAG, "mOnGetCardInfoErrorHandlerCallback onComplete");
        }

        @Override
        public void onRetry(int resultHandlerOptionCode) {
            DcmLog.enter(TAG, "mOnGetCardInfoErrorHandlerCallback onRetry");
            TabBaseActivity activity = getTabBaseActivityIfExists();
            if (activity != null) {
                activity.suppressOperations();
            }
            mTabViewModel.onRetry();
            DcmLog.exit(TAG, "mOnGetCardInfoErrorHandlerCallback exit");
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {

        }

    };
    /**
     * Callback for enable-card errors. onComplete is empty because observeEnableCardEvent switches
     * to FAILED itself when the result is missing or unsuccessful. onRetry blocks operations and
     * retries through the view model.
     */
    private final ResultErrorHandlerCallback mOnErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(int resultHandlerOptionCode) {

        }

        @Override
        public void onRetry(int resultHandlerOptionCode) {
            DcmLog.d(TAG, "mOnErrorHandlerCallback onRetry");
            TabBaseActivity activity = getTabBaseActivityIfExists();
            if (activity != null) {
                activity.suppressOperations();
            }
            mTabViewModel.onRetry();
            DcmLog.exit(TAG, "mOnErrorHandlerCallback exit");
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
        }
    };

    /**
     * Callback for custom-info errors. Unlike the other callbacks, onRetry calls
     * retryGetCustomInfo rather than onRetry and does not suppress the tab's operations first. The
     * other two methods only log.
     */
    private final ResultErrorHandlerCallback mOnGetCustomizeInfoErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onComplete(int resultHandlerOptionCode) {
            DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onComplete");
            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
        }

        @Override
        public void onRetry(int resultHandlerOptionCode) {
            DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onRetry");
            mTabViewModel.retryGetCustomInfo();
            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");

        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onWifiConfirmationButtonClicked");
            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
        }


    };
    /**
     * Card chosen in the TO_MAIN_CARD_SETTING event. setMainCard sends it to the view model,
     * updateListItemsToLoadingStatus marks the row with the same CID as loading, and
     * observeDalteTecInfoEvent looks up that CID in the fresh data to swap the main card in place.
     */
    private DalteTecInfo mMainCardInfo;
    private CardTabViewModel mTabViewModel;
    private DialogViewModel mDialogViewModel;

    private CardInfoSyncViewModel mCardInfoSyncViewModel;
    private CardIdCardListBinding mCardListForId;
    private CardListAdapter mCardListAdapterForId;
    private CardHouseCardListBinding mCardListForHouse;
    private CardListAdapter mCardListAdapterForHouse;
    /**
     * Latest card list received; it becomes null after CARD_UNREGISTERED. updateCardAreaStatus
     * publishes it with each status it writes, so handlers set it before calling
     * displaySyncedScreenByType.
     */
    private List<DalteTecInfo> mCurrentCardInfoList;
    private CardListLoadingBinding mCardLoadingBinding;
    private CardListErrorBinding mCardErrorBinding;
    private CardListEmptyBinding mCardEmptyBinding;
    /**
     * Three placeholder cards inside the loading layout. updateCardList hides the first one, or
     * the other two, depending on whether house cards exist, and displaySyncedScreenByType makes
     * all three visible again when loading ends.
     */
    private CardListLoadingSkeletonBinding mSkeleton1;
    private CardListLoadingSkeletonBinding mSkeleton2;
    private CardListLoadingSkeletonBinding mSkeleton3;
    private CardDetailDialogFragment mCardDetailBottomSheet;
    /**
     * True from the moment checkIntent starts an issue request until a non-loading screen is shown
     * or the issue result reports an error. While it is true, onResume skips its reload.
     */
    private boolean mIsIssueCardProcessing = false;
    /**
     * True until the first forced reload in onResume or onShowFragment, or until a status synced
     * from another tab is applied. The forced reload clears the last-time data and calls
     * forceUpdate before onDisplay.
     */
    private boolean mFirstStart = true;
    /**
     * Set once sendDisplayEvent succeeds inside displaySyncedScreenByType, so the display event
     * goes out only once per stretch. onResume clears it, which lets the next finished screen send
     * the event again.
     */
    private boolean mIsSendedDisplayEvent = false;
    /**
     * True between choosing a main card and the next card list event. While it is set,
     * observeDalteTecInfoEvent releases operations, onResume forces a full reload and
     * observeGetCardInfoEvent shows FAILED.
     */
    private boolean mIsSettingMainCard = false;
    /**
     * True only while observeCardSyncData applies a status from another tab, so
     * displaySyncedScreenByType does not release operations for that sync.
     */
    private boolean mIsCardSyncData = false;

    /**
     * Gets the card sync view model from the activity, so the same instance is shared with the
     * activity's other fragments. It then blocks the tab's operations until a first result
     * releases them, and installs the back-press callback that setLoadingState depends on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCardInfoSyncViewModel = new ViewModelProvider(requireActivity()).get(CardInfoSyncViewModel.class);
        if (savedInstanceState == null) {
            DcmLog.d(TAG, "savedInstanceState == null");
        } else {
            DcmLog.d(TAG, "savedInstanceState != null");
        }
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            activity.suppressOperations();
        }
        setBackPressedListener();
    }

    /**
     * Creates the fragment-scoped view models, inflates and binds the layout, caches the nested
     * bindings the other methods use, and subscribes to all LiveData before returning the root.
     * ViewModelProvider returns the same instance for the same owner, so a recreated view reuses
     * the existing CardTabViewModel and its state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        mTabViewModel = new ViewModelProvider(this).get(CardTabViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_tab, container, false);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mTabViewModel);
        mCardListForId = mBinding.idCardList;
        mCardListForHouse = mBinding.houseCardList;

        mCardLoadingBinding = mBinding.cardLoading;
        mCardErrorBinding = mBinding.cardError;
        mCardEmptyBinding = mBinding.cardEmpty;
        mSkeleton1 = mCardLoadingBinding.skeletonCard1;
        mSkeleton2 = mCardLoadingBinding.skeletonCard2;
        mSkeleton3 = mCardLoadingBinding.skeletonCard3;

        // Event bus registration follows the view's lifetime; onDestroyView turns it off again.
        mTabViewModel.setEventbusRegister(true);
        // observeLiveData returns without subscribing anything if the host is not a
        // TabBaseActivity, and in that case the tab never reacts to results.
        observeLiveData();

        initPullToRefresh();
        DcmLog.exit(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    /**
     * Removes the back-press callback from the activity's dispatcher when the fragment itself is
     * destroyed, matching its creation in onCreate.
     */
    @Override
    public void onDestroy() {
        DcmLog.enter(TAG, "onDestroy");
        super.onDestroy();
        mCallback.remove();
        DcmLog.exit(TAG, "onDestroy");
    }

    /**
     * Stops event bus delivery and the skeleton animation when the view is torn down, because the
     * fragment and its view models can outlive the view.
     */
    @Override
    public void onDestroyView() {
        DcmLog.enter(TAG, "onDestroyView");
        super.onDestroyView();
        mTabViewModel.setEventbusRegister(false);
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        DcmLog.exit(TAG, "onDestroyView");
    }

    @Override
    public void onHideFragment() {
        DcmLog.enter(TAG, "onHideFragment");
        DcmLog.exit(TAG, "onHideFragment");
    }

    /**
     * Public entry point that passes an incoming intent to checkIntent, which reads the issue,
     * dismiss and reload extras.
     */
    public void onNewIntent(Intent intent) {
        DcmLog.enter(TAG, "onNewIntent");
        checkIntent(intent);
        DcmLog.exit(TAG, "onNewIntent");
    }

    @Override
    public void onPause() {
        DcmLog.enter(TAG, "onPause");
        super.onPause();
        DcmLog.exit(TAG, "onPause");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume ");
        boolean isStopCalled = isStopCalled();
        DcmLog.d(TAG, "onResume isStopCalled = " + isStopCalled);
        super.onResume();
        if (isFragmentOnTop()) {
            DcmLog.d(TAG, "onResume mIsIssueCardProcessing = " + mIsIssueCardProcessing);
            boolean isDialogVisible = isDialogVisible();
            DcmLog.d(TAG, "onResume isDialogVisible = " + isDialogVisible);

            boolean isAppStartDone = mCardInfoSyncViewModel.getFirstDisplayAfterAppBootDone();
            DcmLog.d(TAG, "onResume isAppStartDone = " + isAppStartDone);
            DcmLog.d(TAG, "onResume mFirstStart = " + mFirstStart);
            // && binds tighter than ||. The reload runs when no issue is in progress and at least
            // one of these holds: the fragment was stopped while no dialog was showing, the first
            // display after app boot is not done yet, or this is the first start. Example:
            // stopped, no dialog, boot display done and not first start gives a reload. With
            // mIsIssueCardProcessing true, nothing reloads, even on first start.
            if (!mIsIssueCardProcessing
                    && (!isDialogVisible && isStopCalled || !isAppStartDone || mFirstStart)) {
                // Only the first start or a pending main-card change drops the last-time data and
                // forces an update; other reloads just call onDisplay.
                if (mIsSettingMainCard || mFirstStart) {
                    mTabViewModel.dalteTecInfoRemoveLastTime();
                    mTabViewModel.forceUpdate();
                }
                mTabViewModel.onDisplay();
                mFirstStart = false;
            }
        }
        // The display event waits for the next layout pass. Clearing mIsSendedDisplayEvent
        // afterwards lets displaySyncedScreenByType send one again after the next result.
        if (isFragmentOnTop()) {
            // Display event is sent only when current Fragment is on top.
            sendDisplayEventOnResume();
            mIsSendedDisplayEvent = false;
        }
        DcmLog.exit(TAG, "onResume ");
    }

    /**
     * Called when the tab is selected. The first time, it forces a full reload. After that, it
     * reloads only if the view model says cards should be fetched and otherwise reports the
     * current screen status; in both later cases it schedules the display event.
     */
    @Override
    public void onShowFragment() {
        DcmLog.enter(TAG, "onShowFragment");
        DcmLog.d(TAG, "onShowFragment mFirstStart : " + mFirstStart);

        if (mFirstStart) {
            mFirstStart = false;
            mTabViewModel.dalteTecInfoRemoveLastTime();
            mTabViewModel.forceUpdate();
            mTabViewModel.onDisplay();
        } else {
            if (mTabViewModel.shouldGetCard()) {
                mTabViewModel.onDisplay();
            } else {
                // Even if onDisplay is not called, the screen status is sent.
                sendScreenStatusOnResume();
            }
            sendDisplayEventOnResume();
        }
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
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            DcmLog.d(TAG, "savedInstanceState == null");
        } else {
            DcmLog.d(TAG, "savedInstanceState != null");
        }
        // Without a context the method returns before setting up the adapters, decorations, scroll
        // listener and skeleton animator, all of which the result handlers use.
        Context context = getContext();
        if (context == null) {
            DcmLog.exit(TAG, "onViewCreated context is null");
            return;
        }
        // Set adapter
        mCardListAdapterForId = new CardListAdapter(context, getViewLifecycleOwner(), mTabViewModel, null);
        // Two separate adapters over the same view model. updateCardList fills the ID adapter with
        // non-house cards and the house adapter with house cards.
        mCardListAdapterForHouse = new CardListAdapter(context, getViewLifecycleOwner(), mTabViewModel, null);

        // Each list gets its own layout manager and decoration. The scroll listener set below lets
        // pull-to-refresh act only while the outer scroll view is at the top: scrollY 0 enables
        // it, and scrollY 40 disables it.
        mCardListForId.idCardRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mCardListForId.idCardRecyclerView.setAdapter(mCardListAdapterForId);
        mCardListForId.idCardRecyclerView.addItemDecoration(new CardListItemDecoration(context));

        mCardListForHouse.houseCardRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mCardListForHouse.houseCardRecyclerView.setAdapter(mCardListAdapterForHouse);
        mCardListForHouse.houseCardRecyclerView.addItemDecoration(new CardListItemDecoration(context));
        // Pull to refresh is operable only when the main scroll view is at the top
        mBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                -> mBinding.pullToRefresh.setCanOperablePosition(scrollY <= 0));
        // The animator must exist before any setLoadingState call, because setAnimationSkeleton
        // starts or cancels it directly.
        initAnimationSkeleton();
        DcmLog.exit(TAG, "onViewCreated");
    }

    /**
     * Picks the first skeleton card's height from two flags. Expired and without payment support
     * gives dp_158. Exactly one of expired or no payment support gives dp_135. Neither gives
     * dp_111. Worked cases: (false, true) is the default dp_111, (true, true) and (false, false)
     * give dp_135, and (true, false) gives dp_158.
     */
    private void autoSizeSkeleton1(boolean hasExpiredCard, boolean hasIdPaymentSupportCard) {
        DcmLog.enter(TAG, "autoSizeSkeleton1 isCardExpire: " + hasExpiredCard + " isCardPaymentSupport: " + hasIdPaymentSupportCard);
        ViewGroup.LayoutParams layoutParams = mSkeleton1.getRoot().getLayoutParams();
        int height = getResources().getDimensionPixelSize(R.dimen.dp_111);
        if (hasExpiredCard && !hasIdPaymentSupportCard) {
            height = getResources().getDimensionPixelSize(R.dimen.dp_158);
        } else if (hasExpiredCard || !hasIdPaymentSupportCard) {
            height = getResources().getDimensionPixelSize(R.dimen.dp_135);
        }
        layoutParams.height = height;
        mSkeleton1.getRoot().setLayoutParams(layoutParams);
        DcmLog.exit(TAG, "autoSizeSkeleton1 height: " + height);
    }

    /**
     * Handles three independent extras in order: an issue-card request, a request to dismiss card
     * details, and a reload request. More than one can apply to the same intent, and resetIntent
     * runs at the end on every path.
     */
    private void checkIntent(Intent intent) {
        DcmLog.enter(TAG, "checkIntent");
        // Anything other than a CardIssueInfo under this key, including a missing extra, skips the
        // issue branch.
        Serializable object = intent.getSerializableExtra("INTENT_ISSUER_CARD_PARAM");
        if (object instanceof CardIssueInfo) {
            CardIssueInfo issueCardParam = (CardIssueInfo) object;
            // Start loading
            mTabViewModel.doIssueCard(issueCardParam.getErrorCode(), issueCardParam.getCardName(),
                    issueCardParam.getCardTitle(), issueCardParam.getCardCode(), issueCardParam.getLinkageData(),
                    issueCardParam.getDisableForeground(), issueCardParam.getCardKind());
            // setLoadingState runs before the LOADING screen, so the skeleton animation and the
            // back-press block are already active while it shows.
            setLoadingState(true);
            displaySyncedScreenByType(CardTabViewModel.ScreenAction.LOADING);
            // The issue mode is kept on the view model, where the issue-card observer reads it to
            // choose the success toast.
            mTabViewModel.mIssueCardCase = issueCardParam.getIssueMode();
            // Only the register and withdraw modes reset the store review count.
            if (mTabViewModel.mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER
                    || mTabViewModel.mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_WITHDRAW) {
                mTabViewModel.initStoreReviewCount();
            }
            mIsIssueCardProcessing = true;
            // Card detail screen, existing after issue card process, should be dismissed.
            dismissCardDetailBottomSheet();
        }
        if (intent.getBooleanExtra("INTENT_MOVE_TO_TAB_BASE_DISMISS_CARD_DETAIL", false)) {
            dismissCardDetailBottomSheet();
        }
        // A reload request drops the last-time data and forces an update, the same sequence
        // onResume uses on first start.
        if (intent.getBooleanExtra("INTENT_MOVE_TO_TAB_BASE_RELOAD_CARD_LIST", false)) {
            DcmLog.d(TAG, "reload card list when intent param RELOAD_CARD_LIST is true");
            mTabViewModel.dalteTecInfoRemoveLastTime();
            mTabViewModel.forceUpdate();
            mTabViewModel.onDisplay();
        }

        resetIntent();
        DcmLog.exit(TAG, "checkIntent");
    }

    /**
     * Dismisses every CardDetailDialogFragment held by the activity's fragment manager, not just
     * mCardDetailBottomSheet. Without an attached activity it returns silently.
     */
    private void dismissCardDetailBottomSheet() {
        DcmLog.enter(TAG, "dismissCardDetailBottomSheet");
        if (getActivity() == null) {
            return;
        }
        List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i) instanceof CardDetailDialogFragment) {
                ((CardDetailDialogFragment) fragmentList.get(i)).dismiss();

            }
        }
        DcmLog.exit(TAG, "dismissCardDetailBottomSheet");
    }

    /**
     * Shorthand that also writes the status back to the shared sync view model.
     */
    private void displaySyncedScreenByType(CardTabViewModel.ScreenAction type) {
        displaySyncedScreenByType(type, true);
    }

    /**
     * Single place that switches the tab between the list, loading, empty and failed layouts for a
     * ScreenAction. It optionally publishes the status, updates rows and buttons for a main-card
     * change, and opens or blocks the bottom navigation. For any type other than LOADING and
     * CHANGE_MAIN_CARD, it also ends the loading state and sends analytics.
     */
    private void displaySyncedScreenByType(CardTabViewModel.ScreenAction type, boolean shouldUpdateArea) {
        DcmLog.enter(TAG, "displaySyncedScreenByType, type: " + type + ", should: " + shouldUpdateArea);
        // observeCardSyncData passes false, so a status received from another tab is not published
        // again, which would feed it straight back to that observer.
        if (shouldUpdateArea) {
            //check and update synchronized Card Area Information
            updateCardAreaStatus(type);
        }
        // Example: LIST_CARD with two ID cards and no house cards shows only the ID group, because
        // each group also needs its adapter to hold at least one item.
        boolean isItemList = CardTabViewModel.ScreenAction.LIST_CARD.equals(type)
                || CardTabViewModel.ScreenAction.MAIN_CARD.equals(type)
                || CardTabViewModel.ScreenAction.CHANGE_MAIN_CARD.equals(type);
        mBinding.groupIdListCard.setVisibility(
                isItemList && mCardListAdapterForId.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        mBinding.groupHouseListCard.setVisibility(
                isItemList && mCardListAdapterForHouse.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        mBinding.cardToolbarButton.setVisibility(
                CardTabViewModel.ScreenAction.LIST_CARD.equals(type) ? View.GONE : View.VISIBLE);
        // Marks rows for a main-card change or re-enables the buttons; see
        // updateListItemsToLoadingStatus.
        updateListItemsToLoadingStatus(type);
        // The toolbar stays visible for the list types, LOADING and EMPTY_CARD. For FAILED, for
        // example, it is hidden.
        mBinding.cardToolbar.setVisibility(
                !isItemList && !CardTabViewModel.ScreenAction.LOADING.equals(type)
                        && !CardTabViewModel.ScreenAction.EMPTY_CARD.equals(type)
                        && !CardTabViewModel.ScreenAction.CHANGE_MAIN_CARD.equals(type) ? View.GONE : View.VISIBLE);

        FragmentActivity activity = getActivity();

        // The required group appears only on LIST_CARD and CHANGE_MAIN_CARD.
        if (!CardTabViewModel.ScreenAction.LIST_CARD.equals(type)
                && !CardTabViewModel.ScreenAction.CHANGE_MAIN_CARD.equals(type)) {
            mBinding.groupRequired.setVisibility(View.GONE);
        } else {
            mBinding.groupRequired.setVisibility(View.VISIBLE);
        }

        mBinding.cardToolbarButton.setVisibility(
                CardTabViewModel.ScreenAction.EMPTY_CARD.equals(type) ? View.GONE : View.VISIBLE);
        mCardEmptyBinding.getRoot().setVisibility(
                CardTabViewModel.ScreenAction.EMPTY_CARD.equals(type) ? View.VISIBLE : View.GONE);
        mCardErrorBinding.getRoot().setVisibility(
                CardTabViewModel.ScreenAction.FAILED.equals(type) ? View.VISIBLE : View.GONE);
        mCardLoadingBinding.getRoot().setVisibility(
                CardTabViewModel.ScreenAction.LOADING.equals(type) ? View.VISIBLE : View.GONE);


        // No card or failed: disable the change model button.
        if (CardTabViewModel.ScreenAction.EMPTY_CARD.equals(type)
                || CardTabViewModel.ScreenAction.FAILED.equals(type)) {
            // The change-model button stays disabled until updateCardList sets the state again
            // from the cards' validity.
            mTabViewModel.setChangeModelBtnEnableState(false);
        }

        // Bottom navigation is blocked only during LOADING, and LOADING also suppresses the tab's
        // operations. EMPTY_CARD, FAILED and LIST_CARD release operations unless the call comes
        // from a sync from another tab. MAIN_CARD and CHANGE_MAIN_CARD leave operations as they
        // are, so other handlers release them.
        if (activity instanceof TabBaseActivity) {
            TabBaseActivity tabBaseActivity = (TabBaseActivity) activity;
            // for change tab when loading
            tabBaseActivity.setBottomNavigationClick(!CardTabViewModel.ScreenAction.LOADING.equals(type));
            if (CardTabViewModel.ScreenAction.LOADING.equals(type)) {
                // update card list is processing and suppress all actions
                tabBaseActivity.suppressOperations();
            }
            if ((CardTabViewModel.ScreenAction.EMPTY_CARD.equals(type)
                    || CardTabViewModel.ScreenAction.FAILED.equals(type)
                    || CardTabViewModel.ScreenAction.LIST_CARD.equals(type))
                    && !mIsCardSyncData) {
                tabBaseActivity.releaseOperations();
            }
        }
        // Any type other than LOADING and CHANGE_MAIN_CARD ends loading. The issue flag clears,
        // and the skeleton returns to its default layout: first card at dp_111, all three cards
        // and the header visible, house margin hidden. Pull-to-refresh, back press and the
        // animation are then reset through setLoadingState.
        if (!CardTabViewModel.ScreenAction.LOADING.equals(type)
                && !CardTabViewModel.ScreenAction.CHANGE_MAIN_CARD.equals(type)) {
            mIsIssueCardProcessing = false;
            // set Default autoSizeSkeleton1 when screen end the loading state.
            autoSizeSkeleton1(false, true);
            mSkeleton1.setVisibilitySkeleton(View.VISIBLE);
            mSkeleton2.setVisibilitySkeleton(View.VISIBLE);
            mSkeleton3.setVisibilitySkeleton(View.VISIBLE);
            mBinding.loadingMarginMainCardHouse.setVisibility(View.GONE);
            mCardLoadingBinding.skeletonHeader.setVisibility(View.VISIBLE);
            setLoadingState(false);
            // The display event is sent at most once until onResume clears the flag. A false
            // return while the tab is not on top leaves it to be tried on a later call.
            if (!mIsSendedDisplayEvent) {
                mIsSendedDisplayEvent = sendDisplayEvent();
            }
            // MAIN_CARD results skip the status report here.
            if (!CardTabViewModel.ScreenAction.MAIN_CARD.equals(type)) {
                sendScreenStatus(false);
            }
        }
        DcmLog.exit(TAG, "displaySyncedScreenByType");
    }

    /**
     * The add button always follows doEnable. The toolbar button is touched only when the view
     * model reports change-model as enabled, so enabling here never overrides a disabled
     * change-model state.
     */
    private void enableButtons(boolean doEnable) {
        DcmLog.enter(TAG, "enableButtons " + doEnable);
        mBinding.cardAddButton.setEnabled(doEnable);
        if (mTabViewModel.isChangeModelBtnEnable()) {
            mBinding.cardToolbarButton.setEnabled(doEnable);
        }
        DcmLog.exit(TAG, "enableButtons");
    }

    /**
     * Reacts only when the completed dialog's code equals dialog_b29. In that case it releases
     * operations, ends loading, shows FAILED and reports status with the error flag; any other
     * code is ignored.
     */
    private void handleNorvoMexDialog(int resultHandlerOptionCode) {
        DcmLog.enter(TAG, "handleNorvoMexDialog");
        if (R.id.dialog_b29 == resultHandlerOptionCode) {
            TabBaseActivity activity = getTabBaseActivityIfExists();
            if (activity != null) {
                activity.releaseOperations();
            }
            setLoadingState(false);
            displaySyncedScreenByType(CardTabViewModel.ScreenAction.FAILED);
            sendScreenStatus(true);
        }
        DcmLog.exit(TAG, "handleNorvoMexDialog");
    }

    /**
     * Builds, but does not start, an ARGB animator between the two skeleton colours. Each frame
     * applies the same colour to the three skeleton cards and the header, so they pulse together.
     */
    private void initAnimationSkeleton() {
        DcmLog.enter(TAG, "initAnimationSkeleton");
        mValueAnimator = ValueAnimator.ofArgb(getResources().getColor(R.color.card_skeleton_card_background_color_start),
                getResources().getColor(R.color.card_skeleton_card_background_color_end));
        mValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setDuration(SKELETON_DURATION_TIME);
        mValueAnimator.addUpdateListener(animation -> {
            int animatedValue = (int) animation.getAnimatedValue();
            mSkeleton1.setColorSkeleton(animatedValue);
            mSkeleton2.setColorSkeleton(animatedValue);
            mSkeleton3.setColorSkeleton(animatedValue);
            mCardLoadingBinding.skeletonHeader.setCardBackgroundColor(animatedValue);
        });
        DcmLog.exit(TAG, "initAnimationSkeleton");
    }

    /**
     * A pull starts the skeleton animation, which also suppresses operations, and then asks the
     * view model to refresh. REJECT_PULL_TO_REFRESH or the end of loading stops the pull
     * animation.
     */
    private void initPullToRefresh() {
        DcmLog.enter(TAG, "initPullToRefresh");
        mBinding.pullToRefresh.setCanPullToRefresh(true);
        mBinding.pullToRefresh.setPullToRefreshCallback(() -> {
            setAnimationSkeleton(true);
            mTabViewModel.onPullToRefresh();
        });
        DcmLog.exit(TAG, "initPullToRefresh");
    }

    /**
     * Applies a card status that another tab published through the shared sync view model. When
     * this tab is on top it ignores the update, since this tab is the one publishing. Screens are
     * shown with shouldUpdateArea false, so nothing is published back.
     */
    private void observeCardSyncData(CardInfoSyncStatusData info) {
        DcmLog.enter(TAG, "observeCardSyncData");
        if (isFragmentOnTop()) {
            DcmLog.exit(TAG, "observeCardSyncData current tab is CardTabFragment");
            return;
        }
        // Set for the duration of the switch, so displaySyncedScreenByType does not release
        // operations.
        mIsCardSyncData = true;
        CardViewStatus cardViewStatus = info.getCardViewStatus();
        // CARD_INFO_LOADING changes nothing. CARD_EXIST shows the list if there are cards,
        // otherwise FAILED. CARD_ERROR_MAIN_CARD_NOT_EXIST shows the list if there are cards,
        // otherwise EMPTY_CARD. CARD_UNREGISTERED shows EMPTY_CARD, and any other status releases
        // operations and shows FAILED. The list is always shown as LIST_CARD, never as MAIN_CARD.
        switch (cardViewStatus) {
            case CARD_INFO_LOADING:
                break;
            case CARD_EXIST:
                if (!CollectionUtils.isEmpty(info.getCardInfoList())) {
                    mCurrentCardInfoList = info.getCardInfoList();
                    updateCardList(false, info.getCardInfoList(), false);
                } else {
                    displaySyncedScreenByType(CardTabViewModel.ScreenAction.FAILED, false);
                }
                break;
            case CARD_ERROR_MAIN_CARD_NOT_EXIST:
                if (!CollectionUtils.isEmpty(info.getCardInfoList())) {
                    mCurrentCardInfoList = info.getCardInfoList();
                    updateCardList(false, info.getCardInfoList(), false);
                } else {
                    displaySyncedScreenByType(CardTabViewModel.ScreenAction.EMPTY_CARD, false);
                }
                break;
            case CARD_UNREGISTERED:
                displaySyncedScreenByType(CardTabViewModel.ScreenAction.EMPTY_CARD, false);
                break;
            default:
                TabBaseActivity activity = getTabBaseActivityIfExists();
                if (activity != null) {
                    activity.releaseOperations();
                }
                displaySyncedScreenByType(CardTabViewModel.ScreenAction.FAILED, false);
                break;
        }
        // mFirstStart is cleared as well, so a later onShowFragment does not force a reload of
        // data that has just been synced.
        mIsCardSyncData = false;
        mFirstStart = false;
        DcmLog.exit(TAG, "observeCardSyncData");
    }

    /**
     * Dispatches one-off UI actions from the view model: navigation to other activities, toasts,
     * hint and detail sheets, main-card setting, and customize-info error dialogs.
     */
    private void observeCardTabEvent(CardTabEvent event) {
        DcmLog.enter(TAG, "Event.onChanged action : " + event.getAction());
        FragmentActivity activity = getActivity();
        switch (event.getAction()) {
            case LOADING:
                setLoadingState(true);
                displaySyncedScreenByType(CardTabViewModel.ScreenAction.LOADING);
                break;
            case TO_CHANGE_MODEL:
                if (activity != null) {
                    startActivity(new Intent(activity, ChangeModelActivity.class));
                    mTabViewModel.sendStartSaveCardEvent();
                }
                break;
            case TO_ADD_CARD:
            case TO_REGISTER_CARD:
                if (activity != null) {
                    startActivity(new Intent(activity, CardSelectionActivity.class).
                            putExtra("INTENT_MOVE_FROM", HomeCardTabKeys.fromCardTabKey));
                    String screenName;
                    String screenCode;
                    String screenDetail;
                    // TO_ADD_CARD reports screen code E01 with detail card_list, and
                    // TO_REGISTER_CARD reports E01-02 with card_list_none. These are the same
                    // pairs sendDisplayEvent picks for the with-cards and no-cards cases.
                    if (event.getAction() == CardTabViewModel.ScreenAction.TO_ADD_CARD) {
                        screenName = "\u30ab\u30fc\u30c9\u753b\u9762";
                        screenCode = "E01";
                        screenDetail = "card_list";
                    } else {
                        screenName = "\u30ab\u30fc\u30c9\u753b\u9762(\u4e21\u65b9\u767b\u9332\u306a\u3057)";
                        screenCode = "E01-02";
                        screenDetail = "card_list_none";
                    }
                    mTabViewModel.sendStartSetCardEvent(screenName, TAG, screenCode,
                            screenDetail);
                }
                break;
            case TO_MAIN_CARD_SETTING_DONE:
                // The toast is skipped while a card detail sheet is open; "cardInfo" is the tag
                // showCardDetailBottomSheet uses.
                if (activity != null && activity.getSupportFragmentManager().findFragmentByTag("cardInfo") == null) {
                    Toast.makeText(getContext(), R.string.toast_tst03_text, Toast.LENGTH_SHORT).show();
                }
                break;
            case TO_MAIN_CARD_SETTING:
                // mMainCardInfo is replaced before validation. A card without a name returns early
                // but still overwrites the previous value, and mIsSettingMainCard stays unchanged.
                mMainCardInfo = event.getCardInfo();
                if (mMainCardInfo == null || mMainCardInfo.getName() == null) {
                    DcmLog.d(TAG, "Event.onChanged cloud card info is invalid");
                    return;
                }
                // The flag is set before setMainCard, so the next list or get-card-info result is
                // handled as part of the main-card change.
                mIsSettingMainCard = true;
                setMainCard();
                break;
            case TO_COMPANY_CONTACT:
                // Needs issuer code, pattern number and publish app type. If any of them is null,
                // or the built URL is empty, nothing opens.
                DalteTecInfo dalteTecInfo = event.getCardInfo();
                if (dalteTecInfo != null) {
                    String issuerCode = dalteTecInfo.getIssuerCode();
                    String patternNumber = dalteTecInfo.getPatternNumber();
                    String appType = dalteTecInfo.getPublishAppType();
                    if (issuerCode == null || patternNumber == null || appType == null) {
                        DcmLog.d(TAG, "Event.onChanged dalteTecInfo is null");
                        return;
                    }
                    CustomizeModelGetter getter = mTabViewModel.getCustomizeModelGetter();
                    getter.setCardInfo(issuerCode, patternNumber, appType);
                    String url = getter.getCardInfoUrl(R.string.CP_CardInfomationUrl);
                    if (url.isEmpty()) {
                        DcmLog.d(TAG, "Event.onChanged card information url is invalid");
                        return;
                    }
                    if (getActivity() != null) {
                        showWebContents(getActivity(), url);
                    }
                }
                break;
            case TO_HOW_CHANGE_MODEL:
                // start Activity : IntroduceModelChange
                startActivity(new Intent(requireActivity(), IntroduceModelChangeActivity.class));
                break;
            case TO_CARD_DETAIL:
                showCardDetailBottomSheet(event.getCardInfo());
                break;
            case TO_HINT_MAIN_CARD:
                showBottomSheet(HintBottomSheetDialogFragment.HintKind.MAIN_CARD);
                break;
            case TO_HINT_ID_CARD:
                showBottomSheet(HintBottomSheetDialogFragment.HintKind.ID_CARD);
                break;
            case TO_HINT_HOUSE_CARD:
                showBottomSheet(HintBottomSheetDialogFragment.HintKind.HOUSE_CARD);
                break;
            case CONFIRM_VERSION_UP_CUSTOMIZE:
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_p04).show();
                break;
            case FORMAT_ERROR_CUSTOMIZE:
                // Stops the pull animation, releases operations and reports status before showing
                // dialog_b18. In observeDialogLiveData, answering b18 shows dialog_a05, and
                // answering a05 closes the app.
                if (activity instanceof TabBaseActivity) {
                    mBinding.pullToRefresh.startPullToRefreshAnimation(false, true);
                    ((TabBaseActivity) activity).releaseOperations();
                    sendScreenStatus(false);
                }
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_b18).show();
                break;
            // Shows dialog_a05 directly, and its button closes the app; unlike the format error,
            // the pull animation is not stopped here.
            case CONNECTION_ERROR_CUSTOMIZE:
                if (activity instanceof TabBaseActivity) {
                    ((TabBaseActivity) activity).releaseOperations();
                    sendScreenStatus(false);
                }
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
                break;
            case CUSTOM_INFO_ERROR_HANDLER:
                if (activity instanceof TabBaseActivity) {
                    ((TabBaseActivity) activity).releaseOperations();
                    sendScreenStatus(false);
                }
                // The handler dialog is shown only when the event carries a result. A retry then
                // goes to retryGetCustomInfo through mOnGetCustomizeInfoErrorHandlerCallback.
                if (event.getProcessingResult() != null) {
                    mResultErrorHandler.processResult(this,
                            event.getProcessingResult(), mOnGetCustomizeInfoErrorHandlerCallback,
                            RESULT_HANDLER_CUSTOM_INFO_ERROR);
                }
                break;
            // Refresh refused: stops the pull animation and hands control back without reloading.
            case REJECT_PULL_TO_REFRESH:
                if (activity instanceof TabBaseActivity) {
                    mBinding.pullToRefresh.startPullToRefreshAnimation(false, true);
                    ((TabBaseActivity) activity).releaseOperations();
                    sendScreenStatus(false);
                }
                break;
        }
        DcmLog.exit(TAG, "Event.onChanged");
    }

    private void observeChangeModelState(boolean doEnabled) {
        DcmLog.enter(TAG, "observeChangeModelState " + doEnabled);
        mBinding.cardToolbarButton.setEnabled(doEnabled);
        DcmLog.exit(TAG, "observeChangeModelState");
    }

    /**
     * Handles a card list result. A null item list shows FAILED, and an empty one clears both
     * adapters and shows EMPTY_CARD. Otherwise getVisible chooses between a full rebuild through
     * updateCardList and an in-place swap of the main card within the current adapter lists.
     * getSelected decides whether analytics and status are sent.
     */
    private void observeDalteTecInfoEvent(ListItemBase event) {
        DcmLog.enter(TAG, "observeDalteTecInfoEvent");
        TabBaseActivity activity = getTabBaseActivityIfExists();

        if (event == null) {
            DcmLog.exit(TAG, "observeDalteTecInfoEvent event is null");
            return;
        }
        List<DalteTecInfo> data = event.getItems();
        // Stored before the null and empty checks, so updateCardAreaStatus publishes the same
        // list, null included.
        mCurrentCardInfoList = data;

        if (data == null) {
            displaySyncedScreenByType(CardTabViewModel.ScreenAction.FAILED);
        } else if (data.isEmpty()) {
            mCardListAdapterForId.setCurrentList(null);
            mCardListAdapterForHouse.setCurrentList(null);
            displaySyncedScreenByType(CardTabViewModel.ScreenAction.EMPTY_CARD);
        } else {
            DcmLog.i(TAG, "observeDalteTecInfoEvent isNeedResort : " + event.getVisible());
            // Operations are released when the result is not selected or a main-card change was
            // pending, and the pending flag is cleared here.
            if ((!event.getSelected() || mIsSettingMainCard) && activity != null) {
                activity.releaseOperations();
                mIsSettingMainCard = false;
            }
            // In-place swap: both adapters keep their order, and at most two rows per list change.
            // Without a stored main card or its CID there is nothing to swap, so operations are
            // released and the method returns without changing the screen.
            if (!event.getVisible()) {
                //update MainCard Card Info
                if (mMainCardInfo == null || mMainCardInfo.getCid() == null) {
                    DcmLog.exit(TAG, "mMainCardInfo is null or it's cid is null");
                    if (activity != null) {
                        activity.releaseOperations();
                        sendScreenStatus(false);
                    }
                    return;
                }
                if (!event.getSelected() || mIsSettingMainCard) {
                    if (activity != null) {
                        activity.releaseOperations();
                        mIsSettingMainCard = false;
                    }
                }
                // The new main card is taken from the fresh data by exact CID match. If it is
                // missing, the method returns and both adapters keep their current lists.
                DalteTecInfo newMainCard = null;
                for (int index = 0; index < data.size(); index++) {
                    DalteTecInfo card = data.get(index);
                    if (mMainCardInfo.getCid().equals(card.getCid())) {
                        newMainCard = card;
                        DcmLog.d(TAG, "find main card in data : " + newMainCard);
                        break;
                    }
                }
                if (newMainCard == null) {
                    DcmLog.exit(TAG, "exit : can not find main card in data : " + newMainCard);
                    return;
                }
                // search main card in idCardList
                ArrayList<DalteTecInfo> idCardList = null;
                // Index of the new main card in the current ID list, or -1 if it is not there. The
                // search compares CIDs with TextUtils.equals, so two null CIDs count as a match.
                int cardIdIndex = -1;
                if (mCardListAdapterForId != null && mCardListAdapterForId.getCurrentList() != null) {
                    idCardList = new ArrayList<>(mCardListAdapterForId.getCurrentList());
                    for (int index = 0; index < idCardList.size(); index++) {
                        DalteTecInfo card = idCardList.get(index);
                        if (TextUtils.equals(newMainCard.getCid(), card.getCid())) {
                            DcmLog.d(TAG, "find mainCard in idCardList :" + card);
                            cardIdIndex = index;
                            break;
                        }
                    }
                }
                DalteTecInfo mainCardInIdCardList = null;
                int originalMainCardIndex = -1;
                // Finds the row currently flagged as main card (the last one if several are
                // flagged) and makes every row clickable again, undoing the setClickable(false)
                // from updateListItemsToLoadingStatus.
                if (idCardList != null) {
                    for (int index = 0; index < idCardList.size(); index++) {
                        DalteTecInfo card = idCardList.get(index);
                        if (card.isMainCard()) {
                            mainCardInIdCardList = card;
                            DcmLog.d(TAG, "find origin maincard in idCardList : " + mainCardInIdCardList + "in position :" + index);
                            originalMainCardIndex = index;
                        }
                        card.setClickable(true);
                    }
                }
                // replace the previous main card with its current data
                if (mainCardInIdCardList != null) {
                    // The old main row is swapped for the fresh data entry with the same issuer
                    // code and pattern number. The new main card is then written at its own index,
                    // so if both indexes are the same, the new main card wins. Example: [A(main),
                    // B] with B chosen becomes [fresh A, new B].
                    for (int index = 0; index < data.size(); index++) {
                        DalteTecInfo card = data.get(index);
                        if (TextUtils.equals(mainCardInIdCardList.getIssuerCode(), card.getIssuerCode())
                                && TextUtils.equals(mainCardInIdCardList.getPatternNumber(), card.getPatternNumber())) {
                            DcmLog.d(TAG, "reset origin maincard to subcard in idCardList : " + card);
                            idCardList.set(originalMainCardIndex, card);
                            break;
                        }
                    }
                }
                // Runs only when the new main card sits in this list; idCardList is non-null
                // whenever cardIdIndex was set.
                if (cardIdIndex != -1) {
                    idCardList.set(cardIdIndex, newMainCard);
                }
                if (mCardListAdapterForId != null) {
                    mCardListAdapterForId.setCurrentList(idCardList);
                }
                DcmLog.d(TAG, "observeDalteTecInfoEventmain card is in the idCardList");
                //search Main Card in mCardListAdapterForHouse
                ArrayList<DalteTecInfo> houseCardList = null;
                // Same two passes as for the ID list, applied to the house list.
                int cardHouseIndex = -1;
                if (mCardListAdapterForHouse != null && mCardListAdapterForHouse.getCurrentList() != null) {
                    houseCardList = new ArrayList<>(mCardListAdapterForHouse.getCurrentList());
                    for (int index = 0; index < houseCardList.size(); index++) {
                        DalteTecInfo card = houseCardList.get(index);
                        if (TextUtils.equals(newMainCard.getCid(), card.getCid())) {
                            DcmLog.d(TAG, "find mainCard in houseCardList :" + card);
                            cardHouseIndex = index;
                            break;
                        }
                    }
                }
                DalteTecInfo mainCardInHouseCardList = null;
                int originHouseIndex = -1;
                if (houseCardList != null) {
                    for (int index = 0; index < houseCardList.size(); index++) {
                        DalteTecInfo card = houseCardList.get(index);
                        if (card.isMainCard()) {
                            mainCardInHouseCardList = card;
                            originHouseIndex = index;
                            DcmLog.d(TAG, "find origin maincard in houseCardList : " + mainCardInHouseCardList + "in position :" + index);
                        }
                        card.setClickable(true);
                    }
                }

                // replace the previous main card with its current data
                if (mainCardInHouseCardList != null) {
                    for (int index = 0; index < data.size(); index++) {
                        DalteTecInfo card = data.get(index);
                        if (TextUtils.equals(mainCardInHouseCardList.getIssuerCode(), card.getIssuerCode())
                                && TextUtils.equals(mainCardInHouseCardList.getPatternNumber(), card.getPatternNumber())) {
                            DcmLog.d(TAG, "reset origin maincard to subcard in HouseCardList : " + card);
                            houseCardList.set(originHouseIndex, card);
                            break;
                        }
                    }
                }
                if (cardHouseIndex != -1) {
                    houseCardList.set(cardHouseIndex, newMainCard);
                }
                if (mCardListAdapterForHouse != null) {
                    mCardListAdapterForHouse.setCurrentList(houseCardList);
                }
                DcmLog.d(TAG, "observeDalteTecInfoEventmain card is in the houseCardList and refresh data list");
                // The swapped lists are shown as LIST_CARD, which publishes mCurrentCardInfoList
                // to the other tabs.
                displaySyncedScreenByType(CardTabViewModel.ScreenAction.LIST_CARD);

            } else {
                // update card list
                updateCardList(event.getSelected(), data, true);
            }
            // For non-selected results, sends the finished analytics event with the E01 screen
            // code and the full data, then reports status.
            if (!event.getSelected()) {
                mTabViewModel.sendFinishSetCardEvent("\u30ab\u30fc\u30c9\u753b\u9762", TAG,
                        "E01",
                        "card_list", data);
                // UserProperty情報にカードの登録状況をセットする
                mTabViewModel.setUserPropertyCardStatusParam(data);
                sendScreenStatus(false);
            }
        }
        DcmLog.exit(TAG, "observeDalteTecInfoEvent");
    }

    private void observeDialogLiveData(DialogButtonEvent dialogEvent) {
        DcmLog.enter(TAG, "observeDialogLiveData");
        if (dialogEvent == null) {
            DcmLog.exit(TAG, "observeDialogLiveData event is null ");
            return;
        }
        // Routing by option code comes first. Events owned by a handler return here, and only
        // events whose code matches none of the eight constants reach the dialog-id checks.
        int optionCode = dialogEvent.getOptionCode();
        switch (optionCode) {
            case RESULT_HANDLER_GET_CARD_CID_ERROR:
            case RESULT_HANDLER_ISSUE_CARD_ERROR:
            case RESULT_HANDLER_ENABLE_CARD_ERROR:
            case RESULT_HANDLER_GET_MAIN_CARD_ERROR:
            case RESULT_HANDLER_LOGIN_ACCOUNT_CHECK:
            case RESULT_HANDLER_CUSTOM_INFO_ERROR:
            case RESULT_HANDLER_ILLEGAL_CARD_DELETE:
                mResultErrorHandler.processDialogButton(dialogEvent);
                DcmLog.exit(TAG, "observeDialogLiveData optionCode: " + optionCode);
                return;
            case RESULT_HANDLER_GET_CARD_INFO_ERROR:
                mGetCardInfoErrorHandler.processDialogButton(dialogEvent);
                DcmLog.exit(TAG, "observeDialogLiveData optionCode: " + optionCode);
                return;
            default:
                break;
        }
        int id = dialogEvent.getDialogId();
        DcmLog.d(TAG, " dialogEvent.onChanged id : " + id);
        // dialog_dig020, dialog_dig053 and dialog_a05 close the app on any button. dialog_b18
        // leads to dialog_a05, while dialog_p04 and dialog_dig062 look at which button was
        // pressed.
        if (id == R.id.dialog_dig020) {
            if (getActivity() != null) {
                AppUtil.closeApplication(getActivity());
            }
        } else if (id == R.id.dialog_dig053) {
            if (getActivity() != null) {
                AppUtil.closeApplication(getActivity());
            }
        } else if (id == R.id.dialog_a05) {
            if (getActivity() != null) {
                AppUtil.closeApplication(getActivity());
            }
        } else if (id == R.id.dialog_b18) {
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
        } else if (id == R.id.dialog_p04) {
            onConfirmCustomizeVersionUpDialogEvent(dialogEvent);
        } else if (id == R.id.dialog_dig062) {
            // Operations are blocked before the button is examined; a positive answer then re-runs
            // the main card check.
            TabBaseActivity activity = getTabBaseActivityIfExists();
            if (activity != null) {
                activity.suppressOperations();
            }
            onMainCardChangeReloadDialogEvent(dialogEvent);
        }
    }

    /**
     * Releases operations first, lets the handler show its dialog if a result exists, and shows
     * FAILED when the result is missing or not a success. Status is sent with the error flag set
     * in every case, success included.
     */
    private void observeEnableCardEvent(CardListResult event) {
        DcmLog.enter(TAG, "observeEnableCardEvent");
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            activity.releaseOperations();
        }

        ProcessingResult result = event.getResult();
        if (result != null) {
            mResultErrorHandler.processResult(this, event.getResult(), mOnErrorHandlerCallback,
                    RESULT_HANDLER_ENABLE_CARD_ERROR);
        }
        if (result == null || !result.isSuccess()) {
            DcmLog.d(TAG, "observeEnableCardEvent card reload");
            displaySyncedScreenByType(CardTabViewModel.ScreenAction.FAILED);
        }
        sendScreenStatus(true);
        DcmLog.exit(TAG, "observeEnableCardEvent");
    }

    /**
     * Shows FAILED only while a main-card change is pending. The flag is not cleared here, so it
     * stays set until a list event arrives.
     */
    private void observeGetCardInfoEvent(AbstractTaskResult event) {
        DcmLog.enter(TAG, "observeGetCardInfoEvent");
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            activity.releaseOperations();
        }

        ProcessingResult result = event.getResult();
        if (result != null) {
            mGetCardInfoErrorHandler.processResult(this, result,
                    mGetCardInfoErrorHandlerCallback, RESULT_HANDLER_GET_CARD_INFO_ERROR);
        }

        DcmLog.d(TAG, "observeGetCardInfoEvent" + mIsSettingMainCard + " mIsSettingMainCard");
        if (mIsSettingMainCard) {
            DcmLog.d(TAG, "observeGetCardInfoEvent card reload");
            displaySyncedScreenByType(CardTabViewModel.ScreenAction.FAILED);
        }
        sendScreenStatus(true);
        DcmLog.exit(TAG, "observeGetCardInfoEvent");
    }

    /**
     * Wires each result stream to its handler. Streams observed with this follow the fragment's
     * lifecycle; those observed with getViewLifecycleOwner follow the view's.
     */
    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");
        // The lambdas below call tabBaseActivity without null checks, so without a TabBaseActivity
        // host nothing is subscribed.
        TabBaseActivity tabBaseActivity = getTabBaseActivityIfExists();
        if (tabBaseActivity == null) {
            return;
        }

        mTabViewModel.mEnableCardErrorEventLiveData.observeSingle(this, event -> observeEnableCardEvent(event));
        mTabViewModel.mMutableIdCardInfo.observeSingle(this, event -> observeDalteTecInfoEvent(event));
        mTabViewModel.mGetCardInfoEvent.observeSingle(this, event -> observeGetCardInfoEvent(event));
        mTabViewModel.mChangeModelBtnEnableState.observeSingle(this, event -> observeChangeModelState(event));
        mTabViewModel.mEvent.observeSingle(getViewLifecycleOwner(), event -> observeCardTabEvent(event));

        mTabViewModel.mMainCardLiveData.observeSingle(getViewLifecycleOwner(), new Observer<MainCardCheckResult>() {
            @Override
            public void onChanged(MainCardCheckResult mainCardEvent) {
                ProcessingResult mainCardResult = mainCardEvent.getResult();
                if (mainCardResult != null && !mainCardResult.isSuccess()) {
                    tabBaseActivity.releaseOperations();
                    // Code 729 goes straight to FAILED with no dialog. Any other failure code is
                    // shown by the handler, which offers a retry.
                    if (mainCardResult.getCode() == 729) {
                        displaySyncedScreenByType(CardTabViewModel.ScreenAction.FAILED);
                    } else {
                        mResultErrorHandler.processResult(CardTabFragment.this,
                                mainCardResult, mResultErrorHandlerCallback, RESULT_HANDLER_GET_MAIN_CARD_ERROR);
                    }
                    sendScreenStatus(true);
                    return;
                }
                // Marked only after a successful check; until then, onResume keeps reloading.
                mCardInfoSyncViewModel.setFirstDisplayAfterAppBootDone(true);
                switch (mainCardEvent.getState()) {
                    case SUCCESS_MAIN_CARD_EXIST:
                        DcmLog.d(TAG, "GetMainDalteTec SUCCESS_MAIN_CARD_EXIST");
                        mTabViewModel.checkMainDalteTecInfo();
                        break;

                    // A changed main card asks the user through dialog_dig062. A positive answer
                    // clears the last-time data and checks again in
                    // onMainCardChangeReloadDialogEvent; other states do nothing.
                    case MAIN_CARD_CHECK_CHANGED:
                        tabBaseActivity.releaseOperations();
                        sendScreenStatus(false);
                        DialogBuilder.Message.get(CardTabFragment.this)
                                .dialogId(R.id.dialog_dig062).show();
                        DcmLog.d(TAG, "GetMainDalteTec request CHECKCHANGED");
                        break;
                    default:
                }
            }
        });
        // Only failures are handled, and getResult is used without a null check.
        mTabViewModel.mIllegalCardDeleteLiveData.observeSingle(getViewLifecycleOwner(), baseResult -> {
            if (!baseResult.getResult().isSuccess()) {
                tabBaseActivity.releaseOperations();
                mResultErrorHandler.processResult(this,
                        baseResult.getResult(),
                        mResultErrorHandlerCallback,
                        RESULT_HANDLER_ILLEGAL_CARD_DELETE);
            }
        });

        // Card CID result. Failures end loading and show FAILED for code 729, or the handler
        // dialog for any other code.
        mTabViewModel.mCardCidLiveData.observeSingle(getViewLifecycleOwner(), new Observer<DepositCardEvent>() {
            @Override
            public void onChanged(DepositCardEvent event) {
                ProcessingResult result = event.getResult();
                if (result != null && !result.isSuccess()) {
                    setLoadingState(false);
                    tabBaseActivity.releaseOperations();
                    if (result.getCode() == 729) {
                        displaySyncedScreenByType(CardTabViewModel.ScreenAction.FAILED);
                    } else {
                        mResultErrorHandler.processResult(CardTabFragment.this, result,
                                mResultErrorHandlerCallback, RESULT_HANDLER_GET_CARD_CID_ERROR);
                    }
                    sendScreenStatus(true);
                    DcmLog.d(TAG, "GetCardCidInfoEvent error");
                    return;
                }
                // The two checks below are independent. An unregistered status clears both lists
                // and mCurrentCardInfoList before showing EMPTY_CARD, and the user property is set
                // with null.
                if (event.getCardStatus() == DepositCardEvent.CardStatus.CARD_UNREGISTERED) {
                    // no current cards
                    mCardListAdapterForId.setCurrentList(null);
                    mCardListAdapterForHouse.setCurrentList(null);
                    mCurrentCardInfoList = null;
                    displaySyncedScreenByType(CardTabViewModel.ScreenAction.EMPTY_CARD);
                    DcmLog.d(TAG, "GetCardCidInfo CARD UNREGISTERED");
                    // UserProperty情報にカードの登録状況をセットする(カードなし)
                    mTabViewModel.setUserPropertyCardStatusParam(null);
                }
                // When no list request is needed, the current adapters are shown as LIST_CARD, and
                // analytics receive a one-item list holding the event's card.
                if (event.getListRequestState() == DepositCardEvent.ListRequestState.NOT_NEED_GET_CARD_LIST_REQUEST) {
                    displaySyncedScreenByType(CardTabViewModel.ScreenAction.LIST_CARD);
                    mTabViewModel.sendFinishSetCardEvent("\u30ab\u30fc\u30c9\u753b\u9762", TAG,
                            "E01",
                            "card_list", Collections.singletonList(event.getCardInfo()));
                    // UserProperty情報にカードの登録状況をセットする
                    mTabViewModel.setUserPropertyCardStatusParam(Collections.singletonList(event.getCardInfo()));
                    DcmLog.d(TAG, "GetCardCidInfo NOT NEED GET CARD LIST REQUEST");
                }
            }
        });
        // Issue-card result; getResult is used without a null check.
        mTabViewModel.mIssueCardLiveData.observeSingle(getViewLifecycleOwner(), new Observer<ExtendedResult>() {
            @Override
            public void onChanged(ExtendedResult event) {
                ProcessingResult result = event.getResult();
                int retCode = result.getCode();
                // Code 0 is success: it shows a toast for the register or update mode only, then
                // reloads without forceUpdate. Any other code ends the issue and releases
                // operations. It then shows LIST_CARD for 726 and FAILED otherwise, before passing
                // the result to the handler.
                if (retCode == 0) {
                    DcmLog.d(TAG, "issueCard request SUCCESS");
                    if (mTabViewModel.mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER) {
                        Toast.makeText(getContext(), R.string.toast_tst01_text, Toast.LENGTH_LONG).show();
                    } else if (mTabViewModel.mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_UPDATE) {
                        Toast.makeText(getContext(), R.string.toast_tst02_text, Toast.LENGTH_LONG).show();
                    }
                    mTabViewModel.dalteTecInfoRemoveLastTime();
                    mTabViewModel.onDisplay();
                } else {
                    DcmLog.d(TAG, "issueCard request ERROR");
                    mIsIssueCardProcessing = false;
                    tabBaseActivity.releaseOperations();
                    if (726 == retCode) {
                        displaySyncedScreenByType(CardTabViewModel.ScreenAction.LIST_CARD);
                    } else {
                        displaySyncedScreenByType(CardTabViewModel.ScreenAction.FAILED);
                    }
                    mResultErrorHandler.processResult(CardTabFragment.this,
                            result, mResultErrorHandlerCallback, RESULT_HANDLER_ISSUE_CARD_ERROR);
                    sendScreenStatus(true);
                }
            }
        });
        // Dialog button events arrive here from the fragment-scoped DialogViewModel.
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, event -> observeDialogLiveData(event));
        mTabViewModel.mLoginAccountEvent.observeSingle(getViewLifecycleOwner(), event -> observeLoginAccountEvent(event));

        // Statuses published by other tabs through the shared sync view model.
        mCardInfoSyncViewModel.mCardInfoSyncStatusData.observeSingle(getViewLifecycleOwner(), event -> observeCardSyncData(event));

        DcmLog.exit(TAG, "observeLiveData");
    }

    /**
     * A matching account hash continues with requestGetMainCard. A changed hash releases
     * operations and shows dialog_dig053, which closes the app when answered. Any other result
     * code shows dialog_dig020 with optional error detail.
     */
    private void observeLoginAccountEvent(LoginAccountEvent event) {
        DcmLog.enter(TAG, "observeLoginAccountEvent");
        if (event == null) {
            DcmLog.exit(TAG, "observeLoginAccountEvent event is null ");
            return;
        }
        TabBaseActivity tabBaseActivity = getTabBaseActivityIfExists();
        switch (event.getResultCode()) {
            case ACCOUNTHASH_CHECK_SAME:
                mTabViewModel.requestGetMainCard();
                break;
            case ACCOUNTHASH_CHECK_CHANGED:
                if (tabBaseActivity != null) {
                    tabBaseActivity.releaseOperations();
                    sendScreenStatus(false);
                }
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig053).show();
                break;
            default:
                if (tabBaseActivity != null) {
                    tabBaseActivity.releaseOperations();
                    sendScreenStatus(false);
                }

                // Detail is added only for a FelicaException with a non-zero ID. ID 12, for
                // example, gives "(12/" plus the type and ")"; every other case passes the initial
                // value unchanged to formatArgs.
                String errorDetail = "";
                if (event.getException() != null && event.getException() instanceof FelicaException) {
                    if (((FelicaException) event.getException()).getID() != 0) {
                        errorDetail = "(" + ((FelicaException) event.getException()).getID() + "/" + ((FelicaException) event.getException()).getType() + ")";
                    }
                }
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_dig020).formatArgs(errorDetail).show();
                break;
        }
        DcmLog.exit(TAG, "observeLoginAccountEvent");
    }

    /**
     * POSITIVE confirms the customize version-up through the view model, and NEGATIVE shows
     * dialog_a05, which closes the app when answered. Other buttons do nothing.
     */
    private void onConfirmCustomizeVersionUpDialogEvent(DialogButtonEvent dialogEvent) {
        DcmLog.enter(TAG, "onConfirmCustomizeVersionUpDialogEvent");
        DialogButtonEvent.ButtonType type = dialogEvent.getButtonType();
        DcmLog.d(TAG, "onConfirmCustomizeVersionUpDialogEvent" + "type: " + type);
        switch (type) {
            case POSITIVE:
                mTabViewModel.onConfirmCustomizedVersionUp();
                break;
            case NEGATIVE:
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_a05).show();
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "onConfirmCustomizeVersionUpDialogEvent");
    }

    /**
     * Only a positive answer clears the last-time data and re-runs the main card check.
     */
    private void onMainCardChangeReloadDialogEvent(DialogButtonEvent dialogEvent) {
        DcmLog.enter(TAG, "onMainCardChangeReloadDialogEvent ");
        DialogButtonEvent.ButtonType type = dialogEvent.getButtonType();
        DcmLog.d(TAG, "onMainCardChangeReloadDialogEvent " + "type: " + type);
        if (DialogButtonEvent.ButtonType.POSITIVE == type) {
            mTabViewModel.dalteTecInfoRemoveLastTime();
            mTabViewModel.checkMainDalteTecInfo();
        }
        DcmLog.exit(TAG, "onMainCardChangeReloadDialogEvent ");
    }

    /**
     * Returns false without sending while the tab is not on top, so displaySyncedScreenByType
     * keeps mIsSendedDisplayEvent false and tries again later. Otherwise it returns true, even
     * when the view model is null.
     */
    private boolean sendDisplayEvent() {
        DcmLog.enter(TAG, "sendDisplayEvent ");
        if (!isFragmentOnTop()) {
            DcmLog.exit(TAG, "sendDisplayEvent " + " false");
            return false;
        }
        // A card in either list counts as existing, which gives E01 with card_list; with no cards
        // it is E01-02 with card_list_none.
        boolean existCard = mCardListAdapterForId.getItemCount() > 0 || mCardListAdapterForHouse.getItemCount() > 0;
        DcmLog.d(TAG, "sendDisplayEvent " + " existCard :" + existCard);
        if (mTabViewModel != null) {
            mTabViewModel.sendScreenDisplayEvent(existCard ? "\u30ab\u30fc\u30c9\u753b\u9762" : "\u30ab\u30fc\u30c9\u753b\u9762(\u4e21\u65b9\u767b\u9332\u306a\u3057)",
                    TAG,
                    existCard ? "E01" : "E01-02",
                    existCard ? "card_list" : "card_list_none");
        }
        DcmLog.exit(TAG, "sendDisplayEvent " + " true");
        return true;
    }

    /**
     * Defers sendDisplayEvent to the next global layout pass. The listener removes itself after
     * one call, so later layouts do not resend. Without a view, or with an observer that is no
     * longer alive, nothing is scheduled.
     */
    private void sendDisplayEventOnResume() {
        DcmLog.enter(TAG, "sendDisplayEventOnResume");
        View rootView = getView();
        if (rootView != null) {
            ViewTreeObserver observer = rootView.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        sendDisplayEvent();
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        DcmLog.exit(TAG, "sendDisplayEventOnResume");
    }

    /**
     * Reports screen status with both list counts, skipped unless the tab is on top. The error
     * flag is true when the error panel is visible or isError is set. Example: panel hidden,
     * isError false, two ID cards and one house card gives E01 with false, 2, 1.
     */
    private void sendScreenStatus(boolean isError) {
        DcmLog.enter(TAG, "sendScreenStatus isCardLoadingFail = " + isError);
        if (!isFragmentOnTop()) {
            DcmLog.exit(TAG, "sendScreenStatus  card tab is not on top");
            return;
        }
        boolean existCard = mCardListAdapterForId.getItemCount() > 0 || mCardListAdapterForHouse.getItemCount() > 0;
        mTabViewModel.sendScreenStatusEvent(existCard ? "\u30ab\u30fc\u30c9\u753b\u9762" : "\u30ab\u30fc\u30c9\u753b\u9762(\u4e21\u65b9\u767b\u9332\u306a\u3057)",
                TAG,
                existCard ? "E01" : "E01-02",
                existCard ? "card_list" : "card_list_none",
                mCardErrorBinding.getRoot().getVisibility() == View.VISIBLE || isError,
                mCardListAdapterForId.getItemCount(),
                mCardListAdapterForHouse.getItemCount());
        DcmLog.exit(TAG, "sendScreenStatus ");
    }

    /**
     * Same report as sendScreenStatus, but with no on-top check and no extra error flag;
     * onShowFragment uses it when no reload is needed.
     */
    private void sendScreenStatusOnResume() {
        DcmLog.enter(TAG, "sendScreenStatusForTabChange ");
        boolean existCard = mCardListAdapterForId.getItemCount() > 0 || mCardListAdapterForHouse.getItemCount() > 0;
        mTabViewModel.sendScreenStatusEvent(existCard ? "\u30ab\u30fc\u30c9\u753b\u9762" : "\u30ab\u30fc\u30c9\u753b\u9762(\u4e21\u65b9\u767b\u9332\u306a\u3057)",
                TAG, existCard ? "E01" : "E01-02",
                existCard ? "card_list" : "card_list_none",
                mCardErrorBinding.getRoot().getVisibility() == View.VISIBLE,
                mCardListAdapterForId.getItemCount(),
                mCardListAdapterForHouse.getItemCount());
        DcmLog.exit(TAG, "sendScreenStatusForTabChange ");
    }

    /**
     * The animation is touched only with a TabBaseActivity host. Starting it also suppresses
     * operations; stopping it does not release them, which callers do separately.
     */
    private void setAnimationSkeleton(boolean isStart) {
        DcmLog.enter(TAG, "setAnimationSkeleton isStart : " + isStart);
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            if (isStart) {
                mValueAnimator.start();
                activity.suppressOperations();
            } else {
                mValueAnimator.cancel();
            }
        }
        DcmLog.exit(TAG, "setAnimationSkeleton");
    }

    /**
     * The callback starts disabled and is tied to this fragment's lifecycle. While setLoadingState
     * keeps it enabled, a back press only produces a log entry.
     */
    private void setBackPressedListener() {
        mCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "handleOnBackPressed");
            }
        };
        // this gets the activity that this fragment is attached to
        requireActivity().getOnBackPressedDispatcher().addCallback(this, mCallback);
    }

    /**
     * Loading blocks pull-to-refresh, starts the skeleton and blocks back presses. Done stops the
     * pull animation, re-allows pulling, unblocks back presses and stops the skeleton. It needs
     * mCallback from onCreate and mValueAnimator from onViewCreated.
     */
    private void setLoadingState(boolean isLoading) {
        DcmLog.enter(TAG, "setLoadingState isLoading : " + isLoading);
        if (isLoading) {
            mBinding.pullToRefresh.setCanPullToRefresh(false);
            setAnimationSkeleton(true);
            mCallback.setEnabled(true);
        } else {
            mBinding.pullToRefresh.startPullToRefreshAnimation(false, true);
            mBinding.pullToRefresh.setCanPullToRefresh(true);
            mCallback.setEnabled(false);
            setAnimationSkeleton(false);
        }
        DcmLog.exit(TAG, "setLoadingState");
    }

    /**
     * Enters loading and, through CHANGE_MAIN_CARD, marks the chosen row as loading and the other
     * rows unclickable, then sends the request. mIsSettingMainCard is set by the caller
     * beforehand.
     */
    private void setMainCard() {
        DcmLog.enter(TAG, "setMainCard");
        setLoadingState(true);
        displaySyncedScreenByType(CardTabViewModel.ScreenAction.CHANGE_MAIN_CARD);
        mTabViewModel.setMainCard(mMainCardInfo);
        DcmLog.exit(TAG, "setMainCard");
    }

    private void showBottomSheet(HintBottomSheetDialogFragment.HintKind hintKind) {
        DcmLog.enter(TAG, "showBottomSheet");
        Bundle bundle = new Bundle();
        bundle.putSerializable("bottom_sheet_kind", hintKind);
        HintBottomSheetDialogFragment fragment = new HintBottomSheetDialogFragment();
        fragment.setArguments(bundle);
        // The fragment tag is the hint kind's name, so each kind uses its own tag.
        fragment.show(requireActivity().getSupportFragmentManager(), hintKind.toString());
        DcmLog.exit(TAG, "showBottomSheet");
    }

    private void showCardDetailBottomSheet(DalteTecInfo dalteTecInfo) {
        DcmLog.enter(TAG, "showCardDetailBottomSheet");
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_TARGET_CARD_TYPE_INFO", dalteTecInfo);
        mCardDetailBottomSheet = new CardDetailDialogFragment();
        mCardDetailBottomSheet.setArguments(bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Shown under the tag "cardInfo", which the main-card-setting toast checks. Without an
            // activity the sheet is created but not shown.
            mCardDetailBottomSheet.show(activity.getSupportFragmentManager(), "cardInfo");
        }
        DcmLog.exit(TAG, "showCardDetailBottomSheet");
    }

    private void showWebContents(Context context, String url) {
        DcmLog.enter(TAG, "showWebContents url : " + url);
        Intent intent = new Intent(context, WebClientActivity.class);
        intent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", url);
        startActivity(intent);
        DcmLog.exit(TAG, "showWebContents");
    }

    /**
     * Translates a screen type into the shared sync status. EMPTY_CARD becomes CARD_UNREGISTERED;
     * LIST_CARD, MAIN_CARD and CHANGE_MAIN_CARD become CARD_EXIST; FAILED becomes
     * CARD_ERROR_RETRY; other types publish nothing. LIST_CARD and MAIN_CARD also post a
     * CardInfoEvent on the default EventBus.
     */
    private void updateCardAreaStatus(CardTabViewModel.ScreenAction type) {
        DcmLog.enter(TAG, "updateCardAreaStatus ");
        EventBus busEvent = EventBus.getDefault();
        CardInfoEvent event = new CardInfoEvent();
        event.setCurrentTab(CardInfoEvent.HomeTab.CARD_TAB);
        switch (type) {
            case EMPTY_CARD:
                mCardInfoSyncViewModel.updateCardViewStatus(new CardInfoSyncStatusData(CardViewStatus.CARD_UNREGISTERED, mCurrentCardInfoList));
                break;
            case LIST_CARD:
                mCardInfoSyncViewModel.updateCardViewStatus(new CardInfoSyncStatusData(CardViewStatus.CARD_EXIST, mCurrentCardInfoList));
                boolean isMainCardExist = false;
                if (mCurrentCardInfoList != null) {
                    for (DalteTecInfo item : mCurrentCardInfoList) {
                        if (item.isMainCard()) {
                            isMainCardExist = true;
                            break;
                        }
                    }
                }
                // Example: three cards with the second flagged isMainCard give selected true,
                // while no flagged card, or a null list, gives false. MAIN_CARD below sets true
                // without checking.
                event.setSelected(isMainCardExist);
                event.setItems(mCurrentCardInfoList);
                busEvent.post(event);
                break;
            case MAIN_CARD:
                mCardInfoSyncViewModel.updateCardViewStatus(new CardInfoSyncStatusData(CardViewStatus.CARD_EXIST, mCurrentCardInfoList));
                event.setSelected(true);
                event.setItems(mCurrentCardInfoList);
                busEvent.post(event);
                break;
            case CHANGE_MAIN_CARD:
                mCardInfoSyncViewModel.updateCardViewStatus(new CardInfoSyncStatusData(CardViewStatus.CARD_EXIST, mCurrentCardInfoList));
                break;
            case FAILED:
                mCardInfoSyncViewModel.updateCardViewStatus(new CardInfoSyncStatusData(CardViewStatus.CARD_ERROR_RETRY, mCurrentCardInfoList));
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "updateCardAreaStatus ");
    }

    /**
     * Splits data into house and ID lists and shows MAIN_CARD or LIST_CARD. shouldUpdateArea
     * is passed on to displaySyncedScreenByType, so false stops the status being written back to
     * the shared view model.
     */
    private void updateCardList(boolean isMainCard, List<DalteTecInfo> data, boolean shouldUpdateArea) {
        DcmLog.enter(TAG, "updateCardList isMainCard = " + isMainCard + " doSyncCardArea = " + shouldUpdateArea);
        ArrayList<DalteTecInfo> idCardList = new ArrayList<>();
        ArrayList<DalteTecInfo> houseCardList = new ArrayList<>();
        // Holds the inverse of isValid for each card, so contains(false) at the end means at least
        // one card is valid. Example: [valid, invalid] gives [false, true] and enables the
        // change-model button, while all-invalid or no cards disables it.
        ArrayList<Boolean> cardValidState = new ArrayList<>();
        // Order is kept within each list: a card goes to the house list when isHouseCard is true
        // and to the ID list otherwise.
        for (DalteTecInfo dalteTecInfo : data) {
            boolean isValid = dalteTecInfo.isValid();
            cardValidState.add(!isValid);
            if (dalteTecInfo.isHouseCard()) {
                houseCardList.add(dalteTecInfo);
            } else {
                idCardList.add(dalteTecInfo);
            }
        }
        mCardListAdapterForId.setCurrentList(idCardList);
        mCardListAdapterForHouse.setCurrentList(houseCardList);

        // For a main-card result the skeleton is reshaped. With no house cards, the first skeleton
        // card is hidden and resized from the first ID card's expiry and payment support. With
        // house cards, the second and third are hidden and the house margin is shown. The header
        // is hidden either way.
        if (isMainCard) {
            if (houseCardList.isEmpty()) {
                mSkeleton1.setVisibilitySkeleton(View.INVISIBLE);
                if (idCardList.size() > 0 && idCardList.get(0) != null) {
                    DalteTecInfo info = idCardList.get(0);
                    // Any non-zero expired status counts as expired.
                    boolean isCardExpire = info.getCardExpiredStatus(requireContext()) != 0;
                    boolean isCardPaymentSupport = info.isIdPaymentSupportCard();
                    autoSizeSkeleton1(isCardExpire, isCardPaymentSupport);
                }
            } else {
                mSkeleton2.setVisibilitySkeleton(View.INVISIBLE);
                mSkeleton3.setVisibilitySkeleton(View.INVISIBLE);
                mBinding.loadingMarginMainCardHouse.setVisibility(View.VISIBLE);
            }
            mCardLoadingBinding.skeletonHeader.setVisibility(View.INVISIBLE);
            displaySyncedScreenByType(CardTabViewModel.ScreenAction.MAIN_CARD, shouldUpdateArea);
        } else {
            displaySyncedScreenByType(CardTabViewModel.ScreenAction.LIST_CARD, shouldUpdateArea);
        }

        mTabViewModel.setChangeModelBtnEnableState(cardValidState.contains(false));
        DcmLog.exit(TAG, "updateCardList");
    }

    /**
     * For CHANGE_MAIN_CARD, the row whose CID matches the chosen card, ignoring case, gets a
     * loading marker, and each other non-null row becomes unclickable; then both buttons are
     * disabled. Any other type re-enables the buttons.
     */
    private void updateListItemsToLoadingStatus(CardTabViewModel.ScreenAction type) {
        DcmLog.enter(TAG, "updateListItemsToLoadingStatus ");
        if (CardTabViewModel.ScreenAction.CHANGE_MAIN_CARD.equals(type)) {
            List<DalteTecInfo> idCardList = mCardListAdapterForId.getCurrentList();
            List<DalteTecInfo> houseCardList = mCardListAdapterForHouse.getCurrentList();
            DcmLog.d(TAG, "updateListItemsToLoadingStatus list items start loading type :" + type);
            // With no chosen card, it returns before disabling buttons or redrawing.
            if (mMainCardInfo == null) {
                return;
            }
            for (DalteTecInfo card : idCardList) {
                DcmLog.d(TAG, "updateListItemsToLoadingStatus " + "start loading");
                if (card == null) {
                    continue;
                }
                if (mMainCardInfo != null
                        && card.getCid() != null
                        && card.getCid().equalsIgnoreCase(mMainCardInfo.getCid())) {
                    DcmLog.d(TAG, "updateListItemsToLoadingStatus setLoading=true in idList loop, mainCard cid : " + card.getCid() + ", name :" + card.getName());
                    card.setLoading(true);
                } else {
                    DcmLog.d(TAG, "updateListItemsToLoadingStatus setClickable=false in idList loop, card cid : " + card.getCid() + ", name :" + card.getName());
                    card.setClickable(false);
                }
            }
            for (DalteTecInfo card : houseCardList) {
                if (card == null) {
                    continue;
                }
                if (mMainCardInfo != null
                        && card.getCid() != null
                        && card.getCid().equalsIgnoreCase(mMainCardInfo.getCid())) {
                    DcmLog.d(TAG, "updateListItemsToLoadingStatus setLoading=true in houseList loop, mainCard cid : " + card.getCid() + ", name :" + card.getName());
                    card.setLoading(true);
                } else {
                    DcmLog.d(TAG, "updateListItemsToLoadingStatus setClickable=false in houseList loop, mainCard cid : " + card.getCid() + ", name :" + card.getName());
                    card.setClickable(false);
                }
            }
            enableButtons(false);
            // Rows were changed in place, so both adapters are told to redraw every item.
            mCardListAdapterForId.notifyDataSetChanged();
            mCardListAdapterForHouse.notifyDataSetChanged();
        } else {
            enableButtons(true);
        }
        DcmLog.exit(TAG, "updateListItemsToLoadingStatus ");
    }
}
