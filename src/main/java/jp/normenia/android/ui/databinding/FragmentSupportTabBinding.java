/*
 * Declares the typed view holder for R.layout.fragment_support_tab: one final field per view that
 * has an id, plus a bindable SupportTabViewModel slot. Callers get an instance from the static
 * inflate overloads, which build the view tree, or from the bind overloads, which wrap a tree that
 * is already inflated. Both paths hand the layout id to ViewDataBinding, which returns the
 * concrete subclass that does the rebinding. The model is written only through the abstract
 * setViewModel, so the subclass can schedule a rebind, and getViewModel just reads the stored
 * field.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.support.SupportTabViewModel;

public abstract class FragmentSupportTabBinding extends ViewDataBinding {
  /**
   * Views like this one have an id but no binding expression. They are assigned once in the
   * constructor, and executeBindings never touches them. Only the root and the nine views whose
   * tags the subclass clears get click or visibility bindings.
   */
  @NonNull
  public final AppCompatImageView startGuidIcon;

  @NonNull
  public final AppCompatImageView supportFaqListIconFirst;

  @NonNull
  public final AppCompatTextView supportHeaderTitle;

  @NonNull
  public final AppCompatImageView supportQuestionAboutPayIconFourth;

  @NonNull
  public final AppCompatImageView supportQuestionAboutUseIconSecond;

  @NonNull
  public final AppCompatImageView supportQuestionOthersIconFifth;

  /**
   * Clickable: the subclass routes single clicks on this view to
   * SupportTabViewModel.onClickAboutApplication.
   */
  @NonNull
  public final AppCompatTextView supportTabApplicationInfo;

  @NonNull
  public final ScrollView supportTabScrollView;

  /**
   * Clicks call onClickTestRecovery. On every rebind that covers the model, the result of
   * showTestButtonOrNot() is passed to ChangeVisibility.changeVisibility for this view.
   */
  @NonNull
  public final AppCompatTextView supportTabTestButton;

  /**
   * Clicks call onClickPushSetting. The result of isDeviceSupportGCM() goes to
   * ChangeVisibility.changeVisibility for this view, so a null view model passes false.
   */
  @NonNull
  public final AppCompatImageView supportToolBarSettingIcon;

  @NonNull
  public final Toolbar supportToolbar;

  @NonNull
  public final AppCompatTextView textFaqTitle;

  @NonNull
  public final AppCompatTextView textOtherTitle;

  @NonNull
  public final AppCompatTextView textQuestionAboutFunction;

  @NonNull
  public final AppCompatImageView textQuestionAboutFunctionIconThird;

  @NonNull
  public final AppCompatTextView textQuestionAboutGooglePay;

  @NonNull
  public final AppCompatTextView textQuestionAboutUse;

  @NonNull
  public final AppCompatTextView textQuestionApplication;

  @NonNull
  public final AppCompatTextView textQuestionOthers;

  @NonNull
  public final AppCompatTextView textStartGuide;

  @NonNull
  public final AppCompatTextView textTutorialTitle;

  /**
   * The touchArea views are click targets only. Each one is wired through
   * CustomClickView.onSingleClick to one view model handler; this one calls onClickAboutFunction.
   */
  @NonNull
  public final View touchAreaQuestionAboutFunction;

  @NonNull
  public final View touchAreaQuestionAboutUse;

  /**
   * Clicks here call onClickAboutGooglePay.
   */
  @NonNull
  public final View touchAreaQuestionAboutWallet;

  /**
   * Clicks here call onClickWhatId.
   */
  @NonNull
  public final View touchAreaQuestionApplication;

  @NonNull
  public final View touchAreaQuestionOthers;

  @NonNull
  public final View touchAreaStartGuide;

  @NonNull
  public final MaterialDivider viewBottomLine;

  @NonNull
  public final MaterialDivider viewTopLine;

  /**
   * Write this only through setViewModel. That method also sets the dirty bit and requests a
   * rebind, and assigning the field directly would leave visibility stale. Null is allowed, and it
   * turns every click callback into a no-op.
   */
  @Bindable
  protected SupportTabViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The view arguments must follow the subclass's casts from its bindings array one for
   * one, or fields end up holding the wrong view or the cast fails.
   */
  protected FragmentSupportTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView startGuidIcon, AppCompatImageView supportFaqListIconFirst,
      AppCompatTextView supportHeaderTitle, AppCompatImageView supportQuestionAboutPayIconFourth,
      AppCompatImageView supportQuestionAboutUseIconSecond,
      AppCompatImageView supportQuestionOthersIconFifth, AppCompatTextView supportTabApplicationInfo,
      ScrollView supportTabScrollView, AppCompatTextView supportTabTestButton,
      AppCompatImageView supportToolBarSettingIcon, Toolbar supportToolbar,
      AppCompatTextView textFaqTitle, AppCompatTextView textOtherTitle,
      AppCompatTextView textQuestionAboutFunction,
      AppCompatImageView textQuestionAboutFunctionIconThird,
      AppCompatTextView textQuestionAboutGooglePay, AppCompatTextView textQuestionAboutUse,
      AppCompatTextView textQuestionApplication, AppCompatTextView textQuestionOthers,
      AppCompatTextView textStartGuide, AppCompatTextView textTutorialTitle,
      View touchAreaQuestionAboutFunction, View touchAreaQuestionAboutUse,
      View touchAreaQuestionAboutWallet, View touchAreaQuestionApplication,
      View touchAreaQuestionOthers, View touchAreaStartGuide, MaterialDivider viewBottomLine,
      MaterialDivider viewTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuidIcon = startGuidIcon;
    this.supportFaqListIconFirst = supportFaqListIconFirst;
    this.supportHeaderTitle = supportHeaderTitle;
    this.supportQuestionAboutPayIconFourth = supportQuestionAboutPayIconFourth;
    this.supportQuestionAboutUseIconSecond = supportQuestionAboutUseIconSecond;
    this.supportQuestionOthersIconFifth = supportQuestionOthersIconFifth;
    this.supportTabApplicationInfo = supportTabApplicationInfo;
    this.supportTabScrollView = supportTabScrollView;
    this.supportTabTestButton = supportTabTestButton;
    this.supportToolBarSettingIcon = supportToolBarSettingIcon;
    this.supportToolbar = supportToolbar;
    this.textFaqTitle = textFaqTitle;
    this.textOtherTitle = textOtherTitle;
    this.textQuestionAboutFunction = textQuestionAboutFunction;
    this.textQuestionAboutFunctionIconThird = textQuestionAboutFunctionIconThird;
    this.textQuestionAboutGooglePay = textQuestionAboutGooglePay;
    this.textQuestionAboutUse = textQuestionAboutUse;
    this.textQuestionApplication = textQuestionApplication;
    this.textQuestionOthers = textQuestionOthers;
    this.textStartGuide = textStartGuide;
    this.textTutorialTitle = textTutorialTitle;
    this.touchAreaQuestionAboutFunction = touchAreaQuestionAboutFunction;
    this.touchAreaQuestionAboutUse = touchAreaQuestionAboutUse;
    this.touchAreaQuestionAboutWallet = touchAreaQuestionAboutWallet;
    this.touchAreaQuestionApplication = touchAreaQuestionApplication;
    this.touchAreaQuestionOthers = touchAreaQuestionOthers;
    this.touchAreaStartGuide = touchAreaStartGuide;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
  }

  /**
   * Implemented by the subclass, which stores the model, sets dirty bit 0x1, notifies BR.viewModel
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SupportTabViewModel viewModel);

  @Nullable
  public SupportTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSupportTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The return value is discarded, and the component passed on is null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSupportTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, as in LayoutInflater.
    return ViewDataBinding.<FragmentSupportTabBinding>inflateInternal(inflater, R.layout.fragment_support_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportTabBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The only two-argument overload takes an Object component, so this passes a null component
    // and no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSupportTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportTabBinding>inflateInternal(inflater, R.layout.fragment_support_tab, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one. The view must come from
   * fragment_support_tab, because that layout id is what gets passed on.
   */
  public static FragmentSupportTabBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSupportTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so it is narrowed here to this type.
    return (FragmentSupportTabBinding)bind(component, view, R.layout.fragment_support_tab);
  }
}
