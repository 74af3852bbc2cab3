/*
 * Shows the shop page in a WebView only after its certificate passes a check, and switches between
 * a list, a loading and a failed area as ScreenAction values arrive. onResume sets up the WebView
 * and asks the view model for the check. The result comes back over EventBus and becomes
 * SSL_CERT_OK or SSL_ERROR on the view model's mAction. The observer then loads the page, and its
 * WebViewClient posts DISPLAY_SHOP or FAILED on the bus along the same route. onCreateView must
 * set mViewModel and mBinding before onViewCreated fills the area list, and each state change
 * leaves only its target area visible.
 */
package jp.normenia.android.ui.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.websettings.WebFeatureChecker;
import app.websettings.WebSettingsHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.FragmentShopTabBinding;
import jp.normenia.android.ui.databinding.ShopListLoadFailedBinding;
import jp.normenia.android.ui.databinding.ShopListLoadingBinding;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

@AndroidEntryPoint
public class ShopTabFragment extends Hilt_ShopTabFragment {
    private final String TAG = "ShopTabFragment";

    private FragmentShopTabBinding mBinding;

    private ShopTabViewModel mViewModel;

    private ShopListLoadingBinding mShopLoadingBinding;
    private ShopListLoadFailedBinding mShopLoadFailedBinding;
    private Animation mShopLoadingAnimation;

    /**
     * Holds the three area roots that setShopAreaVisible toggles. It is filled in onViewCreated
     * and emptied in onDestroyView, so a recreated view doesn't keep stale or duplicate entries.
     */
    private final ArrayList<View> mShopAreaRootViewList = new ArrayList<>();


    /**
     * Runs on every onResume, so each resume resets the client and settings and starts a new
     * certificate check; the URL itself is loaded only when SSL_CERT_OK arrives.
     */
    private void initWebView(Context context) {
        DcmLog.enter(TAG, "initWebView");
        mBinding.webView.setWebViewClient(new ShopWebviewClient());

        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(100);

        // Masks uiMode down to the night bits; darkening is allowed only on API 29 or later, in
        // night mode, and when the checker reports the feature.
        int currentMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                currentMode == Configuration.UI_MODE_NIGHT_YES &&
                WebFeatureChecker.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            WebSettingsHelper.setAlgorithmicDarkeningAllowed(settings, true);
        }
        mViewModel.requestCheckSslCert(context.getString(R.string.https_url_shop_webview));

