/*
 * Binder interface for reporting each issuer operation's outcome, and the client-side proxy that
 * sends those reports. Stub.asInterface turns an IBinder into an IssuerCallback. It returns the
 * local object when the binder lives in this process and wraps the binder in Proxy otherwise. Each
 * Proxy method writes its arguments as ints after the interface token, with booleans as 1 or 0. It
 * then sends a synchronous transaction and rethrows any exception the receiver reported.
 */
package jp.normenia.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Answers of IssuerService, delivered over binder to the issuer app that passed the callback (the
 * receiving side is the issuer app's). Transaction codes 1 to 9 follow the declaration order below.
 */
public interface IssuerCallback extends android.os.IInterface {
    String DESCRIPTOR = "jp.normenia.android.IssuerCallback";

    public abstract static class Stub extends Binder implements IssuerCallback {
        /**
         * Codes are FIRST_CALL_TRANSACTION plus the method's position, so the receiver must number
         * the methods in the same order; inserting a method shifts every later code.
         */
        static final int TRANSACTION_onInitialize = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onGetAgreement = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onCheckCard = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onSetCard = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onUpdateCard = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onStoreCard = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onPullCard = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onDeleteCard = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onSetPrimaryCard = (IBinder.FIRST_CALL_TRANSACTION + 8);

        public static IssuerCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only when the binder was created in this process with this descriptor, so
            // same-process callers skip marshalling entirely.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IssuerCallback) {
                return (IssuerCallback) iin;
            }
            // A remote binder gets a new Proxy on each call; the proxy holds nothing but the
            // binder.
            return new IssuerCallback.Stub.Proxy(binder);
        }

        private static class Proxy implements IssuerCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Shared marshaller for all nine methods: every argument is an int, written in
             * parameter order after the descriptor token. Flags 0 makes the call synchronous, so
             * the caller blocks until the receiver returns.
             */
            private void call(int code, int... values) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (int value : values) {
                        data.writeInt(value);
                    }
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception the receiver wrote into the reply; otherwise nothing
                    // further is read.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onInitialize(int result, int errorCode, int cardSetNum) throws RemoteException {
                call(TRANSACTION_onInitialize, result, errorCode, cardSetNum);
            }

            @Override
            public void onGetAgreement(int result, boolean agreement) throws RemoteException {
                // Booleans travel as 1 for true and 0 for false; the receiver must decode with the
                // same rule.
                call(TRANSACTION_onGetAgreement, result, agreement ? 1 : 0);
            }

            @Override
            public void onCheckCard(int result, boolean registration, boolean nega, int main,
                                    int slotNumber, int expirationDate) throws RemoteException {
                // Wire order: result, registration, nega, main, slotNumber, expirationDate, six
                // ints in all.
                call(TRANSACTION_onCheckCard, result, registration ? 1 : 0, nega ? 1 : 0, main,
                        slotNumber, expirationDate);
            }

            @Override
            public void onSetCard(int result, int errorCode) throws RemoteException {
                call(TRANSACTION_onSetCard, result, errorCode);
            }

            @Override
            public void onUpdateCard(int result, int errorCode) throws RemoteException {
                call(TRANSACTION_onUpdateCard, result, errorCode);
            }

            @Override
            public void onStoreCard(int result, int errorCode) throws RemoteException {
                call(TRANSACTION_onStoreCard, result, errorCode);
            }

            @Override
            public void onPullCard(int result, int errorCode) throws RemoteException {
                call(TRANSACTION_onPullCard, result, errorCode);
            }

            @Override
            public void onDeleteCard(int result, int errorCode) throws RemoteException {
                call(TRANSACTION_onDeleteCard, result, errorCode);
            }

            @Override
            public void onSetPrimaryCard(int result, int errorCode) throws RemoteException {
                call(TRANSACTION_onSetPrimaryCard, result, errorCode);
            }
        }
    }

    void onInitialize(int result, int errorCode, int cardSetNum) throws RemoteException;
    void onGetAgreement(int result, boolean agreement) throws RemoteException;
    void onCheckCard(int result, boolean registration, boolean nega, int main, int slotNumber,
                     int expirationDate) throws RemoteException;
    void onSetCard(int result, int errorCode) throws RemoteException;
    void onUpdateCard(int result, int errorCode) throws RemoteException;
    void onStoreCard(int result, int errorCode) throws RemoteException;
    void onPullCard(int result, int errorCode) throws RemoteException;
    void onDeleteCard(int result, int errorCode) throws RemoteException;
    void onSetPrimaryCard(int result, int errorCode) throws RemoteException;
}
