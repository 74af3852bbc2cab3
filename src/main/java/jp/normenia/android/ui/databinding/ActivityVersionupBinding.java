/*
 * Gives typed, non-null access to the sixteen views of the version-up screen and holds the view
 * model the screen binds to. A concrete subclass does the binding work: it implements
 * setViewModel, fills mViewModel and decides what the views show. Every static inflate and bind
 * overload ends in one of two ViewDataBinding helpers with the same layout id. Inflating fresh
 * views and wrapping an existing hierarchy therefore both yield an instance of this type. The
 * overloads without a component argument pass null for it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.versionup.VersionupViewModel;

public abstract class ActivityVersionupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton appVersionupAfterUpdateButton;

  @NonNull
  public final MaterialButton appVersionupButtonAny;

  @NonNull
  public final MaterialButton appVersionupButtonForce;

  @NonNull
  public final ConstraintLayout appVersionupConstraintLayout;

  @NonNull
  public final AppCompatTextView appVersionupDetailText;

  @NonNull
  public final View appVersionupDetailTextTapArea;

  @NonNull
  public final AppCompatImageView appVersionupImvLogo;

  @NonNull
  public final AppCompatTextView appVersionupIntroductionArea;

  @NonNull
  public final AppCompatTextView appVersionupNoticeText;

  @NonNull
  public final ScrollView appVersionupScrollview;

  @NonNull
  public final MaterialButton appVersionupStopDetailButton;

  @NonNull
  public final AppCompatTextView appVersionupStopUpdateNoticeText;

  /**
   * The four Group fields each govern a set of views together; the subclass passes each one a flag
   * derived from the update type in the view model.
   */
  @NonNull
  public final Group forceUpdateButtonGroup;

  @NonNull
  public final Group notSupportGroup;

  @NonNull
  public final Group softUpdateButtonGroup;

  @NonNull
  public final Group updateGroup;

  /**
   * Null until setViewModel runs; the subclass reads it both while binding and when a click
   * arrives, and getViewModel returns it as is.
   */
  protected VersionupViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable values the binding can
   * track; the view arguments must keep this exact order, since each is stored in the field of the
   * same name.
   */
  protected ActivityVersionupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton appVersionupAfterUpdateButton, MaterialButton appVersionupButtonAny,
      MaterialButton appVersionupButtonForce, ConstraintLayout appVersionupConstraintLayout,
      AppCompatTextView appVersionupDetailText, View appVersionupDetailTextTapArea,
      AppCompatImageView appVersionupImvLogo, AppCompatTextView appVersionupIntroductionArea,
      AppCompatTextView appVersionupNoticeText, ScrollView appVersionupScrollview,
      MaterialButton appVersionupStopDetailButton,
      AppCompatTextView appVersionupStopUpdateNoticeText, Group forceUpdateButtonGroup,
      Group notSupportGroup, Group softUpdateButtonGroup, Group updateGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionupAfterUpdateButton = appVersionupAfterUpdateButton;
    this.appVersionupButtonAny = appVersionupButtonAny;
    this.appVersionupButtonForce = appVersionupButtonForce;
    this.appVersionupConstraintLayout = appVersionupConstraintLayout;
    this.appVersionupDetailText = appVersionupDetailText;
    this.appVersionupDetailTextTapArea = appVersionupDetailTextTapArea;
    this.appVersionupImvLogo = appVersionupImvLogo;
    this.appVersionupIntroductionArea = appVersionupIntroductionArea;
    this.appVersionupNoticeText = appVersionupNoticeText;
    this.appVersionupScrollview = appVersionupScrollview;
    this.appVersionupStopDetailButton = appVersionupStopDetailButton;
    this.appVersionupStopUpdateNoticeText = appVersionupStopUpdateNoticeText;
    this.forceUpdateButtonGroup = forceUpdateButtonGroup;
    this.notSupportGroup = notSupportGroup;
    this.softUpdateButtonGroup = softUpdateButtonGroup;
    this.updateGroup = updateGroup;
  }

  /**
   * Implementations store the model in mViewModel, mark it dirty and request a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable VersionupViewModel viewModel);

  @Nullable
  public VersionupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVersionupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component so the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityVersionupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is to this abstract type; the object returned is whichever subclass the data
    // binding library pairs with this layout.
    return ViewDataBinding.<ActivityVersionupBinding>inflateInternal(inflater, R.layout.activity_versionup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVersionupBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with no parent, so the views are not attached and get no layout parameters from a
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityVersionupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same result as the three-argument path with root null and attachToRoot false.
    return ViewDataBinding.<ActivityVersionupBinding>inflateInternal(inflater, R.layout.activity_versionup, null, false, component);
  }

  @NonNull
  public static ActivityVersionupBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ActivityVersionupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the component first and the layout id last; its result is cast to this
    // type.
    return (ActivityVersionupBinding)bind(component, view, R.layout.activity_versionup);
  }
}
