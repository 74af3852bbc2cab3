/*
 * Binds the delete-card-completed layout to three variables: two booleans that drive the
 * visibility of buttonNext and container, and a DeleteCardCompletedViewModel that receives
 * next-button clicks. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose masks
 * match. A click on buttonNext reaches _internalCallbackOnClick through mCallbackNext, which reads
 * the view model at click time, so the model can be set after the listener is attached.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;

public class FragmentDeleteCardCompletedBindingImpl extends FragmentDeleteCardCompletedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions are placed at these slots of the bindings array; slots
        // 0 to 2 hold the root, container and buttonNext.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.container_title, 4);
        sViewsWithIds.put(R.id.container_description, 5);
        sViewsWithIds.put(R.id.container_list_card, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallbackNext;

    public FragmentDeleteCardCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 entries, slots 0 to 6, which the private constructor
        // casts into the typed fields; the size must cover the highest slot used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteCardCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.buttonNext.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackNext = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing them: every mask tested in
                // executeBindings (0x8, 0x9, 0xa) contains 0x8, so any earlier partial bits are
                // covered.
                mDirtyFlags = 0x8L;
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
        // Ids this layout does not declare return false; a null passed for either boolean variable
        // fails on unboxing, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.isContinueDisplay == variableId) {
            setIsContinueDisplay((boolean) variable);
        }
        else if (BR.isDisplay == variableId) {
            setIsDisplay((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsContinueDisplay(boolean IsContinueDisplay) {
        this.mIsContinueDisplay = IsContinueDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isContinueDisplay);
        super.requestRebind();
    }
    @Override
    public void setIsDisplay(boolean IsDisplay) {
        this.mIsDisplay = IsDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDisplay);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel ViewModel) {
        // Bit 0x4 is in none of the masks executeBindings tests, so a new view model changes no
        // view; it is read only when buttonNext is clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local so the null check and the call use the same
        // reference; with no view model the click does nothing.
        jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onNextPressed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isContinueDisplay = mIsContinueDisplay;
        boolean isDisplay = mIsDisplay;
        if ((dirtyFlags & 0x8L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonNext, mCallbackNext);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.buttonNext, isContinueDisplay);
        }
        // 0xa is 0x8|0x2. For example, setIsDisplay(false) alone leaves flags 0x2: 0x2 & 0x8 and
        // 0x2 & 0x9 are 0, so only this branch runs and updates container.
        if ((dirtyFlags & 0xaL) != 0) {

            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.container, isDisplay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
