/*
 * Declares the typed binding for the item_inquiry_menu layout, with one content text view and a
 * bindable item of type VariousMenuProcedureItemView. The static inflate and bind methods reach
 * ViewDataBinding with the layout's resource id and return this type. setItem is left to the
 * subclass.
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

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureItemView;

public abstract class ItemInquiryMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  /**
   * Read back by getItem. The subclass stores it without refreshing any view.
   */
  @Bindable
  protected VariousMenuProcedureItemView mItem;

  protected ItemInquiryMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setItem(@Nullable VariousMenuProcedureItemView item);

  @Nullable
  public VariousMenuProcedureItemView getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInquiryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Calls the overload that takes a component, passing null, so the view is inflated unattached
    // and without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemInquiryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemInquiryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lets the root supply layout parameters without the
    // view being added to it.
    return ViewDataBinding.<ItemInquiryMenuBinding>inflateInternal(inflater, R.layout.item_inquiry_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemInquiryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInquiryMenuBinding>inflateInternal(inflater, R.layout.item_inquiry_menu, null, false, component);
  }

  public static ItemInquiryMenuBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemInquiryMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_inquiry_menu, since the lookup
    // uses that layout id.
    return (ItemInquiryMenuBinding)bind(component, view, R.layout.item_inquiry_menu);
  }
}
