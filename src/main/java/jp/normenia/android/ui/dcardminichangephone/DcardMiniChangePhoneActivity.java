/*
 * Hosts the card change screen. onCreate gets the Hilt view model, binds the layout to it, pads
 * the root view for window insets and installs a back handler. On a fresh start only, it also adds
 * DCardMiniChangePhoneFragment with the card info taken from the launching intent. The back key
 * and a POP_UP_TO_PRE_LOGIN_SCREEN action on the view model's mEvent both lead to
 * popUpToPreLoginScreen, which finishes the activity. The binding lives from onCreate until
 * onDestroy clears it.
 */
package jp.normenia.android.ui.dcardminichangephone;

import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowInsets;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityDcardMiniChangePhoneBinding;

@AndroidEntryPoint
public class DcardMiniChangePhoneActivity extends Hilt_DcardMiniChangePhoneActivity {

    private static final String TAG = "DcardMiniChangePhoneActivity";

    private DcardMiniActivityViewModel mViewModel;
    private ActivityDcardMiniChangePhoneBinding mBinding;

    // Pads the root layout so content stays clear of the status and system bars.
    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        // WindowInsets.getInsets(int) and WindowInsets.Type exist only from API 30; below it the
        // system window insets pad all four sides.
        @Override public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets;
            }
            Insets statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars());
            Insets systemBarInsets = insets.getInsets(WindowInsets.Type.systemBars());
            // Top padding uses only the status bar inset, while the sides and bottom use the wider
            // systemBars set. For example, a 48-pixel bottom navigation bar gives 48 pixels of
            // bottom padding.
            v.setPadding(
                    systemBarInsets.left,
                    statusBarInsets.top,
                    systemBarInsets.right,
                    systemBarInsets.bottom);
            return insets;
        }
    };

    private void addFragment(final Fragment fragment) {
        DcmLog.enter(TAG, "addFragment ");
        // replace removes whatever sits in the container first, and the tag is the fragment's
        // simple class name, so findFragmentByTag can reach it by that name.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commit();
        DcmLog.exit(TAG ,"addFragment ");
    }

    private void initFragment() {
        final Intent intent = getIntent();
        final Bundle arguments = new Bundle();
        // The extra is copied under a different key; if the intent lacks it, null is stored and
        // the fragment receives null.
        final Parcelable mapFileCardInfo = intent.getParcelableExtra("INTENT_TARGET_CARD_TYPE_INFO");
        arguments.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY", mapFileCardInfo);

        final DCardMiniChangePhoneFragment changeFragment = new DCardMiniChangePhoneFragment();
        changeFragment.setArguments(arguments);
        addFragment(changeFragment);
    }

    static void handleBackPress(DcardMiniChangePhoneActivity activity) {
        activity.popUpToPreLoginScreen();
    }

    private void observeLiveData() {
        // Only POP_UP_TO_PRE_LOGIN_SCREEN triggers work here; any other action is logged and
        // ignored.
        mViewModel.mEvent.observeSingle(this, action -> {
            DcmLog.enter(TAG, "Event.onChanged action : " + action);

            if (action
                    == DcardMiniActivityViewModel.DcardMiniActivityAction.POP_UP_TO_PRE_LOGIN_SCREEN) {
                popUpToPreLoginScreen();
            }
            DcmLog.exit(TAG, "Event.onChanged");
        });
    }

    private void popUpToPreLoginScreen() {
        DcmLog.enter(TAG, "popUpToPreLoginScreen");
        finish();
        DcmLog.exit(TAG, "popUpToPreLoginScreen");
    }

    private void setBackPressedListener() {
        // The callback is created enabled, so while the activity is at least started it takes each
        // back press, and each one finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                    DcmLog.enter(TAG, "handleOnBackPressed");
                    handleBackPress(DcardMiniChangePhoneActivity.this);
                    DcmLog.exit(TAG, "handleOnBackPressed");
                }
            });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        mViewModel = new ViewModelProvider(this).get(DcardMiniActivityViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dcard_mini_change_phone);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // The view is looked up only after setContentView, because the layout is not inflated
        // before that.
        findViewById(R.id.dcard_mini_change_phone_change_layout_id).setOnApplyWindowInsetsListener(listener);

        setBackPressedListener();

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            initFragment();
        }
        observeLiveData();

        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        DcmLog.enter(TAG, "onDestroy");
        // Releases the binding and the views it references before the activity is destroyed.
        mBinding = null;

        super.onDestroy();
        DcmLog.exit(TAG, "onDestroy");
    }
}
