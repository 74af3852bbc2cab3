package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for layout_introduce_model_change_item_guide_container: one guide item of the
 * model-change introduction, a title over a content text.
 */
public abstract class LayoutIntroduceModelChangeItemGuideContainerBinding extends ViewDataBinding {
  /**
   * The activity highlights a part of this text after the bindings have run.
   */
  @NonNull
  public final AppCompatTextView textViewContent;
  @Bindable
  protected String mTitle;
  @Bindable
  protected String mContent;

  protected LayoutIntroduceModelChangeItemGuideContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView textViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewContent = textViewContent;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setContent(@Nullable String content);
}
