package jp.normenia.android.ui.cooperation;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.ViewModelProvider;

import app.login.LoginRepositoryImpl;
import host.Device;
import stub.server.Backend;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.intro.IntroViewModel;
import host.Host;
import jp.normenia.android.CidIssuerService;

/**
 * An issuer app binds CidIssuerService and calls it through the binder, as another process would
 * (parcels with the interface token); the answers come back through its IssuerCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class CidIssuerServiceTest {
    private IBinder binder;
    private final List<String> answers = new ArrayList<>();

    @Before
    public void bind() throws Exception {
        Host.startServer();
        Host.installFelica();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CidIssuerService.class);
        binder = Robolectric.setupService(CidIssuerService.class).onBind(intent);
    }

    /** The issuer app's own receiving side of IssuerCallback: records each answer's code and first int. */
    private final Binder callback = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("jp.normenia.android.IssuerCallback");
            answers.add((code - FIRST_CALL_TRANSACTION) + ":" + data.readInt());
            reply.writeNoException();
            return true;
        }
    };

    private int call(int index, Object... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("jp.normenia.android.IssuerService");
            for (Object arg : args) {
                if (arg instanceof Integer) data.writeInt((Integer) arg);
                else if (arg instanceof IBinder) data.writeStrongBinder((IBinder) arg);
                else data.writeString((String) arg);
            }
            binder.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** An app the issuer settings do not list is refused at once and gets no callback. */
    @Test
    public void unknownAppIsRefused() throws Exception {
        assertEquals(1, call(0, "com.example.unknown", 1, callback));
        assertEquals(1, call(2, "com.example.unknown", "cid", "ctype", "user", callback));
        assertTrue(answers.isEmpty());
    }

    /**
     * A partner installed with a signature the app's service list names (the phone's resource file, written after the
     * app unpacked it), with the terms agreed and the wallet logged in, initializes in the background, issues its
     * member's card (setCard), checks it (found) and deletes it: the server no longer holds it.
     */
    @Test
    public void partnerIssuesChecksAndDeletesItsCard() throws Exception {
        assertEquals(1, call(0, "com.example.partner", 1, callback)); // not installed yet; the app has unpacked its resources
        Signature signature = new Signature(new byte[] {0x30, 0x01, 0x02});
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())) {
            hash.append(String.format("%02X", b));
        }
        File list = new File(RuntimeEnvironment.getApplication().getFilesDir(), "resources/service_application_data.txt");
        try (FileWriter writer = new FileWriter(list)) {
            writer.write("com.example.partner," + hash + "\n");
        }
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.example.partner";
        partner.signatures = new Signature[] {signature};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(partner);
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        new ViewModelProvider(intro).get(IntroViewModel.class).onAgree();
        shadowOf(Looper.getMainLooper()).idle();
        new LoginRepositoryImpl(SharedPreferencesWrapper.getSharePrefInstance(RuntimeEnvironment.getApplication())).setLoggedIn(true);
        Host.backend().addMember(new Backend.Member("4980000000000002", "pass02", "1234", "5678", "30150", "0001", "4980000000000002", "87654321"));

        assertEquals(0, call(0, "com.example.partner", 1, callback));
        Host.waitFor(() -> answers.size() >= 1);
        assertEquals(0, call(3, "com.example.partner", "30150", "0001", "4980000000000002", "pass02", 1, callback));
        Host.waitFor(() -> answers.size() >= 2);
        assertEquals(0, call(2, "com.example.partner", "30150", "0001", "0", callback));
        Host.waitFor(() -> answers.size() >= 3);
        assertEquals(0, call(7, "com.example.partner", "30150", "0001", "0", callback));
        Host.waitFor(() -> answers.size() >= 4);
        assertEquals(Arrays.asList("0:2", "3:2", "2:2", "7:2"), answers);
        assertFalse(Host.backend().hasCloudCard("30150"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
