/*
 * Implements the push-setting binding with a two-way link between the swSetting switch and the
 * view model's mIsChecked live data, plus a close-icon click. executeBindings reads mIsChecked,
 * pushes it into the switch and registers it in observation slot 0, so later value changes mark
 * the binding dirty through onFieldChange. User toggles flow the other way: the checked-change
 * callback notifies the view model, and the inverse listener writes the new state into mIsChecked.
 * Listeners are installed only on a full rebind, while the checked state is refreshed on any dirty
 * bit.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnCheckedChangeListener;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.support.PushSettingViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityPushSettingBindingImpl extends ActivityPushSettingBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 6 come from view ids. Slots 0 to 2 (root, close icon, switch) are found
        // through layout tags, which the constructor clears.
        sViewsWithIds.put(R.id.push_seting_toolbar, 3);
        sViewsWithIds.put(R.id.push_setting_header_title, 4);
        sViewsWithIds.put(R.id.push_setting_sub_title, 5);
        sViewsWithIds.put(R.id.push_setting_description, 6);
    }

    // Writes the switch state back into the view model (two-way binding)
    private InverseBindingListener swSettingandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch itself, so the stored value is the state after the toggle. Nothing
            // is written when the view model or its mIsChecked is null.
            boolean oSwSettingIsChecked = swSetting.isChecked();
            PushSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                CustomLiveData<Boolean> mIsChecked = viewModel.mIsChecked;
                if (mIsChecked != null) {
                    mIsChecked.setValue(oSwSettingIsChecked);
                }
            }
        }
    };

    /**
     * Bit 0x1: mIsChecked changed; 0x2: view model replaced; 0x4: full rebind.
     */
    private long mDirtyFlags = -1;

    /**
     * Id 2, forwards the new checked state to onCheckedChanged.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback56;
    /**
     * Id 1, forwards close-icon clicks to onClickClose.
     */
    private final View.OnClickListener mCallback55;

    public ActivityPushSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPushSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for mIsChecked.
        super(bindingComponent, root, 1, (Toolbar) bindings[3], (LinearLayoutCompat) bindings[0], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (SwitchCompat) bindings[2]

        );
        this.pushSettingActivityLayoutId.setTag(null);
        this.pushSettingHeaderIconClose.setTag(null);
        this.swSetting.setTag(null);
        setRootTag(root);

        this.mCallback56 = new OnCheckedChangeListener(this, 2);
        this.mCallback55 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 triggers every step of executeBindings, so overwriting the earlier bits loses
            // nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PushSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PushSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks the switch value stale; the re-read of mIsChecked happens in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable.
                return onChangeViewModelMIsChecked((CustomLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMIsChecked(CustomLiveData<Boolean> ViewModelMIsChecked, int fieldId) {
        // Only the whole-value notification BR._all marks the binding dirty; other field ids
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean scViewModelMIsCheckedGetValue = false;
        PushSettingViewModel viewModel = mViewModel;
        CustomLiveData<Boolean> viewModelMIsChecked = null;

        // Any dirty bit re-reads the current view model's mIsChecked. Example: after setViewModel
        // the flags are 0x2, and 0x2 & 0x7 is nonzero, so the new live data is observed and its
        // value shown.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                viewModelMIsChecked = viewModel.mIsChecked;
            }
            // Re-registering slot 0 replaces observation of an earlier view model's live data;
            // with null, nothing is observed.
            updateLiveDataRegistration(0, viewModelMIsChecked);


            // A missing live data or a null value unboxes to false, so the switch shows off.
            scViewModelMIsCheckedGetValue = ViewDataBinding.safeUnbox(viewModelMIsChecked != null ? viewModelMIsChecked.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            CustomClickView.onSingleClick(this.pushSettingHeaderIconClose, this.mCallback55);
            // setListeners installs one checked-change listener that calls mCallback56 first and
            // the inverse listener second, so the view model hears the toggle before mIsChecked is
            // written.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swSetting, this.mCallback56, this.swSettingandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setChecked leaves the switch alone when it already shows this value, so the
            // write-back from the inverse listener does not fire the listeners again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swSetting, scViewModelMIsCheckedGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because id 1 is the only click callback.
        PushSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClickClose();
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        PushSettingViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // callbackArg_1 is the switch's new checked state.
            viewModel.onCheckedChanged(callbackArg_1);
        }
    }

}
