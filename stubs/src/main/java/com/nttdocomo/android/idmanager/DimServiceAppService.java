// Stand-in for the carrier's ID manager app (another app on the phone, not available here): its bound service, which
// signs apps in with the ID the user signed in with there. It answers the transactions the app's binder proxies send
// (idm.service in the app) and reports each result later, from its own thread, through the caller's callback binder.
// Under Robolectric the host supplies its binders (see the README). Everything it answers comes from the signed-in
// account (signIn) and the service keys registered with it.
package com.nttdocomo.android.idmanager;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class DimServiceAppService extends Service {
    private static final String DESCRIPTOR = "com.nttdocomo.android.idmanager.IDimServiceAppService";
    private static final String CUSTOM_DESCRIPTOR = "com.nttdocomo.android.idmanager.IDimServiceAppServiceCustom";
    private static final String CALLBACK_DESCRIPTOR = "com.nttdocomo.android.idmanager.IDimCallback";
    /** The action of the binding that gets the custom interface. */
    public static final String ACTION_CUSTOM = "DimServiceAppServiceCustom";
    private static final String VERSION = "1.0.0";
    private static final String PROTOCOL_VERSION = "1.2";
    private static final int RUNNING = 1;
    private static final int ID_SET = 3;

    private static String account;
    private static final Set<String> registered = new HashSet<>();

    /** The ID the user signed in with in the ID manager app; null signs out. */
    public static synchronized void signIn(String id) {
        account = id;
    }

    private static synchronized String account() {
        return account;
    }

    /** Registers the caller's service key: 0 the first time, 2 when it was registered already. */
    private static synchronized int register(String serviceKey) {
        return registered.add(serviceKey) ? 0 : 2;
    }

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < 1 || code > 4) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            int appReqId = data.readInt();
            String first = data.readString();
            String id = account();
            switch (code) {
                case 1: // checkStatus(appReqId, serviceKey, callback)
                    answer(data.readStrongBinder(), 2, appReqId, RUNNING, VERSION, PROTOCOL_VERSION);
                    break;
                case 2: // queryDevice(appReqId, serviceKey, callback): registers the service
                    answer(data.readStrongBinder(), 1, appReqId, register(first));
                    break;
                case 3: { // executeWithParams(appReqId, id, serviceKey, option, appCheckKey, callback): the token
                    data.readString();
                    data.readInt();
                    String appCheckKey = data.readString();
                    IBinder callback = data.readStrongBinder();
                    if (id == null) {
                        answer(callback, 3, appReqId, -1, null, null, appCheckKey);
                    } else {
                        answer(callback, 3, appReqId, 0, id, UUID.randomUUID().toString(), appCheckKey);
                    }
                    break;
                }
                default: // submitRequest(appReqId, id, serviceKey, tokenStatusCode, callback): the ID's status
                    data.readString();
                    data.readString();
                    answer(data.readStrongBinder(), 5, appReqId, ID_SET, id, id != null, id != null, id != null);
                    break;
            }
            reply.writeNoException();
            reply.writeInt(0);
            return true;
        }
    };

    private final Binder customBinder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // invokeCustom(appReqId, serviceKey, setDefIdReceiver, userAuthReceiver, deleteIdReceiver,
            // invalidateIdReceiver, callback): registers the service with its receivers
            data.enforceInterface(CUSTOM_DESCRIPTOR);
            int appReqId = data.readInt();
            String serviceKey = data.readString();
            for (int i = 0; i < 4; i++) {
                data.readString();
            }
            answer(data.readStrongBinder(), 1, appReqId, register(serviceKey));
            reply.writeNoException();
            reply.writeInt(0);
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return ACTION_CUSTOM.equals(intent.getAction()) ? customBinder : binder;
    }

    /** Calls the callback's method (transaction code) with the result, once the request has returned. */
    private static void answer(final IBinder callback, final int code, final int appReqId, final int result,
                               final Object... values) {
        new Thread(() -> {
            Parcel data = Parcel.obtain();
            try {
                Thread.sleep(100);
                data.writeInterfaceToken(CALLBACK_DESCRIPTOR);
                data.writeInt(appReqId);
                data.writeInt(result);
                for (Object value : values) {
                    if (value instanceof Boolean) {
                        data.writeInt((Boolean) value ? 1 : 0);
                    } else {
                        data.writeString((String) value);
                    }
                }
                callback.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } catch (InterruptedException | RemoteException e) {
                // the caller is gone: nobody to answer
            } finally {
                data.recycle();
            }
        }, "DimService-answer").start();
    }
}
