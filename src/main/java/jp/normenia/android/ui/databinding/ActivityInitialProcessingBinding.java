/*
 * Declares the typed view handles and two bindable variables for the activity_initial_processing
 * layout, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. A subclass passes the four child views into the constructor and implements
 * both setters, while the getters here return the protected fields those setters write. Every
 * factory resolves to R.layout.activity_initial_processing and returns the binding object the Data
 * Binding library creates for it, cast to this type.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel;

/**
 * A Data Binding bindable object used in whole initial processing screen.
 */
public abstract class ActivityInitialProcessingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView initialProcessingText;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * Protected so the concrete subclass can write it directly; null until setCustomizeInfo runs, so
   * getCustomizeInfo may return null.
   */
  @Bindable
  protected CustomizeModelGetter mCustomizeInfo;

  @Bindable
  protected InitialProcessingViewModel mViewModel;

  /**
   * Only subclasses call this, passing each child view already cast to its widget type; the fields
   * are final and marked non-null, so each view must be supplied here.
   */
  protected ActivityInitialProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView initialProcessingText, AppCompatImageView loadingImage,
      AppCompatTextView loadingText, AppCompatImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initialProcessingText = initialProcessingText;
    this.loadingImage = loadingImage;
    this.loadingText = loadingText;
    this.logoImage = logoImage;
  }

  public abstract void setCustomizeInfo(@Nullable CustomizeModelGetter customizeInfo);

  @Nullable
  public CustomizeModelGetter getCustomizeInfo() {
    return mCustomizeInfo;
  }

  public abstract void setViewModel(@Nullable InitialProcessingViewModel viewModel);

  @Nullable
  public InitialProcessingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInitialProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component; with attachToRoot true the inflated layout is added to
    // root, otherwise root only supplies layout parameters.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityInitialProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and hands back the binding object made for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityInitialProcessingBinding>inflateInternal(inflater, R.layout.activity_initial_processing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInitialProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the root view comes back unattached and without parent layout
    // parameters.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityInitialProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInitialProcessingBinding>inflateInternal(inflater, R.layout.activity_initial_processing, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityInitialProcessingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityInitialProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view being the one made for
    // R.layout.activity_initial_processing.
    return (ActivityInitialProcessingBinding)bind(component, view, R.layout.activity_initial_processing);
  }
}
