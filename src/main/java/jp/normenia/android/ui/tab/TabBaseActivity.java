/*
 * Hosts five bottom-navigation tabs inside the NavHostFragment's child fragment manager and
 * switches between them by hiding the current fragment and then showing or adding the target one
 * by tag, so each tab fragment stays alive after its first use. The selected tab id is stored in
 * TabBaseViewModel. onResume reselects it unless the boot state is START_FROM_PUSH. An intent
 * extra "INTENT_MOVE_TOP_WITH_TAB" can also pick a tab, and that choice goes through the same
 * item-selected listener. mCurrentFragment is shared state: the listener writes it, and fragments
 * and the suppress/release pair read it. suppressOperations and releaseOperations show or hide a
 * transparent overlay, and while that overlay is visible the back key does nothing; otherwise back
 * opens dialog_a07, whose positive button closes the app.
 */
package jp.normenia.android.ui.tab;

import app.card.CardScreenValues;

import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.campaign.CampaignTabFragment;
import jp.normenia.android.ui.card.CardTabFragment;
import jp.normenia.android.ui.databinding.ActivityTabBaseBinding;
import jp.normenia.android.ui.home.HomeTabFragment;
import jp.normenia.android.ui.prelogin.PreLoginActivity;
import jp.normenia.android.ui.shop.ShopTabFragment;
import jp.normenia.android.ui.support.SupportTabFragment;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;

import launcher.BootStateManager;

@AndroidEntryPoint
public class TabBaseActivity extends Hilt_TabBaseActivity {

    private final String TAG = "TabBaseActivity";

    /**
     * Activity-scoped view model that keeps the selected tab id across recreation, exposes login
     * state through mHomeUseCase, and sends the login-start analytics event.
     */
    private TabBaseViewModel mTabViewModel;

    /**
     * Source of dialog button events; only the dialog_a07 positive button is acted on, in
     * observeLiveData.
     */
    private DialogViewModel mDialogViewModel;

    //アクティビティから取得したDataBindingインスタンス
    private ActivityTabBaseBinding mBinding;

    //メニューで選択されているフラグメント
    private Fragment mCurrentFragment;


    @Override
    protected void onCreate(Bundle instanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(instanceState);

        // ViewModelProvider(this) scopes both view models to this activity, so they survive
        // configuration changes.
        mTabViewModel = new ViewModelProvider(this).get(TabBaseViewModel.class);

        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tab_base);

        //システムバーを処理するためリスナー設定
        final View statusBars = findViewById(R.id.container);
        final View navigatuionbar = findViewById(R.id.bottom_navigation);

        // The container takes status-bar and system-bar padding, while the bottom navigation takes
        // only side padding; see the two listener fields at the end of the class.
        statusBars.setOnApplyWindowInsetsListener(statusBars_listener);
        navigatuionbar.setOnApplyWindowInsetsListener(navigatuionbar_listener);

        //ナビゲーションの設定
        initNavigation();

        // A launch intent carrying INTENT_MOVE_TOP_WITH_TAB switches to that tab here, once the
        // navigation is ready.
        checkTargetTabIntent(getIntent());

        //observe
        observeLiveData();

        // Registered last, so the activity-wide back callback exists only after the binding it
        // checks (transparentView) is set.
        setBackPressedListener();

