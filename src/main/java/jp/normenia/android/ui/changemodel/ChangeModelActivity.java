/*
 * Hosts the card model change flow as a stack of fragments in one container, opening the password
 * screen when started with a card info extra and CardChangeModelFragment otherwise. Fragments are
 * added on top of each other and pushed to the back stack. A back stack listener then picks the
 * toolbar layout and title for whichever fragment is on top, and replaceTitle records that choice
 * so onSaveInstanceState can restore it. Back and close taps arrive as ChangeModelViewModel events
 * and go either to the back dispatcher or to the current completion screen. When back would empty
 * the stack, the activity finishes instead.
 */
package jp.normenia.android.ui.changemodel;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelFragment;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionFragment;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmFragment;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragment;
import jp.normenia.android.ui.databinding.ActivityChangeModelBinding;
import jp.normenia.android.ui.dcardminichangephone.DCardMiniChangePhoneFragment;
import jp.normenia.android.ui.tab.TabBaseActivity;

import launcher.BootStateManager;
import launcher.BrowserLaunchParams;

@AndroidEntryPoint
public class ChangeModelActivity extends Hilt_ChangeModelActivity {
    /**
     * Title value meaning no title; it is only passed with ToolbarType.BACK, and replaceTitle
     * never displays the title for that type.
     */
    public static final int RES_ID_NON = 0;
    private static final String CURRENT_TOOLBAR_TITLE_KEY = "CURRENT_TOOLBAR_TITLE_KEY";
    private static final String CURRENT_TOOLBAR_TYPE_KEY = "CURRENT_TOOLBAR_TYPE_KEY";
    private final String TAG = ChangeModelActivity.class.getSimpleName();
    private ChangeModelViewModel mViewModel;
    private ActivityChangeModelBinding mBinding;
    /**
     * Last arguments given to replaceTitle, written to the saved state so the toolbar survives
     * recreation; the type stays null until replaceTitle first runs.
     */
    private int mCurrentTitleRes;
    private ToolbarType mCurrentToolbarType;
    /**
     * True when started with the card info extra. It is not saved in state but recomputed from the
     * intent in onCreate, and it decides where handleCompletionFragmentCloseEvent goes.
     */
    private boolean mIsLauncherFromBrowser = false;
    public enum ToolbarType implements Serializable{
        BACK,
        BACK_AND_TITLE,
        CLOSE_AND_TITLE
    }

