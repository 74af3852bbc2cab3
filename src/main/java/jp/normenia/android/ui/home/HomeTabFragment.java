/*
 * Runs the home tab screen. A card area switches among four views: unregistered, loading, error
 * and a card carousel. Beside it sit a campaign carousel with a dot indicator and a brand list,
 * all fed by LiveData from HomeTabViewModel. onCreateView creates the view models and binding and
 * registers the observers, and onViewCreated then builds the adapters and snap helpers those
 * observers use. Each shown card-area state is published to the activity-scoped
 * CardInfoSyncViewModel. observeCardSyncData applies that shared state back while this fragment is
 * not on top. Load paths that call suppressOperations on the TabBaseActivity pair with result
 * paths that call releaseOperations and finishDataLoad.
 */
package jp.normenia.android.ui.home;

import app.processing.ProcessingResult;

import app.card.CardScreenValues;
import app.card.HomeCardTabKeys;
import app.card.register.AbstractTaskResult;
import app.card.register.GetCardCidInfoEvent;
import app.card.register.CardIssueInfo;
import app.card.register.CardInfoEvent;
import app.card.register.CardListResult;
import app.card.view.ViewState;
import app.customize.DownloadResult;
import account.LoginAccountEvent;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tiida.brand.BrandInfoListData;
import jp.normenia.android.domain.tiida.campaign.CampaignInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.card.CardDetailDialogFragment;
import jp.normenia.android.ui.cardselect.CardSelectionActivity;
import jp.normenia.android.ui.cardupdate.CardUpdateActivity;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.FragmentHomeTabBinding;
import jp.normenia.android.ui.databinding.HomeBrandAreaBinding;
import jp.normenia.android.ui.databinding.HomeCampaignCarouselAreaBinding;
import jp.normenia.android.ui.databinding.HomeCardCarouselAreaBinding;
import jp.normenia.android.ui.databinding.HomeCardErrorBinding;
import jp.normenia.android.ui.databinding.HomeCardLordingBinding;
import jp.normenia.android.ui.databinding.HomeCardUnregisteredBinding;
import jp.normenia.android.ui.dcardupdate.DCardUpdateActivity;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.information.InformationActivity;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeActivity;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateActivity;
import jp.normenia.android.ui.prelogin.PreLoginActivity;
import jp.normenia.android.ui.tab.CardInfoSyncStatusData;
import jp.normenia.android.ui.tab.CardInfoSyncViewModel;
import jp.normenia.android.ui.tab.CardViewStatus;
import jp.normenia.android.ui.tab.CustomPullToRefreshLayout;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.utils.IndicatorUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.view.dialog.ExpirationDialogButtonEvent;
import jp.normenia.android.ui.view.dialog.ExpirationDialogFragment;
import jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel;
import jp.normenia.android.ui.view.dialog.PermissionDialogButtonEvent;
import jp.normenia.android.ui.view.dialog.PermissionDialogFragment;
import jp.normenia.android.ui.view.dialog.PermissionDialogViewModel;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;
import jp.normenia.android.ui.webview.WebClientActivity;

@AndroidEntryPoint
public class HomeTabFragment extends Hilt_HomeTabFragment {

    private static final String TAG = "HomeTabFragment";
    /**
     * Index 0 serves as the first indicator tab and as the starting value of both carousels'
     * item-position trackers. The link methods use it as the wrap target, and every reset of the
     * focus counters goes back to it.
     */
    private static final int CAROUSEL_INDICATOR_DEFAULT_INDEX = 0;
    /**
     * These two keys are written in onSaveInstanceState and read back in onViewCreated. One holds
     * the view model's first-contact flag for the notification permission dialog. The other holds
     * the cards that have already shown an expiration dialog.
     */
    private static final String BUNDLE_KEY_SAVE_NOTIFICATION_DIALOG = "bundle_notification_dialog";
    private static final String BUNDLE_KEY_SAVE_EXPIRE_DIALOG = "bundle_expire_dialog";
    /**
     * Holds the four mutually exclusive card-area roots: unregistered, loading, error and
     * carousel. setCardAreaVisible makes the target visible and hides every other entry.
     * initCardArea fills the list, so it is empty until onViewCreated has run.
     */
    private final ArrayList<View> mCardAreaRootViewList = new ArrayList<>();
    /**
     * Campaign carousel tracking. focusItemPosition is the adapter position last seen at the snap
     * centre, and focusIndicator is the dot tab that position maps to. They are kept apart because
     * the adapter position can run far beyond the real campaign count, while the tab index wraps
     * within it.
     */
    private int focusItemPosition = CAROUSEL_INDICATOR_DEFAULT_INDEX;
    private int focusIndicator = CAROUSEL_INDICATOR_DEFAULT_INDEX;
    /**
     * Card carousel tracking, kept the same way as the campaign pair. mCardFocusIndicator is also
     * used as an index into mCardCarouselAdapter.getCurrentList() when the selected card is looked
     * up for details, inquiry or the scroll-driven information area.
     */
    private int mCardFocusItemPosition = CAROUSEL_INDICATOR_DEFAULT_INDEX;
    private int mCardFocusIndicator = CAROUSEL_INDICATOR_DEFAULT_INDEX;
    /**
     * initCampaignArea and initCardArea create these snap helpers. The centre-position helpers
     * dereference them, so those helpers can only run after onViewCreated.
     */
    private PagerSnapHelper mCampaignSnapHelper = null;
    private PagerSnapHelper mCardSnapHelper = null;
    /**
     * Cards that have already had an expiration dialog raised in this fragment.
     * isShownDialogExpire matches them by pattern number plus issuer code. The list is saved and
     * restored with instance state, so a recreated fragment answers repeat requests instead of
     * showing them again.
     */
    private List<DalteTecInfo> mExpirationDateChecked = new ArrayList<>();
    private CampaignCarouselAdapter mCampaignCarouselAdapter;
    private CardCarouselAdapter mCardCarouselAdapter;
    private BrandGridAreaAdapter mBrandGridAreaAdapter;
    /**
     * Hilt injects this handler. handleError and the observers pass it failed ProcessingResults,
     * together with a callback and a ResultHandlerOptionCode. observeDialogLiveData sends dialog
     * button events carrying those option codes back to it.
     */
    @Inject
    ResultErrorHandler mResultErrorHandler;
    private CustomizeModelGetter mCustomizeModelGetter;
    private HomeTabViewModel mViewModel;
    /**
     * initCardArea loads this rotation. The show*View methods start it on the loading image, and
     * dismissLoadingAnimation cancels it.
     */
    private Animation mCardLoadingAnimation;
    /**
     * showToastCard creates this main-looper handler on first use. It schedules mRunnableToast to
     * hide the in-carousel toast, and onDestroyView removes any pending hide.
     */
    private Handler mHandlerToast;
    /**
     * Card remembered when CONFIRM_VERSION_UP_CUSTOMIZE opens dialog p04. It is handed to the view
     * model only if the user answers that dialog positively.
     */
    private CardTypeInfo mCustomizeVersionUpCardTypeInfo;
    /**
     * The binding is inflated in onCreateView. The sub-bindings below are taken from it there and
     * stay null until then.
     */
    private FragmentHomeTabBinding mBinding;
    private HomeCardUnregisteredBinding mCardUnregistered;
    private HomeCardLordingBinding mCardLoading;
    private HomeCardErrorBinding mErrorCard;
    private HomeCardCarouselAreaBinding mCardCarouselArea;
    private HomeCampaignCarouselAreaBinding mCampaignArea;
    private HomeBrandAreaBinding mBrandArea;
    /**
     * Target of the latest set-main-card request. It survives between events, so a
     * TO_SETTING_MAIN_CARD event whose card is not a DalteTecInfo reuses the previous target.
     */
    private DalteTecInfo mMainCardInfo;
    /**
     * Set when checkIntent starts a card issue and cleared by dismissLoadingAnimation. While it is
     * true, showLoadingView and showMainCardSettingView return at once and onResume skips its
     * reload. This keeps the issuing view from being replaced.
     */
    private boolean mIsCardOperationProcessing = false;
    /**
     * Stays true until a first full load is started by onResume, onShowFragment or the
     * issue-failure path, or until observeCardSyncData applies a shared state. While it is true,
     * onResume processes the host activity's intent.
     */
    private boolean mFirstStart = true;
    /**
     * Asks for a contents refresh on the next onShowFragment or onResume. onHideFragment sets it
     * again when the view model reports that cards should be fetched.
     */
    private boolean mGetContent = true;
    /**
     * True while a set-main-card request is pending. observeCardInfo releases operations for a
     * selected result only while this flag is set. observeGetCardInfoEvent shows the retry error
     * when it is set.
     */
    private boolean mIsSettingMainCard;
    private CardDetailDialogFragment mCardDetailBottomSheet;
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment in the same activity
     * shares one instance. It carries the card-area status between tabs.
     */
    private CardInfoSyncViewModel mCardInfoSyncViewModel;
    /**
     * Last known outcome of the main-card check. Failure paths use it to fall back to either the
     * carousel or the error view.
     */
    private boolean mHasMainCard = false;
    private DialogViewModel mDialogViewModel;
    private ExpirationDialogViewModel mExpirationDialogViewModel;
    private PermissionDialogViewModel mPermissionViewModel;
    /**
     * A single instance is kept, so removeCallbacks can cancel a pending hide when a new toast is
     * shown or the view is destroyed.
     */
    private final Runnable mRunnableToast = () -> {
        DcmLog.enter(TAG, "Runnable in handler toast started");
        setInvisibleToast();
        DcmLog.exit(TAG, "Runnable in handler toast exit");
    };

