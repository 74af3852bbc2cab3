/*
 * Connects the two buttons of the home card error layout to a HomeTabViewModel: the main-card
 * button calls onClickSetMainCard and the second button calls onClickReloadCard. Bit 0x1 marks a
 * new view model and bit 0x2 marks a full rebind. executeBindings acts only on 0x2 and attaches
 * both listeners then. Because each click reads mViewModel at the moment it happens, replacing the
 * view model takes effect without rebinding any view.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.home.HomeTabViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class HomeCardErrorBindingImpl extends HomeCardErrorBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // card_area, card_load_error and card_error_bottom_space have ids but no bindings, and they
    // land at slots 3, 4 and 5 of the 6-slot array that mapBindings returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_area, 3);
    sViewsWithIds.put(R.id.card_load_error, 4);
    sViewsWithIds.put(R.id.card_error_bottom_space, 5);
  }

  // views
  private final MaterialButton mboundView2;
  /**
   * Listener id 1 goes to the main-card button and id 2 to the button at slot 2, matching the
   * cases in _internalCallbackOnClick.
   */
  private final View.OnClickListener mCallback17;
  private final View.OnClickListener mCallback18;
  private long mDirtyFlags = -1L;

  public HomeCardErrorBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                  @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomeCardErrorBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                   final Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (android.widget.Space) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    );
    this.mainCardNotExist.setTag(null);
    this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
    this.mboundView2.setTag(null);
    this.rootView.setTag(null);
    this.setRootTag(root);
    // listeners
    mCallback17 = new OnClickListener(this, 1);
    mCallback18 = new OnClickListener(this, 2);
    // Requests the full rebind that attaches both click listeners on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit executeBindings tests, so assigning it is enough to attach the
      // listeners again.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((jp.normenia.android.ui.home.HomeTabViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable final HomeTabViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // No pass reads bit 0x1, so this bit only makes hasPendingBindings return true until the
      // next pass clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags inside the lock keeps any bit a setter marks during the pass
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      CustomClickView.onSingleClick(this.mainCardNotExist, mCallback17);
      CustomClickView.onSingleClick(this.mboundView2, mCallback18);
    }
  }

  // callback impl
  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg0) {
    // With no view model set, a click on either button is ignored.
    switch (sourceId) {
      case 1: {
        final HomeTabViewModel viewModel = mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
          viewModel.onClickSetMainCard();
        }
        break;
      }
      case 2: {
        final HomeTabViewModel viewModel = mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
          viewModel.onClickReloadCard();
        }
        break;
      }
    }
  }
}
