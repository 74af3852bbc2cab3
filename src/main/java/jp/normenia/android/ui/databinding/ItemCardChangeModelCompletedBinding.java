/*
 * Declares the typed binding for the item_card_change_model_completed layout. It exposes two text
 * views as fields and one bindable card variable that holds a name/value pair. All the static
 * inflate and bind methods end in ViewDataBinding, which either inflates the layout by its
 * resource id or wraps a view that is already inflated, and returns the concrete subclass for that
 * layout. setCard is left abstract so the subclass can mark the card dirty and schedule a rebind.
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

import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.ui.R;

public abstract class ItemCardChangeModelCompletedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvAccessCode;

  @NonNull
  public final AppCompatTextView tvAccessCodeTitle;

  /**
   * Read back by getCard. Only the subclass's setCard marks the card dirty, so writing this field
   * directly would not refresh the views.
   */
  @Bindable
  protected CustomNameValuePair mCard;

  protected ItemCardChangeModelCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvAccessCode,
      AppCompatTextView tvAccessCodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccessCode = tvAccessCode;
    this.tvAccessCodeTitle = tvAccessCodeTitle;
  }

  public abstract void setCard(@Nullable CustomNameValuePair card);

  @Nullable
  public CustomNameValuePair getCard() {
    return mCard;
  }

  @NonNull
  public static ItemCardChangeModelCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload that takes a component object. Passing null means no
    // binding component is supplied and the layout is inflated with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemCardChangeModelCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemCardChangeModelCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the layout's resource id. attachToRoot only has an effect when root is not null.
    return ViewDataBinding.<ItemCardChangeModelCompletedBinding>inflateInternal(inflater, R.layout.item_card_change_model_completed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCardChangeModelCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardChangeModelCompletedBinding>inflateInternal(inflater, R.layout.item_card_change_model_completed, null, false, component);
  }

  public static ItemCardChangeModelCompletedBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps an existing view of this layout, looked up by the same layout id, with no component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemCardChangeModelCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCardChangeModelCompletedBinding)bind(component, view, R.layout.item_card_change_model_completed);
  }
}
