/*
 * Runs a push through the real path: the message's job is started by hand, notification 101 is
 * read, its PendingIntent's saved intent opens the splash, and the push dialog's binding is read
 * from the dialog's custom frame. The tests differ only in the pushed JSON content and check where
 * closing the dialog leads. runJob stands in for the scheduler, so the service runs once, under
 * the test's control.
 */
package jp.normenia.android.ui.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import host.Host;
import jp.normenia.android.ui.databinding.DialogPushBinding;
import jp.normenia.android.ui.fcm.FCMMessageProcessService;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.splash.SplashActivity;

/**
 * A start from a push notification: the splash shows the pushed content in the push dialog; closing it goes on with
 * the normal start (here the tutorial of a fresh install), or, when the content restricts the launch, closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDialogFragmentTest {
    /**
     * Set by openFromNotification; the tests check its started activity and its finishing.
     */
    private SplashActivity splash;

    /** A push of the given content arrives and shows its notification; the user taps it: the splash shows the dialog. */
    private DialogPushBinding openFromNotification(String content) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.startServer();
        // The content path follows the message fields: IssCode "00000", PtnNo "0000" and ContentID
        // "C1" give DeviceContents/00000/0000/C1.json.
        Host.backend().putContents("DeviceContents/00000/0000/C1.json", content);
        Bundle message = new Bundle();
        message.putString("ContentID", "C1");
        message.putString("PtnNo", "0000");
        message.putString("IssCode", "00000");
        message.putString("KindNo", "4");
        message.putString("xAPL_msg_id", "m1");
        FCMMessageProcessService.launchProcessService(app, message);
        // Job id 1000 is the one the service launch schedules; runJob fails on a missing pending
        // job.
        runJob(app, FCMMessageProcessService.class, 1000);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(101);

        // The saved intent is what tapping the notification would deliver to the splash.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // 1.6 seconds of looper time let the splash get as far as showing the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        PushDialogFragment dialog = (PushDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PUSH_DIALOG_TAG");
        return DataBindingUtil.getBinding(((ViewGroup) dialog.getDialog().findViewById(android.R.id.custom)).getChildAt(0));
    }

    @Test
    public void notificationStartShowsTheCampaignThenTheStartGoesOn() throws Exception {
        DialogPushBinding screen = openFromNotification("{\"shortTitle\":\"Sale\",\"title\":\"Spring sale\"}");
        assertEquals("Spring sale", screen.a50Title.getText().toString());

        // One second passes before the button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.a50Button1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without restriction the normal start continues, which on a fresh install is the intro.
        assertEquals(IntroActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contentThatRestrictsTheLaunchClosesTheAppAfterTheDialog() throws Exception {
        DialogPushBinding screen = openFromNotification("{\"shortTitle\":\"Stop\",\"title\":\"Service stopped\",\"restriction\":\"1\"}");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.a50Button1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A restriction of "1" starts no activity and finishes the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /** Starts the job as JobScheduler would and waits until the service reports it finished. */
    private static void runJob(Application app, Class<? extends JobService> type, int jobId) throws Exception {
        // The pending job's extras are read before it is cancelled, so the scheduler does not run
        // it a second time.
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        JobInfo job = scheduler.getPendingJob(jobId);
        scheduler.cancel(jobId);
        JobService service = Robolectric.setupService(type);
        // The job's extras and transient extras are passed in, so the service sees the data the
        // launch put into the job.
        service.onStartJob(new JobParameters(null, null, jobId, job.getExtras(), job.getTransientExtras(), null, 0,
                false, false, false, null, null, null));
        // Up to 200 rounds of looper idling plus a 25 ms sleep, about five seconds, until the
        // service reports the job finished; on timeout the caller goes on.
        for (int i = 0; i < 200 && !shadowOf(service).getIsJobFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
