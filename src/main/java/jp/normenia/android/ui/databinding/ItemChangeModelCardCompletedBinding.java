/*
 * Declares the typed binding for the item_change_model_card_completed layout. It exposes the image
 * view and two bindable variables: card info of type DalteTecInfo and a CustomizeModelGetter. The
 * getters return whatever was last stored. The setters are abstract so the subclass can mark the
 * matching dirty bit and request a rebind. The static inflate and bind methods resolve the layout
 * by resource id through ViewDataBinding, with or without a parent and an attach flag.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;

public abstract class ItemChangeModelCardCompletedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cardImage;

  @Bindable
  protected DalteTecInfo mCardInfo;

  /**
   * Supplies the card image and the fallback message. When it is null, the subclass binds no image
   * and no fallback message.
   */
  @Bindable
  protected CustomizeModelGetter mCustomizeModelGetter;

  protected ItemChangeModelCardCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView cardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
  }

  public abstract void setCardInfo(@Nullable DalteTecInfo cardInfo);

  @Nullable
  public DalteTecInfo getCardInfo() {
    return mCardInfo;
  }

  public abstract void setCustomizeModelGetter(
      @Nullable CustomizeModelGetter customizeModelGetter);

  @Nullable
  public CustomizeModelGetter getCustomizeModelGetter() {
    return mCustomizeModelGetter;
  }

  @NonNull
  public static ItemChangeModelCardCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the two-argument overload, so the layout is inflated with no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemChangeModelCardCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemChangeModelCardCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the layout's resource id. attachToRoot only has an effect when root is not null.
    return ViewDataBinding.<ItemChangeModelCardCompletedBinding>inflateInternal(inflater, R.layout.item_change_model_card_completed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChangeModelCardCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChangeModelCardCompletedBinding>inflateInternal(inflater, R.layout.item_change_model_card_completed, null, false, component);
  }

  public static ItemChangeModelCardCompletedBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemChangeModelCardCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_change_model_card_completed,
    // since the lookup uses that layout id.
    return (ItemChangeModelCardCompletedBinding)bind(component, view, R.layout.item_change_model_card_completed);
  }
}
