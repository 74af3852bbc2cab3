/*
 * Binds a card-registration area that shows a text from a customization source and a button which
 * forwards taps to the registration view model. The two variable setters store their value, mark a
 * dirty bit and request a rebind; executeBindings later reads and clears those bits under the
 * object lock and updates only the views each bit affects. Bit 0x1 marks a new customization
 * getter, 0x2 a new view model and 0x4 a full invalidation, which the constructor starts with. The
 * view model is not read during binding; it is read when the button is clicked.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardregist.RegistCardViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class RegistCardGoogleWalletAppAreaBindingImpl extends RegistCardGoogleWalletAppAreaBinding implements OnClickListener.Listener {

    /**
     * Null because this layout pulls in no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 to 2 hold the views found by
        // tag instead, as the casts in the private constructor show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regist_card_method_headline, 3);
        sViewsWithIds.put(R.id.induction_google_wallet_app_text, 4);
        sViewsWithIds.put(R.id.regist_card_method_necessary_guide, 5);
        sViewsWithIds.put(R.id.google_wallet_app_launch_button_bottom_space, 6);
    }
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback7;

    public RegistCardGoogleWalletAppAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the three tagged views plus the four id-mapped views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RegistCardGoogleWalletAppAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (MaterialButton) bindings[2]
            , (Space) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            );
        // Tags were only needed to find these views while mapping, so they are cleared.
        this.baseLayout.setTag(null);
        this.googleWalletAppLaunchButton.setTag(null);
        this.registCardMethodNecessaryItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the click listener and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 0x4 already passes both the 0x5 and 0x4 checks
                // in executeBindings, so it covers every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout has no variable for, so the caller can tell the value
        // was not taken.
        boolean variableSet = true;
        if (BR.customizeModelGetter == variableId) {
            setCustomizeModelGetter((CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RegistCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomizeModelGetter(@Nullable CustomizeModelGetter CustomizeModelGetter) {
        this.mCustomizeModelGetter = CustomizeModelGetter;
        synchronized(this) {
            // Bit 0x1 makes the next bind reload the text but leaves the click listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customizeModelGetter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RegistCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 triggers no view update, since the click callback reads mViewModel at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (local field count 0), so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a setter that runs
            // during binding sets fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomizeModelGetter customizeModelGetter = mCustomizeModelGetter;
        CharSequence androidTextJavaLangStringRegistCardMethodNecessaryACustomizeModelGetterGetParameterTextAndroidArrayCP_CardGoogleWalletAppInfo_1ANDroidEmptyString = null;

        // 0x5 covers a new getter (0x1) or a full invalidation (0x4); for example, after only
        // setCustomizeModelGetter the snapshot is 0x1, 0x1 & 0x5 is nonzero and the text reloads.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read R.array.CP_CardGoogleWalletAppInfo_1
                    int cpCardGoogleWalletAppInfo1 = R.array.CP_CardGoogleWalletAppInfo_1;
                    // With no getter the text stays null, and the view is still given that null
                    // below.
                    if (customizeModelGetter != null) {
                        // read customizeModelGetter.getParameterText(R.array.CP_CardGoogleWalletAppInfo_1)
                        androidTextJavaLangStringRegistCardMethodNecessaryACustomizeModelGetterGetParameterTextAndroidArrayCP_CardGoogleWalletAppInfo_1ANDroidEmptyString = customizeModelGetter.getParameterText(cpCardGoogleWalletAppInfo1);
                    }
        }
        // Only a full invalidation reattaches the listener; a snapshot of 0x1 gives 0x1 & 0x4 = 0
        // and skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            CustomClickView.onSingleClick(this.googleWalletAppLaunchButton, mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registCardMethodNecessaryItem, androidTextJavaLangStringRegistCardMethodNecessaryACustomizeModelGetterGetParameterTextAndroidArrayCP_CardGoogleWalletAppInfo_1ANDroidEmptyString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RegistCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because this layout registers only one click callback; with no
        // view model set, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickTransitionGoogleWallet();
        }
    }
    /* flag mapping
        flag 0 (0x1L): customizeModelGetter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
