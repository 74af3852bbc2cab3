/*
 * Paints one skeleton row in a single color. setColorSkeleton stores the value, sets bit 0x1 and
 * requests a rebind. executeBindings then applies the color as the background of the image, title
 * and date cards, and as the tint of the arrow icon. A full invalidation sets bit 0x2, which the
 * same 0x3 mask also covers, so the row is painted with whatever color is stored, even before any
 * color has been set.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

import androidx.databinding.adapters.Converters;

public class CampaignListLoadingSkeletonBindingImpl extends CampaignListLoadingSkeletonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The divider has no expression and is found by id in slot 5.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CampaignListLoadingSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 the root, 1 the image card, 2 the title card, 3 the arrow, 4 the
        // date card, and 5 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CampaignListLoadingSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.divider.MaterialDivider) bindings[5]
            );
        this.arrowEnd.setTag(null);
        this.campaignDate.setTag(null);
        this.campaignImage.setTag(null);
        this.campaignTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so invalidation repaints the row.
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
        if (BR.color_skeleton == variableId) {
            // The cast unboxes an Integer; a null value throws NullPointerException and any other
            // type throws ClassCastException.
            setColorSkeleton((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorSkeleton(int ColorSkeleton) {
        this.mColorSkeleton = ColorSkeleton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color_skeleton);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The color is read after the lock is released, so a setter running at the same time may
        // supply either the old or the new value.
        int colorSkeleton = mColorSkeleton;

        // Example: after setColorSkeleton the flags are 0x1, and 0x1 & 0x3 = 0x1, so all four
        // views are painted. On the first bind the flags are 0x2 and 0x2 & 0x3 = 0x2, so they are
        // painted with color 0 if no color was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // setImageTintList exists only from API 21, so on older devices the arrow keeps its
            // own color while the cards still change.
            if(getBuildSdkInt() >= 21) {

                // Wraps the single color in a ColorStateList that applies it in every view state.
                this.arrowEnd.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorSkeleton));
            }
            this.campaignDate.setCardBackgroundColor(colorSkeleton);
            this.campaignImage.setCardBackgroundColor(colorSkeleton);
            this.campaignTitle.setCardBackgroundColor(colorSkeleton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): color_skeleton
        flag 1 (0x2L): null
    flag mapping end*/
}
