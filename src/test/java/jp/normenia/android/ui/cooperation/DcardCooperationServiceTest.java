package jp.normenia.android.ui.cooperation;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.telephony.TelephonyManager;

import com.felicanetworks.mfc.Chip;
import com.felicanetworks.mfc.mfi.CardInfo;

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
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

import app.login.LoginRepositoryImpl;
import host.Device;
import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.ChangeModelActivityTest;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationService;
import stub.server.Backend;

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
     * Installs the partner with a signature the app's service list names (the phone's resource file, written after the
     * app unpacked it), on the carrier's network with the member logged in and the chip's card areas.
     */
    private void installPartner() throws Exception {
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
    }

    /** An installed partner initializes (onStatusReceived) and then asks for its card setting. */
    @Test
    public void partnerInitializesAndGetsCardSetting() throws Exception {
        installPartner();

        assertEquals(0, call(0, "com.example.partner"));
        Host.waitFor(() -> answers.size() >= 1);
        assertEquals(0, call(1, "com.example.partner"));
        Host.waitFor(() -> answers.size() >= 2);
        assertEquals(Arrays.asList("1:2:0", "2:2:0"), answers);
    }

    /**
     * With the wallet app logged in, the partner's initialize reads the member's old mini card (the ID payment card,
     * service kind 1) from the chip and the cloud into the app's store; its pull with the member's PIN deletes the
     * mini card and takes the card the partner deposited out onto the chip.
     */
    @Test
    public void pullReplacesTheMiniCardWithTheDepositedCard() throws Exception {
        installPartner();
        new LoginRepositoryImpl(SharedPreferencesWrapper.getSharePrefInstance(RuntimeEnvironment.getApplication())).setLoggedIn(true);
        Host.backend().addMember(new Backend.Member("dcard07", "pass07", "2468", "1357", "30150", "0001", "4980000000000007", "13572468"));
        Chip.get().putCard("C30150", "0001", RuntimeEnvironment.getApplication().getString(R.string.wallet_app_id));
        Host.backend().putIssuedCard("C30150", "0001", "012E4CD1170A5B33", ChangeModelActivityTest.CARD_DATA_ID);
        Host.backend().putDepositedCard("30150", "0001", null);
        assertEquals(0, call(0, "com.example.partner"));
        Host.waitFor(() -> answers.size() >= 1);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("jp.normenia.android.IDcardCooperationService");
        data.writeString("com.example.partner");
        data.writeString("1357");
        data.writeStrongBinder(callback);
        service.transact(IBinder.FIRST_CALL_TRANSACTION + 4, data, reply, 0);
        reply.readException();
        assertEquals(0, reply.readInt());
        Host.waitFor(() -> answers.size() >= 2);

        assertEquals(Arrays.asList("1:2:0", "5:2:0"), answers);
        assertEquals(Arrays.asList("30150"), Chip.get().cards().stream().map(CardInfo::getCid).collect(Collectors.toList()));
        assertNull(Host.backend().depositedCardData("30150"));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
