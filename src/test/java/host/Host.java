package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.felicanetworks.mfc.Chip;
import com.felicanetworks.mfc.Felica;
import com.google.firebase.provider.FirebaseInitProvider;
import com.nttdocomo.android.idmanager.DimServiceAppService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Assert;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.login.LoginRepositoryImpl;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchActivity;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.intro.IntroViewModel;
import jp.normenia.android.shared.utils.Utils;
import launcher.BootStateManager;
import stub.server.Backend;
import stub.server.StubServer;

/**
 * The host's part, as Android would do it for the app: the backend stand-in listening on 127.0.0.1, and the
 * chip library's and the ID manager app's services answering the app's bindService with their binders.
 */
public final class Host {
    private static StubServer server;
    private static Backend backend;

    private Host() {
    }

    /**
     * Starts the backend stand-in once for this JVM, on the port the app's URL strings name (https on the next one),
     * and lets this JVM trust its certificate as a device would with the CA installed.
     */
    public static synchronized void startServer() throws IOException {
        if (server == null) {
            backend = new Backend();
            server = new StubServer(backend, StubServer.DEFAULT_PORT);
            server.start();
            StubServer.trustStandIn();
        }
    }

    /** The state of the backend stand-in that startServer started, for seeding members and reading cards. */
    public static Backend backend() {
        return backend;
    }

    /** Lets a bindService to the chip library's service connect at once, as the app's binding code expects. */
    public static void installFelica() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClass(app, Felica.class);
        Felica service = Robolectric.setupService(Felica.class);
        ShadowApplication shadow = shadowOf(app);
        shadow.setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, Felica.class),
                service.onBind(intent));
        shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
    }

    /**
     * Signs the user in to the ID manager app's stand-in with the given ID, and lets the app's two bindService calls
     * to its service (plain, and with the custom interface's action) connect at once.
     */
    public static void installIdManager(String id) {
        DimServiceAppService.signIn(id);
        Application app = RuntimeEnvironment.getApplication();
        DimServiceAppService service = Robolectric.setupService(DimServiceAppService.class);
        ComponentName name = new ComponentName("com.nttdocomo.android.idmanager", DimServiceAppService.class.getName());
        ShadowApplication shadow = shadowOf(app);
        for (Intent intent : new Intent[]{new Intent().setComponent(name),
                new Intent(DimServiceAppService.ACTION_CUSTOM).setComponent(name)}) {
            shadow.setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
        }
        shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
    }

    /** Signs the user in to the wallet app with the given account, which the chip's MFI client reads; null signs out. */
    public static void signInWallet(String account) {
        Chip.get().signInWallet(account);
    }

    /**
     * Android creates the manifest's content providers as the process starts, Robolectric does not: the one that
     * starts FirebaseApp from the app's settings, as a phone would.
     */
    public static void startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "jp.normenia.android.firebaseinitprovider");
    }

    /**
     * The payment app's link (card 30150) for a member of its payment service with no card set (mini03, network
     * password 2468), on a phone past the terms with the wallet app logged in: the stand-ins up, the link's intent.
     */
    public static Intent paymentAppLink() throws IOException {
        startServer();
        installFelica();
        Device.carrierNetwork();
        Device.chipAreas();
        Application app = RuntimeEnvironment.getApplication();
        new ViewModelProvider(Robolectric.buildActivity(IntroActivity.class).setup().get()).get(IntroViewModel.class).onAgree();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        new LoginRepositoryImpl(SharedPreferencesWrapper.getSharePrefInstance(app)).setLoggedIn(true);
        backend.addMember(new Backend.Member("mini03", "pass03", "2468", "1357", "30150", "0001", "4980000000000003", "11223344"));
        backend.setEntry("012E4CD1170A5B33", "10", "0");
        return new Intent(Intent.ACTION_VIEW, Uri.parse("jp.normenia.android://dpay?cid=30150&pno=0001&kind=1&ptn=0"))
                .setClass(app, DpayAppLaunchActivity.class);
    }

    /** Idles the main looper while the app's background work runs, until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Lets the app run, its clock going on, until it starts another activity (at most 10 s): that one's intent, or null. */
    public static Intent awaitNextStarted() throws InterruptedException {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        advanceUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Lets the app run, its clock going on (for its delayed steps), until the condition holds (at most 10 s). */
    public static void advanceUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Starts the activity that the intent names, which must be the expected one; the intent of the next one it starts. */
    public static Intent run(Intent intent, Class<? extends Activity> expected) throws InterruptedException {
        Assert.assertNotNull(intent);
        Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(expected, intent).setup();
        return awaitNextStarted();
    }

    /**
     * Android gives each start of the app a new process; Robolectric keeps one JVM, so after a test the
     * process-wide default bus that the application installed is dropped, the app's boot state is back to not started,
     * its shared preferences wrapper (which holds the application it was made for) and its database helper (which keeps
     * to the finished test's database, whose rows that test's key encrypted) are let go, and the time of the last click
     * (which the next test's restarted clock would read as a double click) is forgotten.
     */
    public static void endProcess() throws ReflectiveOperationException {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        Field click = Utils.class.getDeclaredField("sLastClickTime");
        click.setAccessible(true);
        click.setLong(null, Long.MIN_VALUE / 2);
        BootStateManager.getInstance().setCurrentState(BootStateManager.BootState.NOT_STARTED);
        SharedPreferencesWrapper.sSharedPreferenceInstance = null;
        Field database = Class.forName("jp.normenia.android.data.db.MySQLiteOpenHelper").getDeclaredField("sInstance");
        database.setAccessible(true);
        database.set(null, null);
    }
}
