// Stand-in for the FeliCa client library (a phone's secure element, not available here): the MFI client of the chip.
// silentStart signs the wallet account in without a screen (or asks for the wallet's sign-in activity when no account
// is signed in), stop ends the client; answers come on other threads.
package com.felicanetworks.mfc.mfi;

import android.content.Context;
import android.content.Intent;

import com.felicanetworks.mfc.Chip;

public class MfiClient {

    /** The wallet application's sign-in screen, asked for when no account is signed in. */
    static final String ACTION_WALLET_LOGIN = "com.felicanetworks.mfc.mfi.action.WALLET_LOGIN";
    static final int ID_IN_USE = 3;
    static final int TYPE_IN_USE = 6;
    static final int ID_STATE = 2;
    static final int TYPE_NOT_ACTIVATED = 1;
    static final int TYPE_NOT_STARTED = 152;
    static final int TYPE_ALREADY_STARTED = 160;

    private final Context context;

    public MfiClient(Context context) {
        this.context = context;
    }

    public void silentStart(String walletAppId, String accountHint, int silentStartCode,
                            final SilentStartEventCallback callback) throws com.felicanetworks.mfc.FelicaException {
        Chip chip = Chip.get();
        if (chip.takeBusyAccess()) {
            throw new MfiClientException(ID_IN_USE, TYPE_IN_USE);
        }
        if (!chip.isActivated()) {
            throw new MfiClientException(ID_STATE, TYPE_NOT_ACTIVATED);
        }
        if (chip.walletAccount() == null) {
            final Intent intent = new Intent(ACTION_WALLET_LOGIN).putExtra("silentStartCode", silentStartCode);
            answer(() -> callback.onRequestActivity(intent));
            return;
        }
        if (!chip.startClient()) {
            throw new MfiClientException(ID_STATE, TYPE_ALREADY_STARTED);
        }
        answer(() -> callback.onSuccess(new User()));
    }

    public void stop(boolean autoLogout, final StopEventCallback callback) throws MfiClientException {
        if (!Chip.get().stopClient()) {
            throw new MfiClientException(ID_STATE, TYPE_NOT_STARTED);
        }
        answer(callback::onSuccess);
    }

    public String getCurrentAccountHash() throws MfiClientException {
        return Chip.get().accountHash();
    }

    public SeInfo getSeInformation() throws MfiClientException {
        Chip chip = Chip.get();
        return new SeInfo(chip.idm(), chip.icCode(), chip.containerInfo());
    }

    @Override
    public String toString() {
        return "MfiClient@" + Integer.toHexString(hashCode()) + "(" + context.getPackageName() + ")";
    }

    /** The chip, when the client is started and no other application holds it. */
    static Chip checkStarted() throws MfiClientException {
        Chip chip = Chip.get();
        if (chip.takeBusyAccess()) {
            throw new MfiClientException(ID_IN_USE, TYPE_IN_USE);
        }
        if (!chip.isClientStarted()) {
            throw new MfiClientException(ID_STATE, TYPE_NOT_STARTED);
        }
        return chip;
    }

    static void answer(Runnable answer) {
        new Thread(answer, "MfiClient-callback").start();
    }
}
