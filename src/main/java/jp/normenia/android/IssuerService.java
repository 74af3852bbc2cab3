/*
 * Binder interface of an issuer service and its server-side stub. onTransact verifies the
 * interface token for application call codes and reads each call's arguments in a fixed order. It
 * turns the trailing strong binder into an IssuerCallback and dispatches to one of the ten
 * abstract methods. The int the method returns is written back after the no-exception header.
 * Calls that share an argument layout share one read block and pick the method by code; the real
 * outcome reaches the client later through the callback.
 */
package jp.normenia.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of the issuer binder that CidIssuerService returns. Every call answers with a
 * no-exception marker followed by an int result code (0 accepted, 1 refused); the outcome comes
 * later through the IssuerCallback passed in.
 */
public interface IssuerService extends android.os.IInterface {
    String DESCRIPTOR = "jp.normenia.android.IssuerService";

    public abstract static class IssuerStub extends Binder implements IssuerService {
        /**
         * Codes are FIRST_CALL_TRANSACTION plus the position, 0 to 9; a client must number its
         * calls identically.
         */
        static final int TRANSACTION_initialize = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getAgreement = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_checkCard = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setCard = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_updateCard = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_storeCard = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_pullCard = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_deleteCard = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_setPrimaryCard = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_finish = (IBinder.FIRST_CALL_TRANSACTION + 9);

        public IssuerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only application codes need the token, so system codes such as INTERFACE_TRANSACTION
            // pass without one; a mismatched token makes enforceInterface throw SecurityException.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            int resultCode;
            switch (code) {
                // Answers a descriptor query directly; no result int follows.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_initialize: {
                    String packageName = data.readString();
                    int procMethod = data.readInt();
                    // The callback is read after the other fields because the client writes its
                    // binder last.
                    resultCode = initialize(packageName, procMethod, readCallback(data));
                    break;
                }
                case TRANSACTION_getAgreement: {
                    String packageName = data.readString();
                    resultCode = getAgreement(packageName, readCallback(data));
                    break;
                }
                // These three share the layout packageName, cid, ctype, userNo, callback; the code
                // alone picks the method.
                case TRANSACTION_checkCard:
                case TRANSACTION_deleteCard:
                case TRANSACTION_setPrimaryCard: {
                    String packageName = data.readString();
                    String cid = data.readString();
                    String ctype = data.readString();
                    String userNo = data.readString();
                    IssuerCallback callback = readCallback(data);
                    if (code == TRANSACTION_checkCard) {
                        resultCode = checkCard(packageName, cid, ctype, userNo, callback);
                    } else if (code == TRANSACTION_deleteCard) {
                        resultCode = deleteCard(packageName, cid, ctype, userNo, callback);
                    } else {
                        resultCode = setPrimaryCard(packageName, cid, ctype, userNo, callback);
                    }
                    break;
                }
                // Same layout for these three: packageName, cid, ctype, uid, pwd, main, callback.
                case TRANSACTION_setCard:
                case TRANSACTION_updateCard:
                case TRANSACTION_pullCard: {
                    String packageName = data.readString();
                    String cid = data.readString();
                    String ctype = data.readString();
                    String uid = data.readString();
                    String pwd = data.readString();
                    int main = data.readInt();
                    IssuerCallback callback = readCallback(data);
                    if (code == TRANSACTION_setCard) {
                        resultCode = setCard(packageName, cid, ctype, uid, pwd, main, callback);
                    } else if (code == TRANSACTION_updateCard) {
                        resultCode = updateCard(packageName, cid, ctype, uid, pwd, main, callback);
                    } else {
                        resultCode = pullCard(packageName, cid, ctype, uid, pwd, main, callback);
                    }
                    break;
                }
                // storeCard reads pwd before userNo and has no uid or main, so it needs its own
                // block.
                case TRANSACTION_storeCard: {
                    String packageName = data.readString();
                    String cid = data.readString();
                    String ctype = data.readString();
                    String pwd = data.readString();
                    String userNo = data.readString();
                    resultCode = storeCard(packageName, cid, ctype, pwd, userNo, readCallback(data));
                    break;
                }
                // finish takes only the package name and no callback.
                case TRANSACTION_finish:
                    resultCode = finish(data.readString());
                    break;
                default:
                    // Unknown codes fall back to Binder's handling, which writes no result int.
                    return super.onTransact(code, data, reply, flags);
            }
            // The header comes before the int so a client reading readException then readInt finds
            // them in that order.
            reply.writeNoException();
            reply.writeInt(resultCode);
            return true;
        }

        private static IssuerCallback readCallback(Parcel data) {
            // A null binder gives a null callback; a binder from this process comes back as its
            // local object, and any other is wrapped in a proxy.
            return IssuerCallback.Stub.asInterface(data.readStrongBinder());
        }
    }

    int initialize(String packageName, int procMethod, IssuerCallback callback);
    int getAgreement(String packageName, IssuerCallback callback);
    int checkCard(String packageName, String cid, String ctype, String userNo, IssuerCallback callback);
    int setCard(String packageName, String cid, String ctype, String uid, String pwd, int main, IssuerCallback callback);
    int updateCard(String packageName, String cid, String ctype, String uid, String pwd, int main, IssuerCallback callback);
    int storeCard(String packageName, String cid, String ctype, String pwd, String userNo, IssuerCallback callback);
    int pullCard(String packageName, String cid, String ctype, String uid, String pwd, int main, IssuerCallback callback);
    int deleteCard(String packageName, String cid, String ctype, String userNo, IssuerCallback callback);
    int setPrimaryCard(String packageName, String cid, String ctype, String userNo, IssuerCallback callback);
    int finish(String packageName);
}
