/*
 * Binder interface for a service whose clients call it to initialize, fetch card or contract
 * information, set or pull a card, and finish, each call returning an int result code. Stub is the
 * server side. Its constructor registers it under the interface descriptor. Its onTransact checks
 * the caller's token, reads each call's arguments in a fixed order, invokes the matching abstract
 * method and writes the result to the reply. Most calls also pass an IDcardCooperationCallbacks
 * binder through which results can be reported back.
 */
package jp.normenia.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDcardCooperationService extends android.os.IInterface {
    public abstract static class Stub extends Binder implements IDcardCooperationService {

        public Stub() {
            // Registering this object under the descriptor lets asInterface in the same process
            // return the stub itself instead of a Proxy.
            this.attachInterface(this, "jp.normenia.android.IDcardCooperationService");
        }

        /**
         * Returns null for a null binder; otherwise returns the local stub when one is registered
         * under the descriptor, or else a Proxy wrapping the binder.
         */
        public static IDcardCooperationService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("jp.normenia.android.IDcardCooperationService");
            if (iin != null && iin instanceof IDcardCooperationService) {
                return (IDcardCooperationService) iin;
            }
            return new IDcardCooperationService.Stub.Proxy(binder);
        }

        /**
         * Codes are consecutive from FIRST_CALL_TRANSACTION, which is 1, so initialize is 1 and
         * finish is 6; callers must send the same numbers.
         */
        static final int TRANSACTION_initialize = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getCardInfo = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getContractInfo = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setDcard = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_pullDcard = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_finish = (IBinder.FIRST_CALL_TRANSACTION + 5);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "jp.normenia.android.IDcardCooperationService";
            // Only codes in the user call range must start with the descriptor token, and
            // enforceInterface throws SecurityException when the token differs.
            // INTERFACE_TRANSACTION lies outside that range and skips the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                // Answers a descriptor query with the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_initialize: {
                    String packageName = data.readString();
                    // Reads the callback binder after the package name; a null binder becomes a
                    // null callback.
                    IDcardCooperationCallbacks callback = IDcardCooperationCallbacks.Stub.asInterface(data.readStrongBinder());
                    int resultCode = initialize(packageName, callback);
                    // Each handled call's reply starts with the no-exception marker and then holds
                    // the int result, which matches a caller that calls readException and then
                    // readInt.
                    reply.writeNoException();
                    reply.writeInt(resultCode);
                    return true;
                }
                case TRANSACTION_getCardInfo: {
                    String packageName = data.readString();
                    IDcardCooperationCallbacks callback = IDcardCooperationCallbacks.Stub.asInterface(data.readStrongBinder());
                    int resultCode = getCardInfo(packageName, callback);
                    reply.writeNoException();
                    reply.writeInt(resultCode);
                    return true;
                }
                case TRANSACTION_getContractInfo: {
                    String packageName = data.readString();
                    IDcardCooperationCallbacks callback = IDcardCooperationCallbacks.Stub.asInterface(data.readStrongBinder());
                    int resultCode = getContractInfo(packageName, callback);
                    reply.writeNoException();
                    reply.writeInt(resultCode);
                    return true;
                }
                // Example layout for code 4: token, packageName, lastDigits4, then the callback
                // binder; the read order must match the order in which the caller wrote them.
                case TRANSACTION_setDcard: {
                    String packageName = data.readString();
                    String lastDigits4 = data.readString();
                    IDcardCooperationCallbacks callback = IDcardCooperationCallbacks.Stub.asInterface(data.readStrongBinder());
                    int resultCode = setDcard(packageName, lastDigits4, callback);
                    reply.writeNoException();
                    reply.writeInt(resultCode);
                    return true;
                }
                case TRANSACTION_pullDcard: {
                    String packageName = data.readString();
                    String lastDigits4 = data.readString();
                    IDcardCooperationCallbacks callback = IDcardCooperationCallbacks.Stub.asInterface(data.readStrongBinder());
                    int resultCode = pullDcard(packageName, lastDigits4, callback);
                    reply.writeNoException();
                    reply.writeInt(resultCode);
                    return true;
                }
                case TRANSACTION_finish: {
                    // finish takes no callback, so only the package name is read.
                    String packageName = data.readString();
                    int resultCode = finish(packageName);
                    reply.writeNoException();
                    reply.writeInt(resultCode);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }

        // Only exposes the remote binder; calls through this proxy are not supported.
        private static class Proxy implements IDcardCooperationService {
            /**
             * The only state of the proxy; asBinder hands it back.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int initialize(String id, IDcardCooperationCallbacks callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getCardInfo(String id, IDcardCooperationCallbacks callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getContractInfo(String id, IDcardCooperationCallbacks callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int setDcard(String id, String lastDigits4, IDcardCooperationCallbacks callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int pullDcard(String id, String lastDigits4, IDcardCooperationCallbacks callback) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int finish(String id) {
                throw new UnsupportedOperationException();
            }
        }
    }
    /**
     * The first argument receives the package name that each transaction reads first.
     */
    int initialize(String id, IDcardCooperationCallbacks callback);
    int getCardInfo(String id, IDcardCooperationCallbacks callback);
    int getContractInfo(String id, IDcardCooperationCallbacks callback);
    int setDcard(String id, String lastDigits4, IDcardCooperationCallbacks callback);
    int pullDcard(String id, String lastDigits4, IDcardCooperationCallbacks callback);
    int finish(String id);
}
