/*
 * Binder callback through which a remote ID-manager service reports results, plus the local stub
 * that receives them. The stub accepts transaction codes 1 to 5, verifies the interface token, and
 * reads the appReqId and resultCode that every call starts with. It then reads the call-specific
 * fields and dispatches to the matching abstract method. A subclass implements the five methods.
 */
package idm.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback that the ID-manager service calls back with each request's result. Transaction
 * codes follow the declaration order of the methods below, starting at 1.
 */
public interface IDimCallback extends IInterface {
    void onCompleteRegistService(int appReqId, int resultCode) throws RemoteException;

    void onCompleteCheckService(int appReqId, int resultCode, String version, String protocolVersion) throws RemoteException;

    void onCompleteGetAuthToken(int appReqId, int resultCode, String id, String token, String appCheckKey) throws RemoteException;

    void onCompleteGetOneTimePassword(int appReqId, int resultCode, String id, String password, String appCheckKey) throws RemoteException;

    void onCompleteGetIdStatus(int appReqId, int resultCode, String id, boolean isDefault, boolean hasMsn, boolean authStatus) throws RemoteException;

    /**
     * The local side of the callback: unmarshals each call and runs the matching method.
     */
    abstract class IdManagerCallbackStub extends Binder implements IDimCallback {
        private static final String DESCRIPTOR = "com.nttdocomo.android.idmanager.IDimCallback";

        public IdManagerCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Other codes go to Binder's default handling, which covers system queries and returns
            // false for unknown codes.
            if (code < 1 || code > 5) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Read order must match the sender's write order: these two ints first for every code,
            // then the per-method fields.
            int appReqId = data.readInt();
            int resultCode = data.readInt();
            switch (code) {
                case 1:
                    onCompleteRegistService(appReqId, resultCode);
                    break;
                case 2:
                    onCompleteCheckService(appReqId, resultCode, data.readString(), data.readString());
                    break;
                case 3:
                    onCompleteGetAuthToken(appReqId, resultCode, data.readString(), data.readString(), data.readString());
                    break;
                case 4:
                    onCompleteGetOneTimePassword(appReqId, resultCode, data.readString(), data.readString(), data.readString());
                    break;
                default:
                    // Code 5: the three booleans arrive as ints, nonzero meaning true.
                    onCompleteGetIdStatus(appReqId, resultCode, data.readString(), data.readInt() != 0, data.readInt() != 0, data.readInt() != 0);
                    break;
            }
            // Only the no-exception header is written back; none of the callbacks returns a value.
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
    }
}
