/*
 * Declares typed handles for the five views of the activity_intro layout plus two bindable
 * variables, a tutorial flag and an IntroViewModel, and static factories that inflate the layout
 * or attach to a view already inflated from it. A subclass passes the views into the constructor
 * and implements both setters; the getters here return the protected fields those setters write.
 * Every factory resolves to R.layout.activity_intro.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.intro.IntroViewModel;

/**
 * A Data Binding bindable object used in whole intro screen.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appContractLink;

  @NonNull
  public final LinearLayoutCompat bottomArea;

  @NonNull
  public final MaterialButton buttonAgree;

  @NonNull
  public final ConstraintLayout introLayoutId;

  @NonNull
  public final View line;

  /**
   * A primitive, so it is false until setIsTutorial runs and getIsTutorial never returns null.
   */
  @Bindable
  protected boolean mIsTutorial;

  /**
   * Null until setViewModel runs, so getViewModel may return null.
   */
  @Bindable
  protected IntroViewModel mViewModel;

  /**
   * In the concrete binding the root view is passed both as _root and as introLayoutId, so those
   * two refer to the same view.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appContractLink, LinearLayoutCompat bottomArea, MaterialButton buttonAgree,
      ConstraintLayout introLayoutId, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appContractLink = appContractLink;
    this.bottomArea = bottomArea;
    this.buttonAgree = buttonAgree;
    this.introLayoutId = introLayoutId;
    this.line = line;
  }

  public abstract void setIsTutorial(boolean isTutorial);

  public boolean getIsTutorial() {
    return mIsTutorial;
  }

  public abstract void setViewModel(@Nullable IntroViewModel viewModel);

  @Nullable
  public IntroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component; with attachToRoot true the inflated layout is added to
    // root, otherwise root only supplies layout parameters.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_intro and returns the binding object made for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the root comes back unattached and without parent layout parameters.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_intro instead of inflating a new one.
   */
  public static ActivityIntroBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view being the one made for
    // R.layout.activity_intro.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
