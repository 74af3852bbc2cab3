/*
 * Calls IdMemberActivity's injected mResultErrorHandler directly with a ProcessingResult code and
 * a callback that ignores every event. Each test then finds the dialog the handler added to the
 * activity's fragment manager and clicks a button on it. Code 105 must give a dialog whose
 * positive button opens device settings, finishes the activity and kills the process. Code 901
 * must give the wifi confirmation dialog leading to wifi settings, and code 201 the telephone
 * dialog leading to a dial intent. Host.endProcess runs after each test.
 */
package jp.normenia.android.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import app.processing.ProcessingResult;
import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.databinding.DialogConfirmationWifiBinding;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogFragment;

/** The error handler injected into a screen maps a result code to its dialog and routes the dialog's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ResultErrorHandlerTest {
    /**
     * Every callback is empty, so the tests judge the handler only by started intents, finishing
     * and the process kill.
     */
    private static final ResultErrorHandlerCallback NONE = new ResultErrorHandlerCallback() {
        @Override public void onWifiConfirmationButtonClicked(WifiConfirmationDialogButtonEvent.ButtonType button) { }
        @Override public void onRetry(int curState) { }
        @Override public void onComplete(int realState) { }
    };

    @Test
    public void mappedCodeShowsItsDialogAndItsButtonOpensSettingsAndClosesTheApp() {
        IdMemberActivity activity = Robolectric.buildActivity(IdMemberActivity.class).setup().get();
        // 105 maps to b60, whose "settings" button opens the device settings and ends the app.
        activity.mResultErrorHandler.processResult(activity, new ProcessingResult(105), NONE, 2);
        shadowOf(Looper.getMainLooper()).idle();

        // The tag comes from DialogBuilder.getDialogTag for the dialog id, the same way the other
        // dialog tests find their dialogs.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_b60));
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM, so the process kill can
        // be asserted.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void unmappedCodesShowTheWifiAndTelephoneDialogs() {
        IdMemberActivity activity = Robolectric.buildActivity(IdMemberActivity.class).setup().get();
        activity.mResultErrorHandler.processResult(activity, new ProcessingResult(901), NONE, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Both unmapped dialogs are added under the same literal tag, so the lookup after code 201
        // finds whichever fragment currently holds that tag.
        DialogFragment wifi = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ResultErrorHandler");
        assertTrue(wifi instanceof WifiConfirmationDialogFragment);
        // findBinding walks up from a view inside the dialog to its bound root, giving access to
        // the dialog's buttons.
        DialogConfirmationWifiBinding buttons = DataBindingUtil.findBinding(wifi.getDialog().findViewById(R.id.wifi_confirmation_dialog_title));
        // A 2 s clock advance before the click, as for the other taps in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        buttons.wifiConfirmationDialogPositivebutton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // 201 (a card center error with no dialog of its own) leads the user to call the center.
        activity.mResultErrorHandler.processResult(activity, new ProcessingResult(201), NONE, 2);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment phone = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ResultErrorHandler");
        assertTrue(phone instanceof TelephoneInductionDialogFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        phone.getDialog().findViewById(R.id.telephone_induction_dialog_docomo_phone_free_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" followed by the number resource, so changing that
        // resource changes what is dialled.
        assertEquals("tel:" + activity.getString(R.string.docomo_phone_free_number), dial.getDataString());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
