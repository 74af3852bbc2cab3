/*
 * Builds SystemErrorActivity with no intent and idles the main looper so its dialog is shown. It
 * then finds the dialog by the tag DialogBuilder derives from R.id.dialog_dig037, clicks its
 * positive button and checks that the activity is finishing. Host.endProcess runs afterwards.
 */
package jp.normenia.android.ui.systemerror;

import org.junit.After;
import host.Host;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/** After a crash the error screen shows dialog dig037, and any button closes the app. */
@RunWith(RobolectricTestRunner.class)
public class SystemErrorActivityTest {
    @Test
    public void errorDialogButtonClosesTheApp() {
        SystemErrorActivity activity = Robolectric.buildActivity(SystemErrorActivity.class).setup().get();
        // Commits the dialog fragment's transaction so the tag lookup below can find it.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_dig037));
        // Fails with a clear assertion, rather than a NullPointerException in the cast chain, when
        // no dialog was added.
        assertNotNull(dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
