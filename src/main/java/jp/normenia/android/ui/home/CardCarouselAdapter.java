/*
 * Shows the user's cards in a horizontal carousel built on a plain RecyclerView.Adapter.
 * setCurrentList stores the list and redraws every row. Positions are folded back onto the list by
 * modulo, so a large virtual count cycles through the cards. Each bind passes the card and the
 * view model's CustomizeModelGetter, loaded with the card's issuer code, pattern number and
 * publish app type, to the data binding.
 */
package jp.normenia.android.ui.home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.HomeCardCarouselItemBinding;

class CardCarouselAdapter extends RecyclerView.Adapter<CardCarouselAdapter.CardViewHolder> {

    final private static String TAG = "CardCarouselAdapter";
    final private LifecycleOwner mLifecycleOwner;
    private HomeTabViewModel mViewModel;
    /**
     * Null until setCurrentList is called; every count and bind reads it.
     */
    private List<DalteTecInfo> mCurrentList;

    CardCarouselAdapter(LifecycleOwner lifecycleOwner, HomeTabViewModel viewModel) {
        mLifecycleOwner = lifecycleOwner;
        mViewModel = viewModel;
    }

    private int getRealItemCount() {
        return mCurrentList == null ? 0 : mCurrentList.size();
    }

    @Override
    public int getItemCount() {
        // Only exactly one card returns the real count; every other size, zero included, returns
        // Integer.MAX_VALUE.
        if ( 1 == getRealItemCount() ) {
            // 1枚カード
            return getRealItemCount();
        } else {
            // カルーセル
            return Integer.MAX_VALUE;
        }
    }

    public List<DalteTecInfo> getCurrentList() {
        return mCurrentList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCurrentList(List<DalteTecInfo> items) {
        this.mCurrentList = items;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {

        // A null or empty list leaves the holder unbound and also avoids a modulo by zero.
        // Example: 4 cards and position 10 give index 10 % 4 = 2.
        if ( null != mCurrentList && getRealItemCount() > 0 ) {
            // 無限カルーセル・1枚画像カルーセル対応
            DalteTecInfo item = mCurrentList.get(position % getRealItemCount());
            holder.bind(item, mLifecycleOwner);
         }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        HomeCardCarouselItemBinding binding = HomeCardCarouselItemBinding.inflate(inflater, parent, false);

        return new CardViewHolder(binding);
    }

    class CardViewHolder extends RecyclerView.ViewHolder {

        HomeCardCarouselItemBinding mBinding;

        CardViewHolder(HomeCardCarouselItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.mBinding = itemBinding;
        }

        void bind(DalteTecInfo item, final LifecycleOwner lifecycleOwner) {

            DcmLog.enter(TAG, "bind");

            mBinding.setLifecycleOwner(lifecycleOwner);
            mBinding.setViewModel(getViewModel());

            CustomizeModelGetter customizeModelGetter = getViewModel().getCustomizeModelGetter();
            mBinding.setDalteTecInfo(item);

            // Loaded before setCustomizeModelGetter and the flush below, so the binding reads this
            // card's values when it evaluates.
            customizeModelGetter.setCardInfo(item.getIssuerCode(), item.getPatternNumber(), item.getPublishAppType());
            mBinding.setCustomizeModelGetter(customizeModelGetter);

            mBinding.executePendingBindings();

            DcmLog.exit(TAG, "bind");
        }
    }

    HomeTabViewModel getViewModel() {
        return mViewModel;
    }
}
