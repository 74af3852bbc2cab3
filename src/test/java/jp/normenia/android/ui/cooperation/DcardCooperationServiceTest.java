package jp.normenia.android.ui.cooperation;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationService;

/**
 * The partner app binds DcardCooperationService and calls initialize through the binder as another process
 * would; a package the app's settings do not hold is refused (1) and its callback never hears from the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DcardCooperationServiceTest {
    private final List<Integer> answers = new ArrayList<>();

    @Test
    public void unknownPartnerIsRefused() throws Exception {
        Host.startServer();
        Host.installFelica();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DcardCooperationService.class);
        IBinder service = Robolectric.setupService(DcardCooperationService.class).onBind(intent);
        Binder callback = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                answers.add(code);
                reply.writeNoException();
                return true;
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("jp.normenia.android.IDcardCooperationService");
        data.writeString("com.example.unknown");
        data.writeStrongBinder(callback);
        service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
        reply.readException();
        assertEquals(1, reply.readInt());
        assertTrue(answers.isEmpty());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
