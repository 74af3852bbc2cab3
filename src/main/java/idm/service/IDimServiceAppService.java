/*
 * Client side of a Binder interface with four calls to a remote service, each identified by a
 * fixed transaction code. asInterface turns an IBinder into this interface, returning the
 * same-process object directly or wrapping a remote binder in Proxy. Each Proxy method writes the
 * interface descriptor, then its arguments in a fixed order, then the callback binder; it sends
 * the transaction synchronously, rethrows any remote exception and reads one int result. The write
 * order and transaction codes must match what the receiving side reads, or arguments arrive
 * shifted or go to the wrong method.
 */
package idm.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method returns an int from the service and hands over an IDimCallback for later replies;
 * RemoteException signals that the Binder call failed.
 */
public interface IDimServiceAppService extends IInterface {
    int queryDevice(int requestCode, String data, IDimCallback callback) throws RemoteException;

    int executeWithParams(int requestCode, String data, String extra, int flags, String option, IDimCallback callback) throws RemoteException;

    int checkStatus(int requestCode, String data, IDimCallback callback) throws RemoteException;

    int submitRequest(int requestCode, String data, String extra, String option, IDimCallback callback) throws RemoteException;

    /**
     * Only asInterface and the nested Proxy are defined here.
     */
    abstract class Stub extends Binder implements IDimServiceAppService {
        /**
         * A null binder yields null rather than a proxy, so callers must check the result before
         * use.
         */
        public static IDimServiceAppService asInterface(IBinder binder) {
            if (binder == null)
                return null;
            // If the service lives in the same process, queryLocalInterface returns the real
            // object and calls skip marshalling entirely.
            IInterface iInterface = binder.queryLocalInterface("com.nttdocomo.android.idmanager.IDimServiceAppService");
            if (iInterface != null && iInterface instanceof IDimServiceAppService)
                return (IDimServiceAppService)iInterface;
            // A new Proxy is created on every call for a remote binder; no instance is cached.
            return new Proxy(binder);
        }

        private static class Proxy implements IDimServiceAppService {
            /**
             * The remote binder that receives every transaction and is also returned from
             * asBinder.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public int queryDevice(int requestCode, String data, IDimCallback callback) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try {
                    // The descriptor token lets the receiving side verify that the parcel was
                    // meant for this interface; the same string must be used in every method and
                    // in asInterface.
                    dataParcel.writeInterfaceToken("com.nttdocomo.android.idmanager.IDimServiceAppService");
                    dataParcel.writeInt(requestCode);
                    dataParcel.writeString(data);
                    dataParcel.writeStrongInterface(callback);
                    // Transaction code 2 selects queryDevice; flag 0 makes this a two-way call
                    // that blocks until the service replies.
                    this.remote.transact(2, dataParcel, replyParcel, 0);
                    // Rethrows an exception written by the service before the int result is read,
                    // so a remote failure never shows up as a return value.
                    replyParcel.readException();
                    return replyParcel.readInt();
                } finally {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int executeWithParams(int requestCode, String data, String extra, int flags, String option, IDimCallback callback) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try {
                    dataParcel.writeInterfaceToken("com.nttdocomo.android.idmanager.IDimServiceAppService");
                    dataParcel.writeInt(requestCode);
                    dataParcel.writeString(data);
                    dataParcel.writeString(extra);
                    dataParcel.writeInt(flags);
                    dataParcel.writeString(option);
                    dataParcel.writeStrongInterface(callback);
                    // Code 3 selects executeWithParams; the int flags value is written between
                    // extra and option and must be read in that position.
                    this.remote.transact(3, dataParcel, replyParcel, 0);
                    replyParcel.readException();
                    return replyParcel.readInt();
                } finally {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            @Override
            public int checkStatus(int requestCode, String data, IDimCallback callback) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try {
                    dataParcel.writeInterfaceToken("com.nttdocomo.android.idmanager.IDimServiceAppService");
                    dataParcel.writeInt(requestCode);
                    dataParcel.writeString(data);
                    dataParcel.writeStrongInterface(callback);
                    // Code 1 selects checkStatus, even though it is declared third in the
                    // interface.
                    this.remote.transact(1, dataParcel, replyParcel, 0);
                    replyParcel.readException();
                    return replyParcel.readInt();
                } finally {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }

            @Override
            public int submitRequest(int requestCode, String data, String extra, String option, IDimCallback callback) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try {
                    dataParcel.writeInterfaceToken("com.nttdocomo.android.idmanager.IDimServiceAppService");
                    dataParcel.writeInt(requestCode);
                    dataParcel.writeString(data);
                    dataParcel.writeString(extra);
                    dataParcel.writeString(option);
                    dataParcel.writeStrongInterface(callback);
                    // Code 4 selects submitRequest; its arguments match executeWithParams except
                    // that no flags int is written.
                    this.remote.transact(4, dataParcel, replyParcel, 0);
                    replyParcel.readException();
                    return replyParcel.readInt();
                } finally {
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }
        }
    }
}
