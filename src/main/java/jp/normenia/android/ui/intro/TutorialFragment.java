/*
 * Hosts the tutorial carousel: a ViewPager2 over TutorialAdapter's endless range, a tab-based dot
 * indicator, and a timer-driven auto-advance from TutorialViewModel. onCreateView gets the view
 * model, inflates the binding, sets up the pager and indicator, starts from the middle of the
 * virtual range and subscribes to the view model's screen events. Each TO_NEXT_TUTORIAL event
 * moves the pager one position forward. The page-change callback pauses auto-scroll while the user
 * drags, restarts it on settle and keeps the indicator on the real page index, and the timer is
 * stopped when the view is destroyed.
 */
package jp.normenia.android.ui.intro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.FragmentTutorialBinding;
import jp.normenia.android.ui.utils.IndicatorUtil;

@AndroidEntryPoint
public class TutorialFragment extends Hilt_TutorialFragment {
    private static final String TAG = "TutorialFragment";
    private FragmentTutorialBinding mBinding;
    private TutorialAdapter mTutorialAdapter;
    private TutorialViewModel mTutorialViewModel;

    /**
     * The callback reads mBinding, mTutorialAdapter and mTutorialViewModel only when it fires, so
     * it may be registered only after all three are set.
     */
    private ViewPager2.OnPageChangeCallback createPageChangeCallback() {
        return new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                DcmLog.d(TutorialFragment.TAG, "onPageScrollStateChanged state : " + state);
                // Pause auto scroll while the user drags, resume once the page settles.
                if (state == 1) {
                    TutorialFragment.this.mTutorialViewModel.stopCarouselAutoScroll();
                } else if (state == 2) {
                    TutorialFragment.this.mTutorialViewModel.satrtCarouselAutoScroll();
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Virtual positions run far past the tab count, so the position is folded to its
                // real index before looking up the tab; with 4 pages, position 1073741821 selects
                // tab 1.
                TutorialFragment.this.mBinding.carouselIndicator.selectTab(TutorialFragment.this.mBinding.carouselIndicator.getTabAt(TutorialFragment.this.mTutorialAdapter.getRealItemPosition(position)));
            }
        };
    }

    private void createTutorialIndicator(Context context, int size) {
        DcmLog.enter(TAG, "createTutorialIndicator");
        // One tab per real page. Tab views are disabled, so taps do nothing and the selection only
        // follows the pager.
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = this.mBinding.carouselIndicator.newTab();
            tab.view.setEnabled(false);
            this.mBinding.carouselIndicator.addTab(tab);
        }
        ViewGroup.LayoutParams layoutParams = this.mBinding.carouselIndicatorFrame.getLayoutParams();
        // The indicator frame takes its width from IndicatorUtil for the given tab count rather
        // than from the layout.
        layoutParams.width = IndicatorUtil.calculateIndicatorWidth(context, size);
        this.mBinding.carouselIndicatorFrame.setLayoutParams(layoutParams);
        DcmLog.exit(TAG, "createTutorialIndicator");
    }

    // Middle of the virtual range, aligned to the first real page.
    private int getInitialPosition() {
        DcmLog.enter(TAG, "getInitialPosition");
        if (this.mTutorialAdapter == null) {
            DcmLog.exit(TAG, "getInitialPosition");
            return 0;
        }
        // With getItemCount() returning Integer.MAX_VALUE, half is 1073741823. For 4 real pages
        // the remainder 3 is subtracted, giving 1073741820, which maps to page 0 and leaves room
        // to scroll both ways.
        int itemCount = this.mTutorialAdapter.getItemCount() / 2;
        itemCount -= itemCount % this.mTutorialAdapter.getRealItemCount();
        DcmLog.exit(TAG, "getInitialPosition");
        return itemCount;
    }

    private void handleScreenAction(TutorialViewModel.ScreenAction screenAction) {
        DcmLog.enter(TAG, "screenEvent onChanged screenAction : " + screenAction);
        switch (screenAction) {
            case TO_NEXT_TUTORIAL:
                onScrollNext();
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "screenEvent onChanged ");
    }

    private void observeLiveData() {
        // Sends each screen action from the view model to handleScreenAction, observed with the
        // view's lifecycle owner rather than the fragment's.
        this.mTutorialViewModel.mTutorialScreenEvent.observeSingle(getViewLifecycleOwner(), screenAction -> handleScreenAction(screenAction));
    }

    private void onScrollNext() {
        DcmLog.enter(TAG, "onScrollNext");
        int currentPosition = this.mBinding.viewpagerImage.getCurrentItem();
        // At the last virtual position there is no next item, so the pager jumps back to the
        // aligned middle position, which shows the first real page.
        if (currentPosition >= this.mTutorialAdapter.getItemCount() - 1) {
            currentPosition = getInitialPosition();
        } else {
            currentPosition++;
        }
        // Smooth scrolling lets the page transformer cross-fade to the next page.
        this.mBinding.viewpagerImage.setCurrentItem(currentPosition, true);
        DcmLog.exit(TAG, "onScrollNext");
    }

    /**
     * Named like the Fragment callback but takes no arguments. It is called from onCreateView
     * after mBinding and mTutorialViewModel are set.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void onViewCreated() {
        DcmLog.enter(TAG, "onViewCreated ");
        Context context = getContext();
        // Without a context no adapter is created, so the pager stays empty and auto-scroll is not
        // started.
        if (context == null) {
            DcmLog.exit(TAG, "onViewCreated context is null");
            return;
        }
        this.mTutorialAdapter = new TutorialAdapter(this, context);
        this.mBinding.viewpagerImage.setAdapter(this.mTutorialAdapter);
        this.mBinding.viewpagerImage.setPageTransformer(this::transformPage);
        this.mBinding.viewpagerImage.registerOnPageChangeCallback(createPageChangeCallback());
        this.mTutorialAdapter.notifyDataSetChanged();
        createTutorialIndicator(context, this.mTutorialAdapter.getRealItemCount());
        // Jumps without animation, so the first real page appears at once in the middle of the
        // range.
        this.mBinding.viewpagerImage.setCurrentItem(getInitialPosition(), false);
        this.mTutorialViewModel.satrtCarouselAutoScroll();
        DcmLog.exit(TAG, "onViewCreated ");
    }

    // Keeps pages stacked in place and cross-fades them instead of sliding.
    private void transformPage(View page, float position) {
        page.setTranslationX(((float) page.getWidth()) * (-position));
        // A page half way off-screen at position 0.5 is shifted back by half its width and drawn
        // at alpha 0.5.
        float absPosition = 1 - Math.abs(position);
        if (position <= -1.0f || position >= 1.0f) {
            page.setAlpha(0.0f);
        } else if (position == 0.0f) {
            page.setAlpha(1.0f);
        } else {
            page.setAlpha(absPosition);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        // The view model is scoped to this fragment, so the same instance and its timer field
        // survive view recreation within the fragment.
        this.mTutorialViewModel = new ViewModelProvider(this).get(TutorialViewModel.class);
        this.mTutorialViewModel.sendDocomoAppRuleEvent("dapp_guidance");
        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false);
        this.mBinding.setLifecycleOwner(this);
        // Setup reads mBinding and mTutorialViewModel, so both must be assigned above before this
        // call.
        onViewCreated();
        observeLiveData();
        DcmLog.exit(TAG, "onCreateView");
        return this.mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        DcmLog.enter(TAG, "onDestroyView");
        // Cancels the timer so no further scroll events are posted for a view that no longer
        // exists; the next view's setup starts a fresh timer.
        this.mTutorialViewModel.stopCarouselAutoScroll();
        super.onDestroyView();
        DcmLog.exit(TAG, "onDestroyView");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        // Sent on every resume, with this fragment's tag as the screen class plus a fixed screen
        // code and category.
        this.mTutorialViewModel.sendScreenDisplayEvent("\u30b5\u30fc\u30d3\u30b9\u6982\u8981\u8aac\u660e\u753b\u9762", TAG, "A02", "app_information");
        DcmLog.exit(TAG, "onResume");
    }
}
