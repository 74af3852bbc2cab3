/*
 * Binds the online payment confirmation layout to an OnlinePaymentConfirmViewModel. The
 * constructor resolves views into an index-ordered array, hands them to the base class, creates
 * two click callbacks and then marks everything dirty. Setters record which inputs changed as bits
 * in mDirtyFlags and schedule a rebind. executeBindings later snapshots and clears those bits and
 * does only the work they call for. The included card-selection binding shares this binding's view
 * model and lifecycle owner, and clicks route through _internalCallbackOnClick, which reads the
 * view model at click time.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityOnlinePaymentConfirmBindingImpl extends ActivityOnlinePaymentConfirmBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots matches the count passed to mapBindings; slot 1, the TableRow, hosts the
        // included layout, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_nf02"},
            new int[] {4},
            new int[] {jp.normenia.android.ui.R.layout.layout_nf02});
        // Views that have an id but no binding expression, each mapped to its fixed slot from 5 to
        // 13 in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.normenia.android.ui.R.id.window_title_nf, 5);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.shape_card_background_rect, 6);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.nf_shop_name, 7);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.window_message_nf_number, 8);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.window_message_nf_sum, 9);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.window_message_nf_card, 10);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.nf01, 11);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.tool_bar, 12);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.tool_bar_new_icon, 13);
    }
    // views
    @NonNull
    private final android.widget.TableRow mboundView1;
    // listeners
    private final View.OnClickListener mCallback110;
    /**
     * Source id 1 (mCallback110) is the back button and source id 2 (mCallback111) the run button;
     * both dispatch to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback111;

    public ActivityOnlinePaymentConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOnlinePaymentConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the included binding, watched as
        // field 0 in onFieldChange. The casts depend on the slot order set up in the static block,
        // so changing that order would put the wrong view in each field.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (jp.normenia.android.ui.databinding.LayoutNf02Binding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TableLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.RootView.setTag(null);
        this.mboundView1 = (android.widget.TableRow) bindings[1];
        this.mboundView1.setTag(null);
        this.nfButtonBack.setTag(null);
        this.nfButtonRun.setTag(null);
        // Registers the included binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.nfSelectCard);
        setRootTag(root);
        // listeners
        mCallback111 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        mCallback110 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        // Runs last so that both callbacks already exist when the first binding pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with the 0x4 bit
                // alone, which still triggers both branches in executeBindings because 0x4 & 0x6
                // is nonzero.
                mDirtyFlags = 4L;
        }
        nfSelectCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout may hold pending work even when this binding's own flags are clear.
        if (nfSelectCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, and an object of
        // another type fails in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((OnlinePaymentConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnlinePaymentConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass push the new view model into the included binding
            // without reattaching the click listeners, because 0x2 & 0x4 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner for any LiveData it
        // observes.
        nfSelectCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNfSelectCard((jp.normenia.android.ui.databinding.LayoutNf02Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNfSelectCard(jp.normenia.android.ui.databinding.LayoutNf02Binding NfSelectCard, int fieldId) {
        // Only a whole-object change counts, and returning true lets the base class schedule a
        // rebind; no branch in executeBindings tests bit 0x1, so that pass only re-executes the
        // included binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnlinePaymentConfirmViewModel viewModel = mViewModel;
        // Listeners are attached only on a full invalidation, since the callback objects never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            CustomClickView.onSingleClick(this.nfButtonBack, mCallback110);
            CustomClickView.onSingleClick(this.nfButtonRun, mCallback111);
        }
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the view model is
        // passed on; after a change that sets only 0x1, this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.nfSelectCard.setViewModel(viewModel);
        }
        // Runs the included binding's own pending work on every pass, whichever bits were set.
        executeBindingsOn(nfSelectCard);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OnlinePaymentConfirmViewModel viewModel = mViewModel;



                // Because the view model is read at click time, a click before setViewModel, or
                // after it is set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                // viewModel
                OnlinePaymentConfirmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The run button forwards to the view model's execute action under the same
                    // null check as the back button.
                    viewModel.onExecute();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nfSelectCard
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
