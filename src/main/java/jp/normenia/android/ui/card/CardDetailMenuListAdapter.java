/*
 * Shows the menu rows of one card in a RecyclerView. The CardMenuListData list is submitted
 * through ListAdapter, which diffs it against the previous list. Each row sets its title and
 * description directly, then binds, through data binding, the view model and DalteTecInfo given at
 * construction together with its own menu item.
 */
package jp.normenia.android.ui.card;

import app.card.register.CardMenuListData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.databinding.CardDetailMenuListItemBinding;

public class CardDetailMenuListAdapter extends ListAdapter<CardMenuListData, CardDetailMenuListAdapter.CardMenuViewHolder> {
    private final Context mContext;
    private final CardDetailDialogViewModel mViewModel;
    private final DalteTecInfo mCardInfo;

    CardDetailMenuListAdapter(
            Context context,
            CardDetailDialogViewModel viewModel,
            DalteTecInfo cardInfo) {
        // Both callbacks use equals, so a row counts as the same item only when it is fully equal.
        // A changed entry is therefore treated as one removal plus one insertion, and
        // areContentsTheSame is only reached for equal items, where it returns true.
        super(new DiffUtil.ItemCallback<CardMenuListData>() {
            @Override
            public boolean areItemsTheSame(@NonNull CardMenuListData oldItem, @NonNull CardMenuListData newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull CardMenuListData oldItem, @NonNull CardMenuListData newItem) {
                return oldItem.equals(newItem);
            }
        });
        mContext = context;
        mViewModel = viewModel;
        mCardInfo = cardInfo;
    }

    @NonNull
    @Override
    public CardMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given at construction rather than the parent's, so row styling
        // follows that context.
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        return new CardMenuViewHolder(CardDetailMenuListItemBinding.inflate(layoutInflater, parent, false));
    }

    class CardMenuViewHolder extends RecyclerView.ViewHolder {
        private final String TAG = "CardMenuViewHolder";
        private final CardDetailMenuListItemBinding mBinding;

        CardMenuViewHolder(CardDetailMenuListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bind(final CardMenuListData cardMenuListData) {
            DcmLog.enter(TAG,"bind");

            mBinding.menuTitle.setText(cardMenuListData.getTitle());
            mBinding.menuContent.setText(cardMenuListData.getDescription());
            mBinding.setViewModel(mViewModel);
            mBinding.setDalteTecInfo(mCardInfo);
            mBinding.setCardDetailMenuListData(cardMenuListData);
            // Applies the binding variables now instead of on the next frame, so a recycled row
            // does not briefly show the previous item's values.
            mBinding.executePendingBindings();

            DcmLog.exit(TAG,"bind");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardMenuViewHolder holder, int position) {
        // getItem reads from the list most recently submitted to and diffed by ListAdapter.
        holder.bind(getItem(position));
    }
}
