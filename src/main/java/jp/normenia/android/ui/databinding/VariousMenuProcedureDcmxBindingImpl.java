/*
 * Connects a layout with a ConstraintLayout root, two text headings, two RecyclerViews and a
 * spacer view to the base binding class. It also accepts a VariousMenuProcedureViewModel variable.
 * The constructor maps the views by id into a six-slot array, passes them to the superclass by
 * index and calls invalidateAll, which sets a dirty bit and requests a rebind. The layout has no
 * expressions, so executeBindings only clears the flags. mDirtyFlags is read and written only
 * while holding the instance lock.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel;

public class VariousMenuProcedureDcmxBindingImpl extends VariousMenuProcedureDcmxBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each plain view id to its slot in the bindings array; slot 0 is the root, so these
     * entries use slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inquiry_menu, 1);
        sViewsWithIds.put(R.id.inquiry_list, 2);
        sViewsWithIds.put(R.id.line_space, 3);
        sViewsWithIds.put(R.id.card_action_menu, 4);
        sViewsWithIds.put(R.id.card_action_list, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    public VariousMenuProcedureDcmxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an array of 6 slots: the root plus
        // the five ids above. The private constructor then casts each slot by its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VariousMenuProcedureDcmxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false. Each slot is cast to the type of the view with the matching id, for example slot
        // 5, card_action_list, becomes a RecyclerView.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then attaches this binding to root so later
        // lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set; any nonzero value makes hasPendingBindings report true
                // until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((VariousMenuProcedureViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(VariousMenuProcedureViewModel ViewModel) {
        // The model is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
