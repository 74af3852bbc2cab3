/*
 * Feeds a RecyclerView with completed-card rows: each DalteTecInfo in the submitted list is
 * inflated into an item binding and filled by CardViewHolder.bind. Binding sets the card on the
 * layout, then configures the CustomizeModelGetter from DeleteCardCompletedViewModel with the
 * card's issuer code, pattern number and publish app type plus the stored context before handing
 * it to the layout.
 */
package jp.normenia.android.ui.changemodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.ItemChangeModelCardCompletedBinding;

/**
 * Shows one row per DalteTecInfo. Each row is bound through the view model's
 * CustomizeModelGetter.
 */
public class DeleteCardCompletedAdapter extends ListAdapter<DalteTecInfo, DeleteCardCompletedAdapter.CardViewHolder> {
    /**
     * Applied to each row binding so LiveData expressions in the item layout follow this owner's
     * lifecycle.
     */
    private final LifecycleOwner mLifecycleOwner;
    private final DeleteCardCompletedViewModel mViewModel;
    private final Context mContext;

    public DeleteCardCompletedAdapter(LifecycleOwner owner, DeleteCardCompletedViewModel viewModel, Context context) {
        // Both callbacks use equals, so DalteTecInfo.equals decides both identity and content.
        // Any difference it detects makes two entries count as different items rather than an
        // update of one item.
        super(new DiffUtil.ItemCallback<DalteTecInfo>() {
            @Override
            public boolean areItemsTheSame(DalteTecInfo oldItem, DalteTecInfo newItem) {
                return oldItem.equals(newItem);
            }
            @Override
            public boolean areContentsTheSame(DalteTecInfo oldItem, DalteTecInfo newItem) {
                return oldItem.equals(newItem);
            }
        });
        mLifecycleOwner = owner;
        mViewModel = viewModel;
        mContext = context;
    }
    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView attaches the row view itself.
        ItemChangeModelCardCompletedBinding binding = ItemChangeModelCardCompletedBinding.inflate(inflater, parent, false);
        return new CardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // getItem reads from the list last submitted through submitList.
        holder.bind(getItem(position), mLifecycleOwner);
    }

    /**
     * An inner class rather than a static one, so bind can reach the adapter's mViewModel and
     * mContext.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        private final String TAG = CardViewHolder.class.getSimpleName();
        private final ItemChangeModelCardCompletedBinding mBinding;

        CardViewHolder(ItemChangeModelCardCompletedBinding binding) {
            super(binding.getRoot());
            DcmLog.enter(TAG, "CardViewHolder");
            mBinding = binding;
            DcmLog.exit(TAG, "CardViewHolder");
        }

        void bind(DalteTecInfo cardInfo, LifecycleOwner owner) {
            DcmLog.enter(TAG, "bind");
            DcmLog.d(TAG, "issuerCode: %s, patternNumber: %s", cardInfo.getIssuerCode(), cardInfo.getPatternNumber());
            mBinding.setLifecycleOwner(owner);
            mBinding.setCardInfo(cardInfo);

            // The getter is configured for this row right before being set on the binding, so the
            // layout reads this card's values at bind time.
            final CustomizeModelGetter customizeModelGetter = mViewModel.getCustomizeModelGetter();

            customizeModelGetter.setCardInfo(
                    cardInfo.getIssuerCode(),
                    cardInfo.getPatternNumber(),
                    cardInfo.getPublishAppType());

            customizeModelGetter.setContext(mContext);

            mBinding.setCustomizeModelGetter(customizeModelGetter);
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // show the previous card's data before it is drawn.
            mBinding.executePendingBindings();
            DcmLog.exit(TAG, "bind");
        }
    }
}
