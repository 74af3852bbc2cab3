/*
 * Binds a menu-procedure card row. setItem stores the item, sets bit 0x1 in mDirtyFlags under the
 * lock on this and requests a rebind. executeBindings then writes the item's title into tvContent
 * and its description into tvDescription, and hides the description when isDCard is true.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.normenia.android.ui.BR;

public class ItemCardActionBindingImpl extends ItemCardActionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views found by id alone, so
        // mapBindings fills slot 0 with the root, 1 with tvContent and 2 with tvDescription.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCardActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCardActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // The initial 0x2 bit lies inside the 0x3 mask, so the first pass binds a null item: no
        // title or description, and the description visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only BR.item is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Nothing compares the new item with the old one, so setting the same object again still
     * reruns executeBindings.
     */
    public void setItem(jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureItemView Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Clearing under the lock keeps a bit set by a concurrent setItem for the next pass.
            mDirtyFlags = 0;
        }
        int tvDescriptionAndroidVisibility = 0;
        java.lang.CharSequence ItemTitle = null;
        java.lang.Boolean ItemIsDCard = null;
        jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureItemView Item = mItem;
        java.lang.String ItemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // isDCard is held as a Boolean, which safeUnbox below turns into false when it is
                // null.
                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.getTitle();
                    // read Item.isDCard
                    ItemIsDCard = Item.isDCard();
                    // read Item.description
                    ItemDescription = Item.getDescription();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 and 0x8 only record the branch taken; nothing below reads them.
                if(androidx.databinding.ViewDataBinding.safeUnbox(ItemIsDCard)) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isDCard()) ? View.GONE : View.VISIBLE
            tvDescriptionAndroidVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(ItemIsDCard)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text content has not
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, ItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, ItemDescription);
            // GONE drops the description from the layout so the title stands alone; for example,
            // isDCard false or null keeps it VISIBLE.
            this.tvDescription.setVisibility(tvDescriptionAndroidVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(Item.isDCard()) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(Item.isDCard()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