        DcmLog.exit(TAG, "onCreate");
    }


    @Override
    protected void onStart() {
        super.onStart();
        DcmLog.enter(TAG, "onStart");
        DcmLog.exit(TAG, "onStart");
    }

    @Override
    protected void onDestroy() {
        DcmLog.enter(TAG, "onDestroy");
        super.onDestroy();
        // isFinishing separates a real exit from recreation on a configuration change, so
        // mfcUnBind runs only when the activity is leaving for good; the boot state below is reset
        // in both cases.
        if (isFinishing()) {
            mTabViewModel.mfcUnBind();
        }
        //BootStateをリセットする。
        BootStateManager.getInstance().setCurrentState(BootStateManager.BootState.NOT_STARTED);
        DcmLog.exit(TAG, "onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DcmLog.enter(TAG, "onNewIntent");

        super.onNewIntent(intent);

        // The tab switch comes first because setSelectedItemId updates mCurrentFragment
        // synchronously, so the forwarding below reaches the fragment of the newly chosen tab.
        checkTargetTabIntent(intent);

        if (mCurrentFragment instanceof HomeTabFragment) {
            final HomeTabFragment homeTabFragment = (HomeTabFragment) mCurrentFragment;
            homeTabFragment.onNewIntent(intent);
        } else if (mCurrentFragment instanceof CardTabFragment) {
            final CardTabFragment cardTabFragment = (CardTabFragment) mCurrentFragment;
            cardTabFragment.onNewIntent(intent);
        }

        final String returnScreen = intent.getStringExtra("INTENT_LOGIN_MOVE_TO");
        // The null check comes before equals because the extra is absent on most intents.
        if ((returnScreen != null) && returnScreen.equals(CardScreenValues.homeUnregisteredCard)) {
            selectNavigationMenu(R.id.navigation_home_tab);
        }

        DcmLog.exit(TAG, "onNewIntent");
    }

    @Override
    protected void onResume() {

        super.onResume();
        DcmLog.enter(TAG, "onResume");


        // 起動方法を取得
        BootStateManager.BootState kinds = BootStateManager.getInstance().getCurrentState();
        DcmLog.d(TAG, "onResume kinds = " + kinds);

        //プッシュからの起動以外は前回開いていたタブ画面を表示する
        if (kinds != BootStateManager.BootState.START_FROM_PUSH && mTabViewModel.getCurrentTabItemId() != null) {

            // Unboxing is safe because the null check above already ran; the id is null only
            // before any tab has been selected in this view model.
            int currentTabId = mTabViewModel.getCurrentTabItemId();
            DcmLog.d(TAG, "onResume currentTabId = " + currentTabId);

            // When the listener handles this, the stored id equals itemId, so it refreshes
            // mCurrentFragment and returns at the same-tab check without running any transaction.
            mBinding.bottomNavigation.setSelectedItemId(currentTabId);
        }


        // プッシュキューを一括削除
        mTabViewModel.deletePushContentQueue();

        DcmLog.exit(TAG, "onResume");
    }

    /**
     * ナビゲーションを制御する。<br>
     */
    private void initNavigation() {
        DcmLog.enter(TAG, "initNavigation");
        // For BottomNavigationView, returning true marks the tapped item as selected, and
        // returning false leaves the bar on the previous item.
        mBinding.bottomNavigation.setOnItemSelectedListener(menuItem -> {

            DcmLog.d(TAG, "onNavigationItemSelected");
            final FragmentManager fragmentManager = getSupportFragmentManager();

            // 選択したメニューに対応するフラグメントのIDを取得
            final int itemId = menuItem.getItemId();
            DcmLog.d(TAG, "onNavigationItemSelected : itemId = " + itemId);

            //navHostFragmentを探す
            final NavHostFragment navHostFragment = findNavHostFragment(fragmentManager);
            if (navHostFragment == null) {
                DcmLog.exit(TAG, "onNavigationItemSelected : navHostFragment is null");
                // With no NavHostFragment, nothing is shown, yet true still lets the bar mark the
                // item as selected.
                return true;
            }

            // navHostFragmentの中にフラグメントマネージャー
            final FragmentManager managerForContent = navHostFragment.getChildFragmentManager();


            // Resyncs mCurrentFragment with what is actually on screen: the loop skips a visible
            // fragment that already equals mCurrentFragment and stops at the first visible one
            // that differs.
            final List<Fragment> fragments = navHostFragment.getChildFragmentManager().getFragments();
            for (final Fragment fragment : fragments) {
                if (fragment.isVisible()) {
                    if (mCurrentFragment != fragment) {
                        DcmLog.d(TAG, "onNavigationItemSelected currentFragment fixed in latest");
                        mCurrentFragment = fragment;
                        break;
                    }
                }
            }

            //ログインしないとカードタブに移動しない
            if (itemId == R.id.navigation_card_tab && !mTabViewModel.mHomeUseCase.isLoggedIn()) {
                // A logged-out tap on the card tab opens PreLoginActivity with cardTab as the
                // return target instead of switching tabs.
                DcmLog.d(TAG, "card tab on selected when not logged in, back to :" + (mCurrentFragment != null ? mCurrentFragment.getId() : 0));
                Intent intent = new Intent(this, PreLoginActivity.class);
                intent.putExtra("INTENT_LOGIN_MOVE_TO", CardScreenValues.cardTab);
                startActivity(intent);

                // The three values stay empty unless the current fragment is one of the five tab
                // types, and in that case no login-start event is sent.
                String screenName = "";
                String screenCode = "";
                String screenPath = "";
                if (mCurrentFragment instanceof HomeTabFragment) {
                    screenName = "ホーム画面";
                    screenCode = "B01";
                    screenPath = "app_top";
                } else if (mCurrentFragment instanceof CardTabFragment) {
                    screenName = "カード画面";
                    screenCode = "E01";
                    screenPath = "card_list";
                } else if (mCurrentFragment instanceof CampaignTabFragment) {
                    screenName = "キャンペーン画面";
                    screenCode = "C01";
                    screenPath = "campaign_list";
                } else if (mCurrentFragment instanceof ShopTabFragment) {
                    screenName = "お店";
                    screenCode = "D01";
                    screenPath = "store_list";
                } else if (mCurrentFragment instanceof SupportTabFragment) {
                    screenName = "サポート画面";
                    screenCode = "F01";
                    screenPath = "help";
                }

                if (!screenName.isEmpty() && !screenCode.isEmpty() && !screenPath.isEmpty()) {
                    // ログイン開始イベントを送信
                    mTabViewModel.sendStartLoginEvent(screenName, TAG, screenCode, screenPath);
                }

                DcmLog.exit(TAG, "initNavigation");
                // false keeps the previously selected item highlighted, so the bar still matches
                // the visible fragment.
                return false;
            }

            Integer currentTabItemId =  mTabViewModel.getCurrentTabItemId();
            // Tapping the tab that is already selected returns here before the hide step, so that
            // tab's fragment is not hidden and then shown again.
            if (currentTabItemId != null && currentTabItemId == itemId) {
                DcmLog.exit(TAG, "onNavigationItemSelected : same tab");
                return true;
            }


            //表示中のフラグメントを隠す
            if (mCurrentFragment != null) {
                // The outgoing fragment is hidden, not removed, so it keeps its state;
                // onHideFragment lets it react, and it runs right after commit, which is scheduled
                // rather than executed at once.
                managerForContent
                        .beginTransaction()
                        .hide(mCurrentFragment)
                        .commit();

                if (mCurrentFragment instanceof TabBaseFragment) {
                    TabBaseFragment tabBaseFragment = (TabBaseFragment) mCurrentFragment;

                    tabBaseFragment.onHideFragment();
                }
            }


            Fragment shouldShowFragment = null;

            if (itemId == R.id.navigation_home_tab) {
                // 既存のフラグメントを検索
                HomeTabFragment homeTabFragment = findHomeTabFragment(fragmentManager);

                if (homeTabFragment != null) {
                    managerForContent.beginTransaction().show(homeTabFragment).commit();

                } else {
                    homeTabFragment = new HomeTabFragment();
                    // The tag given at add time is the key the later lookups use, so each tab is
                    // created only once and reused after that.
                    managerForContent.beginTransaction().add(R.id.nav_host_fragment, homeTabFragment, getString(R.string.bottom_navigation_home)).commit();
                }
                shouldShowFragment = homeTabFragment;

            } else if (itemId == R.id.navigation_card_tab) {

                if (!mTabViewModel.mHomeUseCase.isLoggedIn()) {
                    DcmLog.d(TAG, "card tab on selected when not logged in, back to :" + mCurrentFragment.getId());
                    final Intent intent = new Intent(this, PreLoginActivity.class);
                    intent.putExtra("INTENT_LOGIN_MOVE_TO", CardScreenValues.cardTab);
                    startActivity(intent);
                    return true;
                }

                // This finds the card fragment that initNavigation pre-added in hidden form, so
                // the first card selection shows it instead of creating another.
                Fragment cardTabFragment = managerForContent.findFragmentByTag(getString(R.string.bottom_navigation_card));
                if (cardTabFragment != null) {
                    managerForContent.beginTransaction().show(cardTabFragment).commit();

                } else {
                    cardTabFragment = new CardTabFragment();
                    managerForContent.beginTransaction().add(R.id.nav_host_fragment, cardTabFragment, getString(R.string.bottom_navigation_card)).commit();
                }
                shouldShowFragment = cardTabFragment;

            } else if (itemId == R.id.navigation_campaign_tab) {

                Fragment campaignTabFragment = managerForContent.findFragmentByTag(getString(R.string.bottom_navigation_campaign));
                if (campaignTabFragment != null) {
                    managerForContent.beginTransaction().show(campaignTabFragment).commit();

                } else {
                    campaignTabFragment = new CampaignTabFragment();
                    managerForContent.beginTransaction().add(R.id.nav_host_fragment, campaignTabFragment, getString(R.string.bottom_navigation_campaign)).commit();
                }
                shouldShowFragment = campaignTabFragment;

            } else if (itemId == R.id.navigation_shop_tab) {

                Fragment shopTabFragment = managerForContent.findFragmentByTag(getString(R.string.bottom_navigation_shop));
                if (shopTabFragment != null) {
                    managerForContent.beginTransaction().show(shopTabFragment).commit();

                } else {
                    shopTabFragment = new ShopTabFragment();
                    managerForContent.beginTransaction().add(R.id.nav_host_fragment, shopTabFragment, getString(R.string.bottom_navigation_shop)).commit();
                }
                shouldShowFragment = shopTabFragment;

            } else if (itemId == R.id.navigation_support_tab) {

                Fragment supportTabFragment = managerForContent.findFragmentByTag(getString(R.string.bottom_navigation_support));
                if (supportTabFragment != null) {
                    managerForContent.beginTransaction().show(supportTabFragment).commit();
                } else {
                    supportTabFragment = new SupportTabFragment();
                    managerForContent.beginTransaction().add(R.id.nav_host_fragment, supportTabFragment, getString(R.string.bottom_navigation_support)).commit();
                }
                shouldShowFragment = supportTabFragment;
            }

            // onShowFragment is called only for TabBaseFragment subclasses; like the hide hook, it
            // runs before the committed transaction executes.
            if (shouldShowFragment instanceof TabBaseFragment) {
                TabBaseFragment tabBaseFragment = (TabBaseFragment) shouldShowFragment;
                tabBaseFragment.onShowFragment();
            }

            //表示中フラグメントを記録
            mCurrentFragment = shouldShowFragment;

            //選択中のタブIDを保存
            mTabViewModel.setCurrentTabItemId(itemId);
            // Before this, the selected tab id was saved so that onResume can restore it, for
            // example after the app returns from the background.
            return (true);
        });

        //カードタブのフラグメントを事前に追加して隠しておく
        NavHostFragment navHostFragment = findNavHostFragment(getSupportFragmentManager());
        // Adds the card fragment hidden, in a single transaction with the card tag, so it exists
        // before the card tab is ever selected; if a fragment with that tag already exists, for
        // example after recreation, none is added.
        if (navHostFragment != null) {
            final FragmentManager managerForContent = navHostFragment.getChildFragmentManager();

            Fragment fragment = managerForContent.findFragmentByTag(getString(R.string.bottom_navigation_card));
            if (fragment == null) {
                fragment = new CardTabFragment();
                managerForContent.beginTransaction().add(R.id.nav_host_fragment, fragment, getString(R.string.bottom_navigation_card)).hide(fragment).commit();
            }
        }

        // The starting current fragment is the home fragment found by type, or null if the nav
        // host has none yet.
        mCurrentFragment = findHomeTabFragment(getSupportFragmentManager());

        //ナビゲーションメニューのロングを抑制
        for (final View view : mBinding.bottomNavigation.getTouchables()) {
            // Returning true consumes long clicks on every touchable view in the bar, so the
            // default long-press handling does not run.
            view.setOnLongClickListener(view1 -> true);
        }

        DcmLog.exit(TAG, "initNavigation");
    }


    /**
     * BottomNavigationのメニュー項目の有効/無効を切り替える
     * @param isOps 有効にする場合true
     */
    public void setBottomNavigationClick(final boolean isOps) {
        // Enables or disables every menu item together; a disabled item cannot be selected, so the
        // listener is not reached for it.
        for (int i = 0; i < mBinding.bottomNavigation.getMenu().size(); i++) {
            mBinding.bottomNavigation.getMenu().getItem(i).setEnabled(isOps);
        }
    }

    /**
     * Returns the first HomeTabFragment among the nav host's children, whatever its tag, or null
     * when there is no nav host or no such child.
     */
    private HomeTabFragment findHomeTabFragment(final FragmentManager fragmentManager) {
        DcmLog.enter(TAG, "findHomeTabFragment");
        final NavHostFragment navHostFragment = findNavHostFragment(fragmentManager);
        if (navHostFragment == null) {
            DcmLog.exit(TAG, "findHomeTabFragmentHomeTagFragment is null");
            return null;
        }
        final List<Fragment> fragments = navHostFragment.getChildFragmentManager().getFragments();

        for (final Fragment fragment : fragments) {
            if (fragment instanceof HomeTabFragment) {
                DcmLog.exit(TAG, "findHomeTabFragmentfind HomeTagFragment");
                return (HomeTabFragment) fragment;
            }
        }
        DcmLog.exit(TAG, "findHomeTabFragmentHomeTagFragment is null");
        return null;
    }

    /**
     * Scans only the direct fragments of the given manager and returns the first NavHostFragment,
     * or null.
     */
    private NavHostFragment findNavHostFragment(final FragmentManager fragmentManager) {
        DcmLog.enter(TAG, "findNavHostFragment");
        final List<Fragment> fragments = fragmentManager.getFragments();

        for (final Fragment fragment : fragments) {
            if (fragment instanceof NavHostFragment) {
                DcmLog.exit(TAG, "findNavHostFragment find NavHostFragment");
                return (NavHostFragment) fragment;
            }
        }
        DcmLog.exit(TAG, "findNavHostFragmentNavHostFragment is null");
        return null;
    }

    /** 現在のタブがホームまたはカードか判定する
     *
     * @return　カードタブもしくはHomeタブがなりたつ場合は true
     */
    private boolean isHomeOrCardTab() {
        DcmLog.enter(TAG, "isHomeOrCardTab");
        boolean result = false;

        // This reads mCurrentFragment, so a null current fragment gives false.
        final Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof HomeTabFragment || currentFragment instanceof CardTabFragment) {
            result = true;
        }

        DcmLog.exit(TAG, "isHomeOrCardTab " + result);
        return result;
    }

    /**
     * フラグメントが遷移している状態で親Activityの制御を抑制する
     */
    public void suppressOperations() {
        DcmLog.enter(TAG, "suppressOperations");

        //ただし、カードとホーム以外は抑制しない
        if (isHomeOrCardTab()) {
            // The overlay blocks the back key (see setBackPressedListener) only on the home or
            // card tab; on the shop tab, for example, this call changes nothing and back still
            // opens the close dialog.
            mBinding.transparentView.setVisibility(View.VISIBLE);
        }
        else {
            DcmLog.d(TAG, "suppressOperations Not in HomeTab or CardTab");
        }

        DcmLog.exit(TAG, "suppressOperations");
    }

    /**
     * フラグメントの遷移が終了した際に呼ぶ
     * フラグメントがHome or カードの場合のみ透明Viewを非表示にする
     */
    public void releaseOperations() {
        DcmLog.enter(TAG, "releaseOperations");

        //ホーム or カードの場合のみ透明Viewを非表示にする
        if (isHomeOrCardTab()) {

            // The check uses the tab that is current when this is called, which can differ from
            // the tab current when suppressOperations ran.
            mBinding.transparentView.setVisibility(View.GONE);

        }
        else {
            DcmLog.d(TAG, "releaseOperations Not in HomeTab or CardTab");
        }

        DcmLog.exit(TAG, "releaseOperations");
    }


    /**
     * インテントで取得した値を保持してないかチェックし、存在する場合に処理を行う
     */
    private void checkTargetTabIntent(final Intent intent) {
        // -1 is the "no extra" default; any other value is taken as a bottom-navigation menu id.
        int targetTab = intent.getIntExtra("INTENT_MOVE_TOP_WITH_TAB", -1);

        boolean isOps = true;
        // Selection is skipped when the target is home and the current home fragment has no view
        // yet; isOps stays true in every other case.
        if (targetTab == R.id.navigation_home_tab && mCurrentFragment instanceof HomeTabFragment) {
            HomeTabFragment homeTabFragment = (HomeTabFragment)mCurrentFragment;
            if (homeTabFragment.getView() == null) {
                DcmLog.d(TAG, " HomeTabFragment view is null");
                isOps = false;
            }
        }

        if (targetTab != -1 && isOps) {
            selectNavigationMenu(targetTab);
        }
    }

    public void selectNavigationMenu(int menuID) {
        DcmLog.d(TAG, "selectNavigationMenu id : " + menuID);
        // This goes through the item-selected listener, so the login gate, the hide/show steps and
        // the saving of the tab id all apply.
        mBinding.bottomNavigation.setSelectedItemId(menuID);
    }

    private void observeLiveData() {
        mDialogViewModel
                .getLiveDataForButtonEvent()
                .observeSingle(
                        this,
                        event -> {
                            DcmLog.enter(TAG, "DialogEvent.onChanged");
                            // Null events are ignored, and only the positive button of dialog_a07
                            // closes the app.
                            if (event == null) {
                                DcmLog.exit(TAG, "DialogEvent.onChanged event is null");
                                return;
                            }

                            if (event.getDialogId() == R.id.dialog_a07) {
                                if (event.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                                    AppUtil.closeApplication(this);
                                }
                            }

                            DcmLog.exit(TAG, "DialogEvent.onChanged");
                        });
    }

    /**
     * アプリ実行中のバックキーイベントはここでまとめてハンドリングします。
     */
    private void setBackPressedListener() {
        // The callback is tied to this activity's lifecycle and enabled from the start; callbacks
        // added later, for example by fragments, run before it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "handleOnBackPressed");

                // While the transparent overlay is visible, back is consumed with no action;
                // otherwise the close-confirmation dialog dialog_a07 is shown.
                if(!isTransparentViewVisible()) {
                    //show close dialog
                    DialogBuilder.Message.get(TabBaseActivity.this)
                            .dialogId(R.id.dialog_a07)
                            .show();
                }

                DcmLog.d(TAG, "handleOnBackPressed suppressingOperations");

                DcmLog.exit(TAG, "handleOnBackPressed");
            }
        });
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }


    public boolean isTransparentViewVisible() {
        boolean result = (mBinding.transparentView.getVisibility() == View.VISIBLE);

        DcmLog.d(TAG, "isTransparentViewVisible result : " + result);

        return result;
    }

    public void resetIntent() {
        DcmLog.enter(TAG, "resetIntent");
        if (getIntent() != null) {
            // An empty bundle replaces all extras, so values such as INTENT_MOVE_TOP_WITH_TAB are
            // not acted on again when getIntent() is read later.
            getIntent().replaceExtras(new Bundle());
        }
        DcmLog.exit(TAG, "resetIntent");
    }


    final View.OnApplyWindowInsetsListener statusBars_listener = new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
            // Below API 30, the system-window insets are applied to all four sides; from API 30,
            // the top comes from the status bar alone and the other sides from the system bars.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                v.setPadding(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
                return windowInsets;
            }
            final Insets status = windowInsets.getInsets(WindowInsets.Type.statusBars());
            final Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());

            //ウィンドウインセットの左と右は 本体とナビゲーションの表示されている位置で変わる
            //topのみステータスバーの値を使う
            v.setPadding(insets.left,status.top,insets.right,insets.bottom);

            return windowInsets;
        }
    };

    final View.OnApplyWindowInsetsListener navigatuionbar_listener = new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // The bottom navigation gets only left and right padding; for example, in
                // landscape with a 48px navigation bar on the left, it is padded 48px on the left
                // and 0 at the top and bottom.
                v.setPadding(windowInsets.getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(), 0);
                return windowInsets;
            }
            final Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());

            v.setPadding(insets.left,0,insets.right,0);

            return windowInsets;
        }
    };
}
