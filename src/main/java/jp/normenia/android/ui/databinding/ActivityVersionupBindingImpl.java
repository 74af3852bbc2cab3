/*
 * Binds the version-up screen to its view model: it finds the screen's views, attaches six click
 * handlers that forward to view model actions, and shows or hides four view groups according to
 * the update type held in the view model's LiveData. Changes arrive as bits in mDirtyFlags, set by
 * setViewModel, by the observed LiveData through onFieldChange and by invalidateAll, and each of
 * these requests a rebind. executeBindings then takes and clears the flags under the object lock
 * and does only the work those bits call for. Clicks return through OnClickListener objects that
 * carry a source id, which _internalCallbackOnClick turns into a view model call.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.domain.tasks.data.http.brand.VersionUpType;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.versionup.VersionupViewModel;
import jp.normenia.android.ui.view.binding.adapter.ChangeVisibility;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

import versionup.VersionUpResult;

public class ActivityVersionupBindingImpl extends ActivityVersionupBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 11 to 15 are found by view id; slots 0 to 10 are the views the layout binds, which
    // mapBindings places by their binding tags.
    sViewsWithIds.put(R.id.app_versionup_constraintLayout, 11);
    sViewsWithIds.put(R.id.app_versionup_imv_logo, 12);
    sViewsWithIds.put(R.id.app_versionup_notice_text, 13);
    sViewsWithIds.put(R.id.app_versionup_introduction_area, 14);
    sViewsWithIds.put(R.id.app_versionup_stop_update_notice_text, 15);
  }
  @NonNull
  private final View.OnClickListener mCallback86;
  @NonNull
  private final View.OnClickListener mCallback84;
  @NonNull
  private final View.OnClickListener mCallback82;
  @NonNull
  private final View.OnClickListener mCallback85;
  @NonNull
  private final View.OnClickListener mCallback83;
  @NonNull
  private final View.OnClickListener mCallback81;

  // dirty flags: 0x1L live data, 0x2L view model, 0x4L initial binding of click listeners
  private long mDirtyFlags = -1L;

  public ActivityVersionupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the size of the slot array; the private constructor reads indices 0 through 15, so
    // this count and sViewsWithIds must stay in step with the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityVersionupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable field is tracked, registration 0, which executeBindings points at the view
    // model's LiveData; slot 0 of bindings is the ScrollView root.
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[3]
        , (ConstraintLayout) bindings[11]
        , (AppCompatTextView) bindings[2]
        , (View) bindings[1]
        , (AppCompatImageView) bindings[12]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[13]
        , (ScrollView) bindings[0]
        , (MaterialButton) bindings[6]
        , (AppCompatTextView) bindings[15]
        , (Group) bindings[8]
        , (Group) bindings[10]
        , (Group) bindings[9]
        , (Group) bindings[7]
        );
    // Clears the tags that located the bound views during mapping, leaving each view's tag free.
    this.appVersionupAfterUpdateButton.setTag(null);
    this.appVersionupButtonAny.setTag(null);
    this.appVersionupButtonForce.setTag(null);
    this.appVersionupDetailText.setTag(null);
    this.appVersionupDetailTextTapArea.setTag(null);
    this.appVersionupScrollview.setTag(null);
    this.appVersionupStopDetailButton.setTag(null);
    this.forceUpdateButtonGroup.setTag(null);
    this.notSupportGroup.setTag(null);
    this.softUpdateButtonGroup.setTag(null);
    this.updateGroup.setTag(null);
    // Tags the root with this binding so a later lookup on that view finds it.
    setRootTag(root);
    // listeners
    mCallback86 = new OnClickListener(this, 6);
    mCallback84 = new OnClickListener(this, 4);
    mCallback82 = new OnClickListener(this, 2);
    mCallback85 = new OnClickListener(this, 5);
    mCallback83 = new OnClickListener(this, 3);
    // Source ids 1 to 6 tie each listener to a case in _internalCallbackOnClick; executeBindings
    // decides which view gets which id, for example id 1 goes to the detail text tap area.
    mCallback81 = new OnClickListener(this, 1);
    // Must run after the listeners exist, since the first pass it schedules attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 4 instead of OR-ing, which also replaces the starting value of -1; because 4
        // lies inside both the 0x4 and 0x7 masks, the next pass reattaches listeners and
        // recomputes visibility.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any dirty bit is set, including the -1 start value; executeBindings resets
        // the flags to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the viewModel variable id is accepted; an object of the wrong type fails on the cast,
      // and any other id returns false without touching state.
      if (BR.viewModel == variableId) {
          setViewModel((VersionupViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VersionupViewModel ViewModel) {
    // The field is written before the dirty bit so the pass that follows reads the new model; bit
    // 0x2 lies in the 0x7 mask and makes that pass re-read the LiveData and its value.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object localFieldObj,
      int fieldId) {
    // Field 0 is the LiveData registered in executeBindings; a true result makes the base class
    // schedule a rebind, while false leaves things as they are.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelVersionUpDataLiveData((androidx.lifecycle.LiveData) localFieldObj, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVersionUpDataLiveData(@Nullable androidx.lifecycle.LiveData ViewModelVersionUpDataLiveData, int fieldId) {
    // Only the _all field id marks the data dirty, setting bit 0x1; any other id returns false.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing inside one lock means a change that lands during the pass sets fresh
    // bits and gets its own rebind instead of being wiped by this one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VersionupViewModel viewModel = mViewModel;
    // read viewModel.versionUpDataLiveData.value.upType == VersionUpType.ANY
    boolean isViewModelVersionUpDataLiveDataValueUpTypeANY = false;
    // read viewModel.versionUpDataLiveData.value.upType == VersionUpType.NOT_SUPPORT
    boolean isViewModelVersionUpDataLiveDataValueUpTypeNOT_SUPPORT = false;
    // read viewModel.versionUpDataLiveData.value.upType == VersionUpType.FORCE
    boolean isViewModelVersionUpDataLiveDataValueUpTypeFORCE = false;
    // read !(viewModel.versionUpDataLiveData.value.upType == VersionUpType.NOT_SUPPORT)
    boolean isViewModelVersionUpDataLiveDataValueUpTypeNOT_SUPPORTInverse = false;

    // Bits 0x1, 0x2 and 0x4 all lead here: a changed LiveData value, a new view model, or a full
    // invalidation.
    if ((dirtyFlags & 0x7L) != 0) {

        // read viewModel.versionUpDataLiveData
        androidx.lifecycle.LiveData viewModelVersionUpDataLiveData = null;
        // read viewModel.versionUpDataLiveData.value
        VersionUpResult viewModelVersionUpDataLiveDataValue = null;
        // read viewModel.versionUpDataLiveData.value.upType
        VersionUpType viewModelVersionUpDataLiveDataValueUpType = null;
        if (viewModel != null) {
            viewModelVersionUpDataLiveData = viewModel.getVersionUpDataLiveData();
        }
        // Re-registering slot 0 on every pass moves the observation to the current model's
        // LiveData; with no model the argument is null and any earlier observation is dropped.
        updateLiveDataRegistration(0, viewModelVersionUpDataLiveData);

        // Each step falls back to null, so a missing model, LiveData, value or upType all give a
        // null upType; the three equality checks are then false and only the inverse is true, so
        // updateGroup gets true and the other three groups false.
        viewModelVersionUpDataLiveDataValue = (viewModelVersionUpDataLiveData != null) ? (VersionUpResult) viewModelVersionUpDataLiveData.getValue() : null;
        viewModelVersionUpDataLiveDataValueUpType = (viewModelVersionUpDataLiveDataValue != null) ? viewModelVersionUpDataLiveDataValue.getUpType() : null;

        // Worked cases: FORCE gives forceUpdateButtonGroup and updateGroup true; ANY gives
        // softUpdateButtonGroup and updateGroup true; NOT_SUPPORT gives notSupportGroup true and
        // updateGroup false.
        isViewModelVersionUpDataLiveDataValueUpTypeANY = viewModelVersionUpDataLiveDataValueUpType == VersionUpType.ANY;
        isViewModelVersionUpDataLiveDataValueUpTypeNOT_SUPPORT = viewModelVersionUpDataLiveDataValueUpType == VersionUpType.NOT_SUPPORT;
        isViewModelVersionUpDataLiveDataValueUpTypeFORCE = viewModelVersionUpDataLiveDataValueUpType == VersionUpType.FORCE;
        isViewModelVersionUpDataLiveDataValueUpTypeNOT_SUPPORTInverse = !isViewModelVersionUpDataLiveDataValueUpTypeNOT_SUPPORT;
    }
    // Only invalidateAll sets 0x4, so listeners are attached on the first pass and after a full
    // invalidation, not on each data change.
    if ((dirtyFlags & 0x4L) != 0) {
        CustomClickView.onSingleClick(this.appVersionupAfterUpdateButton, mCallback85);
        CustomClickView.onSingleClick(this.appVersionupButtonAny, mCallback84);
        CustomClickView.onSingleClick(this.appVersionupButtonForce, mCallback83);
        CustomClickView.onSingleClick(this.appVersionupDetailText, mCallback82);
        CustomClickView.onSingleClick(this.appVersionupDetailTextTapArea, mCallback81);
        CustomClickView.onSingleClick(this.appVersionupStopDetailButton, mCallback86);
    }
    // Uses the same mask as the block that computed the flags, so the booleans passed here always
    // hold values worked out in this pass.
    if ((dirtyFlags & 0x7L) != 0) {
        ChangeVisibility.changeVisibility(this.forceUpdateButtonGroup, isViewModelVersionUpDataLiveDataValueUpTypeFORCE);
        ChangeVisibility.changeVisibility(this.notSupportGroup, isViewModelVersionUpDataLiveDataValueUpTypeNOT_SUPPORT);
        ChangeVisibility.changeVisibility(this.softUpdateButtonGroup, isViewModelVersionUpDataLiveDataValueUpTypeANY);
        ChangeVisibility.changeVisibility(this.updateGroup, isViewModelVersionUpDataLiveDataValueUpTypeNOT_SUPPORTInverse);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // With no view model set the click is ignored; reading the field once keeps the null check
        // and the call on the same object.
        VersionupViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAppVersionUpDetailHere();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        VersionupViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAppVersionUpDetailHere();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        VersionupViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAppVersionUp();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        VersionupViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAppVersionUp();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        VersionupViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Reached from appVersionupAfterUpdateButton, which executeBindings wires to id 5.
            viewModel.onNotNow();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        VersionupViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Reached only from appVersionupStopDetailButton, which executeBindings wires to id 6.
            viewModel.onDetailInformationHere();
        }
        break;
      }
    }
  }
}
