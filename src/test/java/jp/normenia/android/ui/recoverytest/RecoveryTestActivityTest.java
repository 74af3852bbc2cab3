/*
 * Tests the recovery test screen by finding its fields and buttons by type and label, then reading
 * back what SharedPreferencesWrapper holds. The mini recovery save stores the typed slot, the
 * typed pre-main slot and the spinner position; a preset recovery kind of 14 survives a save of
 * the new recovery info; and an empty pre-main slot leaves the typed slot number unsaved.
 */
package jp.normenia.android.ui.recoverytest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.ui.R;

/** The recovery test screen stores the recovery info typed into its form. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryTestActivityTest {
    /**
     * Walks the tree depth first, parent before children, so index 0 is the first match in layout
     * order; it fills and returns out.
     */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * Clicks every button whose text equals label, or none if none matches, then idles so the save
     * has run before anything is read back.
     */
    private static void press(View form, String label) {
        for (Button button : all(form, Button.class, new ArrayList<>())) {
            if (label.contentEquals(button.getText())) {
                button.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void miniRecoveryInfoIsStored() {
        RecoveryTestActivity activity = Robolectric.buildActivity(RecoveryTestActivity.class).setup().get();
        View form = activity.findViewById(R.id.activity_test_recovery_layout_id);
        List<EditText> edits = all(form, EditText.class, new ArrayList<>());
        // The first field becomes slotNumber, kept as the string "3"; the second becomes
        // preMainSlot, read back as the int 2; spinner position 6 is read back as recoveryFlg 6.
        edits.get(0).setText("3");
        edits.get(1).setText("2");
        all(form, Spinner.class, new ArrayList<>()).get(0).setSelection(6);
        press(form, "miniリカバリ情報設定変更");

        VariousAppData.MiniRecoveryInfo stored = SharedPreferencesWrapper_Factory.newInstance(activity).getMiniRecoveryInfo();
        assertEquals("3", stored.slotNumber);
        assertEquals(6, stored.recoveryFlg);
        assertEquals(2, stored.preMainSlot);
    }

    @Test
    public void storedRecoveryKindFourteenIsKeptOnSave() {
        VariousAppData.MfiRecoveryInfo deactivating = new VariousAppData.MfiRecoveryInfo();
        deactivating.recoveryKind = 14;
        // Stored before the screen opens, so the screen starts from kind 14.
        SharedPreferencesWrapper_Factory.newInstance(RuntimeEnvironment.getApplication()).setMfiRecoveryInfo(deactivating);
        RecoveryTestActivity activity = Robolectric.buildActivity(RecoveryTestActivity.class).setup().get();
        press(activity.findViewById(R.id.activity_test_recovery_layout_id), "新リカバリ情報 設定更新");

        assertEquals(14, SharedPreferencesWrapper_Factory.newInstance(activity).getMfiRecoveryInfo().recoveryKind);
    }

    @Test
    public void emptyPreMainSlotStoresNothing() {
        RecoveryTestActivity activity = Robolectric.buildActivity(RecoveryTestActivity.class).setup().get();
        View form = activity.findViewById(R.id.activity_test_recovery_layout_id);
        List<EditText> edits = all(form, EditText.class, new ArrayList<>());
        edits.get(0).setText("3");
        edits.get(1).setText("");
        press(form, "miniリカバリ情報設定変更");

        // With the second field empty, slotNumber reads back as "0", not the typed "3".
        assertEquals("0", SharedPreferencesWrapper_Factory.newInstance(activity).getMiniRecoveryInfo().slotNumber);
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
