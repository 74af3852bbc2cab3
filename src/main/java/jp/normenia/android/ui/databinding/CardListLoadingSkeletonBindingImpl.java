/*
 * Binds two int values, a visibility and a color, onto a skeleton card layout. The color goes to
 * five card backgrounds and to the arrow image tint, and the visibility goes to the root card.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the flags under the object lock and pushes only the values whose bits are
 * set. invalidateAll sets the one bit that both checks in executeBindings include, so the first
 * pass after construction applies both values.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import jp.normenia.android.ui.BR;

import androidx.databinding.adapters.Converters;

public class CardListLoadingSkeletonBindingImpl extends CardListLoadingSkeletonBinding {

    /**
     * Null tables mean no included layouts and no views mapped by id alone, so the seven slots are
     * filled only from the tagged views.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final MaterialCardView mboundView0;
    /**
     * Bit 0 marks visibility, bit 1 color and bit 2 a full invalidate. The field starts at all
     * ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CardListLoadingSkeletonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array: index 0 is the root card, and 1 to 6 are the
        // skeleton views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardListLoadingSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        // The tags served only to locate each view during mapBindings, so they are cleared once
        // the views are held in fields.
        this.arrowEnd.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.skeletonButton.setTag(null);
        this.skeletonImage.setTag(null);
        this.skeletonLabel.setTag(null);
        this.skeletonTag.setTag(null);
        this.skeletonTitle.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so that both variables reach the views even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough here because both masks in executeBindings, 0x6 and 0x5,
                // contain bit 2.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.visibility_skeleton == variableId) {
            // The (int) cast unboxes, so a null or non-Integer variable throws here rather than
            // returning false.
            setVisibilitySkeleton((int) variable);
        }
        else if (BR.color_skeleton == variableId) {
            setColorSkeleton((int) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this binding has no variable with that id.
            return variableSet;
    }

    @Override
    public void setVisibilitySkeleton(int VisibilitySkeleton) {
        this.mVisibilitySkeleton = VisibilitySkeleton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visibility_skeleton);
        super.requestRebind();
    }
    @Override
    public void setColorSkeleton(int ColorSkeleton) {
        this.mColorSkeleton = ColorSkeleton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Clearing the flags inside the lock means a setter that runs during the rest of this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        int visibilitySkeleton = mVisibilitySkeleton;
        int colorSkeleton = mColorSkeleton;
        // 0x6 is the color bit or the invalidate bit. Example: setColorSkeleton alone leaves flags
        // at 0x2. Since 0x2 & 0x6 is non-zero, the colors are reapplied, while 0x2 & 0x5 is zero,
        // so visibility is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // setImageTintList exists only from API 21, so on older builds the arrow keeps its own
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.arrowEnd.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorSkeleton));
            }
            this.skeletonButton.setCardBackgroundColor(colorSkeleton);
            this.skeletonImage.setCardBackgroundColor(colorSkeleton);
            this.skeletonLabel.setCardBackgroundColor(colorSkeleton);
            this.skeletonTag.setCardBackgroundColor(colorSkeleton);
            this.skeletonTitle.setCardBackgroundColor(colorSkeleton);
        }
        // 0x5 is the visibility bit or the invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setVisibility(visibilitySkeleton);
        }
    }
    /*flag mapping
        flag 0 (0x1L): visibilitySkeleton
        flag 1 (0x2L): colorSkeleton
        flag 2 (0x4L): null
    flag mapping end*/
}
