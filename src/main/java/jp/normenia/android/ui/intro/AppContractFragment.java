/*
 * Shows the terms screen: three expandable lists of NotificationItem, a description text with a
 * tappable link, and back handling that depends on how the screen was opened. onCreateView reads
 * two flags from the arguments, builds the binding and the adapters, and subscribes to the view
 * model's action stream. Taps in rows or on the link post an action to that stream, and the
 * observer here turns each action into a list refresh, a web page launch or a back step. mIsLaunch
 * and mIsCidIssuer are set once from the arguments and decide both the back path and which
 * screen-view event onResume sends.
 */
package jp.normenia.android.ui.intro;

import androidx.navigation.Navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.FragmentAppContractBinding;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;
import jp.normenia.android.ui.webview.WebClientActivity;

@AndroidEntryPoint
public class AppContractFragment extends Hilt_AppContractFragment {
    private static final String TAG = "AppContractFragment";

    private AppContractViewModel mViewModel;
    private DialogViewModel mDialogViewModel;
    private FragmentAppContractBinding mBinding;
    /**
     * One adapter per list. All three share mViewModel, so an accordion toggle in any row reaches
     * the same action stream.
     */
    private AppContractAdapter mPolicyAdapter;
    private AppContractAdapter mContractAdapter;
    private AppContractAdapter mCautionAdapter;
    /**
     * Stays true when the fragment gets no arguments. It is read by onBack, by onResume, and when
     * deciding whether to register the back callback.
     */
    private boolean mIsLaunch = true;
    /**
     * False unless the arguments set it. It is only consulted in onBack, and only when mIsLaunch
     * is true.
     */
    private boolean mIsCidIssuer;

    /** アダプター初期化 */
    private void initAdapter() {
        DcmLog.enter(TAG, "initAdapter ");
        // Needs mViewModel and mBinding to be assigned already, which onCreateView does before
        // calling this.
        mPolicyAdapter = new AppContractAdapter(this, mViewModel);
        mContractAdapter = new AppContractAdapter(this, mViewModel);
        mCautionAdapter = new AppContractAdapter(this, mViewModel);

        // 設定
        mBinding.recyclerViewPolicy.setAdapter(mPolicyAdapter);
        mBinding.recyclerViewContract.setAdapter(mContractAdapter);
        mBinding.recyclerViewCaution.setAdapter(mCautionAdapter);

        mPolicyAdapter.submitList(mViewModel.getPolicyInfoList());

        // If either the contract list or the caution list is null, the dd01 message dialog opens;
        // its positive button closes the app through the dialog observer. Both lists are still
        // submitted below, and ListAdapter treats a null list as empty.
        if (mViewModel.getContractInfoList() == null || mViewModel.getCautionInfoList() == null) {
            // 利用規約概要のデータが取得できないとき
            DialogBuilder.Message.get(this).dialogId(R.id.dialog_dd01).show();
        }
        mContractAdapter.submitList(mViewModel.getContractInfoList());
        mCautionAdapter.submitList(mViewModel.getCautionInfoList());
        DcmLog.exit(TAG, "initAdapter ");
    }

