/*
 * Screen that sends the user on to the dcard app. Button taps reach the view model through data
 * binding and come back as ScreenAction values, which observeLiveData dispatches to
 * onClickTransitionDcardApp or onClickBack. Opening the app first tries a custom URI, then falls
 * back to a store page or an error dialog, and that dialog's positive button closes the
 * application. Each onResume sends a screen-view analytics event built from the issuer info in the
 * launching intent.
 */
package jp.normenia.android.ui.card.cardselect;

import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityTransitionDcardAppBinding;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;

@AndroidEntryPoint
public class TransitionDcardAppActivity extends Hilt_TransitionDcardAppActivity {

    /**
     * Used as the log tag and also sent as the class-name argument of the analytics event.
     */
    private final String TAG = "TransitionDcardAppActivity";

    private ActivityTransitionDcardAppBinding mBinding;
    private TransitionDcardAppViewModel mTransitionDcardAppViewModel;
    private DialogViewModel mDialogViewModel;

    /**
     * Pads the root view so content stays clear of system bars, and returns the insets unchanged
     * so child views still receive them.
     */
    final View.OnApplyWindowInsetsListener listener = (view, windowInsets) -> {
        // Before API 30 the per-type Insets API does not exist, so all four sides use the system
        // window insets.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            view.setPadding(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
            return windowInsets;
        }
        Insets insetsStatusBars = windowInsets.getInsets(WindowInsets.Type.statusBars());
        Insets insetsSystemBars = windowInsets.getInsets(WindowInsets.Type.systemBars());
        // Top padding comes from the status bar only; the other sides come from all system bars,
        // for example the navigation bar at the bottom.
        view.setPadding(insetsSystemBars.left, insetsStatusBars.top, insetsSystemBars.right, insetsSystemBars.bottom);
        return windowInsets;
    };

    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");
        mTransitionDcardAppViewModel.mTapButtonData.observeSingle(this, screenAction -> {
            // Both ScreenAction values are handled; a value added to the enum later would be
            // silently ignored here.
            switch (screenAction) {
                case TRANSITION_DCARD_APP:
                    onClickTransitionDcardApp();
                    break;
                case BACK:
                    onClickBack();
                    break;
            }
        });

        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this, new Observer<DialogButtonEvent>() {
            @Override
            public void onChanged(DialogButtonEvent dialogButtonEvent) {
                // Only the positive button of dialog_a05, the dialog shown when the dcard app
                // cannot be opened, closes the application; other button events are ignored.
                if (dialogButtonEvent.getDialogId() == R.id.dialog_a05 &&
                        dialogButtonEvent.getButtonType() == DialogButtonEvent.ButtonType.POSITIVE) {
                    AppUtil.closeApplication(TransitionDcardAppActivity.this);
                }
            }
        });
        DcmLog.exit(TAG, "observeLiveData");
    }

    private void onClickBack() {
        DcmLog.enter(TAG, "onClickBack");
        finish();
        DcmLog.exit(TAG, "onClickBack");
    }

    private void onClickTransitionDcardApp() {
        DcmLog.enter(TAG, "onClickTransitionDcardApp");
        // startActivity throws if no installed app handles the dcard URI, which sends control to
        // the catch block.
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse("dcard://iDApp_dcardSet"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Reached only after the launch succeeds, so this screen's application closes once the
            // dcard app takes over.
            AppUtil.closeApplication(this);
        } catch (Exception exception) {
            // The app could not be opened: go to its store page, or show a dialog without the store
            if(PackageUtil.isGooglePlayStoreEnabled(this)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.nttdocomo.dcard"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                AppUtil.closeApplication(this);
            }else {
                // With no store available the dialog is shown, and its positive button closes the
                // app through the observer in observeLiveData.
                DialogBuilder.Message.get(this).dialogId(R.id.dialog_a05).show();
            }
        }
        DcmLog.exit(TAG, "onClickTransitionDcardApp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Goes through the Hilt-aware default factory from the base class, so the view model's
        // analytics use case is injected.
        mTransitionDcardAppViewModel = new ViewModelProvider(this).get(TransitionDcardAppViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_transition_dcard_app);
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mTransitionDcardAppViewModel);

        View frame = findViewById(R.id.transition_dcard_layout_id);
        frame.setOnApplyWindowInsetsListener(listener);

        // Must run after both view models are assigned, since the observers read them.
        observeLiveData();
        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public void onResume(){
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // Read on every resume, so the analytics event is sent each time the screen returns to the
        // front; a missing extra sends a null card name.
        IssuerInfo issuerInfo = getIntent().getParcelableExtra("INTENT_ISSUER_CARD_INFO");
        mTransitionDcardAppViewModel.sendScreenDisplayEvent(
                "d\u30ab\u30fc\u30c9\u30a2\u30d7\u30ea\u8a98\u5c0e\u753b\u9762",
                TAG,
                "B31-04",
                "card_select_dcardapp",
                issuerInfo == null ? null : issuerInfo.getCardName());
        DcmLog.exit(TAG, "onResume");
    }
}
