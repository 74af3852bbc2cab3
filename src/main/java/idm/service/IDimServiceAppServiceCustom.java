/*
 * Client side of a separate one-method Binder interface with its own descriptor. asInterface
 * returns a same-process implementation directly, or else wraps the binder in Proxy. The proxy
 * writes the descriptor, the request code, five strings in order and the callback binder, then
 * sends a blocking two-way transaction. It rethrows any remote exception and returns the int the
 * service replies with.
 */
package idm.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDimServiceAppServiceCustom extends IInterface {
    /**
     * Takes five string arguments besides the code and callback; their order is fixed by how the
     * proxy writes them.
     */
    int invokeCustom(int requestCode, String data, String extra, String option, String detail, String value, IDimCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IDimServiceAppServiceCustom {
        public static IDimServiceAppServiceCustom asInterface(IBinder binder) {
            if (binder == null)
                return null;
            // Uses this interface's own descriptor, so a binder for IDimServiceAppService is not
            // accepted as local here.
            IInterface iInterface = binder.queryLocalInterface("com.nttdocomo.android.idmanager.IDimServiceAppServiceCustom");
            if (iInterface != null && iInterface instanceof IDimServiceAppServiceCustom)
                return (IDimServiceAppServiceCustom)iInterface;
            return new Proxy(binder);
        }

        private static class Proxy implements IDimServiceAppServiceCustom {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int invokeCustom(int requestCode, String data, String extra, String option, String detail, String value, IDimCallback callback) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try {
                    // Must match the descriptor checked in asInterface above.
                    dataParcel.writeInterfaceToken("com.nttdocomo.android.idmanager.IDimServiceAppServiceCustom");
                    dataParcel.writeInt(requestCode);
                    dataParcel.writeString(data);
                    dataParcel.writeString(extra);
                    dataParcel.writeString(option);
                    dataParcel.writeString(detail);
                    dataParcel.writeString(value);
                    dataParcel.writeStrongInterface(callback);
                    // Transaction code 1 is used here too, but it goes to a different interface
                    // descriptor, so it does not collide with checkStatus.
                    this.remote.transact(1, dataParcel, replyParcel, 0);
                    // A remote exception is rethrown here before the result int is read.
                    replyParcel.readException();
                    return replyParcel.readInt();
                } finally {
                    // Recycled in finally so the parcels return to the pool even when the call
                    // fails.
                    replyParcel.recycle();
                    dataParcel.recycle();
                }
            }
        }
    }
}
