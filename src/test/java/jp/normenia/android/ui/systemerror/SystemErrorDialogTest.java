/*
 * Runs one case for each row of kinds. Each row's index picks an exception from the errors array,
 * which is posted on the default EventBus, and the application must then have started
 * SystemErrorActivity. The test builds that activity from the recorded intent, finds the dialog by
 * the row's dialog id, and compares its title, message and button text with the row. It then
 * clicks OK and checks that the activity finishes and the process is recorded as killed. Row 3
 * first seeds the net-payment boot state and stored settlement data.
 */
package jp.normenia.android.ui.systemerror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.List;

import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.exception.FaverIcLockException;
import jp.normenia.android.domain.exception.MemoryFullException;
import jp.normenia.android.domain.exception.SSLCertificateRevocationException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import launcher.BootStateManager;

/**
 * An error that the app can't handle reaches the application on the bus, as SharedPreferencesWrapper posts its
 * MemoryFullException: the system error screen shows the dialog for that kind of error, and its OK ends the app.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SystemErrorDialogTest {
    /**
     * Serves both as the index into the errors array and as the switch for the net-payment setup,
     * so the rows and the array must stay in the same order. For example, kind 2 posts
     * FaverIcLockException and expects the faver_ic_lock dialog.
     */
    private final int kind;
    private final int dialogId;
    private final int title;
    private final int message;

    /**
     * The name only labels the case through "{0}" in the parameters annotation and is not stored.
     */
    public SystemErrorDialogTest(String name, int kind, int dialogId, int title, int message) {
        this.kind = kind;
        this.dialogId = dialogId;
        this.title = title;
        this.message = message;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> kinds() {
        return Arrays.asList(new Object[][]{
                {"memory full", 0, R.id.memory_full_system_error_dialog_id,
                        R.string.dialog_title_memory_full_system_error, R.string.dialog_message_memory_full_system_error},
                {"certificate revoked", 1, R.id.ssl_certificate_revocation_error_dialog_id,
                        R.string.dialog_title_ssl_certificate_revocation_error, R.string.dialog_message_ssl_certificate_revocation_error},
                {"chip locked", 2, R.id.faver_ic_lock_system_error_dialog_id,
                        R.string.dialog_title_faver_ic_lock_system_error, R.string.dialog_message_faver_ic_lock_system_error},
                {"other during a net payment", 3, R.id.net_payment_error_dialog_id,
                        R.string.dialog_title_net_payment_error, R.string.dialog_message_net_payment_error},
                {"other", 4, R.id.other_system_system_error_dialog_id,
                        R.string.dialog_title_other_system_system_error, R.string.dialog_message_other_system_system_error},
        });
    }

    @Test
    public void errorShowsItsDialogAndOkEndsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Rows 3 and 4 post identical IllegalStateExceptions, so this boot state and saved
        // settlement data are all that steer row 3 to the net-payment dialog.
        if (kind == 3) {
            // the app was started from a shop's net-payment link, which keeps the order's data
            BootStateManager.getInstance().setCurrentState(BootStateManager.BootState.START_FROM_NET_PAYMENT);
            SharedPreferencesWrapper preferences = SharedPreferencesWrapper.getSharePrefInstance(app);
            VariousAppData.NetSettleInfo info = preferences.getNetSettleInfo();
            info.seqno = "00000000000000001";
            info.shopName = "Shop";
            info.sp = "FFF";
            preferences.setNetSettleInfo(info);
        }
        Exception[] errors = {new MemoryFullException("edit.commit() failed."),
                new SSLCertificateRevocationException("revoked", 1), new FaverIcLockException(new Exception()),
                new IllegalStateException(), new IllegalStateException()};
        // No looper idle follows, so the start of SystemErrorActivity must already be recorded
        // when post returns.
        EventBus.getDefault().post(errors[kind]);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemErrorActivity.class.getName(), next.getComponent().getClassName());
        SystemErrorActivity activity = Robolectric.buildActivity(SystemErrorActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, dialogId));
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        // The title is read from appcompat's alertTitle view in the dialog's layout.
        assertEquals(app.getString(title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(app.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The button text is checked against the literal "OK", not a string resource.
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill instead of ending the JVM, so later test rows still run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
