/*
 * Fragment that shows the support screen by binding a fragment-scoped SupportTabViewModel to its
 * layout and turning the view model's support events into screen changes. onCreateView creates the
 * view model, hands it the app package name, inflates the binding and starts observing; each event
 * then opens a web page or starts an activity. Screen display analytics go out when the fragment
 * is shown, or when it resumes while on top. On view destruction the view model is asked to leave
 * the default EventBus.
 */
package jp.normenia.android.ui.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.FragmentSupportTabBinding;
import jp.normenia.android.ui.recoverytest.RecoveryTestActivity;
import jp.normenia.android.ui.webview.WebClientActivity;

@AndroidEntryPoint
public class SupportTabFragment extends Hilt_SupportTabFragment {
    /**
     * Used as the log tag and also passed as the class name in the screen analytics event.
     */
    private final String TAG = "SupportTabFragment";

    private FragmentSupportTabBinding mBinding;

    /**
     * Taken from ViewModelProvider(this), so it belongs to the fragment rather than its view and
     * outlives view recreation; it stays null until the first onCreateView.
     */
    private SupportTabViewModel mTabViewModel;

    /**
     * アプリケーション情報画面の表示を行う
     */
    private void launchApplicationInformation(Context context) {
        DcmLog.enter(TAG, "launchApplicationInformation");
        Intent intent = new Intent(context, ApplicationInformationActivity.class);
        startActivity(intent);
        DcmLog.exit(TAG, "launchApplicationInformation");
    }

    /**
     * プッシュ通知設定画面の表示を行う
     */
    private void launchPushSetting(Context context) {
        DcmLog.enter(TAG, "launchPushSetting");
        Intent intent = new Intent(context, PushSettingActivity.class);
        startActivity(intent);
        DcmLog.exit(TAG, "launchPushSetting");
    }

    /**
     * ライブデータのオブザーバ登録処理を行う
     */
    private void observeLiveData() {
        // The observer is bound to the view's lifecycle owner, so it follows the current view, and
        // each onCreateView registers it again.
        mTabViewModel.mSupportEvent.observeSingle(getViewLifecycleOwner(),
                new Observer<SupportEvent>() {
                    @Override
                    public void onChanged(SupportEvent supportEvent) {
                        DcmLog.enter(TAG, "mSupportEvent.onChanged");
                        Context context = getContext();
                        // A fragment that is no longer attached has no context; the event is
                        // dropped so no Intent is built from a null context.
                        if (context == null) {
                            DcmLog.exit(TAG, "mSupportEvent.onChanged context is null");
                            return;
                        }
                        DcmLog.d(TAG, "ScreenAction : " + supportEvent.getAction());
                        // The six guide and FAQ actions open a string-resource URL in the web
                        // activity, two actions start local screens, and the recovery test action
                        // passes the host activity.
                        switch (supportEvent.getAction()) {
                            case TO_ID_START_GUIDE:
                                // スタートガイド
                                showWebContents(context, getString(R.string.https_url_start_guide));
                                break;
                            case TO_WHAT_ID:
                                // 「iDとは」FAQ
                                showWebContents(context, getString(R.string.https_url_support_faq_index));
                                break;
                            case TO_HOW_TO_USE:
                                // 「サービスの使い方」FAQ
                                showWebContents(context, getString(R.string.https_url_support_faq_service));
                                break;
                            case TO_ABOUT_FUNCTION:
                                // 「アプリの機能について」FAQ
                                showWebContents(context, getString(R.string.https_url_support_faq_app));
                                break;
                            case TO_ABOUT_GOOGLEPAY:
                                // 「Google Payについて」FAQ
                                showWebContents(context, getString(R.string.https_url_support_faq_googlepay));
                                break;
                            case TO_OTHER_FAQ:
                                // その他のFAQ
                                showWebContents(context, getString(R.string.https_url_support_other_index));
                                break;
                            case TO_APPLICATION_INFORMATION:
                                launchApplicationInformation(context);
                                break;
                            case TO_PUSH_STTING:
                                launchPushSetting(context);
                                break;
                            case TO_RECOVERY_TEST_ACTIVITY:
                                RecoveryTestActivity.startRecoveryTestActivity(getActivity());
                                break;
                            // Any other action is logged above and otherwise ignored.
                            default:
                                break;
                        }
                        DcmLog.exit(TAG, "mSupportEvent.onChanged");
                    }
                }
        );
    }

    /**
     * 自身の画面名でAnalyticsイベント発火処理を行う
     */
    private void sendScreenDisplayEvent() {
        // Skips the event when called before onCreateView has created the view model.
        if (mTabViewModel != null) {
            // These four literal values go through unchanged to both analytics calls in the view
            // model.
            mTabViewModel.sendScreenDisplayEvent("サポート画面", TAG, "F01", "help");
        }
    }

    private void showWebContents(Context context, String contentsUrl) {
        DcmLog.enter(TAG, "showWebContents");
        Intent intent = new Intent(context, WebClientActivity.class);
        // The URL goes in as a string extra under this fixed key, so the web activity has to read
        // the same key.
        intent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", contentsUrl);
        startActivity(intent);
        DcmLog.exit(TAG, "showWebContents");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        // The view model must exist before the package name is set and before the binding uses it;
        // getActivity() is assumed non-null here.
        mTabViewModel = new ViewModelProvider(this).get(SupportTabViewModel.class);
        mTabViewModel.setPackageName(getActivity().getPackageName());
        // attachToRoot is false because the returned root is attached by the caller to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_tab, container, false);
        // Makes bound LiveData values in the layout update with this fragment's lifecycle.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mTabViewModel);
        // Runs after the view model is assigned, since the observer reads
        // mTabViewModel.mSupportEvent.
        observeLiveData();
        DcmLog.exit(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        DcmLog.enter(TAG, "onDestroyView");
        super.onDestroyView();
        // Only unregisters; the view model's method does nothing if it is not registered.
        mTabViewModel.setEventbusRegister(false);
        DcmLog.exit(TAG, "onDestroyView");
    }

    @Override
    public void onHideFragment() {
        // Only logs; hiding sends no event.
        DcmLog.enter(TAG, "onHideFragment");
        DcmLog.exit(TAG, "onHideFragment");
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        // On resume the event is sent only when the fragment is on top, whereas onShowFragment
        // sends it every time.
        if (isFragmentOnTop()) {
            sendScreenDisplayEvent();
        }
        DcmLog.exit(TAG, "onResume");
    }

    @Override
    public void onShowFragment() {
        DcmLog.enter(TAG, "onShowFragment");
        sendScreenDisplayEvent();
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
}
