/*
 * Shows the notice list and switches the screen between three states: the list, an empty notice,
 * or a reload prompt after a failed load. onCreate gets the ViewModel, binds the layout, fits the
 * root view's padding to the system bars, attaches the adapter, registers the observers and only
 * then calls loadInformation. The list observer passes each result to both the adapter and
 * updateView. Selecting a notice URL opens it in WebClientActivity, and screen actions either
 * close the screen or show the failure state.
 */
package jp.normenia.android.ui.information;

import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import jp.normenia.android.domain.tiida.information.InformationInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityInformationBinding;
import jp.normenia.android.ui.webview.WebClientActivity;

/**
 * お知らせ一覧画面
 *
 */
@AndroidEntryPoint
public class InformationActivity extends Hilt_InformationActivity {

    private final String TAG = "InformationActivity";

    /** バインディング */
    private ActivityInformationBinding mBinding;

    /** ViewModel */
    private InformationViewModel mViewModel;

    /** お知らせ一覧用アダプタ */
    private InformationAdapter mAdapter;

    /**
     * 表示状態を切り替える
     *
     * @param list お知らせ一覧（取得失敗時はnull）
     */
    private void updateView(ArrayList<InformationInfo> list) {
        // A null list means the load failed and an empty list means it succeeded with no notices,
        // so exactly one group is shown: three items show the RecyclerView only, an empty list
        // shows the empty image and text only, and null shows the reload button and text only.
        boolean isFailed = list == null;
        boolean isEmpty = !isFailed && list.isEmpty();
        mBinding.rvInformationListContent.setVisibility(!isFailed && !isEmpty ? View.VISIBLE : View.GONE);
        mBinding.noInformationImageview.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mBinding.noInformationTextview.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mBinding.informationReloadLayoutButton.setVisibility(isFailed ? View.VISIBLE : View.GONE);
        mBinding.informationReloadLayoutText.setVisibility(isFailed ? View.VISIBLE : View.GONE);
    }

    /**
     * ViewModelが持つLiveDataの監視
     */
    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");
        // The same list goes to the adapter first and then to updateView, so the rows are filled
        // before the RecyclerView is made visible.
        mViewModel.mInformationInfoList.observeSingle(this, list -> {
            mAdapter.setInformationInfoList(list);
            updateView(list);
        });
        // Each URL that is emitted starts a new WebClientActivity with the URL in the
        // "INTENT_WEBVIEW_CONTENTS_URL" extra.
        mViewModel.mInformationUrl.observeSingle(this, url -> {
            Intent intent = new Intent(this, WebClientActivity.class);
            intent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", url);
            startActivity(intent);
        });
        // Actions other than these two reach no case and do nothing; LOAD_FAILED only changes
        // visibility and leaves the adapter's previous list in place behind the hidden
        // RecyclerView.
        mViewModel.mScreenAction.observeSingle(this, action -> {
            switch (action) {
                case TO_CLOSE:
                    finish();
                    break;
                case LOAD_FAILED:
                    updateView(null);
                    break;
            }
        });
        DcmLog.exit(TAG, "observeLiveData");
    }

    // ディスプレイのインセット変更を受け取るリスナ
    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        // Below Android 11 (API 30) WindowInsets.Type is not available, so the four system-window
        // insets become the padding. From API 30 the sides and bottom come from the system bars
        // and the top from the status bar only; for example, a 24 px status bar and a 48 px bottom
        // navigation bar give a padding of (0, 24, 0, 48). The insets are returned unchanged
        // rather than consumed.
        @Override
        public WindowInsets onApplyWindowInsets(View rootView, WindowInsets insets) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                rootView.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets;
            }
            // ステータスバーの高さを取得
            Insets statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars());
            // 余白の取得
            Insets barInsets = insets.getInsets(WindowInsets.Type.systemBars());
            // ステータスバー分のpaddingを手前側に返す
            rootView.setPadding(barInsets.left, statusBarInsets.top, barInsets.right, barInsets.bottom);
            return insets;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        DcmLog.enter(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        // The ViewModel lives in the activity's ViewModelStore and survives configuration changes,
        // while the binding and the adapter are rebuilt in every onCreate.
        mViewModel = new ViewModelProvider(this).get(InformationViewModel.class);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_information);
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // View要素にリスナ設定
        mBinding.informationAppLayoutId.setOnApplyWindowInsetsListener(listener);

        // The rows get the same ViewModel that the layout binds and the activity as their
        // lifecycle owner, so row actions reach the same ViewModel instance.
        mAdapter = new InformationAdapter(this, mViewModel);
        mBinding.rvInformationListContent.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvInformationListContent.setAdapter(mAdapter);

        // The observers are registered before loadInformation is called, so the first result
        // already has observers waiting for it.
        observeLiveData();

        // お知らせ一覧を取得する
        mViewModel.loadInformation();

        DcmLog.exit(TAG, "onCreate");
    }
}
