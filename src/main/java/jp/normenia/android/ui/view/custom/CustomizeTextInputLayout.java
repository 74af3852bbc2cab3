/*
 * Extends TextInputLayout to pad its edit text evenly, turn off autofill, and show errors in its
 * own inflated text view. onFinishInflate adds that view only when the built-in error display is
 * off. setError then recolors the box stroke, box background and text, and writes the message
 * there without calling the parent's setError.
 */
package jp.normenia.android.ui.view.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import jp.normenia.android.ui.R;

/**
 * Customize the text input layout.
 */
public class CustomizeTextInputLayout extends TextInputLayout {
    /** error text view. */
    private AppCompatTextView mErrorView;

    /**
     * constructor.
     * @param context context
     */
    public CustomizeTextInputLayout(Context context) {
        super(context);
    }

    /**
     * constructor.
     * @param context context
     * @param attrs attribute set
     */
    public CustomizeTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * constructor.
     * @param context context
     * @param attrs attribute set
     * @param defStyleAttr def style attribute
     */
    public CustomizeTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * get the text input layout padding.
     * @return padding int
     */
    private int getInputEditTextPaddingPixels() {
        // getDimension returns pixels as a float, and the cast truncates, so 12.75 becomes 12.
        return (int) getResources().getDimension(R.dimen.text_input_layout_padding);
    }

    /**
     * inflate the layout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // A layout with no EditText child skips the padding and autofill steps.
        if (getEditText() != null) {
            int padding = getInputEditTextPaddingPixels();
            getEditText().setPadding(padding, padding, padding, padding);

            //Disable autofill for the edit text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // setImportantForAutofill only exists from API 26, hence the version guard.
                getEditText().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        }

        // The null check keeps a second call from adding a duplicate error view; if error display
        // is enabled, no view is added and setError only changes text color.
        if (!isErrorEnabled() && mErrorView == null) {
            // Inflating with this as root but without attaching gives the view layout params from
            // this layout before addView attaches it.
            mErrorView = (AppCompatTextView)LayoutInflater.from(getContext()).inflate(
                    jp.normenia.android.ui.R.layout.custom_text_input_layout_error,
                    this,
                    false);
            addView(mErrorView);
        }
    }

    /**
     * set the error text.
     * @param errorText error text
     */
    @Override
    public void setError(CharSequence errorText) {
        // With no custom error view, box colors and message are left unchanged.
        if (mErrorView != null) {
            ColorStateList colorStateList = ContextCompat
                    .getColorStateList(getContext(), R.color.text_input_layout_box_selector);
            int colorResId = R.color.text_input_layout_box_background_color;

            // A null or empty message counts as no error and restores the normal colors.
            if (!TextUtils.isEmpty(errorText)) {
                colorStateList = ContextCompat
                        .getColorStateList(getContext(), R.color.text_input_layout_box_selector_error);
                colorResId = R.color.text_input_layout_box_background_error_color;
            }
            // A missing color state list leaves the previous stroke colors in place.
            if (colorStateList != null) {
                setBoxStrokeColorStateList(colorStateList);
            }
            setBoxBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
            mErrorView.setText(errorText);
        }

        if (getEditText() != null) {
            int colorResId = R.color.text_input_layout_text_color;

            // Uses the same empty-or-null rule, so text color and box colors always switch
            // together.
            if (!TextUtils.isEmpty(errorText)) {
                colorResId = R.color.text_input_layout_error_text_color;
            }
            getEditText().setTextColor(ContextCompat.getColor(getContext(), colorResId));
        }
    }
}
