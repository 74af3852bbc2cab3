/*
 * Each test starts signed out of the wallet on a logged-in device and taps login on the pre-login
 * screen aimed at the card tab. The login starts WalletAppLoginActivity, which starts the wallet
 * login action. The helper sets the wallet account the answer leaves behind and delivers the
 * answer as the activity result. After a sign-in the initial processing shows dig054 and then
 * starts the tab host on the card tab; after a cancel the pre-login screen shows b01.
 */
package jp.normenia.android.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.card.CardScreenValues;
import host.Device;
import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityPreloginBinding;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.prelogin.PreLoginActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/**
 * A login with the wallet app signed out: the MFI client's silent start asks for the wallet's login screen, the app
 * opens it through WalletAppLoginActivity and waits for the wallet's answer, which lets the login go on or ends it
 * with the app's error.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAppLoginActivityTest {
    private Application app;

    @Before
    public void signedOut() throws Exception {
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        // Passing null leaves no wallet account signed in, which makes the silent start ask for
        // the wallet's login screen.
        Host.signInWallet(null);
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Taps login on the login screen; the wallet app's login screen that the login asks for leaves the given account
     * signed in (null: none) and answers.
     */
    private PreLoginActivity logInAndAnswer(String account, int resultCode, Intent answer) throws InterruptedException {
        // Aiming the login at the card tab is what the sign-in test later finds as the tab extra
        // of the tab host intent.
        Intent login = new Intent(app, PreLoginActivity.class).putExtra("INTENT_LOGIN_MOVE_TO", CardScreenValues.cardTab);
        PreLoginActivity preLogin = Robolectric.buildActivity(PreLoginActivity.class, login).setup().get();
        ActivityPreloginBinding screen =
                DataBindingUtil.getBinding(((ViewGroup) preLogin.findViewById(android.R.id.content)).getChildAt(0));
        screen.preloginRoundButton.performClick();
        // Waits until the login launches its next activity, which must be the wallet-login bridge.
        Intent bridge = Host.awaitNextStarted();
        assertEquals(WalletAppLoginActivity.class.getName(), bridge.getComponent().getClassName());
        WalletAppLoginActivity activity = Robolectric.buildActivity(WalletAppLoginActivity.class, bridge).setup().get();
        // On setup the bridge starts the wallet app's login action, read here from the
        // application's started activities.
        Intent wallet = shadowOf(app).getNextStartedActivity();
        assertEquals("com.felicanetworks.mfc.mfi.action.WALLET_LOGIN", wallet.getAction());
        // The account must be set before the result is delivered so that the login, going on,
        // finds the wallet in the state the answer reports.
        Host.signInWallet(account);
        shadowOf(activity).receiveResult(wallet, resultCode, answer);
        // The bridge finishes after any answer; the login screen is returned for further checks.
        assertTrue(activity.isFinishing());
        return preLogin;
    }

    @Test
    public void walletSignInLetsTheLoginGoOnToTheCardTab() throws Exception {
        // Result code 1 and the "code" extra of 1 form the sign-in answer here; the cancel test
        // uses RESULT_CANCELED and no data.
        logInAndAnswer("wallet-user@127.0.0.1", 1, new Intent().putExtra("code", 1));
        Intent next = Host.awaitNextStarted();
        assertEquals(InitialProcessingActivity.class.getName(), next.getComponent().getClassName());
        InitialProcessingActivity initial = Robolectric.buildActivity(InitialProcessingActivity.class, next).setup().get();
        String dig054 = DialogBuilder.getDialogTag(initial, R.id.dialog_dig054);
        // Advances until dig054 is attached to the initial processing; its button leads to the tab
        // host.
        Host.advanceUntil(() -> initial.getSupportFragmentManager().findFragmentByTag(dig054) != null);
        DialogFragment done = (DialogFragment) initial.getSupportFragmentManager().findFragmentByTag(dig054);
        ((AlertDialog) done.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent tabs = shadowOf(app).getNextStartedActivity();
        assertEquals(TabBaseActivity.class.getName(), tabs.getComponent().getClassName());
        // The card tab target set at 681 arrives as INTENT_MOVE_TOP_WITH_TAB; 0 would mean the
        // extra is missing.
        assertEquals(R.id.navigation_card_tab, tabs.getIntExtra("INTENT_MOVE_TOP_WITH_TAB", 0));
    }

    @Test
    public void walletCancelledShowsTheError() throws Exception {
        PreLoginActivity preLogin = logInAndAnswer(null, Activity.RESULT_CANCELED, null);
        String b01 = DialogBuilder.getDialogTag(preLogin, R.id.dialog_b01);
        // The b01 error is shown on the pre-login screen itself, not on the bridge.
        Host.advanceUntil(() -> preLogin.getSupportFragmentManager().findFragmentByTag(b01) != null);

        assertNotNull(preLogin.getSupportFragmentManager().findFragmentByTag(b01));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
