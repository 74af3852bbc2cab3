/*
 * Binds the card to its two text views. setCard stores the pair and sets a dirty bit;
 * executeBindings later copies the pair's value into the access code view and formats the title
 * string with the pair's name. Dirty bits live in mDirtyFlags and are guarded by the object's
 * lock: bit 0x1 marks the card and bit 0x2 forces a full refresh. executeBindings takes and clears
 * the bits in one step before it touches any view.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class ItemCardChangeModelCompletedBindingImpl extends ItemCardChangeModelCompletedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCardChangeModelCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into an array: index 0 is the root layout, 1 is the
        // title text view and 2 is the access code text view. The private constructor unpacks them
        // in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCardChangeModelCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccessCode.setTag(null);
        this.tvAccessCodeTitle.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings fills both text views even while
        // card is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier card bit is folded into the full
                // refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((CustomNameValuePair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable CustomNameValuePair Card) {
        this.mCard = Card;
        synchronized(this) {
            // ORed in under the lock so that a bit set here is not lost while executeBindings
            // swaps the flags to zero on another thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so no observable field is registered and there
        // is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomNameValuePair card = mCard;
        java.lang.String valueOfViewTvCardName = null;
        java.lang.String cardNameTemplate = null;

        // Mask 0x3 covers both the card bit and the refresh bit, and either one rebuilds both
        // texts. When card is null, both values stay null and the title is still formatted, with a
        // null name argument.
        if ((dirtyFlags & 0x3L) != 0) {

                if (card != null) {
                    // read Card.value
                    valueOfViewTvCardName = card.getValue();
                    // read Card.name
                    cardNameTemplate = card.getName();
                }


                // format the access code title with the card name
                cardNameTemplate = java.lang.String.format(tvAccessCodeTitle.getResources().getString(R.string.change_model_completion_access_code_title), cardNameTemplate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccessCode, valueOfViewTvCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccessCodeTitle, cardNameTemplate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
