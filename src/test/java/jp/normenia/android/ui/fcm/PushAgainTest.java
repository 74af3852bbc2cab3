package jp.normenia.android.ui.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.push.TiidaPushContentOperator;
import host.Host;

/**
 * A device push whose content asks for a reminder: the message process job shows it and sets the "push again"
 * alarm. Swiping the notification away forgets it, so when the alarm fires the reminder shows it again; after an
 * update or a reboot the boot receiver sets the alarm again.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAgainTest {
    private Application app;
    private NotificationManager notifications;
    private ShadowAlarmManager alarms;

    @Before
    public void pushArrives() throws Exception {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        Host.startServer();
        Host.backend().putContents("DeviceContents/00000/0000/C1.json",
                "{\"shortTitle\":\"Sale\",\"title\":\"Spring sale\",\"reminder\":\"1\",\"reminderTiming\":\"3\"}");

        Bundle message = new Bundle();
        message.putString("ContentID", "C1");
        message.putString("PtnNo", "0000");
        message.putString("IssCode", "00000");
        message.putString("KindNo", "4");
        message.putString("xAPL_msg_id", "m1");
        FCMMessageProcessService.launchProcessService(app, message);
        runJob(FCMMessageProcessService.class, 1000);
    }

    @Test
    public void swipedAwayPushShowsAgainWhenTheReminderFires() throws Exception {
        // campaign notifications are numbered on from the stored count (100)
        Notification shown = shadowOf(notifications).getNotification(101);
        assertEquals("Sale", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(1, alarms.getScheduledAlarms().size());

        shown.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        runJob(PushAgainService.class, 1001);
        runJob(FCMMessageProcessService.class, 1000);

        assertNotNull(shadowOf(notifications).getNotification(102));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void updateAndBootSetTheReminderAgain() throws Exception {
        // an update of the app sets the alarm again and keeps the downloaded contents
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        alarmManager.cancel(alarms.peekNextScheduledAlarm().operation);
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertNotNull(TiidaPushContentOperator.getContentJson2(app, "C1"));

        // a reboot drops the alarm; the receiver sets it again and deletes the downloaded contents
        alarmManager.cancel(alarms.peekNextScheduledAlarm().operation);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertNull(TiidaPushContentOperator.getContentJson2(app, "C1"));
    }

    /** Starts the job as JobScheduler would and waits until the service reports it finished. */
    private void runJob(Class<? extends JobService> type, int jobId) throws Exception {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        JobInfo job = scheduler.getPendingJob(jobId);
        scheduler.cancel(jobId);
        JobService service = Robolectric.setupService(type);
        service.onStartJob(new JobParameters(null, null, jobId, job.getExtras(), job.getTransientExtras(), null, 0,
                false, false, false, null, null, null));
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
