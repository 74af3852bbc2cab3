/*
 * Shows a list of issuers as data-bound rows. Each row is bound to the shared view model so the
 * item layout can call back into it. Rows are diffed with IssuerInfo.equals for both identity and
 * contents. Each row's card image is fetched from the view model during binding, as a direct
 * return value.
 */
package jp.normenia.android.ui.cardselect;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.ui.databinding.CardSelectionListItemBinding;

class CardSelectionListAdapter extends ListAdapter<IssuerInfo, CardSelectionListAdapter.CardSelectionViewHolder> {

    private final LifecycleOwner mLifecycleOwner;
    private final CardSelectionViewModel mViewModel;

    CardSelectionListAdapter(LifecycleOwner lifecycleOwner, CardSelectionViewModel viewModel) {
        super(new DiffUtil.ItemCallback<IssuerInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull IssuerInfo oldItem, @NonNull IssuerInfo newItem) {
                // Identity and contents both use equals, so an issuer whose fields change counts
                // as a removal plus an insertion rather than an in-place change.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull IssuerInfo oldItem, @NonNull IssuerInfo newItem) {
                return oldItem.equals(newItem);
            }
        });
        mLifecycleOwner = lifecycleOwner;
        mViewModel = viewModel;
    }

    @NonNull
    @Override
    public CardSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CardSelectionListItemBinding binding = CardSelectionListItemBinding.inflate(layoutInflater, parent, false);
        return new CardSelectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CardSelectionViewHolder holder, int position) {

        // The image is set after bind, so it overrides anything the layout binding put in
        // cardImage.
        IssuerInfo issuerInfo = getItem(position);
        holder.bind(issuerInfo, mLifecycleOwner);

        // image
        if(!TextUtils.isEmpty(issuerInfo.getIssuerCode()) && !TextUtils.isEmpty(issuerInfo.getPatternNumber())){
            // A bitmap is set only when both issuer code and pattern number are non-empty;
            // otherwise the image view is cleared.
            Bitmap imageBitmap = mViewModel.getIssuerCardImage(issuerInfo.getIssuerCode(), issuerInfo.getPatternNumber(),issuerInfo.getIssuerAppKind());
            holder.mBinding.cardImage.setImageBitmap(imageBitmap);
        } else {
            // Clearing is needed because holders are recycled; without it a row lacking either
            // code would keep the previous row's image.
            holder.mBinding.cardImage.setImageBitmap(null);
        }

    }

    /**
     * Inner (not static), so bind can hand the adapter's view model to each row's binding.
     */
    class CardSelectionViewHolder extends RecyclerView.ViewHolder{

        private final CardSelectionListItemBinding mBinding;

        CardSelectionViewHolder(CardSelectionListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        void bind(IssuerInfo issuerInfo, LifecycleOwner lifecycleOwner) {
            // A lifecycle owner lets the binding observe the live data it reads through the view
            // model.
            mBinding.setLifecycleOwner(lifecycleOwner);
            mBinding.setViewModel(mViewModel);
            mBinding.setIssuerInfo(issuerInfo);
            // Binding now rather than on the next frame keeps the row's views current before
            // RecyclerView measures and draws it.
            mBinding.executePendingBindings();
        }
    }
}
