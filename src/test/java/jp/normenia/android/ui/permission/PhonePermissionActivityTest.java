/*
 * Tests the phone-permission screen through its view model and what Robolectric records of its
 * requests. askAndAnswer presses next, answers the request the screen made and lets the screen
 * react; a grant then starts initial processing and a refusal shows the a05 dialog. A third test
 * counts the reports a ResultReceiver in the intent gets across recreation and the final close.
 */
package jp.normenia.android.ui.permission;

import org.junit.After;
import host.Host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.card.PhoneStatePermission;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/** The phone-permission screen asks for the permission; a grant goes on to initial processing, a refusal shows a05. */
@RunWith(RobolectricTestRunner.class)
public class PhonePermissionActivityTest {
    /**
     * Idles after onClickNext so the permission request exists before it is read, and again after
     * the answer so the screen's reaction has run before callers assert.
     */
    private static ShadowActivity.PermissionsRequest askAndAnswer(PhonePermissionActivity activity, int answer) {
        new ViewModelProvider(activity).get(PhonePermissionViewModel.class).onClickNext();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PhoneStatePermission.readPhonePermission, request.requestedPermissions[0]);
        // Passing the request's own code back lets the screen match the answer to its request; the
        // one-entry array answers the single permission checked above.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {answer});
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    @Test
    public void grantGoesToInitialProcessing() {
        PhonePermissionActivity activity = Robolectric.buildActivity(PhonePermissionActivity.class).setup().get();
        askAndAnswer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(InitialProcessingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusalShowsA05() {
        PhonePermissionActivity activity = Robolectric.buildActivity(PhonePermissionActivity.class).setup().get();
        askAndAnswer(activity, PackageManager.PERMISSION_DENIED);
        assertNotNull(activity.getSupportFragmentManager()
                .findFragmentByTag(DialogBuilder.getDialogTag(activity, R.id.dialog_a05)));
    }

    @Test
    public void recreationReportsNothingAndTheFinalCloseReportsOnce() {
        List<Integer> results = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhonePermissionActivity.class)
                .putExtra(PhonePermissionActivity.INTENT_RECEIVER, new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        results.add(resultCode);
                    }
                });
        ActivityController<PhonePermissionActivity> controller =
                Robolectric.buildActivity(PhonePermissionActivity.class, intent).setup();
        // Recreation destroys the first instance; the empty list shows that this destroy does not
        // report.
        controller.recreate();
        assertEquals(List.of(), results);
        // Only the final close reports, once, with code 1.
        controller.pause().stop().destroy();
        assertEquals(List.of(1), results);
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