        DcmLog.exit(TAG, "initWebView");
    }

    private void observeLiveData() {
        // Observing with the view lifecycle owner ties the handler to this view; a missing
        // activity or a null action ends the handler without changing anything.
        mViewModel.mAction.observeSingle(getViewLifecycleOwner(), action -> {
            DcmLog.enter(TAG, "Action.onChanged action : " + action);
            if (getActivity() == null || action == null) {
                DcmLog.exit(TAG, "Action.onChanged activity or action is null");
                return;
            }
            switch (action) {
                //SSL証明書チェックOK
                case SSL_CERT_OK:
                    String url = getResources().getString(R.string.https_url_shop_webview);
                    mViewModel.onDisplay();
                    mBinding.webView.loadUrl(url);
                    break;
                case SSL_ERROR:
                    // Setting FAILED routes the error through the FAILED case below, which shows
                    // the failed area and reports NG; the dialog is added only when this tab is on
                    // top.
                    mViewModel.mAction.setValue(ShopTabViewModel.ScreenAction.FAILED);
                    if (isFragmentOnTop()) {
                        DialogBuilder.Message.get(this)
                                .dialogId(R.id.dialog_dig045)
                                .show();
                    }
                    break;
                // DISPLAY_SHOP and FAILED stop the spinner and show the list or the failed area,
                // and they report OK or NG only when this tab is on top; LOADING restarts the
                // spinner.
                case DISPLAY_SHOP:
                    setLoadingAnimation(false);
                    setShopAreaVisible(mBinding.shopListArea);
                    if (isFragmentOnTop()) {
                        mViewModel.sendScreenStatus(true);
                    }
                    break;
                case LOADING:
                    setLoadingAnimation(true);
                    setShopAreaVisible(mShopLoadingBinding.getRoot());
                    break;
                case FAILED:
                    setLoadingAnimation(false);
                    setShopAreaVisible(mShopLoadFailedBinding.getRoot());
                    if (isFragmentOnTop()) {
                        mViewModel.sendScreenStatus(false);
                    }
                    break;
                case ON_RELOAD:
                    // Reload shows the loading area, reloads the current page and repeats the
                    // certificate check, whose SSL_CERT_OK then loads the shop URL again.
                    mViewModel.mAction.setValue(ShopTabViewModel.ScreenAction.LOADING);
                    mBinding.webView.reload();
                    mViewModel.requestCheckSslCert(getContext().getString(R.string.https_url_shop_webview));
                    break;
            }
            DcmLog.exit(TAG, "Action.onChanged");
        });
    }

    /**
     * Skipped while mViewModel is null, since it is set only in onCreateView.
     */
    private void sendScreenDisplayEvent() {
        if (mViewModel != null) {
            // The same four values identify this screen in the view model's sendScreenStatus.
            mViewModel.sendScreenDisplayEvent("\u304a\u5e97",
                    "ShopTabFragment",
                    "D01",
                    "store_list");
        }
    }

    private void setLoadingAnimation(boolean isStart) {
        DcmLog.enter(TAG, "setLoadingAnimation isStart : " + isStart);
        if (isStart) {
            mShopLoadingBinding.loadingImage.startAnimation(mShopLoadingAnimation);
        } else {
            mShopLoadingBinding.loadingImage.clearAnimation();
        }
        DcmLog.exit(TAG, "setLoadingAnimation");
    }

    /**
     * Compares each stored root with the target. For LOADING, the loading root becomes VISIBLE and
     * the list and failed roots GONE. With an empty list, as when onViewCreated returned early,
     * nothing changes.
     */
    private void setShopAreaVisible(View target) {
        for (View view : mShopAreaRootViewList) {
            view.setVisibility(target.equals(view) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 左右のスワイプを有効にするためのリスナー
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setSwipListener() {
        mBinding.webView.setOnTouchListener(new View.OnTouchListener() {

            // X of the last ACTION_DOWN, the point each move is measured from.
            private int mOldX;

            // Set once a gesture has navigated, so one swipe moves at most one page; it is cleared
            // on up, cancel or outside.
            private boolean mIsExecuteSwipeHorizontal;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mOldX = (int) event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mIsExecuteSwipeHorizontal) {
                            return false;
                        }
                        // Example: a down at x=800 and a move to x=450 give 800 > 750, a left
                        // swipe that goes forward if there is forward history. A move to 1150
                        // gives 800 < 850, a right swipe that goes back.
                        if (mOldX > event.getX() + 300) { // 左へスワイプ
                            mIsExecuteSwipeHorizontal = true;
                            if (mBinding.webView.canGoForward()) {
                                mBinding.webView.goForward();
                            }
                            return false;
                        } else if (mOldX < event.getX() - 300) { // 右へスワイプ
                            mIsExecuteSwipeHorizontal = true;
                            if (mBinding.webView.canGoBack()) {
                                mBinding.webView.goBack();
                            }
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        mIsExecuteSwipeHorizontal = false;
                    default:
                }
                // Always returns false, so the WebView still handles every touch itself, including
                // scrolling.
                return false;
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        // ViewModelProvider on this fragment uses the wrapped default factory from the base class,
        // so the view model arrives with its use cases filled in.
        mViewModel = new ViewModelProvider(this).get(ShopTabViewModel.class);

        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_shop_tab,
                container,
                false);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.setViewModel(mViewModel);

        mShopLoadingBinding = mBinding.shopListLoadingArea;
        mShopLoadFailedBinding = mBinding.shopListFailedArea;

        observeLiveData();
        DcmLog.exit(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        DcmLog.enter(TAG, "onDestroyView");
        super.onDestroyView();
        // Stops the view model receiving bus events while there is no view; the next onResume
        // registers it again through requestCheckSslCert.
        mViewModel.setEventbusRegister(false);
        mShopAreaRootViewList.clear();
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
        // getContext returns null when the fragment isn't attached, so WebView setup is skipped
        // then.
        if (getContext() != null) {
            initWebView(getContext());
        }
        if (isFragmentOnTop()) {
            sendScreenDisplayEvent();
        }
        DcmLog.exit(TAG, "onResume");
    }

    @Override
    public void onShowFragment() {
        DcmLog.enter(TAG, "onShowFragment");
        sendScreenDisplayEvent();
        if (mViewModel != null) {
            // Reports OK or NG from whichever area is showing now; a visible list means OK.
            mViewModel.sendScreenStatus((mBinding.shopListArea.getVisibility() == View.VISIBLE));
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // Returning here leaves the area list empty, so later state changes leave every area as
        // the layout set it.
        if (context == null) {
            DcmLog.exit(TAG, "onViewCreated context is null");
            return;
        }

        // All three roots must be present for a state change to hide the other two; their order
        // does not matter.
        mShopAreaRootViewList.add(mBinding.shopListArea);
        mShopAreaRootViewList.add(mShopLoadingBinding.getRoot());
        mShopAreaRootViewList.add(mShopLoadFailedBinding.getRoot());
        // Loaded before setLoadingAnimation(true), which needs it on first use.
        mShopLoadingAnimation = AnimationUtils.loadAnimation(context,
                R.anim.loading_rotate_right);

        //Loadingを開始しておく
        setLoadingAnimation(true);
        setSwipListener();
        DcmLog.exit(TAG, "onViewCreated");
    }
}
