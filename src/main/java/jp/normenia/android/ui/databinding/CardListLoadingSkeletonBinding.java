/*
 * Declares the views of one skeleton row (an end arrow, plus card placeholders for button, image,
 * label, tag and title) and two bindable ints for its color and visibility. The setters are
 * abstract; getters return the last stored values. Every inflate overload ends in inflateInternal
 * with card_list_loading_skeleton, and the overloads without a component pass DataBindingUtil's
 * default component.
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

import com.google.android.material.card.MaterialCardView;

import jp.normenia.android.ui.R;

public abstract class CardListLoadingSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowEnd;

  @NonNull
  public final MaterialCardView skeletonButton;

  @NonNull
  public final MaterialCardView skeletonImage;

  @NonNull
  public final MaterialCardView skeletonLabel;

  @NonNull
  public final MaterialCardView skeletonTag;

  @NonNull
  public final MaterialCardView skeletonTitle;

  /**
   * The getter returns 0 until setColorSkeleton stores a value.
   */
  @Bindable
  protected int mColorSkeleton;

  /**
   * The getter returns 0 until setVisibilitySkeleton stores a value.
   */
  @Bindable
  protected int mVisibilitySkeleton;

  protected CardListLoadingSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrowEnd, MaterialCardView skeletonButton,
      MaterialCardView skeletonImage, MaterialCardView skeletonLabel, MaterialCardView skeletonTag,
      MaterialCardView skeletonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowEnd = arrowEnd;
    this.skeletonButton = skeletonButton;
    this.skeletonImage = skeletonImage;
    this.skeletonLabel = skeletonLabel;
    this.skeletonTag = skeletonTag;
    this.skeletonTitle = skeletonTitle;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the value for
   * getColorSkeleton.
   */
  public abstract void setColorSkeleton(int colorSkeleton);

  public int getColorSkeleton() {
    return mColorSkeleton;
  }

  public abstract void setVisibilitySkeleton(int visibilitySkeleton);

  public int getVisibilitySkeleton() {
    return mVisibilitySkeleton;
  }

  @NonNull
  public static CardListLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardListLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardListLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardListLoadingSkeletonBinding>inflateInternal(inflater, R.layout.card_list_loading_skeleton, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardListLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching to one.
    return ViewDataBinding.<CardListLoadingSkeletonBinding>inflateInternal(inflater, R.layout.card_list_loading_skeleton, null, false, component);
  }

  @NonNull
  public static CardListLoadingSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardListLoadingSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from card_list_loading_skeleton.
    return (CardListLoadingSkeletonBinding) bind(component, view, R.layout.card_list_loading_skeleton);
  }
}
