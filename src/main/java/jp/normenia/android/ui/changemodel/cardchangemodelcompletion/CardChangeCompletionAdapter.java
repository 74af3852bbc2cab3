/*
 * Shows a list of CustomNameValuePair entries in a RecyclerView, with one data-bound row per
 * entry. ListAdapter diffs each submitted list using the callback below. Each row is bound by
 * setting the item on its binding and flushing it at once, and VerticalSpaceItemDecoration spaces
 * the rows.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelcompletion;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.databinding.ItemCardChangeModelCompletedBinding;

public class CardChangeCompletionAdapter extends ListAdapter<CustomNameValuePair, CardChangeCompletionAdapter.CardChangeCompletionViewHolder> {

    private static final String TAG = "CardChangeCompletionAdapter";

    public CardChangeCompletionAdapter() {
        super(new DiffUtil.ItemCallback<CustomNameValuePair>() {
            @Override
            public boolean areItemsTheSame(@NonNull CustomNameValuePair oldItem, @NonNull CustomNameValuePair newItem) {
                // Identity is full equals, so an item whose equals result changes is treated as
                // removed and re-added rather than updated.
                boolean sameItem = oldItem.equals(newItem);
                DcmLog.d(TAG, TAG + ".areItemsTheSame : " + sameItem);
                return sameItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull CustomNameValuePair oldItem, @NonNull CustomNameValuePair newItem) {
                // Called only for pairs that passed areItemsTheSame. It compares just the names,
                // and returning false here rebinds that row in place.
                boolean sameContent = oldItem.getName().equals(newItem.getName());
                DcmLog.d(TAG, TAG + ".areItemsTheSame : " + sameContent);
                return sameContent;
            }
        });
    }

    @NonNull
    @Override
    public CardChangeCompletionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCardChangeModelCompletedBinding binding =
                ItemCardChangeModelCompletedBinding.inflate(inflater, parent, false);
        return new CardChangeCompletionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CardChangeCompletionViewHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    static class CardChangeCompletionViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardChangeModelCompletedBinding mBinding;

        CardChangeCompletionViewHolder(ItemCardChangeModelCompletedBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        void bindData(CustomNameValuePair card) {
            mBinding.setCard(card);
            // Runs pending bindings now, so the row shows the new item before it is measured
            // rather than on a later frame.
            mBinding.executePendingBindings();
        }
    }

    /**
     * Adds vertical space below every item except the last one.
     */
    static class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Example: with 3 items, positions 0 and 1 get a bottom gap of verticalSpaceHeight and
            // position 2 gets none. A view with no adapter position (-1) also gets the gap unless
            // the adapter is empty, because then -1 equals the item count minus one.
            if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) !=
                    parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = verticalSpaceHeight;
            }
        }
    }
}
