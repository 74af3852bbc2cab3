/*
 * Pushes the tutorial image id and text into one pager page. Each setter records its own dirty bit
 * (0x1 image, 0x2 text) and requests a rebind. invalidateAll sets 0x4, which both masks include.
 * executeBindings takes and clears the bits under the lock and updates only the views whose bit is
 * set. All three views are found through their tags, so no id table is needed.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;

public class TutorialViewPagerBindingImpl extends TutorialViewPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null table means no views are looked up by id; slots 0 to 2 all come from tagged
        // views.
        sViewsWithIds = null;
    }

    public TutorialViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TutorialViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Once the views are mapped, their binding tags are cleared and the root is marked with
        // setRootTag.
        this.rootView.setTag(null);
        this.tutorialImage.setTag(null);
        this.tutorialText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because it is part of both the 0x5 and 0x6 masks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tutorialImage == variableId) {
            // The cast unboxes an Integer; a null value throws NullPointerException and any other
            // type throws ClassCastException.
            setTutorialImage((int) variable);
        }
        else if (BR.tutorialText == variableId) {
            setTutorialText((java.lang.String) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTutorialImage(int TutorialImage) {
        this.mTutorialImage = TutorialImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tutorialImage);
        super.requestRebind();
    }
    @Override
    public void setTutorialText(@Nullable String TutorialText) {
        this.mTutorialText = TutorialText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tutorialText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a setter called during binding
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tutorialImage = mTutorialImage;
        java.lang.String tutorialText = mTutorialText;

        // 0x5 is the image bit plus invalidate. For example, a pass after setTutorialText alone
        // has flags 0x2, and 0x2 & 0x5 = 0, so the image is not reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tutorialImage.setImageResource(tutorialImage);
        }
        // 0x6 is the text bit plus invalidate, so the same 0x2 pass gives 0x2 & 0x6 = 0x2 and the
        // text is set, null included.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tutorialText, tutorialText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tutorialImage
        flag 1 (0x2L): tutorialText
        flag 2 (0x4L): null
    flag mapping end*/
}
