/*
 * Shows the screen that follows a card deletion: a card list plus controls whose visibility
 * depends on the data, and a next action that moves on to the change-model confirmation screen.
 * onCreateView creates the view model, binding and list adapter, then calls observeLiveData, which
 * must come after all three are assigned because its observers use them. onResume blocks the back
 * key, then has the view model reload both lists and send a screen-display analytics event. The
 * card list fills the adapter and sets isDisplay. The waiting list sets isContinueDisplay. An
 * ON_NEXT event replaces this fragment with CardChangeModelConfirmFragment and passes it the
 * selected card.
 */
package jp.normenia.android.ui.changemodel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmFragment;
import jp.normenia.android.ui.databinding.FragmentDeleteCardCompletedBinding;

@AndroidEntryPoint
public class DeleteCardCompletedFragment extends Hilt_DeleteCardCompletedFragment {

    private DeleteCardCompletedViewModel mViewModel;
    private final String TAG = "DeleteCardCompletedFragment";
    private FragmentDeleteCardCompletedBinding mBinding;
    private DeleteCardCompletedAdapter mAdapter;
    private OnBackPressedCallback mBackCallback;

    public DeleteCardCompletedFragment() {
        // Required empty public constructor
    }

    /**
     * Needs mViewModel, mBinding and mAdapter already set. The two list observers are tied to the
     * view's lifecycle, so they stop when the view is destroyed and are attached again the next
     * time the view is created.
     */
    private void observeLiveData() {
        mViewModel.getCards().observe(getViewLifecycleOwner(), new Observer<List<DalteTecInfo>>() {
            @Override
            public void onChanged(List<DalteTecInfo> dalteTecInfos) {
                DcmLog.enter(TAG, "CardInfo.onChanged cards: " + dalteTecInfos);
                mAdapter.submitList(dalteTecInfos);
                // A null or empty list gives false, so null and [] hide the area and a single card
                // shows it. The same expression is logged on the next line.
                mBinding.setIsDisplay(dalteTecInfos != null && !dalteTecInfos.isEmpty());
                DcmLog.d(TAG, " is display: " + (dalteTecInfos != null && !dalteTecInfos.isEmpty()));
                DcmLog.exit(TAG, "CardInfo.onChanged");
            }
        });
        mViewModel.getCardWaitList().observe(getViewLifecycleOwner(), new Observer<List<DalteTecInfo>>() {
            @Override
            public void onChanged(List<DalteTecInfo> dalteTecInfos) {
                DcmLog.enter(TAG, "CardWaitList.onChanged");
                // The continue area is visible only while the waiting list holds at least one
                // card.
                mBinding.setIsContinueDisplay(
                    dalteTecInfos != null && !dalteTecInfos.isEmpty()
                );
                DcmLog.exit(TAG, "CardWaitList.onChanged");
            }
        });
        // Unlike the list observers, this one is bound to the fragment's own lifecycle rather than
        // the view's.
        mViewModel.getEvent().observeSingle(this, screenAction -> {
            DcmLog.enter(TAG, "Event.onChanged action : " + screenAction);
            // The cast assumes the host is a ChangeModelActivity. Any other host throws
            // ClassCastException here.
            ChangeModelActivity activity = (ChangeModelActivity) getActivity();
            // A detached fragment has no activity, so the event is dropped and no navigation
            // happens.
            if (activity == null) {
                DcmLog.exit(TAG, "Event.onChanged Activity is null");
                return;
            }
            if (screenAction == DeleteCardCompletedViewModel.ScreenAction.ON_NEXT) {
                Bundle bundle = new Bundle();
                // The card comes from the use case's current selection at the time of the event.
                // putParcelable requires DalteTecInfo to be Parcelable.
                bundle.putParcelable("BUNDLE_CARD_CHANGE_MODEL_CARD_INFO_KEY", mViewModel.getNextDepositCardInfo());
                Fragment fragment = new CardChangeModelConfirmFragment();
                fragment.setArguments(bundle);
                activity.replaceFragment(DeleteCardCompletedFragment.this, fragment);
            }
            DcmLog.exit(TAG, "Event.onChanged");
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        Context context = getContext();
        // Without a context no view is returned, and the view model, binding, adapter and
        // observers are not set up.
        if (context == null) {
            DcmLog.d(TAG, "Context is null");
            return null;
        }
        // ViewModelのインスタンス化
        mViewModel = new ViewModelProvider(this).get(DeleteCardCompletedViewModel.class);
        // データバインディングインスタンス
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_delete_card_completed,
                container,
                false);
        // Lets binding expressions in the layout observe LiveData, for example through the view
        // model set on the next line.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);
        // アダプターのインスタンス化
        mAdapter = new DeleteCardCompletedAdapter(this, mViewModel, context);
        mBinding.containerListCard.setAdapter(mAdapter);
        // レイアウトマネージャーの設定
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        mBinding.containerListCard.setLayoutManager(layoutManager);
        // LiveDataを監視する
        observeLiveData();
        DcmLog.exit(TAG, "onCreateView");
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        // Passing true creates the callback enabled. Its empty handler consumes the back press, so
        // the activity does not go back.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DcmLog.enter(TAG, "handleOnBackPressed ");
                // バックキーによる遷移を抑止する。
                DcmLog.exit(TAG, "handleOnBackPressed do nothing");
            }
        };
        // Each resume replaces the previous no-op callback. It is tied to this fragment's
        // lifecycle.
        if (mBackCallback != null) {
            mBackCallback.remove();
        }
        mBackCallback = callback;
        requireActivity().getOnBackPressedDispatcher().addCallback(this,
                callback);
        // Runs on every resume, so returning to this screen posts fresh lists to both observers.
        mViewModel.onDisplay();
        // The screen name, this fragment's tag, a screen code and an event key are forwarded
        // unchanged to both analytics calls.
        mViewModel.sendScreenDisplayEvent("カード削除画面(手続き完了)", TAG, "E35", "card_delete_complete");
        DcmLog.exit(TAG, "onResume");
    }

}
