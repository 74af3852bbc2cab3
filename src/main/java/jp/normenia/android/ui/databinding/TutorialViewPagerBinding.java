/*
 * Declares the root, image and text views of one tutorial pager page and two variables: an int for
 * the image and a String for the text. The subclass stores values through setTutorialImage and
 * setTutorialText and applies them to the views when bindings run. The getters return the last
 * stored values, which start as 0 and null. The static factories inflate or bind
 * R.layout.tutorial_view_pager, and each short overload forwards to its deprecated counterpart
 * with a null component.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;

public abstract class TutorialViewPagerBinding extends ViewDataBinding {


    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tutorialImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tutorialText;
    // variables
    protected int mTutorialImage;
    @Nullable
    protected String mTutorialText;


    protected TutorialViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootView
        , androidx.appcompat.widget.AppCompatImageView tutorialImage
        , androidx.appcompat.widget.AppCompatTextView tutorialText
        ) {
        // The local field count passed by TutorialViewPagerBindingImpl is 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.tutorialImage = tutorialImage;
        this.tutorialText = tutorialText;
    }
    /**
     * Takes a primitive int, so no null can be stored here.
     */
    public abstract void setTutorialImage(int TutorialImage);
    public int getTutorialImage() {
        return mTutorialImage;
    }
    public abstract void setTutorialText(@Nullable String TutorialText);
    @Nullable
    public String getTutorialText() {
        return mTutorialText;
    }

    @NonNull
    public static TutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned component is discarded, and null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static TutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type; with attachToRoot false, root only supplies layout
        // parameters.
        return (TutorialViewPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_view_pager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static TutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is used, so the page root gets no container layout parameters.
        return (TutorialViewPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_view_pager, null, false, bindingComponent);
    }
    @NonNull
    public static TutorialViewPagerBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static TutorialViewPagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view has to be the root of a tutorial_view_pager layout for the cast to hold.
        return (TutorialViewPagerBinding)bind(bindingComponent, view, R.layout.tutorial_view_pager);
    }
}