    /** 利用規約リンクの初期化を行う */
    private void initLink() {
        DcmLog.enter(TAG, "initLink ");

        // 対象分の利用規約テキスト
        String content = getString(R.string.app_contract_text_policy_description);

        // クリック可能な範囲指定
        final ClickableSpan link =
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // 利用規約リンクのクリック処理
                        mViewModel.onClickPolicyLink();
                        DcmLog.d(TAG, "initLink policy link onClick");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Drawing can happen after the fragment detaches, when getContext returns
                        // null. In that case the span keeps the default link styling applied by
                        // super.
                        Context context = getContext();
                        if (context == null) {
                            DcmLog.d(TAG, "initLink policy link updateDrawState already context finish");
                            return;
                        }
                        ds.setUnderlineText(false); // 下線off
                        ds.setColor(
                                ContextCompat.getColor(
                                        context,
                                        R.color
                                                .app_contract_policy_link_color)); // テキストカラー変更
                        mBinding.policyLink.invalidate(); // 画面更新
                    }
                };

        // クリック可能なテキストを追加
        final String linkValue = getString(R.string.app_contract_text_policy_link);
        // The description must contain the link string; the span covers its first occurrence. For
        // example, link text of length 4 found at offset 10 gives a span from 10 up to, but not
        // including, 14.
        final Spannable linkSpan = new SpannableString(content);
        linkSpan.setSpan(
                link,
                content.indexOf(linkValue),
                content.indexOf(linkValue) + linkValue.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.policyLink.setText(linkSpan, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod routes touches on the span to its onClick; without it the span would
        // be drawn but would not respond to taps.
        mBinding.policyLink.setMovementMethod(LinkMovementMethod.getInstance());
        DcmLog.exit(TAG, "initLink ");
    }

    /** View初期化 */
    private void initView() {
        DcmLog.enter(TAG, "initView ");

        Context context = getContext();
        // Without a context no layout managers can be created, so the method stops early and the
        // lists keep none.
        if (context == null) {
            DcmLog.exit(TAG, "initView context is null");
            return;
        }

        // 各Listのサイズの大きさ設定
        mBinding.recyclerViewPolicy.setHasFixedSize(true);
        mBinding.recyclerViewContract.setHasFixedSize(true);
        mBinding.recyclerViewCaution.setHasFixedSize(true);

        // 各Listのレイアウト設定
        mBinding.recyclerViewPolicy.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerViewContract.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerViewCaution.setLayoutManager(new LinearLayoutManager(context));
        DcmLog.exit(TAG, "initView ");
    }

    /** LiveData監視 */
    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData ");
        // Each ScreenAction the view model posts is dispatched here to the handler for that
        // action.
        mViewModel
                .mScreenActionData
                .observeSingle(
                        getViewLifecycleOwner(),
                        action -> {

                            // 各画面を起動する
                            DcmLog.enter(TAG, "onChanged ");
                            DcmLog.d(TAG, "onChanged  action: " + action);
                            switch (action) {
                                case POLICY_LINK:
                                    onClickPolicyLink();
                                    break;
                                case ACCORDION:
                                    onClickAccordion();
                                    break;
                                case BACK:
                                    onBack();
                                    break;
                                default:
                                    break;
                            }
                            DcmLog.exit(TAG, "onChanged ");
                        });

        // Bound to the view's lifecycle, like the screen actions above.
        mDialogViewModel
                .getLiveDataForButtonEvent()
                .observeSingle(
                        getViewLifecycleOwner(),
                        dialogButtonEvent -> {
                            DcmLog.enter(TAG, "dialogButtonEvent.onChanged");
                            // This observer receives button events for any dialog using this
                            // DialogViewModel. Only the positive button of dd01, the missing-list
                            // dialog opened in initAdapter, triggers an action.
                            final int dialogID = dialogButtonEvent.getDialogId();
                            final DialogButtonEvent.ButtonType action = dialogButtonEvent.getButtonType();
                            final FragmentActivity mActivity = getActivity();
                            // Once detached there is no activity to close, so the event is
                            // dropped.
                            if (mActivity == null) {
                                return;
                            }
                            if (dialogID == R.id.dialog_dd01
                                    && action == DialogButtonEvent.ButtonType.POSITIVE) {
                                // アプリを閉じる
                                AppUtil.closeApplication(mActivity);
                            }
                            DcmLog.exit(TAG, "dialogButtonEvent.onChanged");
                        });

        DcmLog.exit(TAG, "observeLiveData ");
    }

    /** 戻るボタン処理 */
    private void onBack() {
        DcmLog.enter(TAG, "onBack ");
        final Activity activity = getActivity();
        if (activity == null) {
            DcmLog.exit(TAG, "onBack activity is null");
            return;
        }

        DcmLog.d(TAG, "onBack is launch: " + mIsLaunch);
        DcmLog.d(TAG, "onBack is cid issuer: " + mIsCidIssuer);

        // Opened in launch mode with mIsCidIssuer false: pop the navigation stack, and close the
        // app if there is nothing to pop. Any other combination, for example mIsLaunch false,
        // finishes the hosting activity outright.
        if (mIsLaunch && !mIsCidIssuer) {
            final boolean result =
                    Navigation.findNavController(activity, R.id.nav_host_fragment)
                            .popBackStack();
            if (!result) {
                // 遷移戻れないときはアプリを閉じる
                AppUtil.closeApplication(activity);
                DcmLog.d(TAG, "onBack activity finish");
            }
        } else {
            activity.finish();
            DcmLog.d(TAG, "onBack activity finish");
        }
        DcmLog.exit(TAG, "onBack ");
    }

    /** アコーディオンボタン処理 */
    @SuppressLint("NotifyDataSetChanged")
    private void onClickAccordion() {
        DcmLog.enter(TAG, "onClickAccordion ");
        // リサイクラ―ビューのサイズを調整する
        mPolicyAdapter.notifyDataSetChanged();
        mContractAdapter.notifyDataSetChanged();
        mCautionAdapter.notifyDataSetChanged();

        resizeHeightRecycler(mBinding.recyclerViewPolicy);

        DcmLog.exit(TAG, "onClickAccordion ");
    }

    /** 利用規約リンクタップした時の処理 */
    private void onClickPolicyLink() {
        DcmLog.enter(TAG, "onClickPolicyLink ");
        Context context = getContext();
        if (context == null) {
            DcmLog.d(TAG, "onClickPolicyLink already context finish");
            DcmLog.exit(TAG, "onClickPolicyLink ");
            return;
        }
        // 利用規約を表示する
        Intent web = new Intent(context, WebClientActivity.class);
        web.putExtra("INTENT_WEBVIEW_CONTENTS_URL", getString(R.string.policy_url));
        startActivity(web);
        DcmLog.exit(TAG, "onClickPolicyLink ");
    }

    /**
     * Recyclerviewの高さを中身に合わせるように伸ばす
     *
     * @param recycler リサイクラーオブジェクト
     */
    private void resizeHeightRecycler(RecyclerView recycler) {
        DcmLog.enter(TAG, "resizeHeightRecycler");

        final ViewGroup.LayoutParams layoutParams = recycler.getLayoutParams();
        // The height becomes the full scroll range plus the vertical padding, so every row shows
        // without inner scrolling. For example, a range of 600px with 16px of padding at top and
        // bottom gives 632px.
        layoutParams.height =
                recycler.computeVerticalScrollRange()
                        + recycler.getPaddingTop()
                        + recycler.getPaddingBottom();
        recycler.setLayoutParams(layoutParams);
        DcmLog.exit(TAG, "resizeHeightRecycler");
    }

    /** [戻る]キー押下処理をオーバライドする */
    private void setBackPressedListener() {
        // Enabled from the start and tied to the view lifecycle, so it only intercepts back
        // presses while this view exists.
        OnBackPressedCallback onBackPressedCallback =
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBack();
                    }
                };
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), onBackPressedCallback);
    }

    /** onCreateView */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView ");
        super.onCreateView(inflater, container, savedInstanceState);

        // Both view models are scoped to this fragment, so they outlive configuration changes but
        // not the fragment itself.
        mViewModel = new ViewModelProvider(this).get(AppContractViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mBinding =
                (FragmentAppContractBinding)
                        DataBindingUtil.inflate(
                                inflater, R.layout.fragment_app_contract, container, false);
        // Lets the screen layout's LiveData expressions observe with the fragment as owner.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // 各画面の遷移から受け取る
        Bundle receivedData = getArguments();
        if (receivedData != null) {
            // 起動したかどうか
            mIsLaunch = receivedData.getBoolean("IS_LAUNCH");
            mIsCidIssuer = receivedData.getBoolean("IS_CID_ISSUER", false);
        }
        // Must run before initAdapter and the other init steps, because the layout reads this flag
        // and onBack depends on it.
        mBinding.setIsLaunch(mIsLaunch);
        // 各画面の処理を初期化する
        initAdapter();
        initView();
        initLink();
        // LiveData監視処理
        observeLiveData();

        // The system back callback is registered only outside launch mode. A BACK action posted by
        // the view model still runs onBack in either mode.
        if (!mIsLaunch) {
            // 戻るボタン押下時の処理をオーバライドする
            setBackPressedListener();
        }

        DcmLog.exit(TAG, "onCreateView ");
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        // Launch mode and support mode report different screen names and IDs (A03 versus F04).
        // Both go through the same view model method, which sends two events.
        if (mIsLaunch) {
            mViewModel.sendScreenDisplayEvent(
                    "\u5229\u7528\u898f\u7d04\u753b\u9762",
                    TAG,
                    "A03",
                    "terms_of_service");
        } else {
            mViewModel.sendScreenDisplayEvent(
                    "\u5229\u7528\u898f\u7d04\u753b\u9762(\u30b5\u30dd\u30fc\u30c8)",
                    TAG,
                    "F04",
                    "help_terms_of_service");
        }
        DcmLog.exit(TAG, "onResume");
    }
}
