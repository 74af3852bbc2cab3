/*
 * Builds the receiver service through Robolectric, feeds it a token intent and then a message
 * intent through handleIntent as Firebase would, and asks WorkManager for work tagged with each
 * worker's class name.
 */
package jp.normenia.android.ui.fcm;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import host.Host;

/**
 * Firebase hands the service its intents: a new token, then a message. With the push setting off,
 * neither schedules work (FCMReceiverService checks PushProcessingUseCase.getPushInfo().isSetting first).
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiveTest {
    @Test
    public void pushSettingOffSchedulesNothing() throws Exception {
        Host.startServer();
        FCMReceiverService service = Robolectric.setupService(FCMReceiverService.class);
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1"));
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("ContentID", "C1").putExtra("IssCode", "00000").putExtra("PtnNo", "0000"));
        // The tag is the worker's class name; get() blocks until the returned future completes.
        List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(FCMMessageWorker.class.getName()).get();
        assertTrue(infos.isEmpty());
        // The token intent likewise left no register work.
        assertEquals(0, WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(FCMRegisterWorker.class.getName()).get().size());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Runs even when an assertion fails, so the started server is always ended.
        Host.endProcess();
    }
}