    /**
     * Registered in a field initializer, because the Activity Result API requires registration
     * before the fragment is created. A grant starts the view model's acquisition with true; a
     * denial on API 33 or higher goes on to the rationale check.
     */
    private final ActivityResultLauncher<String> mRequestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                DcmLog.enter(TAG, "onActivityResult ");
                DcmLog.d(TAG, "onActivityResult isGranted: " + isGranted);
                if (isGranted) {
                    mViewModel.acquisition(true);
                } else {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
                    // Below that level a denial needs no rationale check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (getActivity() == null) {
                            DcmLog.exit(TAG, "onActivityResult ");
                            return;
                        }
                        boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
                                getActivity(), Manifest.permission.POST_NOTIFICATIONS);
                        DcmLog.d(TAG, "onActivityResult shouldShowRequestPermissionRationale: "
                                + shouldShow);
                        // shouldShowRequestPermissionRationale returns false after a denial once
                        // the user has chosen not to be asked again. The stored flag makes
                        // onViewCreated skip the permission dialog in later sessions.
                        if (!shouldShow) {
                            mViewModel.setNotificationPermissionNotShowAgainFlag(true);
                        }
                    }
                }
                DcmLog.exit(TAG, "onActivityResult ");
            });

    /**
     * Overwrites both dimensions of the view's existing LayoutParams and sets them back, which
     * requests a new layout. Callers pass either pixel sizes from dimension resources or the
     * MATCH_PARENT and WRAP_CONTENT constants. The view must already have layout params.
     */
    private void changeViewWidthAndHeight(View inputView, int dimensionPixelWidth,
                                          int dimensionPixelHeight) {
        DcmLog.enter(TAG, "changeViewWidthAndHeight");
        DcmLog.d(TAG, "dimensionPixelWidth :" + dimensionPixelWidth);
        DcmLog.d(TAG, "dimensionPixelHeight :" + dimensionPixelHeight);
        ViewGroup.LayoutParams params = inputView.getLayoutParams();
        params.width = dimensionPixelWidth;
        params.height = dimensionPixelHeight;
        inputView.setLayoutParams(params);
        DcmLog.exit(TAG, "changeViewWidthAndHeight");
    }

    /**
     * Applies one-shot instructions from an intent. An issued-card parameter starts issuing in the
     * view model, shows the issuing view and closes any card detail sheet. Boolean extras close
     * the sheet or force a full card-list reload. A login move-to value of cardDetails reopens the
     * sheet for the card in the information area. resetIntent is called only after every extra has
     * been read.
     */
    private void checkIntent(final Intent intent) {
        DcmLog.enter(TAG, "checkIntent");
        Serializable obj = intent.getSerializableExtra("INTENT_ISSUER_CARD_PARAM");
        if (obj instanceof CardIssueInfo) {
            CardIssueInfo issueInfo = (CardIssueInfo) obj;
            mViewModel.doIssueCard(issueInfo.getErrorCode(), issueInfo.getCardName(),
                    issueInfo.getCardTitle(), issueInfo.getCardCode(), issueInfo.getLinkageData(),
                    issueInfo.getDisableForeground(), issueInfo.getCardKind());
            // Set before showIssuingView runs. A later showLoadingView, for example from onResume,
            // then returns early and the issuing message stays until dismissLoadingAnimation.
            mIsCardOperationProcessing = true;
            mViewModel.mIssueCardCase = issueInfo.getIssueMode();
            // Register and withdraw issues reset the view model's store-review count. Membership
            // and update issues leave it unchanged.
            if (mViewModel.mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER
                    || mViewModel.mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_WITHDRAW) {
                mViewModel.initStoreReviewCount();
            }
            showIssuingView(mViewModel.mIssueCardCase);
            dismissCardDetailBottomSheet();
        }
        if (intent.getBooleanExtra("INTENT_MOVE_TO_TAB_BASE_DISMISS_CARD_DETAIL", false)) {
            dismissCardDetailBottomSheet();
        }
        String stringExtra = intent.getStringExtra("INTENT_LOGIN_MOVE_TO");
        // The information area holds the card last set by onScrolled or by the main-card paths.
        // That card's sheet is reopened after returning from login with the cardDetails
        // destination.
        if (stringExtra != null && stringExtra.equals(CardScreenValues.cardDetails)) {
            showCardDetailBottomSheet(mCardCarouselArea.cardInformationArea.getDalteTecInfo());
        }
        // Full reload. The card indicator is reset to the first tab, operations are blocked, the
        // view model's last-time card info is dropped and a fresh display is requested. A later
        // result observer lifts the block through releaseOperations.
        if (intent.getBooleanExtra("INTENT_MOVE_TO_TAB_BASE_RELOAD_CARD_LIST", false)) {
            resetIndicator();
            DcmLog.d(TAG, "reload card list when intent param RELOAD_CARD_LIST is true");
            TabBaseActivity activity = getTabBaseActivityIfExists();
            if (activity != null) {
                activity.suppressOperations();
            }
            mViewModel.dalteTecInfoRemoveLastTime();
            mViewModel.onDisplay();
        }
        resetIntent();
        DcmLog.exit(TAG, "checkIntent");
    }

    /**
     * Returns the first card that is both FOREGROUND and ACTIVE. It returns null when the list is
     * empty or no card qualifies. isHasMainCard runs the same test but returns only a boolean. The
     * list must be non-null.
     */
    private DalteTecInfo checkMainCardInfo(List<DalteTecInfo> listDalteTecInfo) {
        DcmLog.enter(TAG, "checkMainCardInfo");
        for (DalteTecInfo dalteTecInfo : listDalteTecInfo) {
            if (Position.FOREGROUND.equals(dalteTecInfo.getPosition()) && Status.ACTIVE.equals(dalteTecInfo.getStatus())) {
                DcmLog.exit(TAG, "checkMainCardInfo MainCardInfo : " + dalteTecInfo);
                return dalteTecInfo;
            }
        }
        DcmLog.exit(TAG, "checkMainCardInfo MainCard is not found");
        return null;
    }

    /**
     * Below API 33 the check reports granted without asking the system, because notifications need
     * no runtime grant there. getContext must be non-null, which holds while the fragment is
     * attached.
     */
    private boolean checkPermission() {
        DcmLog.enter(TAG, "checkPermission ");
        int status = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS)
                : PackageManager.PERMISSION_GRANTED;
        DcmLog.exit(TAG, "checkPermission permission granted state: " + status);
        return status == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Rebuilds the tab strip only when its tab count differs from itemCount, so updates with the
     * same count keep the existing tabs. Tab views are disabled so the dots do not react to taps.
     * The frame is hidden for zero or one item; otherwise IndicatorUtil sets its width for
     * itemCount dots. focusIndicator is reset to 0 here.
     */
    private void createCampaignCarouselIndicator(Context context, int itemCount) {
        DcmLog.enter(TAG, "createCampaignCarouselIndicator");
        if (itemCount != mCampaignArea.carouselIndicator.getTabCount()) {
            mCampaignArea.carouselIndicator.removeAllTabs();
            for (int i = 0; i < itemCount; i++) {
                TabLayout.Tab tab = mCampaignArea.carouselIndicator.newTab();
                tab.view.setEnabled(false);
                mCampaignArea.carouselIndicator.addTab(tab);
            }
        }
        if (itemCount <= 1) {
            mCampaignArea.carouselIndicatorFrame.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = mCampaignArea.carouselIndicatorFrame.getLayoutParams();
            layoutParams.width = IndicatorUtil.calculateIndicatorWidth(context, itemCount);
            mCampaignArea.carouselIndicatorFrame.setLayoutParams(layoutParams);
        }
        focusIndicator = CAROUSEL_INDICATOR_DEFAULT_INDEX;
        DcmLog.exit(TAG, "createCampaignCarouselIndicator");
    }

    /**
     * Card version of the indicator builder. Its tabs stay enabled, and it selects the tab at
     * mCardFocusIndicator both after a rebuild and whenever there are several items. The frame is
     * hidden for one item or none.
     */
    private void createCardCarouselIndicator(Context context, int itemCount) {
        DcmLog.enter(TAG, "createCardCarouselIndicator itemCount: " + itemCount);
        if (itemCount != mCardCarouselArea.cardCarouselIndicator.getTabCount()) {
            mCardCarouselArea.cardCarouselIndicator.removeAllTabs();
            for (int i = 0; i < itemCount; i++) {
                mCardCarouselArea.cardCarouselIndicator.addTab(
                        mCardCarouselArea.cardCarouselIndicator.newTab());
            }
            mCardCarouselArea.cardCarouselIndicator.selectTab(
                    mCardCarouselArea.cardCarouselIndicator.getTabAt(mCardFocusIndicator));
        }
        if (itemCount <= 1) {
            mCardCarouselArea.cardCarouselIndicatorFrame.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = mCardCarouselArea.cardCarouselIndicatorFrame.getLayoutParams();
            layoutParams.width = IndicatorUtil.calculateIndicatorWidth(context, itemCount);
            mCardCarouselArea.cardCarouselIndicatorFrame.setLayoutParams(layoutParams);
            mCardCarouselArea.cardCarouselIndicator.selectTab(
                    mCardCarouselArea.cardCarouselIndicator.getTabAt(mCardFocusIndicator));
        }
        DcmLog.exit(TAG, "createCardCarouselIndicator");
    }

    /**
     * Searches the activity's fragment manager rather than using mCardDetailBottomSheet. This also
     * closes a sheet restored after recreation, which that field never referenced. Each
     * CardDetailDialogFragment found is dismissed.
     */
    private void dismissCardDetailBottomSheet() {
        DcmLog.enter(TAG, "dismissCardDetailBottomSheet");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof CardDetailDialogFragment) {
                ((CardDetailDialogFragment) fragments.get(i)).dismiss();
            }
        }
        DcmLog.exit(TAG, "dismissCardDetailBottomSheet");
    }

    /**
     * Ends an issuing or loading phase. Clearing mIsCardOperationProcessing allows showLoadingView
     * and the onResume reload again. Only the animation is cancelled; the loading view stays until
     * setCardAreaVisible picks another area.
     */
    private void dismissLoadingAnimation() {
        DcmLog.enter(TAG, "dismissLoadingAnimation");
        mIsCardOperationProcessing = false;
        if (mCardLoadingAnimation != null) {
            mCardLoadingAnimation.cancel();
        }
        DcmLog.exit(TAG, "dismissLoadingAnimation");
    }

    /**
     * The view model decides whether a store review is due; when it returns true, the in-app
     * review flow is requested.
     */
    private void displayStoreReviewIfNeed() {
        DcmLog.enter(TAG, "displayStoreReviewIfNeed");
        if (mViewModel.needShowStoreReview()) {
            setReviewFlow();
        }
        DcmLog.exit(TAG, "displayStoreReviewIfNeed");
    }

    /**
     * Takes the view that the PagerSnapHelper would snap to as the centred card. When there is
     * none, it falls back to the first visible position of the LinearLayoutManager set in
     * initCardArea. The result can be RecyclerView.NO_POSITION (-1) when nothing is laid out.
     */
    private int getCardCurrentCenterPosition(RecyclerView.LayoutManager layoutManager) {
        DcmLog.enter(TAG, "getCardCurrentCenterPosition");
        int centerPosition;
        View snapView = mCardSnapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            centerPosition = mCardCarouselArea.cardCarousel.getChildAdapterPosition(snapView);
        } else {
            centerPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        DcmLog.exit(TAG, "getCardCurrentCenterPosition");
        return centerPosition;
    }

    /**
     * Campaign version of the centre lookup. It can return -1 when no child is laid out, and
     * scrollToNextItem treats a negative value as no target.
     */
    private int getCurrentCenterPosition(@NonNull RecyclerView.LayoutManager layoutManager) {
        int centerPosition;
        View snapView = mCampaignSnapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            centerPosition = mCampaignArea.carousel.getChildAdapterPosition(snapView);
        } else {
            centerPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return centerPosition;
    }

    /**
     * Returns the window width in pixels, or 0 when there is no activity. API 30 and above read
     * the current window metrics. Older versions read the display's real size, which includes
     * system decoration areas. renderListCard uses the width to centre a card.
     */
    private int getScreenWidth() {
        DcmLog.enter(TAG, "getScreenWidth");
        int screenWidth;
        Activity activity = getActivity();
        if (activity == null) {
            DcmLog.e(TAG, "getScreenWidth activity == null");
            screenWidth = 0;
            DcmLog.exit(TAG, "getScreenWidth screenWidth = " + screenWidth);
            return screenWidth;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            screenWidth = windowMetrics.getBounds().width();
        } else {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display screenSize = wm.getDefaultDisplay();
            Point screenSizePoint = new Point();
            screenSize.getRealSize(screenSizePoint);
            screenWidth = screenSizePoint.x;
        }
        DcmLog.exit(TAG, "getScreenWidth screenWidth = " + screenWidth);
        return screenWidth;
    }

    /**
     * Passes this fragment to mResultErrorHandler as the dialog host. The option code travels with
     * the dialog so that observeDialogLiveData can route the button event back to the handler.
     */
    private void handleError(ProcessingResult processingResultData,
                             ResultErrorHandlerCallback resultErrorHandlerCallback,
                             final int optionCode) {
        DcmLog.enter(TAG, "handleError");
        mResultErrorHandler.processResult(this,
                processingResultData,
                resultErrorHandlerCallback,
                optionCode);
        DcmLog.exit(TAG, "handleError");
    }

    /**
     * Used by mOnHomeTabErrorHandlerCallback.onComplete. For dialog_b29 it stops the loading
     * animation and records that there is no main card. It then releases operations and reports
     * finishDataLoad with its flag set to true. Finally it shows the error card with the
     * load-error panel and publishes CARD_ERROR_RETRY.
     */
    private void handleNorvoMexDialog(int id) {
        DcmLog.enter(TAG, "handleNorvoMexDialog");
        if (R.id.dialog_b29 == id) {
            dismissLoadingAnimation();
            mHasMainCard = false;
            TabBaseActivity activity = getTabBaseActivityIfExists();
            if (activity != null) {
                activity.releaseOperations();
                mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, true);
            }
            setCardAreaVisible(mErrorCard.rootView);
            setCardErrorState(false, true);
        }
        DcmLog.exit(TAG, "handleNorvoMexDialog");
    }

    /**
     * Sets up a vertical list backed by BrandGridAreaAdapter. Items arrive later through
     * observeBrandInfo.
     */
    private void initBrandArea(Context context) {
        DcmLog.enter(TAG, "initBrandArea");
        mBrandGridAreaAdapter = new BrandGridAreaAdapter(context, getViewLifecycleOwner(), mViewModel);
        mBrandArea.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBrandArea.recyclerView.setAdapter(mBrandGridAreaAdapter);
        DcmLog.exit(TAG, "initBrandArea");
    }

    /**
     * Builds the horizontal campaign carousel and attaches a PagerSnapHelper so one campaign
     * settles at a time. It wires scrolling to the auto-scroll controls and to the dot indicator.
     */
    private void initCampaignArea(Context context) {
        DcmLog.enter(TAG, "initCampaignArea");
        if (getContext() == null) {
            DcmLog.e(TAG, "context is null");
            return;
        }
        mCampaignCarouselAdapter = new CampaignCarouselAdapter(getViewLifecycleOwner(), mViewModel, getContext());
        mCampaignArea.carousel.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mCampaignArea.carousel.setAdapter(mCampaignCarouselAdapter);
        mCampaignSnapHelper = new PagerSnapHelper();
        mCampaignSnapHelper.attachToRecyclerView(mCampaignArea.carousel);
        mCampaignArea.carousel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A user drag pauses the view model's auto-scroll. Settling, whether after a drag
                // or a smooth scroll started by scrollToNextItem, restarts it, so rotation resumes
                // once the carousel snaps.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mViewModel.stopCampaignCarouselAutoScroll();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        mViewModel.startCampaignCarouselAutoScroll();
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll frame, so the indicator advances as soon as the snap target
                // changes, not only when scrolling stops.
                RecyclerView.LayoutManager layoutManager = mCampaignArea.carousel.getLayoutManager();
                if (layoutManager != null) {
                    linkCarouselToIndicator(layoutManager);
                }
            }
        });
        DcmLog.exit(TAG, "initCampaignArea");
    }

    /**
     * Must run after onCreateView has taken the sub-bindings. It registers the four card-area
     * roots, loads the loading animation and builds a snapping horizontal card carousel. Its
     * scroll listener keeps the indicator and the information area under the carousel in step with
     * the centred card.
     */
    private void initCardArea(Context context) {
        DcmLog.enter(TAG, "initCardArea");
        // Cleared first because onViewCreated runs again for each new view while this fragment
        // instance and list survive. Views from an old binding would otherwise stay in the
        // visibility loop.
        mCardAreaRootViewList.clear();
        mCardAreaRootViewList.add(mCardUnregistered.rootView);
        mCardAreaRootViewList.add(mCardLoading.rootView);
        mCardAreaRootViewList.add(mErrorCard.rootView);
        mCardAreaRootViewList.add(mCardCarouselArea.rootView);
        mCardLoadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate_right);
        mCardCarouselAdapter = new CardCarouselAdapter(getViewLifecycleOwner(), mViewModel);
        mCardCarouselArea.cardCarousel.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mCardCarouselArea.cardCarousel.setAdapter(mCardCarouselAdapter);
        mCardSnapHelper = new PagerSnapHelper();
        mCardSnapHelper.attachToRecyclerView(mCardCarouselArea.cardCarousel);
        resetIndicator();
        mCardCarouselArea.cardCarousel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                DcmLog.d(TAG, "onScrolled dx : " + dx + ", dy : " + dy);
                RecyclerView.LayoutManager layoutManager = mCardCarouselArea.cardCarousel.getLayoutManager();
                if (layoutManager != null) {
                    linkCardCarouselToIndicator(layoutManager);
                }
                List<DalteTecInfo> currentList = mCardCarouselAdapter.getCurrentList();
                if (currentList == null || currentList.isEmpty()) {
                    return;
                }
                // mCardFocusIndicator wraps over the indicator's tab count, which can differ from
                // the list size during an update. Clamping keeps the get call in range. For
                // example, focus 3 with a two-card list reads index 1.
                int currentIndex = mCardFocusIndicator;
                if (currentIndex >= currentList.size()) {
                    currentIndex = currentList.size() - 1;
                    DcmLog.d(TAG, "onScrolled currentIndex :" + currentIndex);
                }
                DalteTecInfo cardInfo = currentList.get(currentIndex);
                mCardCarouselArea.cardInformationArea.setDalteTecInfo(cardInfo);
                updateCardInformationView(cardInfo);
            }
        });
        DcmLog.exit(TAG, "initCardArea");
    }

    /**
     * Pull-to-refresh is enabled only inside a TabBaseActivity. The analytics event is sent before
     * asking the view model. Operations are suppressed only when onPullToRefresh returns true. The
     * COMPETED home event later stops the animation and allows pulling again.
     */
    private void initPullToRefresh() {
        DcmLog.enter(TAG, "initPullToRefresh");
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            mBinding.pullToRefresh.setCanPullToRefresh(true);
            mBinding.pullToRefresh.setPullToRefreshCallback(new CustomPullToRefreshLayout.PullToRefreshCallback() {
                @Override
                public void onRefresh() {
                    mViewModel.sendPullToRefreshEvent("\u30db\u30fc\u30e0\u753b\u9762", TAG, "B01", "app_top");
                    if (mViewModel.onPullToRefresh()) {
                        activity.suppressOperations();
                    }
                }
            });
        }
        DcmLog.exit(TAG, "initPullToRefresh");
    }

    /**
     * With unread information, the received icon is shown and both the plain icon and its tap area
     * are hidden. Otherwise the plain icon and tap area are shown and the received icon is hidden.
     * The same flag is passed back to the view model.
     */
    private void isExistNotWatchedInformation() {
        DcmLog.enter(TAG, "isExistNotWatchedInformation");
        boolean isExist = mViewModel.isExistNotWatchedInformation();
        if (isExist) {
            mBinding.homeToolbarInformationIconTapArea.setVisibility(View.GONE);
            mBinding.homeToolbarInformationIcon.setVisibility(View.GONE);
            mBinding.homeToolbarInformationReceivedIcon.setVisibility(View.VISIBLE);
        } else {
            mBinding.homeToolbarInformationIconTapArea.setVisibility(View.VISIBLE);
            mBinding.homeToolbarInformationIcon.setVisibility(View.VISIBLE);
            mBinding.homeToolbarInformationReceivedIcon.setVisibility(View.GONE);
        }
        mViewModel.setIsDisplayInformationList(isExist);
        DcmLog.exit(TAG, "isExistNotWatchedInformation");
    }

    /**
     * Same FOREGROUND and ACTIVE test as checkMainCardInfo. observeCardSyncData uses it to choose
     * between the carousel and the main-card-not-exist error.
     */
    private boolean isHasMainCard(@NonNull List<DalteTecInfo> listDalteTecInfo) {
        DcmLog.enter(TAG, "isHasMainCard");
        for (DalteTecInfo dalteTecInfo : listDalteTecInfo) {
            if (Position.FOREGROUND.equals(dalteTecInfo.getPosition())
                    && Status.ACTIVE.equals(dalteTecInfo.getStatus())) {
                DcmLog.exit(TAG, "isHasMainCard result : true");
                return true;
            }
        }
        DcmLog.exit(TAG, "isHasMainCard result : false");
        return false;
    }

    /**
     * Returns the wallet login flag. When it is false, PreLoginActivity is also started with
     * moveTo as its destination. Callers go ahead only on true, and otherwise leave navigation to
     * the login screen.
     */
    private boolean isLogin(final @NonNull Context context, final String moveTo) {
        DcmLog.enter(TAG, "isLogin");
        boolean isLogin = mViewModel.getWalletLoginFlag();
        if (!isLogin) {
            Intent intent = new Intent(context, PreLoginActivity.class);
            intent.putExtra("INTENT_LOGIN_MOVE_TO", moveTo);
            context.startActivity(intent);
        }
        DcmLog.exit(TAG, "isLogin isLogin : " + isLogin);
        return isLogin;
    }

    /**
     * Linear scan of mExpirationDateChecked. A card matches when both its pattern number and its
     * issuer code are equal; other fields are ignored. Both values must be non-null on the
     * incoming card.
     */
    private boolean isShownDialogExpire(DalteTecInfo dalteTecInfo) {
        DcmLog.enter(TAG, "isShownDialogExpire card info: " + dalteTecInfo);
        for (DalteTecInfo cardInfo : mExpirationDateChecked) {
            if (dalteTecInfo.getPatternNumber().equals(cardInfo.getPatternNumber())
                    && dalteTecInfo.getIssuerCode().equals(cardInfo.getIssuerCode())) {
                DcmLog.exit(TAG, "isShownDialogExpire dialog has been displayed.");
                return true;
            }
        }
        DcmLog.exit(TAG, "isShownDialogExpire dialog is not displayed yet.");
        return false;
    }

    /**
     * Compares the centred adapter position with the last one seen. One step right advances both
     * counters and one step left moves both back, with the indicator wrapping over the tab count.
     * A larger jump only resyncs mCardFocusItemPosition. Example with three tabs: at position 2
     * and tab 2, a centre of 3 gives position 3 and tab 0.
     */
    private void linkCardCarouselToIndicator(RecyclerView.LayoutManager layoutManager) {
        DcmLog.enter(TAG, "linkCardCarouselToIndicator");
        int currentPosition = getCardCurrentCenterPosition(layoutManager);
        if (mCardFocusItemPosition == currentPosition - 1) {
            //next item
            mCardFocusIndicator++;
            mCardFocusItemPosition++;
            if (mCardFocusIndicator > mCardCarouselArea.cardCarouselIndicator.getTabCount() - 1) {
                mCardFocusIndicator = CAROUSEL_INDICATOR_DEFAULT_INDEX;
            }
            mCardCarouselArea.cardCarouselIndicator.selectTab(
                    mCardCarouselArea.cardCarouselIndicator.getTabAt(mCardFocusIndicator));
            DcmLog.d(TAG, "linkCardCarouselToIndicator previous position : " + mCardFocusItemPosition);
        } else if (mCardFocusItemPosition == currentPosition + 1) {
            // prev item
            mCardFocusIndicator--;
            mCardFocusItemPosition--;
            if (mCardFocusIndicator < CAROUSEL_INDICATOR_DEFAULT_INDEX) {
                mCardFocusIndicator = mCardCarouselArea.cardCarouselIndicator.getTabCount() - 1;
            }
            mCardCarouselArea.cardCarouselIndicator.selectTab(
                    mCardCarouselArea.cardCarouselIndicator.getTabAt(mCardFocusIndicator));
            DcmLog.d(TAG, "linkCardCarouselToIndicator next position : " + mCardFocusItemPosition);
        } else {
            mCardFocusItemPosition = currentPosition;
        }
        DcmLog.exit(TAG, "linkCardCarouselToIndicator");
    }

    /**
     * Campaign version of the same step logic. Example with four tabs moving left: at position 100
     * and tab 0, a centre of 99 gives position 99 and tab 3. A programmatic jump only resyncs
     * focusItemPosition.
     */
    private void linkCarouselToIndicator(RecyclerView.LayoutManager layoutManager) {
        int currentposition = getCurrentCenterPosition(layoutManager);
        if (focusItemPosition == currentposition - 1) {
            //next item
            focusIndicator++;
            focusItemPosition++;
            if (focusIndicator > mCampaignArea.carouselIndicator.getTabCount() - 1) {
                focusIndicator = CAROUSEL_INDICATOR_DEFAULT_INDEX;
            }
            mCampaignArea.carouselIndicator.selectTab(mCampaignArea.carouselIndicator.getTabAt(focusIndicator));
        } else if (focusItemPosition == currentposition + 1) {
            // prev item
            focusIndicator--;
            focusItemPosition--;
            if (focusIndicator < CAROUSEL_INDICATOR_DEFAULT_INDEX) {
                focusIndicator = mCampaignArea.carouselIndicator.getTabCount() - 1;
            }
            mCampaignArea.carouselIndicator.selectTab(mCampaignArea.carouselIndicator.getTabAt(focusIndicator));
        } else {
            focusItemPosition = currentposition;
        }
    }

    /**
     * A null list signals a failed fetch, so only the reload button is shown. An empty list hides
     * both the list and the reload button. Otherwise the list is submitted to the adapter.
     */
    private void observeBrandInfo(final List<BrandInfoListData> brandInfoListData) {
        DcmLog.enter(TAG, "observeBrandInfo");
        if (brandInfoListData == null) {
            mBrandArea.recyclerView.setVisibility(View.GONE);
            mBrandArea.reloadButton.setVisibility(View.VISIBLE);
            DcmLog.exit(TAG, "observeBrandInfo error data");
            return;
        }
        if (brandInfoListData.isEmpty()) {
            mBrandArea.recyclerView.setVisibility(View.GONE);
            mBrandArea.reloadButton.setVisibility(View.GONE);
            DcmLog.exit(TAG, "observeBrandInfo no data");
            return;
        }
        mBrandArea.recyclerView.setVisibility(View.VISIBLE);
        mBrandArea.reloadButton.setVisibility(View.GONE);
        mBrandGridAreaAdapter.submitList(brandInfoListData);
        DcmLog.exit(TAG, "observeBrandInfo");
    }

    /**
     * A null list marks a failed fetch and keeps the area visible with a reload background and
     * button. An empty list hides the whole area. Otherwise the list goes to the adapter, and the
     * carousel is placed near the middle of the adapter's range at a multiple of the campaign
     * count. That puts the first campaign at the centre with room to scroll both ways.
     */
    private void observeCampaignInfo(List<CampaignInfo> campaignInfoList) {
        DcmLog.enter(TAG, "observeCampaignInfo");
        Context context = getContext();
        if (context == null) {
            DcmLog.exit(TAG, "observeCampaignInfo context is null");
            return;
        }

        if (campaignInfoList == null) {
            mCampaignArea.rootView.setVisibility(View.VISIBLE);
            mCampaignArea.carousel.setVisibility(View.GONE);
            mCampaignArea.carouselIndicatorFrame.setVisibility(View.GONE);
            mCampaignArea.reloadBackground.setVisibility(View.VISIBLE);
            mCampaignArea.reloadButton.setVisibility(View.VISIBLE);
            DcmLog.exit(TAG, "observeCampaignInfo error data");
            return;
        }
        if (campaignInfoList.isEmpty()) {
            mCampaignArea.rootView.setVisibility(View.GONE);
            DcmLog.exit(TAG, "observeCampaignInfo no data");
            return;
        }

        mCampaignArea.rootView.setVisibility(View.VISIBLE);
        mCampaignArea.carousel.setVisibility(View.VISIBLE);
        mCampaignArea.carouselIndicatorFrame.setVisibility(View.VISIBLE);
        mCampaignArea.reloadBackground.setVisibility(View.GONE);
        mCampaignArea.reloadButton.setVisibility(View.GONE);

        int realSize = campaignInfoList.size();
        mCampaignCarouselAdapter.setCurrentList(campaignInfoList);

        LinearLayoutManager layoutManager = (LinearLayoutManager) mCampaignArea.carousel.getLayoutManager();
        if (layoutManager != null) {
            OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
            View snapView = mCampaignSnapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                // Half of the unused horizontal space is the offset that centres the snapped item.
                // For example, 1080 px of space and a 900 px item give 90 px.
                int distance = (helper.getTotalSpace() - helper.getDecoratedMeasurement(snapView)) / 2;
                // Starts from the middle of the adapter range and rounds down to a multiple of
                // realSize, so the position maps to campaign 0. For example, 1000 adapter items
                // and 3 campaigns give 500 - 500 % 3 = 498.
                int initialPosition = mCampaignCarouselAdapter.getItemCount() / 2;
                initialPosition = initialPosition - (initialPosition % realSize);
                layoutManager.scrollToPositionWithOffset(initialPosition, distance);
            }
        }

        // A single campaign gets fixed card dimensions and is anchored above bottom_space, and
        // auto-scroll stops because there is nothing to rotate. With several campaigns the
        // carousel spans the width, the anchor is cleared with UNSET, and auto-scroll starts.
        if (realSize == 1) {
            changeViewWidthAndHeight(mCampaignArea.carousel,
                    getResources().getDimensionPixelOffset(R.dimen.home_campaign_carousel_card_width),
                    getResources().getDimensionPixelOffset(R.dimen.home_campaign_carousel_card_height));
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) mCampaignArea.carousel.getLayoutParams();
            layoutParams.bottomToTop = R.id.bottom_space;
            mCampaignArea.carousel.setLayoutParams(layoutParams);
            mViewModel.stopCampaignCarouselAutoScroll();
        } else {
            changeViewWidthAndHeight(mCampaignArea.carousel, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) mCampaignArea.carousel.getLayoutParams();
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            mCampaignArea.carousel.setLayoutParams(layoutParams);
            mViewModel.startCampaignCarouselAutoScroll();
        }
        // Built last, so for a single campaign this call hides the indicator frame that was made
        // visible above.
        createCampaignCarouselIndicator(context, realSize);
        DcmLog.exit(TAG, "observeCampaignInfo");
    }

    /**
     * Handles a card-list result. When the event is not selected, or a main-card setting is
     * pending, operations are released and the load is reported finished. User properties receive
     * the main card's issuer code plus pattern number and the card count. Unselected results also
     * send the set-card analytics event and card statuses before the list is rendered.
     */
    private void observeCardInfo(CardInfoEvent cardInfoEvent) {
        DcmLog.enter(TAG, "observeCardInfo event: " + cardInfoEvent);
        List<DalteTecInfo> cards = cardInfoEvent.getItems();
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (cards != null) {
            if (!cardInfoEvent.getSelected() || mIsSettingMainCard) {
                if (activity != null) {
                    activity.releaseOperations();
                    mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                    // Cleared only when an activity exists; without one, the flag carries over to
                    // the next event.
                    mIsSettingMainCard = false;
                }
            }
            int size = cards.size();
            if (cardInfoEvent.getSelected()) {
                for (int i = 0; i < size; i++) {
                    if (cards.get(i).isMainCard()) {
                        mViewModel.setUserPropertyParam("card_main_cid", cards.get(i).getIssuerCode() + cards.get(i).getPatternNumber());
                        break;
                    }
                }
            }

            mViewModel.setUserPropertyParam("card_holding_number", cards.isEmpty() ? "0" : String.valueOf(size));
            if (!cardInfoEvent.getSelected()) {
                //カード情報をタグに送信
                mViewModel.sendFinishSetCardEvent("\u30db\u30fc\u30e0\u753b\u9762", TAG, "B01", "app_top", cards);
                mViewModel.setUserPropertyCardStatusParam(cards);
            }
        }
        dismissLoadingAnimation();
        // doSyncCardArea is false when the event reports CARD_TAB as the current tab. In that case
        // this render does not publish the card area to the sync view model.
        renderListCard(cards, cardInfoEvent.getCurrentTab() != CardInfoEvent.HomeTab.CARD_TAB);
        DcmLog.exit(TAG, "observeCardInfo");
    }

    /**
     * Mirrors card-area state published through CardInfoSyncViewModel and returns at once while
     * this fragment is on top. Every branch passes doSyncCardArea false, so applying shared state
     * never publishes it back and the tabs cannot loop.
     */
    private void observeCardSyncData(CardInfoSyncStatusData cardInfoSyncStatusData) {
        DcmLog.enter(TAG, "observeCardSyncData view: " + cardInfoSyncStatusData.getCardViewStatus()
                + " cards: " + cardInfoSyncStatusData.getCardInfoList());

        if (isFragmentOnTop()) {
            DcmLog.exit(TAG, "observeCardSyncData current tab is HomeTabFragment");
            return;
        }
        switch (cardInfoSyncStatusData.getCardViewStatus()) {
            case CARD_UNREGISTERED:
                setCardAreaVisible(mCardUnregistered.rootView, false);
                mViewModel.setUserPropertyParam("card_holding_number", "0");
                mViewModel.setUserPropertyCardStatusParam(null);
                break;
            case CARD_ERROR_MAIN_CARD_NOT_EXIST:
                setCardErrorState(true, false);
                setCardAreaVisible(mErrorCard.rootView, false);
                break;
            case CARD_EXIST:
                // CARD_EXIST needs the adapter built in onViewCreated and a non-empty list. A list
                // without an active foreground card shows the main-card-not-exist panel. A missing
                // adapter or list shows the load-error panel.
                if (mCardCarouselAdapter != null && !CollectionUtils.isEmpty(cardInfoSyncStatusData.getCardInfoList())) {
                    List<DalteTecInfo> cards = cardInfoSyncStatusData.getCardInfoList();
                    if (isHasMainCard(cards)) {
                        setCardAreaVisible(mCardCarouselArea.rootView, false);
                        renderListCard(cards, false);
                        DalteTecInfo mainCardInfo = checkMainCardInfo(cards);
                        if (mainCardInfo != null) {
                            mCardCarouselArea.cardInformationArea.setDalteTecInfo(mainCardInfo);
                            updateCardInformationView(mainCardInfo);
                        }
                    } else {
                        setCardErrorState(true, false);
                        setCardAreaVisible(mErrorCard.rootView, false);
                    }
                } else {
                    setCardErrorState(false, false);
                    setCardAreaVisible(mErrorCard.rootView, false);
                }
                break;
            case CARD_INFO_LOADING:
                // do nothing
                break;
            case CARD_ERROR_RETRY:
            default:
                setCardErrorState(false, false);
                setCardAreaVisible(mErrorCard.rootView, false);
                break;
        }
        // Once a shared state has been applied, a later onResume or onShowFragment does not start
        // its own first-start full load.
        mFirstStart = false;
        DcmLog.exit(TAG, "observeCardSyncData");
    }

    /**
     * Both dialog view models are observed with the fragment, not its view lifecycle, as owner.
     * Button events whose option code came from handleError or processResult return to
     * mResultErrorHandler, which calls the matching callback. All other events are dispatched by
     * dialog id.
     */
    private void observeDialogLiveData() {
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, dialogEvent -> {
            DcmLog.enter(TAG, "observeDialogLiveData");
            if (dialogEvent == null) {
                DcmLog.exit(TAG, "observeDialogLiveData event is null");
                return;
            }
            int optionCode = dialogEvent.getOptionCode();
            switch (optionCode) {
                case ResultHandlerOptionCode.RESULT_HANDLER_GET_MAIN_CARD_ERROR:
                case ResultHandlerOptionCode.RESULT_HANDLER_CARD_CID_ERROR:
                case ResultHandlerOptionCode.RESULT_HANDLER_ISSUE_CARD_ERROR:
                case ResultHandlerOptionCode.RESULT_HANDLER_GET_CUSTOMIZE_INFO_ERROR:
                case ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_INFO_ERROR:
                case ResultHandlerOptionCode.RESULT_HANDLER_ENABLE_CARD_ERROR:
                case ResultHandlerOptionCode.RESULT_HANDLER_LOGIN_ACCOUNT_CHECK:
                case ResultHandlerOptionCode.RESULT_HANDLER_ILLEGAL_CARD_DELETE:
                    mResultErrorHandler.processDialogButton(dialogEvent);
                    DcmLog.exit(TAG, "observeDialogLiveData optionCode: " + optionCode);
                    return;
                default:
                    TabBaseActivity activity = getTabBaseActivityIfExists();
                    int id = dialogEvent.getDialogId();
                    DcmLog.d(TAG, "observeDialogLiveData dialogEvent.onChanged id : " + id);
                    // Dialog routing. p04 answers the customize version-up prompt, a05 closes the
                    // app on a positive answer, and b06 passes its answer to the view model. b18
                    // opens a05, dig020 and dig053 close the app, and dig062 suppresses operations
                    // before a possible main-card reload.
                    if (id == R.id.dialog_p04) {
                        onConfirmCustomizeVersionUpDialogEvent(dialogEvent);
                    } else if (id == R.id.dialog_a05) {
                        onFinishDialogEvent(dialogEvent);
                    } else if (id == R.id.dialog_b06) {
                        mViewModel.onDialogResult(id, dialogEvent.getButtonType()
                                        .equals(DialogButtonEvent.ButtonType.POSITIVE),
                                false);
                    } else if (id == R.id.dialog_b18) {
                        // b18 has no handler of its own. Whatever the answer, it opens a05, whose
                        // positive button closes the app.
                        DialogBuilder.Message
                                .get(this)
                                .dialogId(R.id.dialog_a05)
                                .show();
                    } else if (id == R.id.dialog_dig020) {
                        if (getActivity() != null) {
                            AppUtil.closeApplication(getActivity());
                        }
                    } else if (id == R.id.dialog_dig053) {
                        if (getActivity() != null) {
                            AppUtil.closeApplication(getActivity());
                        }

                    } else if (id == R.id.dialog_dig062) {
                        if (activity != null) {
                            activity.suppressOperations();
                        }
                        onMainCardChangeReloadDialogEvent(dialogEvent);
                    }
                    DcmLog.exit(TAG, "observeDialogLiveData");
                    return;
            }
        });

        // TO_PERMISSION_REQUEST starts push acquisition right away when the permission is granted,
        // which is always the case below API 33. Otherwise it launches the system prompt, and the
        // answer arrives in mRequestPermissionLauncher.
        mPermissionViewModel.getLiveDataForButtonEvent().observeSingle(this, new Observer<PermissionDialogButtonEvent>() {
            @Override
            public void onChanged(PermissionDialogButtonEvent permissionDialogButtonEvent) {
                DcmLog.enter(TAG, "mPermissionDialogEvent.onChanged");
                if (permissionDialogButtonEvent != null) {
                    switch (permissionDialogButtonEvent.getButtonType()) {
                        case TO_PERMISSION_REQUEST:
                            boolean isPermission = checkPermission();
                            DcmLog.d(TAG, "mPermissionDialogEvent.onChanged" +
                                    "check permission result: " + isPermission);
                            if (isPermission) {
                                DcmLog.d(TAG, "mPermissionDialogEvent.onChanged" +
                                        "push setting ON");
                                mViewModel.acquisition(true);
                            } else {
                                DcmLog.d(TAG, "mPermissionDialogEvent.onChanged" +
                                        "permission request dialog display");
                                mRequestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                            }
                            DcmLog.exit(TAG, "mPermissionDialogEvent.onChanged");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Requests for b06 and a05 end loading and show a message dialog. Any other mode is treated as
     * an expiration notice. It is shown only while this fragment is on top and only for a card not
     * yet in mExpirationDateChecked. A null or already-shown card is answered at once with a
     * negative result and no check value.
     */
    private void observeDialogRequest(ViewState viewState) {
        DcmLog.enter(TAG, "observeDialogRequest");
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (viewState.getMode() == R.id.dialog_b06
                || viewState.getMode() == R.id.dialog_a05) {
            if (activity != null) {
                activity.releaseOperations();
                mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
            }
            DialogBuilder.Message
                    .get(this)
                    .dialogId(viewState.getMode())
                    .show();
        } else {
            // When not on top, the request is dropped and the view model gets no answer.
            if (!isFragmentOnTop()) {
                DcmLog.enter(TAG, "observeDialogRequest show ExpirationDialogFragment but home is not show.");
                return;
            }
            DalteTecInfo dalteTecInfo = viewState.getCardInfo();
            if (dalteTecInfo == null || isShownDialogExpire(dalteTecInfo)) {
                mViewModel.onDialogResult(viewState.getMode(), false, false);
                DcmLog.exit(TAG, "observeDialogRequest no need to show DateExpireNoticeDialog, it shows when app startup only.");
                return;
            }

            // Recorded before the dialog is shown, so a second request for the same card is
            // answered negatively even while this dialog is up.
            mExpirationDateChecked.add(dalteTecInfo);
            // dialog_lb01 selects dialog type 1, and every other mode selects type 2.
            int type = (viewState.getMode() == R.id.dialog_lb01 ? 1 : 2);
            ExpirationDialogFragment dialog = ExpirationDialogFragment.getInstance(type);
            FragmentManager fragmentManager = getChildFragmentManager();
            // Only one dialog is kept under the ExpirationDialog tag. A visible earlier one is
            // dismissed and its onDismiss is called directly before the new one is shown with the
            // same tag.
            Fragment notificationFragment = fragmentManager.findFragmentByTag("ExpirationDialog");
            if (notificationFragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) notificationFragment;
                Dialog dialogPrev = dialogFragment.getDialog();
                if (dialogPrev != null && dialogPrev.isShowing()) {
                    dialogPrev.dismiss();
                    dialogFragment.onDismiss(dialogPrev);
                }
            }
            if (activity != null) {
                activity.releaseOperations();
                mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
            }
            dialog.setMessage(viewState.getMessage());
            dialog.setExpiredDalteTec(dalteTecInfo);
            dialog.show(fragmentManager, "ExpirationDialog");
            DcmLog.d(TAG, "observeDialogRequest show DateExpireNoticeDialog");
        }
        DcmLog.exit(TAG, "observeDialogRequest");
    }

    /**
     * The error handler runs first whatever the outcome. A failure switches the card area to the
     * load-error panel and publishes it. Operations are released in both cases.
     */
    private void observeEnableCardEvent(CardListResult cardListResult) {
        DcmLog.enter(TAG, "observeEnableCardEvent");
        ProcessingResult processingResultData = cardListResult.getResult();
        // エラーハンドル
        mResultErrorHandler.processResult(this, processingResultData, mOnEnableCardErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_ENABLE_CARD_ERROR);
        if (!processingResultData.isSuccess()) {
            DcmLog.d(TAG, "observeEnableCardEvent card reload");
            setCardAreaVisible(mErrorCard.rootView);
            setCardErrorState(false, true);
        }
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            activity.releaseOperations();
            mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
        }
        DcmLog.exit(TAG, "observeEnableCardEvent");
    }

    /**
     * A positive answer releases operations and maps the expired card's service kind to a login
     * destination. 1, 2 and 0 select the three update screens; any other kind keeps
     * homeTabLoginOn. If already logged in, the matching update activity opens with the card's
     * identifiers, and an unknown kind opens OtherIssueCardUpdateActivity. A negative answer
     * suppresses operations. Every answer is reported to onDialogResult.
     */
    private void observeExpirationDialogEvent(ExpirationDialogButtonEvent event) {
        DcmLog.enter(TAG, "observeExpirationDialogEvent");
        if (event == null) {
            DcmLog.exit(TAG, "observeExpirationDialogEvent event is null");
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            DcmLog.exit(TAG, "observeExpirationDialogEvent activity is null");
            return;
        }
        boolean isPositive = event.getButtonType().equals(ExpirationDialogButtonEvent.ButtonType.POSITIVE);
        if (isPositive) {
            ((TabBaseActivity) activity).releaseOperations();
            mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
            DalteTecInfo expiredDalteTec = event.getExpiredDalteTec();
            String mMoveTo = CardScreenValues.homeTabLoginOn;
            if (expiredDalteTec != null) {
                switch (expiredDalteTec.getServiceKind()) {
                    case 1:
                        mMoveTo = CardScreenValues.cardUpdateTypeMini;
                        break;
                    case 2:
                        mMoveTo = CardScreenValues.cardUpdateTypeDcmx;
                        break;
                    case 0:
                        mMoveTo = CardScreenValues.cardUpdateTypeOther;
                        break;
                }
                // This overload also attaches the expired card to the PreLogin intent, so the
                // update screen has its data after login.
                if (isLogin(activity, mMoveTo, expiredDalteTec)) {
                    Intent intent = null;
                    switch (expiredDalteTec.getServiceKind()) {
                        case 1:
                            intent = new Intent(getContext(), CardUpdateActivity.class);
                            break;
                        case 2:
                            intent = new Intent(getContext(), DCardUpdateActivity.class);
                            break;
                        case 0:
                        default:
                            intent = new Intent(getContext(), OtherIssueCardUpdateActivity.class);
                            break;
                    }
                    intent.putExtra("INTENT_CARD_CID_STRING", expiredDalteTec.getIssuerCode());
                    intent.putExtra("INTENT_CARD_PNO_STRING", expiredDalteTec.getPatternNumber());
                    intent.putExtra("INTENT_CARD_CID2_STRING", expiredDalteTec.getCid());
                    intent.putExtra("INTENT_CARD_PUBLISH_APP_TYPE_STRING", expiredDalteTec.getPublishAppType());
                    startActivity(intent);
                }
            }
        } else {
            ((TabBaseActivity) activity).suppressOperations();
        }
        boolean checkValue = event.getCheckValue();
        int dialogId = event.getDialogId();
        mViewModel.onDialogResult(dialogId, isPositive, checkValue);
        DcmLog.exit(TAG, "observeExpirationDialogEvent");
    }

    /**
     * End of a card-info fetch. It stops the animation, releases operations and picks the carousel
     * or error view by mHasMainCard. A pending main-card setting overrides that with the retry
     * error. The error handler runs last, after the area has been switched.
     */
    private void observeGetCardInfoEvent(AbstractTaskResult result) {
        DcmLog.enter(TAG, "observeGetCardInfoEvent");
        ProcessingResult processingResultData = result.getResult();
        dismissLoadingAnimation();
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            activity.releaseOperations();
            mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
        }
        if (mHasMainCard) {
            setCardAreaVisible(mCardCarouselArea.rootView);
            DcmLog.d(TAG, "observeGetCardInfoEvent main card exist");
        } else {
            setCardAreaVisible(mErrorCard.rootView);
            DcmLog.d(TAG, "observeGetCardInfoEvent main card not exist");
        }
        DcmLog.d(TAG, "observeGetCardInfoEvent" + mIsSettingMainCard + " mIsSettingMainCard");
        if (mIsSettingMainCard) {
            DcmLog.d(TAG, "observeGetCardInfoEvent card reload");
            setCardAreaVisible(mErrorCard.rootView);
            setCardErrorState(false, true);
        }
        mResultErrorHandler.processResult(this,
                processingResultData,
                mOnGetCardInfoErrorHandlerCallback,
                ResultHandlerOptionCode.RESULT_HANDLER_GET_CARD_INFO_ERROR);
        DcmLog.exit(TAG, "observeGetCardInfoEvent");
    }

    /**
     * Single dispatcher for view-model home events: navigation, web pages, campaign scrolling,
     * main-card setting, dialogs and releasing operations. It does nothing without an activity.
     * Several branches cast the host to TabBaseActivity.
     */
    private void observeHomeEvent(HomeEvent homeEvent) {
        DcmLog.enter(TAG, "observeHomeEvent action : " + homeEvent.getAction());
        FragmentActivity activity = getActivity();
        if (activity == null) {
            DcmLog.exit(TAG, "observeHomeEvent activity is null");
            return;
        }
        switch (homeEvent.getAction()) {
            case TO_INFORMATION:
                startActivity(new Intent(activity, InformationActivity.class));
                break;
            case TO_WHAT_ID:
                showWebContents(activity, getString(R.string.https_url_home_what_id));
                break;
            case TO_START_GUIDE:
                showWebContents(activity, getString(R.string.https_url_start_guide));
                break;
            case ADD_CARD:
                // Gated on login: without it, PreLoginActivity opens with cardSelect as the
                // destination. The start-set-card analytics event is sent either way.
                if (isLogin(activity, CardScreenValues.cardSelect)) {
                    Intent intent = new Intent(activity, CardSelectionActivity.class);
                    intent.putExtra("INTENT_MOVE_FROM", HomeCardTabKeys.fromHomeTabKey);
                    startActivity(intent);
                }
                //カード設定ボタンのディスプレイイベント送信
                mViewModel.sendStartSetCardEvent("\u30db\u30fc\u30e0\u753b\u9762", TAG, "B01", "app_top");
                break;
            case TO_CHANGED_MODEL:
                Intent intent = new Intent(this.requireActivity(), IntroduceModelChangeActivity.class);
                startActivity(intent);
                break;
            case TO_INITIAL_SETTING:
                isLogin(activity, CardScreenValues.none);
                break;
            case TO_NEXT_CAMPAIGN:
                scrollToNextItem();
                break;
            case TO_CAMPAIGN_DETAIL:
            case TO_BRANS_DETAIL:
                String mUrl = homeEvent.getUrl();
                showWebContents(activity, mUrl);
                break;
            case TO_LOADING_ANIMATION:
                showLoadingView();
                break;
            case TO_CARD_TAB:
                ((TabBaseActivity) activity).selectNavigationMenu(R.id.navigation_card_tab);
                break;
            case TO_CARD_INFORMATION_DETAILS:
            case TO_CARD_DETAILS:
                if (isLogin(activity, CardScreenValues.cardDetails)) {
                    // Looks up the selected card by indicator index in the adapter's current list.
                    // This picks the centred card while the tab strip and list have the same
                    // length.
                    DalteTecInfo infoCard = mCardCarouselAdapter.getCurrentList().get(mCardFocusIndicator);
                    if (infoCard == null) {
                        DcmLog.exit(TAG, "observeHomeEvent cloud card info is null");
                        return;
                    }
                    showCardDetailBottomSheet(infoCard);
                }

                break;
            case TO_SETTING_MAIN_CARD:
                // Only a DalteTecInfo replaces the stored main-card target. Any other type keeps
                // the previous one, which must still have a name for setting to go ahead.
                CardTypeInfo cardInfo = homeEvent.getCardInfo();
                if (cardInfo instanceof DalteTecInfo) {
                    mMainCardInfo = (DalteTecInfo) cardInfo;
                }
                if (mMainCardInfo == null || mMainCardInfo.getName() == null) {
                    DcmLog.d(TAG, "observeHomeEvent cloud card info is invalid");
                    return;
                }
                // The flag is set before the request, so the card-list and card-info observers
                // know that a main-card setting is pending.
                mIsSettingMainCard = true;
                setMainCard();
                break;
            case TO_SETTING_MAIN_CARD_DONE:
                //do display toast
                resetIndicator();
                // After resetting to the first tab, the information area shows the card that is
                // now foreground and active. The toast is skipped while a fragment tagged
                // cardInfo, the detail sheet, exists.
                List<DalteTecInfo> listDalteTecInfo = mCardCarouselAdapter.getCurrentList();
                if (!listDalteTecInfo.isEmpty()) {
                    DalteTecInfo mainCardInfo = checkMainCardInfo(listDalteTecInfo);
                    if (mainCardInfo != null) {
                        mCardCarouselArea.cardInformationArea.setDalteTecInfo(mainCardInfo);
                        updateCardInformationView(mainCardInfo);
                    }
                }
                Fragment notificationFragment
                        = getActivity().getSupportFragmentManager()
                        .findFragmentByTag("cardInfo");
                if (notificationFragment == null) {
                    showToastCard(R.string.toast_tst03_text, false);
                }
                break;
            case TO_CAMPAIGN_TAB:
                ((TabBaseActivity) activity).selectNavigationMenu(R.id.navigation_campaign_tab);
                break;
            case TO_RELOAD_CARD:
                // Publishes CARD_ERROR_RETRY through the one-argument overload, which keeps
                // doSyncCardArea true.
                Toast.makeText(getContext(), "TO_RELOAD_CARD", Toast.LENGTH_SHORT).show();
                setCardErrorState(false);
                break;
            case TO_INQUIRY:
                // Uses the card at the focus index. Any missing identifier, or an empty URL from
                // the customize model, ends the case without opening a page.
                DalteTecInfo dalteTecInfo = mCardCarouselAdapter.getCurrentList().get(mCardFocusIndicator);
                String issuerCode = dalteTecInfo.getIssuerCode();
                String patternNumber = dalteTecInfo.getPatternNumber();
                String publishAppType = dalteTecInfo.getPublishAppType();
                if (issuerCode == null || patternNumber == null || publishAppType == null) {
                    DcmLog.d(TAG, "observeHomeEvent dalteTecInfo is null");
                    return;
                }
                mCustomizeModelGetter.setCardInfo(issuerCode, patternNumber, publishAppType);
                String mCardInformationUrl = mCustomizeModelGetter.getCardInfoUrl(R.string.CP_CardInfomationUrl);
                if (mCardInformationUrl.isEmpty()) {
                    DcmLog.d(TAG, "observeHomeEvent card information url is invalid");
                    return;
                }
                showWebContents(activity, mCardInformationUrl);

                break;
            case COMPETED:
                // Stops the refresh animation and allows pulling again. This undoes the
                // setCanPullToRefresh(false) call that onResume makes before requesting contents.
                mBinding.pullToRefresh.startPullToRefreshAnimation(false, true);
                mBinding.pullToRefresh.setCanPullToRefresh(true);
                break;
            case CONFIRM_VERSION_UP_CUSTOMIZE:
                mCustomizeVersionUpCardTypeInfo = homeEvent.getCardInfo();
                DialogBuilder.Message
                        .get(this)
                        .dialogId(R.id.dialog_p04)
                        .show();
                break;
            // dialog_b18 is shown and loading is ended. Its button later opens dialog_a05 through
            // observeDialogLiveData.
            case FORMAT_ERROR_CUSTOMIZE:
                DialogBuilder.Message
                        .get(this)
                        .dialogId(R.id.dialog_b18)
                        .show();
                ((TabBaseActivity) activity).releaseOperations();
                mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                break;
            case CONNECTION_ERROR_CUSTOMIZE:
                DialogBuilder.Message
                        .get(this)
                        .dialogId(R.id.dialog_a05)
                        .show();
                break;
            // Push setup reported failure, so a short toast is shown and loading is ended.
            case PUSH_SETTING_CALLBACK_FALSE:
                Toast.makeText(getContext(), getString(
                        R.string.toast_google_play_service_install_failed),
                        Toast.LENGTH_SHORT).show();
                ((TabBaseActivity) activity).releaseOperations();
                mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                break;
            case DISMISS_LOADING_ANIM:
                dismissLoadingAnimation();
                ((TabBaseActivity) activity).releaseOperations();
                mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                break;
            case RELEASE_OPERATION:
                ((TabBaseActivity) activity).releaseOperations();
                mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                break;
        }
        DcmLog.exit(TAG, "observeHomeEvent");
    }

    /**
     * Registers every view-model observer, but only inside a TabBaseActivity; any other host
     * observes nothing. The lambdas capture that activity and call it without null checks. Most
     * observers use the view lifecycle owner, while mGetCardInfoEvent and the dialog observers use
     * the fragment itself.
     */
    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            mViewModel.mEnableCardEvent.observeSingle(getViewLifecycleOwner(), result -> {
                observeEnableCardEvent(result);
            });
            mViewModel.mMutableCardInfo.observeSingle(getViewLifecycleOwner(), this::observeCardInfo);
            mViewModel.mMutableCampaignInfo.observeSingle(getViewLifecycleOwner(), this::observeCampaignInfo);
            mViewModel.mMutableBrandInfoList.observeSingle(getViewLifecycleOwner(), this::observeBrandInfo);
            mViewModel.mMutableInformationInfo.observeSingle(getViewLifecycleOwner(), informationList -> {
                DcmLog.enter(TAG, "mMutableInformationInfo.onChanged");
                isExistNotWatchedInformation();
                DcmLog.exit(TAG, "mMutableInformationInfo.onChanged");
            });
            mViewModel.mHomeEvent.observeSingle(getViewLifecycleOwner(), this::observeHomeEvent);
            mViewModel.mMainCardLiveData.observeSingle(getViewLifecycleOwner(), mainCardCheckResult -> {
                // A failed result with code 729 is handled like dialog_b29: no main card, the
                // load-error panel, and finishDataLoad with true. Other failure codes go to the
                // error handler under the main-card option code. Every failure returns before the
                // state switch.
                ProcessingResult processingResultData = mainCardCheckResult.getResult();
                if (processingResultData != null && !processingResultData.isSuccess()) {
                    dismissLoadingAnimation();
                    activity.releaseOperations();
                    if (processingResultData.getCode() == 729) {
                        mHasMainCard = false;
                        activity.releaseOperations();
                        mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, true);
                        setCardAreaVisible(mErrorCard.rootView);
                        setCardErrorState(false, true);
                    } else {
                        handleError(processingResultData, mOnHomeTabErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_GET_MAIN_CARD_ERROR);
                        mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                    }
                    return;
                }
                // Any result that is not a failure marks the first display after app boot as done.
                // onResume reads this mark to decide whether a full reload is still needed.
                mCardInfoSyncViewModel.setFirstDisplayAfterAppBootDone(true);
                switch (mainCardCheckResult.getState()) {
                    case SUCCESS_MAIN_CARD_NOT_EXIST:
                        mHasMainCard = false;
                        activity.releaseOperations();
                        mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                        // The unregistered view and zero-card properties are applied only when the
                        // wallet is not logged in. Otherwise the card area is left unchanged.
                        if (!mViewModel.getWalletLoginFlag()) {
                            setCardAreaVisible(mCardUnregistered.rootView);
                            mViewModel.setUserPropertyParam("card_holding_number", "0");
                            mViewModel.setUserPropertyCardStatusParam(null);
                        }
                        DcmLog.d(TAG, "GetMainDalteTec request SUCCESS MAIN_CARD_NOT_EXIST");
                        break;
                    case SUCCESS_MAIN_CARD_EXIST:
                        mHasMainCard = true;
                        DcmLog.d(TAG, "GetMainDalteTec request SUCCESS MAIN_CARD_EXIST");
                        // Loading continues: the view model checks main-card details, and
                        // operations stay suppressed for a later event to release.
                        mViewModel.checkMainDalteTecInfo();
                        break;
                    // The main card changed. dialog_dig062 is shown, and its positive answer drops
                    // cached card info and checks the main card again.
                    case MAIN_CARD_CHECK_CHANGED:
                        mHasMainCard = true;
                        activity.releaseOperations();
                        mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                        DialogBuilder.Message
                                .get(HomeTabFragment.this)
                                .dialogId(R.id.dialog_dig062)
                                .show();
                        DcmLog.d(TAG, "GetMainDalteTec request CHECK_CHANGED");
                        break;
                    // LOADING falls through to default, which only breaks.
                    case LOADING:
                        showLoadingView();
                    default:
                        break;
                }
            });

            mViewModel.mIllegalCardDeleteLiveData.observeSingle(getViewLifecycleOwner(), baseResult -> {
                if (!baseResult.getResult().isSuccess()) {
                    activity.releaseOperations();
                    mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);

                    handleError(baseResult.getResult(), mOnHomeTabErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_ILLEGAL_CARD_DELETE);
                }
            });

            // Code 729 shows the load-error panel, and other failures go to the error handler.
            // Only failure code 703 continues, forced to CARD_UNREGISTERED; every other failure
            // returns. For example, a 703 result runs handleError and then shows the unregistered
            // view.
            mViewModel.mCardCidLiveData.observeSingle(getViewLifecycleOwner(), getCardCidInfoEvent -> {
                boolean isMainCardNotExist = false;
                ProcessingResult processingResultData = getCardCidInfoEvent.getResult();
                if (processingResultData != null && !processingResultData.isSuccess()) {
                    activity.releaseOperations();
                    if (processingResultData.getCode() == 729) {
                        mHasMainCard = false;
                        setCardAreaVisible(mErrorCard.rootView);
                        setCardErrorState(false, true);

                        mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, true);
                    } else {
                        handleError(processingResultData, mOnHomeTabErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_CARD_CID_ERROR);
                        mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                    }
                    if (processingResultData.getCode() != 703) {
                        return;
                    }
                    isMainCardNotExist = true;
                }
                GetCardCidInfoEvent.CardStatus mCardStatus = getCardCidInfoEvent.getCardStatus();
                if (isMainCardNotExist) {
                    mCardStatus = GetCardCidInfoEvent.CardStatus.CARD_UNREGISTERED;
                }
                // A null status ends loading and leaves the card area unchanged.
                if (mCardStatus == null) {
                    activity.releaseOperations();
                    mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                    DcmLog.d(TAG, "getCardCidInfoEvent.getCardRegister is null");
                    return;
                }
                switch (mCardStatus) {
                    case CARD_UNREGISTERED:
                        activity.releaseOperations();
                        mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                        setCardAreaVisible(mCardUnregistered.rootView);
                        mViewModel.setUserPropertyParam("card_holding_number", "0");
                        mViewModel.setUserPropertyCardStatusParam(null);
                        DcmLog.d(TAG, "GetCardCidInfo CARD UNREGISTERED");
                        break;
                    // MAIN_CARD_EXIST shows the error view and does not release operations here.
                    case MAIN_CARD_EXIST:
                        setCardAreaVisible(mErrorCard.rootView);
                        DcmLog.d(TAG, "GetCardCidInfo MAIN CARD EXIST");
                        break;
                    case MAIN_CARD_ONLY:
                        setCardAreaVisible(mCardCarouselArea.rootView);
                        activity.releaseOperations();
                        mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                        //カード情報をタグに送信
                        mViewModel.sendFinishSetCardEvent("\u30db\u30fc\u30e0\u753b\u9762", TAG, "B01", "app_top", Collections.singletonList(getCardCidInfoEvent.getCardInfo()));
                        mViewModel.setUserPropertyCardStatusParam(Collections.singletonList(getCardCidInfoEvent.getCardInfo()));
                        break;
                }
            });
            mViewModel.mIssueCardLiveData.observeSingle(getViewLifecycleOwner(), issueCardEvent -> {
                if (issueCardEvent.getResult().getCode() == 0) {
                    DcmLog.d(TAG, "onChanged issueCard request SUCCESS");
                    // Code 0 is success. Register, membership and withdraw issues share one toast,
                    // and updates get another. Both reset the card focus to the first card before
                    // the list reloads with operations suppressed.
                    if (mViewModel.mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER
                            || mViewModel.mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_MEMBERSHIP
                            || mViewModel.mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_WITHDRAW) {
                        mCardFocusIndicator = CAROUSEL_INDICATOR_DEFAULT_INDEX;
                        mCardFocusItemPosition = CAROUSEL_INDICATOR_DEFAULT_INDEX;
                        showToastCard(R.string.toast_tst01_text, false);

                    } else if (mViewModel.mIssueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_UPDATE) {
                        mCardFocusIndicator = CAROUSEL_INDICATOR_DEFAULT_INDEX;
                        mCardFocusItemPosition = CAROUSEL_INDICATOR_DEFAULT_INDEX;
                        showToastCard(R.string.toast_tst02_text, false);
                    }
                    activity.suppressOperations();
                    mViewModel.dalteTecInfoRemoveLastTime();
                    mViewModel.startDataLoading(true);
                    mViewModel.onDisplay();
                } else {
                    DcmLog.d(TAG, "onChanged ERROR");
                    dismissLoadingAnimation();

                    // When the issue came from the intent checked on the first onResume,
                    // mIsCardOperationProcessing blocked that resume's load and mFirstStart stayed
                    // true. The first full load then starts here, after the failure.
                    if(mFirstStart) {
                        mFirstStart = false;
                        showLoadingView();
                        mViewModel.startDataLoading(true);
                        mViewModel.onDisplay();
                    }

                    activity.releaseOperations();
                    // With a main card, the carousel stays and finishDataLoad gets false. Without
                    // one, the error view is shown and finishDataLoad gets true, matching the
                    // other no-main-card paths.
                    if (mHasMainCard) {
                        setCardAreaVisible(mCardCarouselArea.rootView);
                        mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
                    } else {
                        setCardAreaVisible(mErrorCard.rootView);
                        mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, true);
                    }
                    handleError(issueCardEvent.getCurrentResult(), mIssueErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_ISSUE_CARD_ERROR);
                }
            });
            mViewModel.mDialogRequest.observeSingle(getViewLifecycleOwner(),
                    viewState -> observeDialogRequest(viewState));
            mExpirationDialogViewModel.getLiveDataForButtonEvent().observeSingle(getViewLifecycleOwner(),
                    this::observeExpirationDialogEvent);
            mViewModel.mLoginAccountEvent.observeSingle(getViewLifecycleOwner(), this::observeLoginAccountEvent);
            mViewModel.mGetCardInfoEvent.observeSingle(this, this::observeGetCardInfoEvent);
            // Operations are released first. A download error, when present, goes to the error
            // handler under the customize option code.
            mViewModel.mGetCustomizeInfoEvent.observeSingle(getViewLifecycleOwner(), result -> {
                DcmLog.enter(TAG, "mGetCustomizeInfoEvent event onChanged ");
                activity.releaseOperations();
                mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);

                DownloadResult mDownloadResult = result.getStatus();
                if (mDownloadResult.getErrorInfo() != null) {
                    handleError(mDownloadResult.getErrorInfo(), mOnGetCustomizeInfoErrorHandlerCallback, ResultHandlerOptionCode.RESULT_HANDLER_GET_CUSTOMIZE_INFO_ERROR);
                }
                DcmLog.exit(TAG, "mGetCustomizeInfoEvent event onChanged ");
            });
            observeDialogLiveData();
            mCardInfoSyncViewModel.mCardInfoSyncStatusData.observeSingle(getViewLifecycleOwner(), this::observeCardSyncData);
        }
        DcmLog.exit(TAG, "observeLiveData");
    }

    /**
     * Releases operations and then shows a dialog. ACCOUNTHASH_CHECK_CHANGED opens dig053, whose
     * button closes the app. Any other result opens dig020 with a formatted argument, which also
     * closes the app.
     */
    private void observeLoginAccountEvent(LoginAccountEvent event) {
        DcmLog.enter(TAG, "observeLoginAccountEvent");
        if (event == null) {
            DcmLog.exit(TAG, "observeLoginAccountEvent event is null ");
            return;
        }
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            activity.releaseOperations();
            mViewModel.finishDataLoad(HomeTabViewModel.HomeLoadDataKind.CARD_LIST, false);
        }
        switch (event.getResultCode()) {
            case ACCOUNTHASH_CHECK_CHANGED:
                // アカウント変更通知を表示
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_dig053)
                        .show();
                break;
            default:
                String errorMessage = "";
                // The argument is "(ID/type)" only for a FelicaException with a nonzero ID, and
                // empty otherwise. For example, ID 12 and type 3 give "(12/3)".
                if (event.getException() != null) {
                    if (event.getException() instanceof FelicaException &&
                            ((FelicaException) event.getException()).getID() != 0) {
                        errorMessage = "(" + ((FelicaException) event.getException()).getID() + "/" +
                                ((FelicaException) event.getException()).getType() + ")";
                    }
                }
                // 定義外のエラーを表示
                DialogBuilder.Message.get(this)
                        .dialogId(R.id.dialog_dig020)// 定義していないエラーの場合は共通のエラーダイアログ表示
                        .formatArgs(errorMessage)
                        .show();
                break;
        }
        DcmLog.exit(TAG, "observeLoginAccountEvent");
    }

    /**
     * POSITIVE passes the card stored by CONFIRM_VERSION_UP_CUSTOMIZE to the view model.
     */
    private void onConfirmCustomizeVersionUpDialogEvent(DialogButtonEvent dialogEvent) {
        DcmLog.enter(TAG, "onConfirmCustomizeVersionUpDialogEvent");
        DialogButtonEvent.ButtonType type = dialogEvent.getButtonType();
        DcmLog.d(TAG, "onConfirmCustomizeVersionUpDialogEventtype: " + type);
        switch (type) {
            case POSITIVE:
                mViewModel.onConfirmCustomizedVersionUp(mCustomizeVersionUpCardTypeInfo);
                break;
            // NEGATIVE opens a05, then falls through to default, which only breaks.
            case NEGATIVE:
                DialogBuilder.Message
                        .get(this)
                        .dialogId(R.id.dialog_a05)
                        .show();
            default:
                break;
        }
        DcmLog.exit(TAG, "onConfirmCustomizeVersionUpDialogEvent");
    }

    /**
     * Only a positive answer closes the app. Other buttons just close the dialog.
     */
    private void onFinishDialogEvent(DialogButtonEvent dialogEvent) {
        DcmLog.enter(TAG, "onFinishDialogEvent");
        DialogButtonEvent.ButtonType type = dialogEvent.getButtonType();
        DcmLog.d(TAG, "onFinishDialogEventtype: " + type);
        if (DialogButtonEvent.ButtonType.POSITIVE == type) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                DcmLog.exit(TAG, "onFinishDialogEvent activity is null");
                return;
            }
            AppUtil.closeApplication((TabBaseActivity) activity);
        }
        DcmLog.exit(TAG, "onFinishDialogEvent");
    }

    /**
     * The caller suppresses operations before this runs. A positive answer drops the cached card
     * info so the main-card check starts fresh.
     */
    private void onMainCardChangeReloadDialogEvent(DialogButtonEvent dialogEvent) {
        DcmLog.enter(TAG, "onMainCardChangeReloadDialogEvent ");
        DialogButtonEvent.ButtonType type = dialogEvent.getButtonType();
        DcmLog.d(TAG, "onMainCardChangeReloadDialogEvent type: " + type);
        if (DialogButtonEvent.ButtonType.POSITIVE == type) {
            mViewModel.dalteTecInfoRemoveLastTime();
            mViewModel.checkMainDalteTecInfo();
        }
        DcmLog.exit(TAG, "onMainCardChangeReloadDialogEvent ");

    }

    /**
     * A null or empty list shows the unregistered view. A list with any FOREGROUND card fills the
     * carousel; status is not checked here. Otherwise the error card shows the main-card-not-exist
     * panel with the list. doSyncCardArea decides whether the shown area is published to the sync
     * view model.
     */
    private void renderListCard(final List<DalteTecInfo> dalteTecInfoList, final boolean doSyncCardArea) {
        DcmLog.enter(TAG, "renderListCard cards: " + dalteTecInfoList + " doSyncCardArea: " + doSyncCardArea);
        Context context = getContext();
        if (context == null) {
            DcmLog.exit(TAG, "renderListCard context is null");
            return;
        }
        int realSize;
        boolean isExistMainCard = false;
        if (dalteTecInfoList == null || dalteTecInfoList.isEmpty()) {
            setCardAreaVisible(mCardUnregistered.rootView, doSyncCardArea);
            DcmLog.exit(TAG, "renderListCard no data");
            return;
        }
        realSize = dalteTecInfoList.size();
        DcmLog.d(TAG, "renderListCard data size:" + realSize);
        for (DalteTecInfo s : dalteTecInfoList) {
            // Only position decides here. ACTIVE status is checked later by checkMainCardInfo when
            // the information area is filled.
            if (Position.FOREGROUND.equals(s.getPosition())) {
                isExistMainCard = true;
                break;
            }
        }
        if (isExistMainCard) {
            // Removes existing decorations before the single divider is added below. Each render
            // adds at most one, so dividers do not stack across renders.
            for (int i=0; i < mCardCarouselArea.cardCarousel.getItemDecorationCount(); i++) {
                mCardCarouselArea.cardCarousel.removeItemDecorationAt(i);
            }
            mCardCarouselAdapter.setCurrentList(dalteTecInfoList);
            // One card gets fixed dimensions, focus at 0 and no indicator. There is nothing to
            // swipe between.
            if (realSize == 1) {
                changeViewWidthAndHeight(mCardCarouselArea.cardCarousel,
                        getResources()
                                .getDimensionPixelOffset(R.dimen.home_card_carousel_width),
                        getResources().getDimensionPixelOffset(R.dimen.home_card_carousel_height));
                mCardFocusIndicator = CAROUSEL_INDICATOR_DEFAULT_INDEX;
                mCardFocusItemPosition = CAROUSEL_INDICATOR_DEFAULT_INDEX;
                mCardCarouselArea.cardCarouselIndicatorFrame.setVisibility(View.GONE);
            } else {
                changeViewWidthAndHeight(mCardCarouselArea.cardCarousel, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                mCardCarouselArea.cardCarousel.addItemDecoration(new CardCarouselDividerDecoration(context));
                LinearLayoutManager layoutManager = (LinearLayoutManager) mCardCarouselArea.cardCarousel.getLayoutManager();
                if (layoutManager != null) {
                    int screenWidth = getScreenWidth();
                    int lvContentWidth = getResources().getDimensionPixelSize(R.dimen.home_card_carousel_width);
                    int lvPadding = getResources().getDimensionPixelSize(R.dimen.home_card_carousel_margin_start_end);
                    // Example: a 1080 px screen, 900 px card and 30 px margin give a distance of
                    // 90 and an offset of 60 from the carousel's start.
                    int distance = (screenWidth - lvContentWidth) / 2;
                    int offSet = distance - lvPadding;
                    // Same alignment as the campaigns: the adapter middle rounded down to a
                    // multiple of realSize. For example, 1000 items and 3 cards start at 498,
                    // which is card 0.
                    int initialPosition = mCardCarouselAdapter.getItemCount() / 2;
                    initialPosition = initialPosition - (initialPosition % realSize);
                    // Counters return to 0 while the list jumps to a large position. The first
                    // onScrolled sees a jump bigger than one step and only resyncs the position,
                    // so the indicator stays on tab 0.
                    mCardFocusIndicator = CAROUSEL_INDICATOR_DEFAULT_INDEX;
                    mCardFocusItemPosition = CAROUSEL_INDICATOR_DEFAULT_INDEX;
                    layoutManager.scrollToPositionWithOffset(initialPosition, offSet);
                }
                mCardCarouselArea.cardCarouselIndicatorFrame.setVisibility(View.VISIBLE);
                createCardCarouselIndicator(context, realSize);
            }
            setCardAreaVisible(mCardCarouselArea.rootView, doSyncCardArea);
            DcmLog.exit(TAG, "renderListCard");
        } else {
            // The main-card-not-exist panel is set first, so updateTabStatus sees it visible and
            // does not publish the retry state over it.
            setCardErrorStateMainNotExist(doSyncCardArea, dalteTecInfoList);
            setCardAreaVisible(mErrorCard.rootView, doSyncCardArea);
            DcmLog.exit(TAG, "renderListCard no main card");
        }
    }

    /**
     * Returns both card focus counters and the selected dot to the first tab. It needs the card
     * carousel binding from onCreateView.
     */
    private void resetIndicator() {
        mCardFocusIndicator = CAROUSEL_INDICATOR_DEFAULT_INDEX;
        mCardFocusItemPosition = CAROUSEL_INDICATOR_DEFAULT_INDEX;
        mCardCarouselArea.cardCarouselIndicator.selectTab(
                mCardCarouselArea.cardCarouselIndicator.getTabAt(CAROUSEL_INDICATOR_DEFAULT_INDEX));
    }

    /**
     * Posted to the main looper so the scroll runs after the current event handling. The guards
     * cover a detached fragment or a missing layout manager. The smooth scroller targets one past
     * the centred campaign, and settling restarts auto-scroll through the scroll listener.
     */
    private void scrollToNextItem() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                RecyclerView.LayoutManager layoutManager = mCampaignArea.carousel.getLayoutManager();
                if (context == null || layoutManager == null) {
                    return;
                }
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(context);
                int currentPosition = getCurrentCenterPosition(layoutManager);
                // -1 means no child is laid out yet, so there is no campaign to move from.
                if (currentPosition < 0) {
                    return;
                }
                linearSmoothScroller.setTargetPosition(currentPosition + 1);
                layoutManager.startSmoothScroll(linearSmoothScroller);
            }
        });
    }

    private void sendScreenDisplayEvent() {
        if (!isFragmentOnTop()) {
            return;
        }
        mViewModel.sendScreenDisplayEvent("\u30db\u30fc\u30e0\u753b\u9762", TAG, "B01", "app_top");
    }

    /**
     * Waits for the next global layout, so the user property and screen event are sent once the
     * view is laid out. The listener then removes itself and fires once per call.
     */
    private void sendScreenDisplayEventOnResume() {
        View rootView = getView();
        if (rootView != null) {
            final ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        setUserPropertyParam();
                        sendScreenDisplayEvent();
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    /**
     * Shortcut that publishes the shown area to CardInfoSyncViewModel.
     */
    private void setCardAreaVisible(View target) {
        setCardAreaVisible(target, true);
    }

    /**
     * Shortcut that updates the error panels and publishes the matching status.
     */
    private void setCardErrorState(final boolean hasCard) {
        setCardErrorState(hasCard, true);
    }

    /**
     * Passes the list along, so the published CARD_ERROR_MAIN_CARD_NOT_EXIST status carries the
     * cards.
     */
    private void setCardErrorStateMainNotExist(final boolean doSyncCardArea, List<DalteTecInfo> cardList) {
        DcmLog.d(TAG, "setCardErrorStateWithMainNotExist");
        setCardErrorState(true, doSyncCardArea, cardList);
    }

    private void setInvisibleToast() {
        DcmLog.enter(TAG, "setVisibilityToast");
        mCardCarouselArea.toastSettingMainCardArea.setVisibility(View.GONE);
        DcmLog.exit(TAG, "setVisibilityToast");
    }

    /**
     * Shows the main-card setting view before sending the request, so operations are suppressed
     * during it. mMainCardInfo must already be set.
     */
    private void setMainCard() {
        DcmLog.enter(TAG, "setMainCard");
        showMainCardSettingView();
        mViewModel.setMainCard(mMainCardInfo);
        DcmLog.exit(TAG, "setMainCard");
    }

    /**
     * Requests review info from the Play in-app review API and launches the flow when that
     * succeeds. A failure is only logged, with the ReviewException error code when there is one.
     */
    private void setReviewFlow() {
        DcmLog.enter(TAG, "setReviewFlow");
        com.google.android.play.core.review.ReviewManager manager = com.google.android.play.core.review.ReviewManagerFactory.create(requireContext());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task ->  {
           DcmLog.enter(TAG, "addOnCompleteListener");
           if (task.isSuccessful()) {
               ReviewInfo reviewInfo = task.getResult();
               DcmLog.d(TAG, "reviewInfo : " + reviewInfo);
               Task<Void> flow = manager.launchReviewFlow(requireActivity(), reviewInfo);
               flow.addOnCompleteListener(task1 ->  {
                   DcmLog.d(TAG, "setReviewFlowIn-app review returned.");
               });
           } else {
               Exception e = task.getException();
               if (e instanceof ReviewException) {
                   DcmLog.d(TAG, "setReviewFlow failed: reviewErrorCode = "
                           + ((ReviewException) e).getErrorCode());
               }
           }
           DcmLog.exit(TAG, "addOnCompleteListener");
        });
        DcmLog.exit(TAG, "setReviewFlow");
    }

    /**
     * Records the push-notification setting as ON or OFF, only while this fragment is on top.
     */
    private void setUserPropertyParam() {
        if (!isFragmentOnTop()) {
            return;
        }
        boolean isPushInfo = mViewModel.getPushInfo();
        if (isPushInfo) {
            // push通知設定ON
            mViewModel.setUserPropertyParam("setting_notification", "ON");
        } else {
            // push通知設定OFF
            mViewModel.setUserPropertyParam("setting_notification", "OFF");
        }
    }

    /**
     * The card goes in the arguments as a Parcelable, so it survives recreation. The cardInfo tag
     * is what TO_SETTING_MAIN_CARD_DONE looks for.
     */
    private void showCardDetailBottomSheet(final DalteTecInfo dalteTecInfo) {
        DcmLog.enter(TAG, "showCardDetailBottomSheet");
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_TARGET_CARD_TYPE_INFO", dalteTecInfo);
        mCardDetailBottomSheet = new CardDetailDialogFragment();
        mCardDetailBottomSheet.setArguments(bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mCardDetailBottomSheet.show(activity.getSupportFragmentManager(), "cardInfo");
        }
        DcmLog.exit(TAG, "showCardDetailBottomSheet");
    }

    /**
     * Unlike showLoadingView, this ignores mIsCardOperationProcessing, because checkIntent sets
     * that flag just before calling it. Register and membership issues show the issuing message,
     * and others show the loading message. The add-card button is disabled until
     * setCardAreaVisible leaves the loading view.
     */
    private void showIssuingView(final CardIssueInfo.IssueMode issueCardCase) {
        DcmLog.enter(TAG, "showIssuingView issueCardCase = " + issueCardCase);
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            activity.suppressOperations();
        }
        setCardAreaVisible(mCardLoading.rootView);

        mBinding.homeToolbarAddCardButton.setEnabled(false);
        if (issueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_REGISTER || issueCardCase == CardIssueInfo.IssueMode.ISSUE_CARD_MEMBERSHIP) {
            mCardLoading.loadingText.setText(R.string.home_card_issuing_message);
        } else {
            mCardLoading.loadingText.setText(R.string.home_card_loading_message);
        }
        mCardLoading.loadingImage.startAnimation(mCardLoadingAnimation);
        DcmLog.exit(TAG, "showIssuingView");
    }

    /**
     * Skipped during a card issue, so the issuing message is not replaced. Otherwise it suppresses
     * operations, shows the loading view with the generic message and starts the rotation.
     */
    private void showLoadingView() {
        DcmLog.enter(TAG, "showLoadingView");
        if (mIsCardOperationProcessing) {
            DcmLog.exit(TAG, "showLoadingView >> mIsCardOperationProcessing = true");
            return;
        }
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            activity.suppressOperations();
        }
        setCardAreaVisible(mCardLoading.rootView);
        mBinding.homeToolbarAddCardButton.setEnabled(false);
        mCardLoading.loadingText.setText(R.string.home_card_loading_message);
        mCardLoading.loadingImage.startAnimation(mCardLoadingAnimation);
        DcmLog.exit(TAG, "showLoadingView");
    }

    /**
     * Same as showLoadingView but with the main-card setting message. It is also skipped during a
     * card issue.
     */
    private void showMainCardSettingView() {
        DcmLog.enter(TAG, "showMainCardSettingView");
        if (mIsCardOperationProcessing) {
            DcmLog.exit(TAG, "showMainCardSettingView "
                    + "mIsCardOperationProcessing = true");
            return;
        }
        TabBaseActivity activity = getTabBaseActivityIfExists();
        if (activity != null) {
            activity.suppressOperations();
        }
        setCardAreaVisible(mCardLoading.rootView);
        mBinding.homeToolbarAddCardButton.setEnabled(false);
        mCardLoading.loadingText.setText(R.string.home_card_main_card_setting_message);
        mCardLoading.loadingImage.startAnimation(mCardLoadingAnimation);
        DcmLog.exit(TAG, "showMainCardSettingView");
    }

    /**
     * Any pending hide is cancelled first, so a new toast gets its full time: 2000 ms when
     * shortToast is true and 3500 ms otherwise. Without a context nothing is shown.
     */
    private void showToastCard(final int res, Boolean shortToast) {
        DcmLog.enter(TAG, "showToastCard");
        if (mHandlerToast == null) {
            mHandlerToast = new Handler(Looper.getMainLooper());
        }
        mHandlerToast.removeCallbacks(mRunnableToast);
        if (getContext() != null) {
            mCardCarouselArea.textShowToastHomeCard.setText(getContext().getResources().getText(res));
            mCardCarouselArea.toastSettingMainCardArea.setVisibility(View.VISIBLE);
            mHandlerToast.postDelayed(mRunnableToast, shortToast ? 2000 : 3500);
        }
        DcmLog.exit(TAG, "showToastCard");
    }

    /**
     * Opens WebClientActivity for the URL. A null URL is ignored, as happens when a campaign or
     * brand event has none.
     */
    private void showWebContents(Context context, String url) {
        DcmLog.enter(TAG, "showWebContents url : " + url);
        if (url == null) {
            DcmLog.exit(TAG, "showWebContents url is null");
            return;
        }
        Intent intent = new Intent(context, WebClientActivity.class);
        intent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", url);
        startActivity(intent);
        DcmLog.exit(TAG, "showWebContents");
    }

    /**
     * Uses the activity-scoped provider so all fragments of the host share one instance. It is
     * created here, before onCreateView registers its sync observer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCardInfoSyncViewModel = new ViewModelProvider(requireActivity())
                .get(CardInfoSyncViewModel.class);
    }

    /**
     * View models are scoped to this fragment. The binding's sub-areas are taken first, because
     * observeLiveData and initPullToRefresh refer to them. The adapters and snap helpers the
     * observers use are built later in onViewCreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(HomeTabViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mExpirationDialogViewModel = new ViewModelProvider(this).get(ExpirationDialogViewModel.class);
        mPermissionViewModel = new ViewModelProvider(this).get(PermissionDialogViewModel.class);

        mCustomizeModelGetter = mViewModel.getCustomizeModelGetter();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_tab, container, false);
        mBinding.setViewModel(mViewModel);
        mCardUnregistered = mBinding.cardUnregistered;
        mCardLoading = mBinding.cardLoading;
        mErrorCard = mBinding.cardError;
        mCardCarouselArea = mBinding.cardCarouselArea;
        mCampaignArea = mBinding.campaignArea;
        mBrandArea = mBinding.brandArea;
        observeLiveData();
        displayStoreReviewIfNeed();
        initPullToRefresh();
        DcmLog.exit(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        DcmLog.enter(TAG, "onDestroy");
        super.onDestroy();
        DcmLog.exit(TAG, "onDestroy");
    }

    /**
     * The scroll listeners hold this binding's views and are removed with the view. A pending
     * toast hide is cancelled because it would touch the destroyed binding.
     */
    @Override
    public void onDestroyView() {
        DcmLog.enter(TAG, "onDestroyView ");
        super.onDestroyView();
        mViewModel.setEventbusRegister(false);
        mCardCarouselArea.cardCarousel.clearOnScrollListeners();
        mCampaignArea.carousel.clearOnScrollListeners();
        if (mHandlerToast != null) {
            mHandlerToast.removeCallbacks(mRunnableToast);
        }
        DcmLog.exit(TAG, "onDestroyView ");
    }

    /**
     * Marks a contents refresh as pending for the next show when the view model says cards should
     * be fetched.
     */
    @Override
    public void onHideFragment() {
        DcmLog.enter(TAG, "onHideFragment");
        if (mViewModel != null) {
            if (mViewModel.shouldGetCard()) {
                mGetContent = true;
            }
        }
        DcmLog.exit(TAG, "onHideFragment");
    }

    /**
     * Handles a new intent from the host the same way as the first-resume intent.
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

    /**
     * Processes the host activity's intent on the first resume. While on top and with no card
     * issue running, it decides between a full load and a contents refresh. It then updates the
     * init-setting buttons from the login flag and schedules the screen event.
     */
    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume ");
        // Read before super.onResume, in case the base class resets the stop mark during resume.
        boolean isStopCalled = isStopCalled();
        DcmLog.d(TAG, "onResume isStopCalled = " + isStopCalled);
        super.onResume();
        Activity activity = getActivity();
        if (activity instanceof TabBaseActivity && mFirstStart) {
            if (activity.getIntent() != null) {
                checkIntent(activity.getIntent());
            }
        }
        if (isFragmentOnTop() == true) {
            DcmLog.d(TAG, "onResume mIsCardOperationProcessing = " + mIsCardOperationProcessing);
            boolean isDialogVisible = isDialogVisible();
            DcmLog.d(TAG, "onResume isDialogVisible = " + isDialogVisible);
            boolean isAppStartDone = mCardInfoSyncViewModel.getFirstDisplayAfterAppBootDone();
            DcmLog.d(TAG, "onResume isAppStartDone = " + isAppStartDone);
            DcmLog.d(TAG, "onResume mFirstStart = " + mFirstStart);
            DcmLog.d(TAG, "onResume mGetContent = " + mGetContent);
            if (!mIsCardOperationProcessing) {
                // Example: returning from another app with no dialog showing gives isStopCalled
                // true and a full load. Coming back with a dialog visible and mGetContent true
                // only refreshes contents.
                if ((!isDialogVisible && isStopCalled) || !isAppStartDone || mFirstStart) {
                    mViewModel.startDataLoading(true);
                    mViewModel.onDisplay();
                    mFirstStart = false;
                } else if (mGetContent) {
                    mViewModel.startDataLoading(false);
                    mGetContent = false;
                    mViewModel.requestGetContents();
                    if (activity instanceof TabBaseActivity) {
                        mBinding.pullToRefresh.setCanPullToRefresh(false);
                    }
                }
            }
            boolean isLogin = mViewModel.getWalletLoginFlag();
            mCardCarouselArea.cardInformationArea.setIsDisplayInitSettingBtn(isLogin);
            mCardUnregistered.setIsDisplayInitSettingBtn(isLogin);
        }
        if (isFragmentOnTop()) {
            sendScreenDisplayEventOnResume();
            mViewModel.docomoRuleEventParam("dapp_main");
        }
        DcmLog.exit(TAG, "onResume ");
    }

    /**
     * Copies the expiration list into a new ArrayList for the bundle, along with the first-contact
     * flag.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(BUNDLE_KEY_SAVE_NOTIFICATION_DIALOG, mViewModel.getFirstContactFlag());
        outState.putParcelableArrayList(BUNDLE_KEY_SAVE_EXPIRE_DIALOG, new ArrayList<>(mExpirationDateChecked));
    }

    /**
     * Called when the tab is shown. The first time, it shows the loading view and starts a full
     * load. Later, it reports screen status when nothing needs fetching, refreshes contents if
     * pending, reloads cards if the view model asks, and schedules the screen event.
     */
    @Override
    public void onShowFragment() {
        DcmLog.enter(TAG, "onShowFragment");
        DcmLog.d(TAG, "onShowFragment mFirstStart : " + mFirstStart);
        DcmLog.d(TAG, "onShowFragment mGetContent : " + mGetContent);
        if (mFirstStart) {
            mFirstStart = false;
            showLoadingView();
            mViewModel.startDataLoading(true);
            mViewModel.onDisplay();
        } else {
            if (!mGetContent && !mViewModel.shouldGetCard()) {
                mViewModel.sendScreenStatus();
            }
            if (mGetContent) {
                mGetContent = false;
                mViewModel.startDataLoading(false);
                mViewModel.requestGetContents();
            }
            if (mViewModel.shouldGetCard()) {
                mViewModel.startDataLoading(true);
                mViewModel.onDisplay();
            }
            sendScreenDisplayEventOnResume();
        }
        boolean isLogin = mViewModel.getWalletLoginFlag();
        mCardCarouselArea.cardInformationArea.setIsDisplayInitSettingBtn(isLogin);
        mCardUnregistered.setIsDisplayInitSettingBtn(isLogin);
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

    /**
     * Restores the saved flags, builds the three areas, and lets pull-to-refresh work only with
     * the scroll view at the top. Then it runs the one-time notification permission flow. It
     * returns early, skipping all of this, when there is no context.
     */
    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        if (context == null) {
            DcmLog.exit(TAG, "onViewCreated context is null");
            return;
        }
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(BUNDLE_KEY_SAVE_NOTIFICATION_DIALOG)) {
                mViewModel.setFirstContactFlag(savedInstanceState
                        .getBoolean(BUNDLE_KEY_SAVE_NOTIFICATION_DIALOG));
            }
            if (savedInstanceState.containsKey(BUNDLE_KEY_SAVE_EXPIRE_DIALOG)) {
                // Replaces the list with the restored one, so cards shown before recreation still
                // count as shown.
                mExpirationDateChecked = savedInstanceState
                        .getParcelableArrayList(BUNDLE_KEY_SAVE_EXPIRE_DIALOG);
            }
        }
        initCardArea(context);
        initCampaignArea(context);
        initBrandArea(context);
        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                mBinding.pullToRefresh.setCanOperablePosition(scrollY <= 0);
            }
        });

        boolean isFirstContact = mViewModel.getFirstContactFlag();
        boolean isClickedAfterButton = mViewModel.getClickedAfterButtonFlag();
        DcmLog.d(TAG, "onViewCreated"
                + "permission first contact flag: " + isFirstContact);
        DcmLog.d(TAG, "onViewCreated"
                + "clicked after button flag: " + isClickedAfterButton);

        // Runs only when neither the first-contact flag nor the clicked-after flag is set. The
        // flag is set before any dialog, and it is saved with instance state, so recreation does
        // not repeat the prompt.
        if (!isFirstContact && !isClickedAfterButton) {
            DialogFragment dialogFragment = PermissionDialogFragment.getInstance();
            mViewModel.setFirstContactFlag(true);
            boolean permision = checkPermission();
            DcmLog.d(TAG, "onViewCreated"
                    + "check permission result: " + permision);
            // With the permission granted, push on means acquisition starts directly, and push off
            // offers the permission dialog. Without the permission, the dialog is offered unless
            // the not-show-again flag is set.
            if (permision) {
                boolean pushSetting = mViewModel.getPushInfo();
                DcmLog.d(TAG, "onViewCreated"
                        + "push setting info: "
                        + pushSetting);
                if (pushSetting) {
                    DcmLog.d(TAG, "onViewCreated"
                            + "Push Setting ON Call Back True");
                    mViewModel.acquisition(true);
                } else {
                    DcmLog.d(TAG, "onViewCreated"
                            + "notification permission dialog display");
                    FragmentManager fragmentManager = getChildFragmentManager();
                    dialogFragment.show(fragmentManager, "notificationPermissionDialog");
                }
            } else {
                boolean isNotShowAgain = mViewModel.getNotificationPermissionNotShowAgainFlag();
                DcmLog.d(TAG, "onViewCreated"
                        + "is not show again: " + isNotShowAgain);
                if (!isNotShowAgain) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    dialogFragment.show(fragmentManager, "notificationPermissionDialog");
                    DcmLog.d(TAG, "onViewCreated"
                            + "notification permission dialog display");
                }
            }
        }
        DcmLog.exit(TAG, "onViewCreated");
    }

    /**
     * Shows the ID icon or the not-available mark, and the main-card label or the set-main button.
     * The button is enabled only for a valid card that is not expired.
     */
    public void updateCardInformationView(final DalteTecInfo dalteTecInfo) {
        DcmLog.enter(TAG, "updateCardInformationView");
        Context context = getContext();
        if (context == null) {
            DcmLog.exit(TAG, "updateCardInformationView context is null");
            return;
        }
        mCardCarouselArea.cardInformationArea.homeCardInformationAreaIdIcon
                .setVisibility(dalteTecInfo.isIdPaymentSupportCard() ? View.VISIBLE : View.GONE);
        mCardCarouselArea.cardInformationArea.homeCardInformationAreaNotAvailable
                .setVisibility(dalteTecInfo.isIdPaymentSupportCard() ? View.INVISIBLE : View.VISIBLE);
        mCardCarouselArea.cardInformationArea.homeCardInformationAlreadySettingMainCardArea
                .setVisibility(dalteTecInfo.isMainCard() ? View.VISIBLE : View.GONE);
        mCardCarouselArea.cardInformationArea.homeCardInformationAreaSettingMainCardText
                .setVisibility(dalteTecInfo.isMainCard() ? View.VISIBLE : View.GONE);
        mCardCarouselArea.cardInformationArea.homeCardInformationAreaSettingMainCardButton
                .setVisibility(!dalteTecInfo.isMainCard() ? View.VISIBLE : View.GONE);
        boolean isEnabled = dalteTecInfo.isValid() && !dalteTecInfo.isExpiredCard(context);
        mCardCarouselArea.cardInformationArea.homeCardInformationAreaSettingMainCardButton
                .setEnabled(isEnabled);
        DcmLog.exit(TAG, "updateCardInformationView");
    }

    /**
     * Bottom navigation is disabled while the loading view is shown. Any target other than the
     * error view resets the view model's loading-fail state. Publishing through updateTabStatus
     * happens before visibility changes. The add-card button is hidden for the unregistered view,
     * and otherwise shown and enabled again after the loading views disabled it.
     */
    private void setCardAreaVisible(View target, boolean doSyncCardArea) {
        FragmentActivity activity = getActivity();
        if (activity instanceof TabBaseActivity) {
            ((TabBaseActivity) activity).setBottomNavigationClick(!target.equals(mCardLoading.rootView));
        }
        if (!target.equals(mErrorCard.rootView)) {
            mViewModel.resetCardInfoLoadingFail();
        }
        if (doSyncCardArea) {
            updateTabStatus(target);
        }
        for (View mView : mCardAreaRootViewList) {
            mView.setVisibility(target.equals(mView) ? View.VISIBLE : View.GONE);
        }
        if (!target.equals(mCardUnregistered.rootView)) {
            mBinding.homeToolbarAddCardButton.setVisibility(View.VISIBLE);
            mBinding.homeToolbarAddCardButton.setEnabled(true);
        } else {
            mBinding.homeToolbarAddCardButton.setVisibility(View.GONE);
        }
    }

    /**
     * Two-argument form that publishes without a card list.
     */
    private void setCardErrorState(final boolean hasCard, final boolean doSyncCardArea) {
        setCardErrorState(hasCard, doSyncCardArea, null);
    }

    /**
     * hasCard true shows the main-card-not-exist panel and publishes
     * CARD_ERROR_MAIN_CARD_NOT_EXIST with cardList. False shows the load-error panel and publishes
     * CARD_ERROR_RETRY with no list. Nothing is published when doSyncCardArea is false.
     */
    private void setCardErrorState(final boolean hasCard,
                                   final boolean doSyncCardArea,
                                   List<DalteTecInfo> cardList) {
        if (hasCard) {
            mErrorCard.cardLoadError.setVisibility(View.GONE);
            mErrorCard.mainCardNotExist.setVisibility(View.VISIBLE);
            if (doSyncCardArea) {
                mCardInfoSyncViewModel.updateCardViewStatus(
                        new CardInfoSyncStatusData(
                                CardViewStatus.CARD_ERROR_MAIN_CARD_NOT_EXIST,
                                cardList));
            }
        } else {
            mErrorCard.cardLoadError.setVisibility(View.VISIBLE);
            mErrorCard.mainCardNotExist.setVisibility(View.GONE);
            if (doSyncCardArea) {
                mCardInfoSyncViewModel.updateCardViewStatus(
                        new CardInfoSyncStatusData(
                                CardViewStatus.CARD_ERROR_RETRY,
                                null));
            }
        }
    }

    /**
     * Same as the two-argument isLogin. A non-null needsData is also put on the PreLogin intent,
     * so the target screen gets it after login.
     */
    private boolean isLogin(final @NonNull Context context, final @NonNull String moveTo
            , @Nullable final Parcelable needsData) {
        DcmLog.enter(TAG, "isLogin");
        boolean isLogin = mViewModel.getWalletLoginFlag();
        if (!isLogin) {
            Intent intent = new Intent(context, PreLoginActivity.class);
            intent.putExtra("INTENT_LOGIN_MOVE_TO", moveTo);
            if(needsData != null) {
                intent.putExtra("INTENT_INTENT_CARD_UPDATE_ACTIVITY_NEEDS_DATA", needsData);
            }
            context.startActivity(intent);
        }
        DcmLog.exit(TAG, "isLogin isLogin : " + isLogin);
        return isLogin;
    }

    /**
     * Maps the target root to a CardViewStatus and publishes it with the adapter's current list,
     * which is null before initCardArea. An error target publishes CARD_ERROR_RETRY unless the
     * main-card-not-exist panel is already visible. Callers wanting that panel call
     * setCardErrorState before setCardAreaVisible.
     */
    private void updateTabStatus(View target) {
        DcmLog.enter(TAG, "updateTabStatus");
        List<DalteTecInfo> cardList = null;
        if (mCardCarouselAdapter != null) {
            cardList = mCardCarouselAdapter.getCurrentList();
        }
        if (target.equals(mCardUnregistered.rootView)) {
            DcmLog.d(TAG, "updateTabStatus Unregistered");
            mCardInfoSyncViewModel.updateCardViewStatus(
                    new CardInfoSyncStatusData(
                            CardViewStatus.CARD_UNREGISTERED, cardList));
        } else if (target.equals(mCardCarouselArea.rootView)) {
            DcmLog.d(TAG, "updateTabStatus CarouselArea");
            mCardInfoSyncViewModel.updateCardViewStatus(
                    new CardInfoSyncStatusData(
                            CardViewStatus.CARD_EXIST,
                            cardList));
        } else if (target.equals(mCardLoading.rootView)) {
            DcmLog.d(TAG, "updateTabStatus Loading");
            mCardInfoSyncViewModel.updateCardViewStatus(
                    new CardInfoSyncStatusData(
                            CardViewStatus.CARD_INFO_LOADING, cardList));
        } else if (target.equals(mErrorCard.rootView)
                && mErrorCard.mainCardNotExist.getVisibility() == View.VISIBLE) {
            // no status update while the main-card-not-exist error is shown
        } else {
            DcmLog.d(TAG, "updateTabStatus Error retry");
            mCardInfoSyncViewModel.updateCardViewStatus(
                    new CardInfoSyncStatusData(
                            CardViewStatus.CARD_ERROR_RETRY, cardList));
        }
        DcmLog.exit(TAG, "updateTabStatus");
    }

    /**
     * Retry shows the loading view and asks the view model to retry. Completion only logs.
     */
    private final ResultErrorHandlerCallback mOnEnableCardErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int optionCode) {
            DcmLog.enter(TAG, "mOnEnableCardErrorHandlerCallback onRetry");
            showLoadingView();
            mViewModel.onRetry();
            DcmLog.exit(TAG, "mOnEnableCardErrorHandlerCallback exit");
        }

        @Override
        public void onComplete(int optionCode) {
            DcmLog.d(TAG, "mOnErrorHandlerCallback onComplete");
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
        }
    };

    /**
     * Same behaviour as the enable-card callback, for card-info fetch errors.
     */
    private final ResultErrorHandlerCallback mOnGetCardInfoErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int optionCode) {
            DcmLog.enter(TAG, "mOnGetCardInfoErrorHandlerCallback onRetry");
            showLoadingView();
            mViewModel.onRetry();
            DcmLog.exit(TAG, "mOnGetCardInfoErrorHandlerCallback exit");
        }

        @Override
        public void onComplete(int optionCode) {
            DcmLog.d(TAG, "mOnGetCardInfoErrorHandlerCallback onComplete");
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
        }
    };

    /**
     * Shared by the main-card, card-CID and illegal-card-delete errors. Retry reloads, and
     * completion forwards its option code to handleNorvoMexDialog.
     */
    private final ResultErrorHandlerCallback mOnHomeTabErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int optionCode) {
            DcmLog.enter(TAG, "mOnHomeTabErrorHandlerCallback onRetry");
            // ローディングアニメーションを表示
            showLoadingView();
            mViewModel.onRetry();
            DcmLog.exit(TAG, "mOnHomeTabErrorHandlerCallback exit");
        }

        @Override
        public void onComplete(int optionCode) {
            DcmLog.d(TAG, "mOnHomeTabErrorHandlerCallback onComplete");
            // optionCode is compared with a dialog id in handleNorvoMexDialog. Only dialog_b29
            // switches to the retry error view.
            handleNorvoMexDialog(optionCode);
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {

        }
    };

    /**
     * Retry and completion both suppress operations first. Completion asks the view model to
     * display again, reloading the card list instead of only logging.
     */
    private final ResultErrorHandlerCallback mIssueErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int optionCode) {
            DcmLog.enter(TAG, "mIssueErrorHandlerCallback onRetry");
            TabBaseActivity activity = getTabBaseActivityIfExists();
            if (activity != null) {
                activity.suppressOperations();
            }
            showLoadingView();
            mViewModel.onRetry();
            DcmLog.exit(TAG, "mIssueErrorHandlerCallback exit");
        }

        @Override
        public void onComplete(int optionCode) {
            DcmLog.d(TAG, "mIssueErrorHandlerCallback onComplete");
            TabBaseActivity activity = getTabBaseActivityIfExists();
            if (activity != null) {
                activity.suppressOperations();
            }
            // No loading view is shown before this display request.
            mViewModel.onDisplay();
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
        }
    };

    /**
     * Retry suppresses operations and retries without showing the loading view. Completion and the
     * Wi-Fi button only log.
     */
    private final ResultErrorHandlerCallback mOnGetCustomizeInfoErrorHandlerCallback = new ResultErrorHandlerCallback() {
        @Override
        public void onRetry(int optionCode) {
            DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onRetry");
            TabBaseActivity activity = getTabBaseActivityIfExists();
            if (activity != null) {
                activity.suppressOperations();
            }
            mViewModel.onRetry();
            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
        }

        @Override
        public void onComplete(int optionCode) {
            DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onComplete");
            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
        }

        @Override
        public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType buttonType) {
            DcmLog.enter(TAG, "mOnGetCustomizeInfoErrorHandlerCallback onWifiConfirmationButtonClicked");
            DcmLog.exit(TAG, "mOnGetCustomizeInfoErrorHandlerCallback exit");
        }
    };

    /**
     * Distinct codes tag each error source passed to mResultErrorHandler. observeDialogLiveData
     * sends button events for exactly these codes back to the handler, so a new code must also be
     * added to that switch.
     */
    private static class ResultHandlerOptionCode {
        private static final int RESULT_HANDLER_GET_MAIN_CARD_ERROR = 1;
        private static final int RESULT_HANDLER_CARD_CID_ERROR = 2;
        private static final int RESULT_HANDLER_ISSUE_CARD_ERROR = 3;
        private static final int RESULT_HANDLER_ENABLE_CARD_ERROR = 4;
        private static final int RESULT_HANDLER_GET_CARD_INFO_ERROR = 5;
        private static final int RESULT_HANDLER_GET_CUSTOMIZE_INFO_ERROR = 6;
        private static final int RESULT_HANDLER_LOGIN_ACCOUNT_CHECK = 7;
        private static final int RESULT_HANDLER_ILLEGAL_CARD_DELETE = 8;
    }
}
