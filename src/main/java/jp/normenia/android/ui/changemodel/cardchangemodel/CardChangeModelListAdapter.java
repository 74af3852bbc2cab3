package jp.normenia.android.ui.changemodel.cardchangemodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.ItemCardChangeModelBinding;

public class CardChangeModelListAdapter
        extends ListAdapter<DalteTecInfo, CardChangeModelListAdapter.CardChangeModelViewHolder> {

    private static final String TAG = "CardChangeModelListAdapter";
    private final boolean mIsDisplayMain;
    private final Context mContext;
    private final ViewModel mViewModel;

    public CardChangeModelListAdapter(final Context context, final ViewModel viewModel, final boolean isDisplayMain) {
        super(new DiffUtil.ItemCallback<DalteTecInfo>() {
            /**
             * Called to check whether two objects represent the same item.
             * <p>
             * For example, if your items have unique ids, this method should check their id equality.
             *
             * @param oldItem The item in the old list.
             * @param newItem The item in the new list.
             * @return True if the two items represent the same object or false if they are different.
             */
            @Override
            public boolean areItemsTheSame(@NonNull DalteTecInfo oldItem, @NonNull DalteTecInfo newItem) {
                // Identity here is full equals(), so any change to a card that equals() checks
                // counts as a different item, not a content change.
                boolean r = oldItem.equals(newItem);
                DcmLog.d(TAG, "CardChangeModelListAdapter.areItemsTheSame : " + r);
                return r;
            }

            /**
             * Called to check whether two items have the same data.
             * <p>
             * This information is used to detect if the contents of an item have changed.
             * <p>
             * This method to check equality instead of {@link Object#equals(Object)} so that you can
             * change its behavior depending on your UI.
             * For example, if you are using DiffUtil with a
             * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
             * return whether the items' visual representations are the same.
             * <p>
             * This method is called only if {@link #areItemsTheSame(DalteTecInfo, DalteTecInfo)} returns
             * {@code true} for these items.
             *
             * @param oldItem The item in the old list.
             * @param newItem The item in the new list which replaces the oldItem
             * @return True if the contents of the items are the same or false if they are different.
             */
            @Override
            public boolean areContentsTheSame(@NonNull DalteTecInfo oldItem, @NonNull DalteTecInfo newItem) {
                // A null cid on the old item always counts as changed, so such rows are rebound on
                // every list submit.
                boolean r = oldItem.getCid() != null && oldItem.getCid().equals(newItem.getCid());
                DcmLog.d(TAG, "CardChangeModelListAdapter.areContentsTheSame : " + r);
                return r;
            }
        });
        mContext = context;
        mViewModel = viewModel;
        mIsDisplayMain = isDisplayMain;
    }

    @Override
    public void onBindViewHolder(@NonNull CardChangeModelViewHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    @NonNull
    @Override
    public CardChangeModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new CardChangeModelViewHolder(ItemCardChangeModelBinding.inflate(layoutInflater, parent, false));
    }

    class CardChangeModelViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardChangeModelBinding mBinding;

        CardChangeModelViewHolder(ItemCardChangeModelBinding itemCardChangeModelBinding) {
            super(itemCardChangeModelBinding.getRoot());
            this.mBinding = itemCardChangeModelBinding;
        }

        void bindData(DalteTecInfo cardInfo) {
            mBinding.setCard(cardInfo);
            CustomizeModelGetter customizeModelGetter;
            // Any ViewModel other than CardChangeModelViewModel is cast to
            // CardChangeModelCompletionViewModel, so only these two types may be passed to the
            // constructor.
            if (mViewModel instanceof CardChangeModelViewModel) {
                 customizeModelGetter = ((CardChangeModelViewModel) mViewModel).getCustomizeModelGetter();
            } else {
                 customizeModelGetter = ((CardChangeModelCompletionViewModel) mViewModel).getCustomizeModelGetter();
            }
            // When the card, its issuer code or its pattern number is null, setCardInfo is skipped
            // and the getter keeps whatever card info it last held.
            if (cardInfo != null
                    && cardInfo.getIssuerCode() != null
                    && cardInfo.getPatternNumber() != null) {
                customizeModelGetter.setCardInfo(
                        cardInfo.getIssuerCode(),
                        cardInfo.getPatternNumber(),
                        cardInfo.getPublishAppType());
            }
            // The same getter object is handed to every row, so its context and card info are
            // whatever the latest bindData set.
            customizeModelGetter.setContext(mContext);

            mBinding.setIsDisplay(mIsDisplayMain);
            mBinding.setCustomizeModelGetter(customizeModelGetter);
            // Binds at once instead of on the next frame, so the row is sized with this card's
            // data before RecyclerView measures it.
            mBinding.executePendingBindings();
        }
    }
}
