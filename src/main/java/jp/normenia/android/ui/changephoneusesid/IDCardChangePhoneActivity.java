/*
 * Hosts the phone-change flow as a single-fragment activity. onCreate binds the layout to the
 * Hilt-supplied view model and pads the root view for the system bars. It routes the back button
 * to finishing the activity and places IDCardChangePhoneFragment in the container on a fresh
 * start. It also observes the view model's event, so a pop-up-to-pre-login action finishes the
 * activity too. The card information arrives as an intent extra and is passed on to the fragment
 * under its own bundle key.
 */
package jp.normenia.android.ui.changephoneusesid;

import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityChangePhoneUsesIdBinding;

@AndroidEntryPoint
public class IDCardChangePhoneActivity extends Hilt_IDCardChangePhoneActivity {

    private static final String TAG = "IDCardChangePhoneActivity";

    private IDCardChangePhoneActivityViewModel mViewModel;

    private ActivityChangePhoneUsesIdBinding mBinding;

    /**
     * コンテナに Fragment を設定する
     */
    private void addFragment(Fragment fragment) {
        DcmLog.enter(TAG, "addFragment ");

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commit();

        DcmLog.exit(TAG, "addFragment ");
    }

    private void initFragment() {
        IDCardChangePhoneFragment fragment = new IDCardChangePhoneFragment();

        Intent intent = getIntent();

        Bundle bundle = new Bundle();
        // The extra is stored under a new key for the fragment. If the intent lacks it,
        // getParcelableExtra gives null and the fragment receives a null entry.
        bundle.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY", intent.getParcelableExtra("INTENT_TARGET_CARD_TYPE_INFO"));

        fragment.setArguments(bundle);
        addFragment(fragment);
    }

    private void observeLiveData() {
        mViewModel.mEvent.observeSingle(this, (action) -> {
            DcmLog.enter(TAG, "Event.onChanged action : " + action);

            // Any other action is ignored; the enum defines only this one value.
            if (action == IDCardChangePhoneActivityViewModel.ChangePhoneUsesIdAction.POP_UP_TO_PRE_LOGIN_SCREEN) {
                popUpToPreLoginScreen();
            }

            DcmLog.exit(TAG, "Event.onChanged");
        });
    }

    /**
     * このアクティビティを終了する
     */
    private void popUpToPreLoginScreen() {
        DcmLog.enter(TAG, "popUpToPreLoginScreen");

        // No fragment navigation happens here; the whole activity is closed.
        finish();

        DcmLog.exit(TAG, "popUpToPreLoginScreen");
    }

    private void setBackPressedListener() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so a back
        // press ends in popUpToPreLoginScreen.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "handleOnBackPressed");

                popUpToPreLoginScreen();

                DcmLog.exit(TAG, "handleOnBackPressed");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        // The Hilt factory from the base class supplies this view model with its fields already
        // injected, and the view model survives configuration changes.
        mViewModel = new ViewModelProvider(this).get(IDCardChangePhoneActivityViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone_uses_id);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // The listener field is already set at this point, because field initializers run during
        // construction, before onCreate.
        View view = findViewById(R.id.id_card_change_phone_layout_id);

        view.setOnApplyWindowInsetsListener(listener);

        setBackPressedListener();

        // On recreation the FragmentManager restores the earlier fragment, so adding another one
        // would put a duplicate in the container.
        if (savedInstanceState == null) {
            initFragment();
        }
        observeLiveData();

        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        DcmLog.enter(TAG, "onDestroy");

        // Released before super.onDestroy so the binding and its views are not held past the
        // activity.
        mBinding = null;

        super.onDestroy();

        DcmLog.exit(TAG, "onDestroy");
    }

    /**
     * The top padding uses only the status bar, while the other sides use all system bars. For
     * example, status 63 px and navigation 126 px bottom give padding (0, 63, 0, 126).
     * WindowInsets.Type needs API 30 or later; below it the system window insets pad all four
     * sides.
     */
    final View.OnApplyWindowInsetsListener listener = (v, insets) -> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return insets;
        }
        final Insets barInsets = insets.getInsets(WindowInsets.Type.statusBars());
        final Insets allInsets = insets.getInsets(WindowInsets.Type.systemBars());

        final int leftPxl = allInsets.left;
        final int topPxl = barInsets.top;
        final int rightPxl = allInsets.right;
        final int bottomPxl = allInsets.bottom;

        v.setPadding(leftPxl, topPxl, rightPxl, bottomPxl);
        return insets;
    };
}
