package jp.normenia.android.ui.cooperation;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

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

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
