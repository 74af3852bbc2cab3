/*
 * Binds the empty card-list layout by mapping five views from the tree, building two click
 * listeners tagged with source ids 1 and 2, and on a full bind passing them with the two buttons
 * to CustomClickView.onSingleClick. A click returns through _internalCallbackOnClick, which reads
 * the current view model and calls onClickRegisterCard for id 1 or onClickHowChangeModel for id 2,
 * and does nothing while no model is set. Dirty bit 0x1 marks a new view model and bit 0x2 a full
 * invalidation. Only 0x2 reinstalls the listeners, since they look up the model when a click
 * happens.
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
import jp.normenia.android.ui.card.CardTabViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;

public class CardListEmptyBindingImpl extends CardListEmptyBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image and the text are found by id at slots 3 and 4; the root at 0 and the buttons
        // at 1 and 2 are located through their binding tags.
        sViewsWithIds.put(R.id.image_no_card, 3);
        sViewsWithIds.put(R.id.txt_description_no_card, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;

    public CardListEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root, the two buttons, the image and the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardListEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags used to locate the buttons during mapping are cleared now that the views are
        // held in fields.
        this.btnHowChangeModel.setTag(null);
        this.btnRegisterCard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new OnClickListener(this, 1);
        mCallback91 = new OnClickListener(this, 2);
        // Runs after both listeners exist, because the bind pass it schedules hands them to
        // onSingleClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests, and it is what triggers
                // installing the click handlers.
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
        // A value that is not a CardTabViewModel fails the cast, and ids other than viewModel
        // return false.
        if (BR.viewModel == variableId) {
            setViewModel((CardTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any pending full bind: flags of 0x2 become 0x3, so a queued pass still
            // reinstalls the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the viewModel change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a setter that runs during the
            // pass sets fresh bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        // After setViewModel alone the flags are 0x1, and 0x1 & 0x2 is 0, so nothing is rebound;
        // this is safe because the handlers read mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
                jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.btnHowChangeModel, mCallback91);
                jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.btnRegisterCard, mCallback90);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the listener was built, and an id outside 1 and 2 matches
        // no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                jp.normenia.android.ui.card.CardTabViewModel viewModel = mViewModel;
                // A null model, before setViewModel is called or after it is set to null, turns
                // the register click into a no-op.
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickRegisterCard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                jp.normenia.android.ui.card.CardTabViewModel viewModel = mViewModel;
                // The same null guard applies to the how-change-model button.
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickHowChangeModel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