    /**
     * Precondition: at least one fragment must be attached, otherwise size() - 1 is -1 and get
     * throws IndexOutOfBoundsException.
     */
    private Fragment getCurrentFragment() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        return fragmentList.get(fragmentList.size() -1);
    }

    /**
     * 画面初期化
     */
    private void initFragment() {
        DcmLog.enter(TAG, "initFragment");

        // The presence of this extra marks a launch from the browser; its absence means the flow
        // was opened inside the app.
        DalteTecInfo dalteTecInfo = getIntent().getParcelableExtra("INTENT_ISSUER_CARD_INFO");
        if (dalteTecInfo != null) {
            mIsLauncherFromBrowser = true;
            BrowserLaunchParams browserParams = BootStateManager.getInstance().getBrowserParams();

            // データが不正な場合は、エラー表示せずに終了とする
            if (browserParams == null || browserParams.getCardId() == null) {
                DcmLog.exit(TAG, "initFragmentdata is invalid");
                // No fragment has been added yet, so the activity closes without showing any
                // screen.
                finish();
                return;
            }

            Bundle args = new Bundle();
            args.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY", dalteTecInfo);
            // The password comes from the browser launch parameters, not from the intent, and goes
            // to the password screen with the card info.
            args.putString("BUNDLE_CARD_CHANGE_MODEL_PASSWORD_KEY", browserParams.getPassword());
            args.putBoolean("BUNDLE_CARD_CHANGE_MODEL_LAUNCHER_FROM_BROWSER_KEY", true);
            Fragment nextFragment = new ProcedureCardPasswordFragment();
            nextFragment.setArguments(args);
            addFragment(nextFragment);
        } else {
            mIsLauncherFromBrowser = false;
            addFragment(new CardChangeModelFragment());
        }
        DcmLog.exit(TAG, "initFragment");
    }

    private void observeLiveData(){
        // Maps each ScreenAction posted by the view model to a navigation step; unknown actions
        // fall to default and do nothing.
        mViewModel.mEvent.observeSingle(this, event -> {
            DcmLog.enter(TAG, "ChangeModelEvent.onChanged action : " + event.getAction());

            switch (event.getAction()){
                case ON_BACK:
                    // Goes through the dispatcher so the callback registered in
                    // setBackPressedListener decides between popping and finishing.
                    getOnBackPressedDispatcher().onBackPressed();
                    break;
                case ON_CLOSE:
                    Fragment fragment = getCurrentFragment();

                    // Only the two completion screens react to close; with any other fragment on
                    // top the event is ignored.
                    if (fragment instanceof CardChangeModelCompletionFragment) {
                        ((CardChangeModelCompletionFragment)fragment).onCloseButtonClicked();
                    } else if (fragment instanceof DeleteCardCompletedFragment) {
                        // The deposit-done card list is cleared before the change screen is shown
                        // again.
                        mViewModel.resetDcmxCardDepositDone();
                        resetToChangeFragment();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private void setBackPressedListener(){
        // 物理キーバックがタップされたときのリスナーです。
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "handleOnBackPressed");
                // The first screen was itself added to the back stack, so a count of 1 means only
                // that screen remains; popping it would leave an empty container, so the activity
                // finishes instead.
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
                DcmLog.exit(TAG, "handleOnBackPressed");
            }
        });
        // バックスタックが変更されたときのリスナー
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                DcmLog.enter(TAG, "onBackStackChanged");
                // Because addFragment stacks fragments in the container, this returns the one most
                // recently added, which is the visible screen.
                final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);

                if (currentFragment == null) {
                    DcmLog.d(TAG, "onBackStackChanged Error fragment null!");
                    return;
                }

                DcmLog.d(TAG, "onBackStackChanged current: " + currentFragment.getClass().getSimpleName());
                // Fragment types not listed here leave the toolbar exactly as it was.
                if (currentFragment instanceof CardChangeModelFragment) {
                    replaceTitle(ToolbarType.BACK_AND_TITLE, R.string.change_model_toolbar_title_text);
                } else if(currentFragment instanceof DCardMiniChangePhoneFragment) {
                    replaceTitle(ToolbarType.BACK_AND_TITLE, R.string.dcard_mini_change_phone_toolbar_title);
                } else if(currentFragment instanceof ProcedureCardPasswordFragment) {
                    replaceTitle(ToolbarType.BACK, RES_ID_NON);
                } else if(currentFragment instanceof IDCardChangePhoneFragment) {
                    replaceTitle(ToolbarType.BACK_AND_TITLE, R.string.change_phone_usesiD_toolbar_title);
                } else if(currentFragment instanceof DeleteCardFragment) {
                    replaceTitle(ToolbarType.BACK, RES_ID_NON);
                } else if(currentFragment instanceof CardChangeModelConfirmFragment) {
                    replaceTitle(ToolbarType.BACK, RES_ID_NON);
                } else if(currentFragment instanceof DeleteCardCompletedFragment) {
                    replaceTitle(ToolbarType.CLOSE_AND_TITLE, R.string.change_model_completion_toolbar_title);
                } else if (currentFragment instanceof CardChangeModelCompletionFragment) {
                    replaceTitle(ToolbarType.CLOSE_AND_TITLE, R.string.change_model_completion_toolbar_title);
                }
                DcmLog.exit(TAG, "onBackStackChanged");
            }
        });
    }

    public void addFragment(Fragment fragment){
        DcmLog.enter(TAG, "addFragment ");
        // add keeps earlier fragments in the container under the new one, and the tag is the
        // simple class name, so two instances of one class share a tag.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commit();
        DcmLog.exit(TAG, "addFragment ");
    }

    /**
     * Removes previousFragment and adds currentFragment in one back stack transaction, so popping
     * it reverses both steps and brings previousFragment back.
     */
    public void replaceFragment(Fragment previousFragment, Fragment currentFragment){
        DcmLog.enter(TAG, "replaceFragment ");
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 前の画面を削除 (隠す)
        fragmentTransaction.remove(previousFragment);
        // 新しい画面をバックスタックに追加
        fragmentTransaction.add(R.id.container, currentFragment, currentFragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(null).commit();
        DcmLog.exit(TAG, "replaceFragment ");
    }

    /**
     * Hides every toolbar part, then shows the set for the type. Any type other than BACK and
     * BACK_AND_TITLE takes the close branch, and title_res is only put on screen for
     * BACK_AND_TITLE; other types just store it.
     */
    public void replaceTitle(ToolbarType type, int title_res){
        mCurrentToolbarType = type;
        mCurrentTitleRes = title_res;
        mBinding.toolbarTitle.setVisibility(View.GONE);
        mBinding.toolbarTitleCompleted.setVisibility(View.GONE);
        mBinding.toolbarClose.setVisibility(View.GONE);
        if(ToolbarType.BACK.equals(type)){
            mBinding.toolbarClose.setVisibility(View.GONE);
            mBinding.toolbarTitle.setVisibility(View.GONE);
            mBinding.toolbarTitleCompleted.setVisibility(View.GONE);
            mBinding.toolbarBack.setVisibility(View.VISIBLE);
        } else if(ToolbarType.BACK_AND_TITLE.equals(type)){
            mBinding.toolbarClose.setVisibility(View.GONE);
            mBinding.toolbarTitle.setVisibility(View.VISIBLE);
            mBinding.toolbarTitle.setText(title_res);
            mBinding.toolbarTitleCompleted.setVisibility(View.GONE);
            mBinding.toolbarBack.setVisibility(View.VISIBLE);
        } else {
            mBinding.toolbarClose.setVisibility(View.VISIBLE);
            mBinding.toolbarTitle.setVisibility(View.GONE);
            mBinding.toolbarTitleCompleted.setVisibility(View.VISIBLE);
            mBinding.toolbarBack.setVisibility(View.GONE);
        }
    }

    /**
     * Pads the root layout so its content stays clear of the system bars and the keyboard; the
     * insets are returned unchanged so children still receive them.
     */
    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
            // Below API 30 WindowInsets.Type is unavailable, so the combined system window insets
            // are used on all four sides.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                view.setPadding(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
                return windowInsets;
            }
            Insets statusBarInsets = windowInsets.getInsets(WindowInsets.Type.statusBars());
            Insets systemBarsInsets = windowInsets.getInsets(WindowInsets.Type.systemBars());
            // Example: a 48 px navigation bar with a 900 px keyboard open gives a bottom padding
            // of 900; with the keyboard closed the IME inset is 0 and the padding is 48.
            Insets imeInsets = windowInsets.getInsets(WindowInsets.Type.ime());
            // 左右はシステムバー、上はステータスバー、下はシステムバーと IME の大きい方を view に padding として設定する。
            view.setPadding(
                    systemBarsInsets.left,
                    statusBarInsets.top,
                    systemBarsInsets.right,
                    Math.max(systemBarsInsets.bottom, imeInsets.bottom)
            );
            return windowInsets;
        }
    };

    // 完了画面を閉じたときの処理を行う
    public void handleCompletionFragmentCloseEvent() {
        DcmLog.enter(TAG, "handlePasswordFragmentBackKey ");
        DcmLog.d(TAG, "handlePasswordFragmentBackKey mIsLauncherFromBrowser : " + mIsLauncherFromBrowser);
        // A browser launch has no in-app screen behind it, so the tab screen is started and this
        // activity closes.
        if (mIsLauncherFromBrowser) {
            // ブラウザから遷移してきた場合
            startActivity(new Intent(this, TabBaseActivity.class));
            finish();
        } else {
            // 本アプリ内から来た場合:DCMX切り替え画面に戻す
            Bundle changeModelFragBundle = new Bundle();
            changeModelFragBundle.putBoolean("BUNDLE_KEY_WITHOUT_LOADING_DATA", true);
            Fragment changeModelFragment = new CardChangeModelFragment();
            changeModelFragment.setArguments(changeModelFragBundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes every fragment currently in the container before adding the change
            // screen, and the bundle flag tells it to show without loading data.
            transaction.replace(R.id.container, changeModelFragment, CardChangeModelFragment.class.getSimpleName());
            transaction.addToBackStack(null).commit();
        }
        DcmLog.exit(TAG, "handlePasswordFragmentBackKey ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // The view model is scoped to this activity, so it lives across configuration changes and
        // is the one bound to the layout below.
        mViewModel = new ViewModelProvider(this).get(ChangeModelViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_model);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);
        findViewById(R.id.change_model_layout_id).setOnApplyWindowInsetsListener(listener);

        observeLiveData();
        setBackPressedListener();
        // On recreation the FragmentManager restores the fragments itself; running initFragment
        // again would stack a second starting screen.
        if (savedInstanceState == null) {
            initFragment();
        } else {
            // Not part of the saved state, so it is derived again from the same intent extra that
            // initFragment checks.
            mIsLauncherFromBrowser = getIntent().getParcelableExtra("INTENT_ISSUER_CARD_INFO") != null;
        }

        if (savedInstanceState != null) {
            int title = savedInstanceState.getInt(CURRENT_TOOLBAR_TITLE_KEY, 0);
            DcmLog.d(TAG, "get toolbar title from savedInstanceState : " + title);
            // The type is null if replaceTitle never ran before saving; instanceof rejects null,
            // so the toolbar is left as laid out.
            if(savedInstanceState.getSerializable(CURRENT_TOOLBAR_TYPE_KEY) instanceof ToolbarType) {
                final ToolbarType type = (ToolbarType) savedInstanceState.getSerializable(CURRENT_TOOLBAR_TYPE_KEY);
                DcmLog.d(TAG, "get toolbar type from savedInstanceState : " + type);
                replaceTitle(type, title);
            }
        }
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Both values come from the last replaceTitle call and are read back in onCreate.
        super.onSaveInstanceState(savedInstanceState);
        DcmLog.enter(TAG, "onSaveInstanceState");
        DcmLog.d(TAG, "onSaveInstanceState saved title res: " + mCurrentTitleRes);
        DcmLog.d(TAG, "onSaveInstanceState saved type : " + mCurrentToolbarType);
        savedInstanceState.putInt(CURRENT_TOOLBAR_TITLE_KEY, mCurrentTitleRes);
        savedInstanceState.putSerializable(CURRENT_TOOLBAR_TYPE_KEY, mCurrentToolbarType);
        DcmLog.exit(TAG, "onSaveInstanceState");
    }

    /**
     * Unlike the back callback, this never finishes the activity; with one entry or none it does
     * nothing.
     */
    public void popupToPreviousScreen() {
        DcmLog.enter(TAG, "popupToPreviousScreen");
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        }
        DcmLog.exit(TAG, "popupToPreviousScreen");
    }

    /**
     * Returns to the change screen without reloading its data, replacing everything in the
     * container and adding an entry to the back stack.
     */
    public void resetToChangeFragment() {
        DcmLog.enter(TAG, "resetToChangeFragment ");
        // データを読み込まずに表示する
        Bundle changeModelFragBundle = new Bundle();
        changeModelFragBundle.putBoolean("BUNDLE_KEY_WITHOUT_LOADING_DATA", true);
        Fragment changeModelFragment = new CardChangeModelFragment();
        changeModelFragment.setArguments(changeModelFragBundle);
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 変更画面に戻す
        fragmentTransaction.replace(R.id.container, changeModelFragment, CardChangeModelFragment.class.getSimpleName());
        fragmentTransaction.addToBackStack(null).commit();
        DcmLog.exit(TAG, "resetToChangeFragment ");
    }
}
