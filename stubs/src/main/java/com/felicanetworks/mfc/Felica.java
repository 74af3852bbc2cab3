// Stand-in for the FeliCa client library (a phone's secure element, not available here): the bound FeliCa service.
// Bind it with an Intent for this class; the service's binder is a LocalBinder that hands out the service. Under
// Robolectric the host supplies that binder (see the README). Everything it answers comes from the in-memory Chip.
package com.felicanetworks.mfc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.felicanetworks.mfc.mfi.MfiClient;
import com.felicanetworks.mfc.mfi.MfiClientException;

public class Felica extends Service {

    private final LocalBinder binder = new LocalBinder();
    private MfiClient mfiClient;

    public class LocalBinder extends Binder {
        public Felica getInstance() {
            return Felica.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static String getMFCVersion(Context context) throws FelicaException {
        return Chip.get().mfcVersion();
    }

    public static String getMfiClientVersion(Context context) throws MfiClientException {
        return Chip.get().mfiClientVersion();
    }

    public static boolean isFelicaSupported() {
        return Chip.get().felicaSupported();
    }

    /**
     * Opens the chip for this application. The outcome goes to the listener from another thread: finished, or error
     * code 7 while another application holds the chip.
     */
    public void activateFelica(String[] permits, final FelicaEventListener listener) throws FelicaException {
        if (permits == null || listener == null) {
            throw new IllegalArgumentException("permits and listener are required");
        }
        final Chip chip = Chip.get();
        final boolean conflict = chip.takeBusyAccess();
        if (!conflict) {
            chip.setActivated(true);
        }
        new Thread(() -> {
            if (conflict) {
                listener.errorOccurred(Chip.ACTIVATE_CONFLICT, "FeliCa is used by another application");
            } else {
                listener.finished();
            }
        }, "Felica-activate").start();
    }

    public void inactivateFelica() throws FelicaException {
        Chip chip = Chip.get();
        if (!chip.isActivated()) {
            throw new FelicaException(Chip.ID_STATE, Chip.TYPE_NOT_ACTIVATED);
        }
        chip.setActivated(false);
    }

    public synchronized MfiClient getMfiClient() throws MfiClientException {
        if (mfiClient == null) {
            mfiClient = new MfiClient(this);
        }
        return mfiClient;
    }

    public byte[] getIDm() throws FelicaException {
        Chip.get().checkAccess();
        return Chip.get().idm();
    }

    public byte[] getICCode() throws FelicaException {
        Chip.get().checkAccess();
        return Chip.get().icCode();
    }

    public byte[] getContainerIssueInformation() throws FelicaException {
        Chip.get().checkAccess();
        return Chip.get().containerInfo();
    }

    public Data[] read(BlockList blockList) throws FelicaException {
        Chip chip = Chip.get();
        chip.checkAccess();
        Data[] result = new Data[blockList.blocks.size()];
        for (int i = 0; i < result.length; i++) {
            Block block = blockList.blocks.get(i);
            result[i] = new RandomData(chip.readBlock(block.service, block.block));
        }
        return result;
    }

    public int getKeyVersion(int service) throws FelicaException {
        Chip chip = Chip.get();
        chip.checkAccess();
        int[] versions = chip.keyVersion(service);
        if (versions == null || versions[0] == 0xFFFF) {
            throw new FelicaException(Chip.ID_AREA, Chip.TYPE_AREA_NOT_FOUND);
        }
        return versions[0];
    }

    /** One entry per service the chip holds, in the order asked. */
    public KeyInformation[] getKeyVersionV2(int[] services) throws FelicaException {
        Chip chip = Chip.get();
        chip.checkAccess();
        java.util.List<KeyInformation> result = new java.util.ArrayList<>();
        for (int service : services) {
            int[] versions = chip.keyVersion(service);
            if (versions != null) {
                result.add(new KeyInformation(versions[0], versions[1]));
            }
        }
        return result.toArray(new KeyInformation[0]);
    }
}
