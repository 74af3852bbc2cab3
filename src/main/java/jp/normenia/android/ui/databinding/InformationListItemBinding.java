/*
 * Abstract data-binding holder for the information_list_item row layout. It keeps final references
 * to the date text, divider, tag image and title views, plus the InformationInfo and
 * InformationViewModel variables that a subclass pushes into them. Callers get an instance from
 * inflate, which builds the layout, or from bind, which wraps an already inflated view. The
 * subclass setters then store each variable and schedule a rebind.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import jp.normenia.android.domain.tiida.information.InformationInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.information.InformationViewModel;

public abstract class InformationListItemBinding extends ViewDataBinding {
  public final AppCompatTextView informationListItemDate;

  public final MaterialDivider informationListItemLine;

  public final AppCompatImageView informationListItemTagImageview;

  public final AppCompatTextView informationListItemTitle;

  /**
   * Item shown in this row; it stays null until the subclass's setInformationInfo stores it.
   */
  protected InformationInfo mInformationInfo;

  /**
   * View model that receives row clicks; it is null until setViewModel runs, and in the subclass a
   * click while it is null does nothing.
   */
  protected InformationViewModel mViewModel;

  /**
   * Keeps the views found by the subclass; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected InformationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView informationListItemDate, MaterialDivider informationListItemLine,
      AppCompatImageView informationListItemTagImageview,
      AppCompatTextView informationListItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationListItemDate = informationListItemDate;
    this.informationListItemLine = informationListItemLine;
    this.informationListItemTagImageview = informationListItemTagImageview;
    this.informationListItemTitle = informationListItemTitle;
  }

  public abstract void setInformationInfo(InformationInfo informationInfo);

  public InformationInfo getInformationInfo() {
    return mInformationInfo;
  }

  public abstract void setViewModel(InformationViewModel viewModel);

  public InformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The default component fetched here is discarded, and the four-argument overload does the
   * inflation with a null component.
   */
  public static InformationListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the root view is not attached and takes no layout params from a
   * container.
   */
  public static InformationListItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static InformationListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<InformationListItemBinding>inflateInternal(inflater, R.layout.information_list_item, root, attachToRoot, component);
  }

  @Deprecated
  public static InformationListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<InformationListItemBinding>inflateInternal(inflater, R.layout.information_list_item, null, false, component);
  }

  public static InformationListItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static InformationListItemBinding bind(View view, Object component) {
    return (InformationListItemBinding)bind(component, view, R.layout.information_list_item);
  }
}
