/*
 * Calls the binding adapters directly on views built in a themed context. Three behaviours are
 * checked: the date text for a readable and an unreadable input, the mask toggled by the end icon
 * of a TextInputLayout, and the tap guard under a clock moved by ShadowSystemClock.
 */
package jp.normenia.android.ui.view.binding.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import jp.normenia.android.R;

/**
 * The binding adapters that the bindings call: date text from the app's date pattern, the
 * password eye of the input fields, and the single-tap guard of the buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingAdapterTest {

    /**
     * The Material text field checks its theme when it is built, so views here use the app's
     * iD_Theme rather than the bare application.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.iD_Theme);

    @Test
    public void campaignEndDateIsShownInTheResourcePatternAndClearedWhenItCannotBeRead() {
        TextView view = new TextView(context);
        // "20240315" becomes "2024/03/15"; text that is not a date empties the view instead of
        // leaving the old text.
        ChangeFormatAdapter.onConvertDate(view, "20240315");
        assertEquals("2024/03/15", view.getText().toString());

        ChangeFormatAdapter.onConvertDate(view, "no date");
        assertEquals("", view.getText().toString());
    }

    @Test
    public void passwordEyeTogglesMaskingAndLeavesAFieldWithoutEditTextAlone() {
        TextInputLayout layout = new TextInputLayout(context);
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        CustomPasswordTransformationMethod mask = new CustomPasswordTransformationMethod();
        // First call with no EditText in the layout: it has to return without error, and nothing
        // is set.
        CustomClickView.onPasswordIconClick(layout, mask);

        TextInputEditText edit = new TextInputEditText(layout.getContext());
        layout.addView(edit);
        // With an EditText present, the call installs the mask on it and wires the end icon.
        CustomClickView.onPasswordIconClick(layout, mask);
        edit.setText("1234");
        assertTrue(edit.getTransformationMethod() instanceof CustomPasswordTransformationMethod);
        // Each of the four characters becomes U+25CF, so the length stays 4.
        CharSequence shown = mask.getTransformation(edit.getText(), edit);
        assertEquals(4, shown.length());
        assertEquals('\u25CF', shown.charAt(3));

        View eye = layout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        // The first tap removes the mask and keeps the cursor at the end (4 for "1234"); the
        // second tap puts the mask back.
        eye.performClick();
        assertNull(edit.getTransformationMethod());
        assertEquals(4, edit.getSelectionEnd());
        eye.performClick();
        assertTrue(edit.getTransformationMethod() instanceof CustomPasswordTransformationMethod);
    }

    @Test
    public void aSecondTapWithinHalfASecondIsDropped() {
        // A one-element array lets the lambda count taps.
        int[] taps = new int[1];
        View button = new View(context);
        CustomClickView.onSingleClick(button, v -> taps[0]++);

        // The clock moves one second first. The two clicks that follow happen at the same instant,
        // so the second falls within half a second of the first and is dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        button.performClick();
        button.performClick();
        assertEquals(1, taps[0]);

        // 600 ms later the gap exceeds half a second, so the third click counts.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        button.performClick();
        assertEquals(2, taps[0]);
    }
}
