package jp.normenia.android.ui.cooperation;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.telephony.TelephonyManager;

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

import host.Device;
import host.Host;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationService;

/**
 * The partner app binds DcardCooperationService and calls it through the binder as another process would; the
 * answers come back through its IDcardCooperationCallbacks. A package the app's settings do not hold is refused (1).
 */
@RunWith(RobolectricTestRunner.class)
public class DcardCooperationServiceTest {
    private final List<String> answers = new ArrayList<>();

    private IBinder service;

    /** The partner app's own receiving side of IDcardCooperationCallbacks: records each answer's code, result and error code. */
    private final Binder callback = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("jp.normenia.android.IDcardCooperationCallbacks");
            answers.add(code + ":" + data.readInt() + ":" + data.readInt());
            reply.writeNoException();
            return true;
        }
    };

    @Before
    public void bind() throws Exception {
        Host.startServer();
        Host.installFelica();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DcardCooperationService.class);
        service = Robolectric.setupService(DcardCooperationService.class).onBind(intent);
    }

    private int call(int index, String packageName) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("jp.normenia.android.IDcardCooperationService");
        data.writeString(packageName);
        data.writeStrongBinder(callback);
        service.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
        reply.readException();
        return reply.readInt();
    }

    @Test
    public void unknownPartnerIsRefused() throws Exception {
        assertEquals(1, call(0, "com.example.unknown"));
        assertTrue(answers.isEmpty());
    }

    /**
     * A partner installed with a signature the app's service list names (the phone's resource file, written
     * after the app unpacked it) initializes (onStatusReceived) and then asks for its card setting.
     */
    @Test
    public void partnerInitializesAndGetsCardSetting() throws Exception {
        assertEquals(1, call(0, "com.example.partner")); // not installed yet; the app has unpacked its resources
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
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperator("44010");
        Device.loggedIn();
        Device.chipAreas();

        assertEquals(0, call(0, "com.example.partner"));
        Host.waitFor(() -> answers.size() >= 1);
        assertEquals(0, call(1, "com.example.partner"));
        Host.waitFor(() -> answers.size() >= 2);
        assertEquals(Arrays.asList("1:2:0", "2:2:0"), answers);
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
