/*
 * Declares the information screen's binding: nine views held as public final fields and a nullable
 * InformationViewModel. A subclass supplies setViewModel and pulls the views from the inflated
 * layout. Static inflate and bind methods build it from activity_information, either by inflating
 * fresh or by wrapping an existing view.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.information.InformationViewModel;

@SuppressWarnings("ALL")
public abstract class ActivityInformationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat informationAppLayoutId;

  @NonNull
  public final AppCompatTextView informationHeaderTitle;

  @NonNull
  public final MaterialButton informationReloadLayoutButton;

  @NonNull
  public final AppCompatTextView informationReloadLayoutText;

  @NonNull
  public final AppCompatImageView informationToolBarSettingIcon;

  @NonNull
  public final Toolbar informationToolbar;

  @NonNull
  public final AppCompatImageView noInformationImageview;

  @NonNull
  public final AppCompatTextView noInformationTextview;

  @NonNull
  public final RecyclerView rvInformationListContent;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. Click handlers read it
   * when a click happens.
   */
  protected InformationViewModel mViewModel;

  /**
   * The subclass passes the views in this parameter order from its bindings array. A mismatch
   * would put the wrong view in a field or fail the casts there.
   */
  protected ActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat informationAppLayoutId, AppCompatTextView informationHeaderTitle,
      MaterialButton informationReloadLayoutButton, AppCompatTextView informationReloadLayoutText,
      AppCompatImageView informationToolBarSettingIcon, Toolbar informationToolbar,
      AppCompatImageView noInformationImageview, AppCompatTextView noInformationTextview,
      RecyclerView rvInformationListContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationAppLayoutId = informationAppLayoutId;
    this.informationHeaderTitle = informationHeaderTitle;
    this.informationReloadLayoutButton = informationReloadLayoutButton;
    this.informationReloadLayoutText = informationReloadLayoutText;
    this.informationToolBarSettingIcon = informationToolBarSettingIcon;
    this.informationToolbar = informationToolbar;
    this.noInformationImageview = noInformationImageview;
    this.noInformationTextview = noInformationTextview;
    this.rvInformationListContent = rvInformationListContent;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable InformationViewModel viewModel);

  @Nullable
  public InformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate; the component is forwarded as null.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_information through the shared binding inflater, using the given
    // component.
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, jp.normenia.android.ui.R.layout.activity_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, jp.normenia.android.ui.R.layout.activity_information, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_information; the component is forwarded as null.
   */
  public static ActivityInformationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really came from activity_information.
    return (ActivityInformationBinding)bind(component, view, jp.normenia.android.ui.R.layout.activity_information);
  }
}
