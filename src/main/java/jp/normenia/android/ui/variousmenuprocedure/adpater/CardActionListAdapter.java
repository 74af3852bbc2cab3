/*
 * Shows VariousMenuProcedureItemView items as tappable card rows in a RecyclerView and passes each
 * tapped item to a listener given to the constructor. Lists handed to ListAdapter are diffed with
 * the item callback: rows count as the same item when equals holds, and as unchanged when their
 * titles are equal. onCreateViewHolder inflates one ItemCardActionBinding per row, and
 * onBindViewHolder gives the holder the current item through data binding.
 */
package jp.normenia.android.ui.variousmenuprocedure.adpater;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.databinding.ItemCardActionBinding;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureItemView;

public class CardActionListAdapter extends ListAdapter<VariousMenuProcedureItemView, CardActionListAdapter.CardActionViewHolder> {

    private static final String TAG = "CardActionListAdapter";
    
    /**
     * Called with the tapped item from every row's click handler; it is fixed for the life of the
     * adapter.
     */
    private final OnClickListener mOnClickListener;

    public CardActionListAdapter(OnClickListener listener) {
        super(new DiffUtil.ItemCallback<VariousMenuProcedureItemView>() {
            @Override
            public boolean areItemsTheSame(@NonNull VariousMenuProcedureItemView oldItem, @NonNull VariousMenuProcedureItemView newItem) {
                // Identity rests entirely on VariousMenuProcedureItemView.equals; when it returns
                // false, DiffUtil treats the row as removed and inserted rather than changed.
                boolean result = oldItem.equals(newItem);
                DcmLog.d(TAG, "CardActionListAdapter.areItemsTheSame : " + result);
                return result;
            }

            @Override
            public boolean areContentsTheSame(@NonNull VariousMenuProcedureItemView oldItem, @NonNull VariousMenuProcedureItemView newItem) {
                // DiffUtil only consults this for pairs that areItemsTheSame matched, and only the
                // title is compared, so a change elsewhere in the item does not rebind the row.
                boolean result = oldItem.getTitle().equals(newItem.getTitle());
                DcmLog.d(TAG, "CardActionListAdapter.areContentsTheSame : " + result);
                return result;
            }
        });
        mOnClickListener = listener;
    }

    @NonNull
    @Override
    public CardActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself; passing parent
        // still lets the row root's layout params apply.
        return new CardActionViewHolder(ItemCardActionBinding.inflate(inflater, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull CardActionViewHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    class CardActionViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardActionBinding mBinding;

        CardActionViewHolder(ItemCardActionBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // The listener is set once per holder rather than on each bind, and the position is
            // read at tap time, so it always resolves to the item currently bound.
            binding.getRoot().setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION comes back while the holder is detached or an adapter change is
                // pending, and a tap in that window is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    mOnClickListener.onClicked(getItem(position));
                }
            });
        }

        void bindData(VariousMenuProcedureItemView item) {
            mBinding.setItem(item);
            // Applies the binding now instead of on the next frame, so a recycled row never shows
            // the previous item's content.
            mBinding.executePendingBindings();
        }
    }

    public interface OnClickListener {
        void onClicked(VariousMenuProcedureItemView item);
    }
}
