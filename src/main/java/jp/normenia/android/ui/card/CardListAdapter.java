/*
 * Lists DalteTecInfo entries in a RecyclerView backed by a plain, nullable list that the owner
 * replaces through setCurrentList, which redraws every row. Each row binds the card, the
 * CardTabViewModel and a lifecycle owner through data binding. It also sets the view model's
 * CustomizeModelGetter with the card's issuer code, pattern number and publish app type, and it
 * attaches a rotation animation while the card is loading. The outline color and width depend on
 * whether the card is the main card. A null list behaves as an empty one.
 */
package jp.normenia.android.ui.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.databinding.CardListItemBinding;

import resources.ColorIds;
import resources.DimensionIds;

class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {
    private static final String TAG = "CardListAdapter";

    private final Context mContext;
    private final LifecycleOwner mLifecycleOwner;
    private final CardTabViewModel mViewModel;
    @Nullable
    private List<DalteTecInfo> mCurrentList;

    CardListAdapter(Context context, LifecycleOwner lifecycleOwner, CardTabViewModel viewModel, @Nullable List<DalteTecInfo> list) {
        mContext = context;
        mLifecycleOwner = lifecycleOwner;
        mViewModel = viewModel;
        mCurrentList = list;
    }

    @Nullable
    public List<DalteTecInfo> getCurrentList() {
        return mCurrentList;
    }

    @Override
    public int getItemCount() {
        return mCurrentList == null ? 0 : mCurrentList.size();
    }

    /**
     * Stores the given reference and calls notifyDataSetChanged, so every row is rebound with no
     * diffing and no item animations; passing null empties the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setCurrentList(@Nullable List<DalteTecInfo> list) {
        mCurrentList = list;
        notifyDataSetChanged();
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        private final String TAG = "CardViewHolder";

        private final CardListItemBinding mBinding;

        CardViewHolder(CardListItemBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

        /**
         * カードの枠線表示設定
         * @param cardInfo カード情報
         */
        private void setMainCardView(DalteTecInfo cardInfo) {
            DcmLog.enter(TAG,"setMainCardView");
            // A null card returns before the view is touched, so the outline keeps whatever an
            // earlier card set on this recycled holder.
            if(cardInfo == null){
                DcmLog.exit(TAG,"setMainCardView info is null");
                return;
            }
            ColorStateList cardStroke;
            int cardStrokeWidth;
            // The main card gets the mainCardStroke color and width, and every other card gets
            // cardStroke; both are read from resources on each bind, with the width converted to
            // whole pixels.
            if (cardInfo.isMainCard()) {
                cardStroke = ContextCompat.getColorStateList(mContext, ColorIds.mainCardStroke);
                cardStrokeWidth = mContext.getResources()
                        .getDimensionPixelSize(DimensionIds.mainCardStrokeWidth);
            }else{
                cardStroke = ContextCompat.getColorStateList(mContext, ColorIds.cardStroke);
                cardStrokeWidth = mContext.getResources()
                        .getDimensionPixelSize(DimensionIds.cardStrokeWidth);
            }
            mBinding.idCardItem.setStrokeColor(cardStroke);
            mBinding.idCardItem.setStrokeWidth(cardStrokeWidth);
            DcmLog.exit(TAG,"setMainCardView");
        }

        void bind(final DalteTecInfo cardInfo, LifecycleOwner lifecycleOwner) {
            // Without a lifecycle owner, the binding does not update lifecycle-aware values used
            // in the layout.
            mBinding.setLifecycleOwner(lifecycleOwner);
            mBinding.setViewModel(mViewModel);
            final CustomizeModelGetter customizeModelGetter = mViewModel.getCustomizeModelGetter();
            mBinding.setCardInfo(cardInfo);
            // setCardInfo and setContext run before the getter reaches the binding, so it already
            // holds this card's values when executePendingBindings evaluates the layout.
            customizeModelGetter.setCardInfo(cardInfo.getIssuerCode(), cardInfo.getPatternNumber(), cardInfo.getPublishAppType());
            customizeModelGetter.setContext(mContext);
            mBinding.setCustomizeModelGetter(customizeModelGetter);

            // The rotation is loaded and attached only when the card reports it is loading.
            if (cardInfo.isLoading()) {
                final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.loading_rotate_right);
                mBinding.mainCardSettingLoadingView.setAnimation(animation);
            }
            setMainCardView(cardInfo);
            // Runs last so that every variable set above, and the outline, take effect in this
            // frame.
            mBinding.executePendingBindings();
        }
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Guards the null-list state, in which getItemCount is 0, so this branch is not normally
        // needed.
        if (mCurrentList != null) {
            holder.bind(mCurrentList.get(position), mLifecycleOwner);
        }
    }

    @Override public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the menu adapter, this adapter inflates with the parent's context.
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new CardViewHolder(CardListItemBinding.inflate(layoutInflater, parent, false));
    }
}
