/*
 * Declares typed handles for the activity_introduce_model_change layout, among them four nested
 * LayoutIntroduceModelChangeItemGuideContainerBinding objects, plus three bindable variables:
 * customization info, issuer info and a view model. A subclass passes the views and nested
 * bindings into the constructor and implements the three setters, while the getters here return
 * the protected fields those setters write. The static factories inflate
 * R.layout.activity_introduce_model_change or attach to a view already inflated from it.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel;

/**
 * A Data Binding bindable object used in whole introduce model change screen.
 */
public abstract class ActivityIntroduceModelChangeBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar informationToolbar;

  @NonNull
  public final AppCompatTextView informationToolbarTitle;

  @NonNull
  public final LinearLayoutCompat introduceModelChangeLayoutId;

  /**
   * The four guide containers share one binding type, so each of these fields refers to its own
   * instance, and code reaches the views inside a container through that instance.
   */
  @NonNull
  public final LayoutIntroduceModelChangeItemGuideContainerBinding layoutGooglePay;

  @NonNull
  public final LayoutIntroduceModelChangeItemGuideContainerBinding layoutId;

  @NonNull
  public final LayoutIntroduceModelChangeItemGuideContainerBinding layoutOtherApp;

  @NonNull
  public final LayoutIntroduceModelChangeItemGuideContainerBinding layoutRegister;

  /**
   * A plain LinearLayout, unlike the compat layout used for introduceModelChangeLayoutId.
   */
  @NonNull
  public final LinearLayout learnMoreTapArea;

  @NonNull
  public final AppCompatImageView pushSettingHeaderIconClose;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Null until setCustomizeInfo runs; the same holds for mIssuerInfo and mViewModel, so all three
   * getters may return null.
   */
  @Bindable
  protected CustomizeModelGetter mCustomizeInfo;

  @Bindable
  protected IssuerInfo mIssuerInfo;

  @Bindable
  protected IntroduceModelChangeViewModel mViewModel;

  /**
   * Ten handles follow the three ViewDataBinding arguments and must come in this exact order: the
   * four nested bindings share one type and the two text views another, so swapping two of the
   * same type would still compile but wire the wrong view.
   */
  protected ActivityIntroduceModelChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar informationToolbar,
      AppCompatTextView informationToolbarTitle, LinearLayoutCompat introduceModelChangeLayoutId,
      LayoutIntroduceModelChangeItemGuideContainerBinding layoutGooglePay,
      LayoutIntroduceModelChangeItemGuideContainerBinding layoutId,
      LayoutIntroduceModelChangeItemGuideContainerBinding layoutOtherApp,
      LayoutIntroduceModelChangeItemGuideContainerBinding layoutRegister, LinearLayout learnMoreTapArea,
      AppCompatImageView pushSettingHeaderIconClose, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationToolbar = informationToolbar;
    this.informationToolbarTitle = informationToolbarTitle;
    this.introduceModelChangeLayoutId = introduceModelChangeLayoutId;
    this.layoutGooglePay = layoutGooglePay;
    this.layoutId = layoutId;
    this.layoutOtherApp = layoutOtherApp;
    this.layoutRegister = layoutRegister;
    this.learnMoreTapArea = learnMoreTapArea;
    this.pushSettingHeaderIconClose = pushSettingHeaderIconClose;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Abstract, so how a new value reaches the views depends on the concrete subclass.
   */
  public abstract void setCustomizeInfo(@Nullable CustomizeModelGetter customizeInfo);

  @Nullable
  public CustomizeModelGetter getCustomizeInfo() {
    return mCustomizeInfo;
  }

  public abstract void setIssuerInfo(@Nullable IssuerInfo issuerInfo);

  @Nullable
  public IssuerInfo getIssuerInfo() {
    return mIssuerInfo;
  }

  public abstract void setViewModel(@Nullable IntroduceModelChangeViewModel viewModel);

  @Nullable
  public IntroduceModelChangeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIntroduceModelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component; with attachToRoot true the inflated layout is added to
    // root, otherwise root only supplies layout parameters.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityIntroduceModelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_introduce_model_change and returns the binding
    // object made for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityIntroduceModelChangeBinding>inflateInternal(inflater, R.layout.activity_introduce_model_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroduceModelChangeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the root comes back unattached and without parent layout parameters.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityIntroduceModelChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false, while passing the caller's
    // component through.
    return ViewDataBinding.<ActivityIntroduceModelChangeBinding>inflateInternal(inflater, R.layout.activity_introduce_model_change, null, false, component);
  }

  public static ActivityIntroduceModelChangeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityIntroduceModelChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for the view being the one made for
    // R.layout.activity_introduce_model_change.
    return (ActivityIntroduceModelChangeBinding)bind(component, view, R.layout.activity_introduce_model_change);
  }
}
