/*
 * Declares the delete-card layout's binding: public references to its two buttons, the included
 * card header binding and the content text, the three bindable variables with their getters, and
 * static factories. Setters are abstract, and every factory inflates or binds
 * R.layout.fragment_delete_card through ViewDataBinding, which returns the concrete binding.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.DeleteCardViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;

public abstract class FragmentDeleteCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonContactCompany;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final CardHeaderBinding cardHeader;

  @NonNull
  public final AppCompatTextView txtContent;

  @Bindable
  protected CustomizeModelGetter mCustomizeModelGetter;

  @Bindable
  protected boolean mIsNegative;

  @Bindable
  protected DeleteCardViewModel mViewModel;

  /**
   * The implementing class maps the layout's views first and passes them in with the count of
   * observed local fields, and the references stay fixed after construction.
   */
  protected FragmentDeleteCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonContactCompany, MaterialButton buttonDelete, CardHeaderBinding cardHeader,
      AppCompatTextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContactCompany = buttonContactCompany;
    this.buttonDelete = buttonDelete;
    this.cardHeader = cardHeader;
    this.txtContent = txtContent;
  }

  /**
   * Abstract so the implementing class can mark its own dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setCustomizeModelGetter(@Nullable CustomizeModelGetter CustomizeModelGetter);

  @Nullable
  public CustomizeModelGetter getCustomizeModelGetter() {
    return mCustomizeModelGetter;
  }

  public abstract void setIsNegative(boolean IsNegative);

  public boolean getIsNegative() {
    return mIsNegative;
  }

  public abstract void setViewModel(@Nullable DeleteCardViewModel ViewModel);

  @Nullable
  public DeleteCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The result of getDefaultComponent is discarded; the call delegates with a null component.
   */
  @NonNull
  public static FragmentDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentDeleteCardBinding>inflateInternal(inflater, R.layout.fragment_delete_card, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static FragmentDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteCardBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentDeleteCardBinding>inflateInternal(inflater, R.layout.fragment_delete_card, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast in the two-argument form expects a view from
   * fragment_delete_card.
   */
  public static FragmentDeleteCardBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDeleteCardBinding bind(@NonNull View view, Object component) {
    return (FragmentDeleteCardBinding)bind(component, view, R.layout.fragment_delete_card);
  }
}
