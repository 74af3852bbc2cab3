/*
 * Drives the re-agreement screen through the same activity-scoped view model it uses, calling its
 * two actions in order and reading the intent each one starts. The first action must open the
 * intro screen as the app contract, and the second must open initial processing.
 */
package jp.normenia.android.ui.agreementagain;

import org.junit.After;
import host.Host;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.intro.IntroActivity;

/** Re-agreement: the terms link opens the terms, agreeing goes on to initial processing. */
@RunWith(RobolectricTestRunner.class)
public class AgreementAgainActivityTest {
    @Test
    public void termsLinkThenAgree() {
        AgreementAgainActivity activity = Robolectric.buildActivity(AgreementAgainActivity.class).setup().get();
        AgreementAgainViewModel viewModel = new ViewModelProvider(activity).get(AgreementAgainViewModel.class);

        viewModel.onAgreementDisplay();
        // Draining the main looper runs any work the call queued before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(IntroActivity.BootType.APP_CONTRACT, terms.getSerializableExtra("INTENT_BOOT_TYPE"));

        viewModel.onAgreementAgain();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so this read sees only what
        // onAgreementAgain started.
        assertEquals(InitialProcessingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
