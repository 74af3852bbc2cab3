package jp.normenia.android.ui.view.binding.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.Utils;

/**
 * custom view.
 */
@SuppressWarnings("squid:S1118")
public class CustomClickView {

    /** tag name. */
    private static final String TAG = "CustomClickView";

    /**
     * setting the on click event to the custom password icon.
     *
     * @param inputLayout id text input layout
     * @param transMethod change the password display format
     */
    public static void onPasswordIconClick(TextInputLayout inputLayout,
                                           CustomPasswordTransformationMethod transMethod) {
        // With no EditText in the layout this returns early: no toggle is installed and the exit
        // log is skipped.
        DcmLog.enter(TAG, "onPasswordIconClick");

        EditText editText = inputLayout.getEditText();
        if (editText == null) {
            return;
        }

        // pin text
        editText.setTransformationMethod(transMethod);

        // The field starts masked. The listener checks the current method's type instead of
        // keeping a flag, so it stays correct if other code changes the method. After each toggle
        // the cursor moves to the end.
        inputLayout.setEndIconOnClickListener(v -> {
            // Only this subclass counts as masked; a plain PasswordTransformationMethod is treated
            // as unmasked and replaced.
            if (editText.getTransformationMethod() instanceof CustomPasswordTransformationMethod) {
                // Null shows the text in plain form.
                editText.setTransformationMethod(null);
            } else {
                editText.setTransformationMethod(transMethod);
            }
            //move the cursor to the  text bottom
            editText.setSelection(editText.getText().length());
        });

        DcmLog.exit(TAG, "onPasswordIconClick");
    }

    /**
     * change the clickable button into single click.
     *
     * @param view view
     * @param clickListener click event listener
     */
    public static void onSingleClick(View view, View.OnClickListener clickListener) {
        // A click is dropped when Utils.isDoubleClicked returns true for the current time.
        // elapsedRealtime is monotonic, so wall-clock changes do not affect it.
        view.setOnClickListener(v -> {
            // double click
            if (Utils.isDoubleClicked(SystemClock.elapsedRealtime())) {
                DcmLog.d(TAG, "onClick dabble click");
                return;
            }

            clickListener.onClick(v);
        });
    }
}
