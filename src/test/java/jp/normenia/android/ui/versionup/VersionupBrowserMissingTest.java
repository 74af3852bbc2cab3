package jp.normenia.android.ui.versionup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityVersionupBinding;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/** With no browser on the device, "update" tells so (dialog b40) and its button closes the app. */
@RunWith(RobolectricTestRunner.class)
public class VersionupBrowserMissingTest {
    @Test
    public void updateWithoutBrowserShowsB40AndCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        VersionupActivity activity = Robolectric.buildActivity(VersionupActivity.class).setup().get();
        ActivityVersionupBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        binding.appVersionupButtonAny.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_b40));
        assertNotNull(dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
