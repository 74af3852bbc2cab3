package jp.normenia.android.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.processing.ProcessingResult;
import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.callback.ResultErrorHandlerCallback;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogButtonEvent;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogFragment;

/** The error handler injected into a screen maps a result code to its dialog and routes the dialog's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ResultErrorHandlerTest {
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

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_b60));
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unmappedNetworkCodeAsksForWifi() {
        IdMemberActivity activity = Robolectric.buildActivity(IdMemberActivity.class).setup().get();
        activity.mResultErrorHandler.processResult(activity, new ProcessingResult(901), NONE, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ResultErrorHandler")
                instanceof WifiConfirmationDialogFragment);
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
