/*
 * Binder interface for five callbacks that report the results of card and contract requests, each
 * carrying a request code and a status code. Stub.asInterface turns an IBinder into a callback
 * object: the local object itself when one is registered in this process, otherwise a Proxy. Each
 * Proxy method writes its arguments into a Parcel under the interface descriptor, sends a
 * synchronous transaction with its own code and rethrows any exception the other side reported.
 * The receiving side must map the same codes and read the fields in the same order.
 */
package jp.normenia.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDcardCooperationCallbacks extends android.os.IInterface {
    public abstract static class Stub extends Binder implements IDcardCooperationCallbacks {
        /**
         * Returns null for a null binder, so callers must handle a missing callback.
         */
        public static IDcardCooperationCallbacks asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("jp.normenia.android.IDcardCooperationCallbacks");
            // A same-process object registered under this descriptor is returned as is, which
            // skips parcel marshalling.
            if (iin != null && iin instanceof IDcardCooperationCallbacks) {
                return (IDcardCooperationCallbacks) iin;
            }
            // Otherwise the binder is wrapped, so each call becomes a transaction on it.
            return new IDcardCooperationCallbacks.Stub.Proxy(binder);
        }

        private static class Proxy implements IDcardCooperationCallbacks {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStatusReceived(int requestCd, int statusCd,
                                         int payLimit) throws RemoteException {
                // Both parcels come from the platform pool, and the finally block recycles them
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor token lets the receiver check that the transaction targets
                    // this interface.
                    data.writeInterfaceToken("jp.normenia.android.IDcardCooperationCallbacks");
                    data.writeInt(requestCd);
                    data.writeInt(statusCd);
                    data.writeInt(payLimit);
                    // Code 1 with flags 0: the call blocks until the other side replies.
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the receiver wrote into the reply, and returns
                    // normally when none was written.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDcardSettingChanged(int requestCd, int statusCd, boolean useForPayment,
                                              boolean useForAuth, String lastDigits4, int payAutoLimit,
                                              boolean limitSetting) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("jp.normenia.android.IDcardCooperationCallbacks");
                    data.writeInt(requestCd);
                    data.writeInt(statusCd);
                    // Booleans are sent as ints, 1 for true and 0 for false; for example,
                    // useForPayment true and useForAuth false write 1 and then 0.
                    data.writeInt((useForPayment) ? 1 : 0);
                    data.writeInt((useForAuth) ? 1 : 0);
                    data.writeString(lastDigits4);
                    data.writeInt(payAutoLimit);
                    data.writeInt((limitSetting) ? 1 : 0);
                    // Code 2 follows seven fields in this order: requestCd, statusCd, the two
                    // flags, lastDigits4, payAutoLimit and limitSetting.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCardInfoReceived(int requestCd, int statusCd, int payLimit, String cardInfoC,
                                           String cardInfoH, String cardInfoI) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("jp.normenia.android.IDcardCooperationCallbacks");
                    data.writeInt(requestCd);
                    data.writeInt(statusCd);
                    data.writeInt(payLimit);
                    data.writeString(cardInfoC);
                    data.writeString(cardInfoH);
                    data.writeString(cardInfoI);
                    // Card info uses code 4, not 3, because code 3 belongs to
                    // onContractInfoReceived.
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onContractInfoReceived(int requestCd, int statusCd, String contractId, String contractName,
                                               String dCard, boolean dcardCusData, String userName,
                                               String spId, String spMemId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("jp.normenia.android.IDcardCooperationCallbacks");
                    data.writeInt(requestCd);
                    data.writeInt(statusCd);
                    data.writeString(contractId);
                    data.writeString(contractName);
                    data.writeString(dCard);
                    data.writeInt((dcardCusData) ? 1 : 0);
                    data.writeString(userName);
                    data.writeString(spId);
                    data.writeString(spMemId);
                    // Code 3 carries two ints, three strings, a boolean int and three more
                    // strings, in declaration order.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDcardPulled(int requestCd, int statusCd, int payLimit, String cardInfoC,
                                      String cardInfoH, String cardInfoI) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("jp.normenia.android.IDcardCooperationCallbacks");
                    data.writeInt(requestCd);
                    data.writeInt(statusCd);
                    data.writeInt(payLimit);
                    data.writeString(cardInfoC);
                    data.writeString(cardInfoH);
                    data.writeString(cardInfoI);
                    // Same field layout as onCardInfoReceived; only code 5 tells the receiver
                    // which callback is meant.
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Every callback can throw RemoteException, for example when the receiving process has died.
     */
    void onStatusReceived(int requestCd, int statusCd, int payLimit) throws RemoteException;
    void onDcardSettingChanged(int requestCd, int statusCd, boolean useForPayment,
                               boolean useForAuth, String lastDigits4, int payAutoLimit,
                               boolean limitSetting) throws RemoteException;
    void onCardInfoReceived(int requestCd, int statusCd, int payLimit, String cardInfoC,
                            String cardInfoH, String cardInfoI) throws RemoteException;
    void onContractInfoReceived(int requestCd, int statusCd, String contractId, String contractName,
                                String dCard, boolean dcardCusData, String userName,
                                String spId, String spMemId) throws RemoteException;
    void onDcardPulled(int requestCd, int statusCd, int payLimit, String cardInfoC,
                       String cardInfoH, String cardInfoI) throws RemoteException;
}
