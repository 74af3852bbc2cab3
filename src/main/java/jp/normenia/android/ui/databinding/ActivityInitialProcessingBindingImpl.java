/*
 * Concrete binding for the initial processing layout: it collects the root ScrollView and four
 * child views into slots, hands the children to the parent constructor, and keeps a bit field of
 * pending changes. executeBindings reads neither bindable variable, so the setters only store
 * their value and a rebind pass merely clears the pending bits. Construction ends with
 * invalidateAll, which marks one pending pass.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;

public class ActivityInitialProcessingBindingImpl extends ActivityInitialProcessingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * the ids take slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(jp.normenia.android.ui.R.id.logo_image, 1);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.initial_processing_text, 2);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.loading_image, 3);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.loading_text, 4);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivityInitialProcessingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 5 slots, the root plus one per id
        // listed in sViewsWithIds, and the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInitialProcessingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order, not slot order: slot 2 becomes
        // initialProcessingText, 3 loadingImage, 4 loadingText and 1 logoImage; a local field
        // count of 0 means no observable field is tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout's binding tag from the root ScrollView; setRootTag then links the root
        // back to this binding object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the pending bits, leaving 0x4 as the single
                // full-refresh flag, then asks for a rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since invalidateAll
            // sets 0x4 and only executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so a caller can tell the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException from the cast.
        if (BR.customizeInfo == variableId) {
            setCustomizeInfo((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomizeInfo(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeInfo) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads this field.
        this.mCustomizeInfo = CustomizeInfo;
    }
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * With a local field count of 0 no observable is registered here, so a change is never
     * reported as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the variables, so the pass only clears the bits under the lock,
            // after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
