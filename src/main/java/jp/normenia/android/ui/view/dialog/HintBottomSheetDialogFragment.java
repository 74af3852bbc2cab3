/*
 * Bottom sheet that shows one of three hint panels, selected by the HintKind stored under
 * "bottom_sheet_kind" in its arguments. onCreateView gets the ViewModel, inflates the shared hint
 * layout and subscribes to the ViewModel's event, so that a CLOSE action dismisses the sheet.
 * onViewCreated reads the kind into mKind and makes the matching panel visible. onResume then
 * sends an analytics screen event tagged for that kind. Callers must put a HintKind in the
 * arguments before showing the sheet, because the switches in settingBottomSheet and onResume both
 * read mKind.
 */
package jp.normenia.android.ui.view.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.BottomSheetHintBaseBinding;

@AndroidEntryPoint
public class HintBottomSheetDialogFragment extends Hilt_HintBottomSheetDialogFragment {

    /**
     * ヒント種別
     */
    public enum HintKind {
        /**
         * メインカード
         */
        MAIN_CARD,
        /**
         * iDカード
         */
        ID_CARD,
        /**
         * 指定店舗専用カード
         */
        HOUSE_CARD
    }

    private final String TAG = "HintBottomSheetDialogFragment";

    private HintBottomSheetDialogViewModel mViewModel;
    private BottomSheetHintBaseBinding mBinding;
    private HintKind mKind;

    /**
     * コンストラクタ
     */
    public HintBottomSheetDialogFragment() {
    }

    /**
     * ライブデータの監視
     */
    private void observeLiveData() {

        // イベント
        mViewModel.mEvent.observeSingle(getViewLifecycleOwner(), screenAction -> {
            // CLOSE is the only action that closes the sheet, and any other value is ignored.
            if (screenAction == HintBottomSheetDialogViewModel.ScreenAction.CLOSE) {
                DcmLog.d(TAG, "Event.onChanged dialog close");
                dismiss();
            }
        });
    }

    /**
     * ボトムシートの設定
     *
     * @param bundle 引数
     */
    private void settingBottomSheet(final Bundle bundle) {
        DcmLog.enter(TAG, "settingBottomSheet");

        // From API 33 the typed getSerializable overload is used. Older releases use the untyped
        // call and cast the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mKind = bundle.getSerializable("bottom_sheet_kind", HintKind.class);
        } else {
            mKind = (HintKind) bundle.getSerializable("bottom_sheet_kind");
        }

        // The arguments must hold a HintKind under the key, because switching on a null enum
        // throws NullPointerException. Each case makes exactly one of the three panels visible.
        switch (mKind) {
            case MAIN_CARD:
                BottomSheetBehavior.from(mBinding.hintMainCard.rootView);
                mBinding.hintMainCard.rootView.setVisibility(View.VISIBLE);
                break;
            case ID_CARD:
                BottomSheetBehavior.from(mBinding.hintIdCard.rootView);
                mBinding.hintIdCard.rootView.setVisibility(View.VISIBLE);
                break;
            case HOUSE_CARD:
                BottomSheetBehavior.from(mBinding.hintHouseCard.rootView);
                mBinding.hintHouseCard.rootView.setVisibility(View.VISIBLE);
                break;
            default:
                DcmLog.exit(TAG, "settingBottomSheet invalid kind");
                return;
        }

        DcmLog.exit(TAG, "settingBottomSheet");
    }

    @Override
    public int getTheme() {
        // The sheet is styled with the card tab bottom sheet theme instead of the default dialog
        // theme.
        return R.style.card_tab_bottom_sheet_dialog_theme;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        DcmLog.enter(TAG, "onCreateView");

        super.onCreateView(inflater, container, savedInstanceState);

        // Scoping the ViewModel to this fragment keeps it, and any pending event, across
        // configuration changes. The Hilt default factory supplies its injected use case.
        mViewModel = new ViewModelProvider(this).get(HintBottomSheetDialogViewModel.class);

        // バインドの生成
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.bottom_sheet_hint_base, container,
                false
        );

        //バインドにビューモデルを設定
        mBinding.setViewModel(mViewModel);

        // ライブデータの監視
        observeLiveData();

        DcmLog.exit(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // This relies on onViewCreated having set mKind, which the fragment lifecycle runs before
        // onResume. The event is resent each time the sheet resumes.
        switch (mKind) {
            case MAIN_CARD:
                // The arguments are screen name, class tag, screen code and event name, all passed
                // unchanged to both analytics calls.
                mViewModel.sendScreenDisplayEvent(
                        "メインカードとは？画面", TAG, "E01-13",
                        "main_card_modal"
                );
                break;
            case ID_CARD:
                mViewModel.sendScreenDisplayEvent(
                        "iDカードとは？画面", TAG, "E01-11",
                        "id_card_modal"
                );
                break;
            case HOUSE_CARD:
                mViewModel.sendScreenDisplayEvent(
                        "指定店舗専用カードとは？画面", TAG, "E01-12",
                        "house_card_modal"
                );
                break;
            default:
                DcmLog.exit(TAG, "onResume invalid kind");
                return;
        }

        DcmLog.exit(TAG, "onResume");
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        final Bundle bundle = getArguments();
        // With no arguments no panel is made visible, and mKind stays unset.
        if (bundle == null) {
            DcmLog.exit(TAG, "onViewCreated invalid bundle");
            return;
        }

        settingBottomSheet(bundle);

        DcmLog.exit(TAG, "onViewCreated");
    }
}
