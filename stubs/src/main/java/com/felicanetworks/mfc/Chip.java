// Stand-in for the FeliCa client library (a phone's secure element, not available here): the one chip of the phone,
// kept in memory. Felica and the mfi classes read and change it; a host or a test may seed its areas (putService,
// writeBlock), let another application hold it for a while (occupy) or sign the wallet app's account out and in
// (signInWallet).
package com.felicanetworks.mfc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Chip {

    /** Failure id/type of a read of a service the chip does not hold ("area not found"). */
    static final int ID_AREA = 5;
    static final int TYPE_AREA_NOT_FOUND = 11;
    /** Failure id/type of a call while another application holds the chip ("in use"). */
    static final int ID_IN_USE = 3;
    static final int TYPE_IN_USE = 6;
    /** Failure id of a call made in the wrong state, with its types. */
    static final int ID_STATE = 2;
    static final int TYPE_NOT_ACTIVATED = 1;
    static final int TYPE_CLIENT_NOT_STARTED = 152;
    static final int TYPE_CLIENT_ALREADY_STARTED = 160;
    /** Activation error code when another application holds the chip. */
    static final int ACTIVATE_CONFLICT = 7;
    /** Size of a block in bytes. */
    static final int BLOCK_SIZE = 16;

    private static final Chip INSTANCE = new Chip();

    public static Chip get() {
        return INSTANCE;
    }

    private byte[] idm = {0x01, 0x2E, 0x4C, (byte) 0xD1, 0x17, 0x0A, 0x5B, 0x33};
    private byte[] icCode = {0x00, 0x44};
    private byte[] containerInfo = {0x00, 0x10, 0x02, 0x05, 0x01, 0x00, 0x00};
    private final String mfcVersion = "7.1.0";
    private final String mfiClientVersion = "3.1.1";
    private final boolean felicaSupported = true;
    private final Map<Integer, byte[][]> services = new HashMap<>();
    private final Map<Integer, int[]> keyVersions = new HashMap<>();
    private int busyAccesses = 0;
    private boolean activated = false;
    private boolean clientStarted = false;
    private String walletAccount = "wallet-user@127.0.0.1";
    private final List<com.felicanetworks.mfc.mfi.CardInfo> cards = new ArrayList<>();
    private final int cardLimit = 8;

    private Chip() {
        // The MFI area is present on a chip that supports MFI cards.
        putService(0x408F, 1, 0x0001, 0xFFFF);
    }

    /** Defines a service of the given number of zero-filled blocks and its key versions (0xFFFF: none). */
    public synchronized void putService(int service, int blockCount, int desVersion, int aesVersion) {
        services.put(service, new byte[blockCount][BLOCK_SIZE]);
        keyVersions.put(service, new int[]{desVersion, aesVersion});
    }

    public synchronized void removeService(int service) {
        services.remove(service);
        keyVersions.remove(service);
    }

    public synchronized void writeBlock(int service, int block, byte[] data) {
        byte[][] blocks = services.get(service);
        blocks[block] = java.util.Arrays.copyOf(data, BLOCK_SIZE);
    }

    /** The next accesses (activations, reads, client calls) find the chip held by another application. */
    public synchronized void occupy(int accesses) {
        busyAccesses = accesses;
    }

    public synchronized boolean isActivated() {
        return activated;
    }

    public synchronized boolean takeBusyAccess() {
        if (busyAccesses > 0) {
            busyAccesses--;
            return true;
        }
        return false;
    }

    synchronized void checkAccess() throws FelicaException {
        if (takeBusyAccess()) {
            throw new FelicaException(ID_IN_USE, TYPE_IN_USE);
        }
        if (!activated) {
            throw new FelicaException(ID_STATE, TYPE_NOT_ACTIVATED);
        }
    }

    synchronized void setActivated(boolean activated) {
        this.activated = activated;
        if (!activated) {
            clientStarted = false;
        }
    }

    public synchronized byte[] idm() {
        return idm.clone();
    }

    public synchronized byte[] icCode() {
        return icCode.clone();
    }

    public synchronized byte[] containerInfo() {
        return containerInfo.clone();
    }

    synchronized String mfcVersion() {
        return mfcVersion;
    }

    synchronized String mfiClientVersion() {
        return mfiClientVersion;
    }

    synchronized boolean felicaSupported() {
        return felicaSupported;
    }

    synchronized byte[] readBlock(int service, int block) throws FelicaException {
        byte[][] blocks = services.get(service);
        // The card in the foreground shows the areas its issue installed.
        for (com.felicanetworks.mfc.mfi.CardInfo card : cards) {
            if (card.shownArea(service) != null) {
                blocks = card.shownArea(service);
            }
        }
        if (blocks == null || block < 0 || block >= blocks.length) {
            throw new FelicaException(ID_AREA, TYPE_AREA_NOT_FOUND);
        }
        return blocks[block].clone();
    }

    synchronized int[] keyVersion(int service) {
        return keyVersions.get(service);
    }

    /** Marks the client started; false when it already was. */
    public synchronized boolean startClient() {
        if (clientStarted) {
            return false;
        }
        clientStarted = true;
        return true;
    }

    /** Marks the client stopped; false when it was not started. */
    public synchronized boolean stopClient() {
        if (!clientStarted) {
            return false;
        }
        clientStarted = false;
        return true;
    }

    public synchronized boolean isClientStarted() {
        return clientStarted;
    }

    /** The account the user signed in with in the wallet app; null signs out. */
    public synchronized void signInWallet(String account) {
        walletAccount = account;
    }

    public synchronized String walletAccount() {
        return walletAccount;
    }

    /** Hex SHA-256 of the wallet account, or null when no account is signed in. */
    public synchronized String accountHash() {
        if (walletAccount == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(walletAccount.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves a card on the chip as an earlier issue did (active; in the foreground when it is the first), for a host or test to seed. */
    public synchronized void putCard(String cid, String serviceId, String walletAppId) {
        cards.add(new com.felicanetworks.mfc.mfi.CardInfo(cid, serviceId, walletAppId, 0, cards.isEmpty() ? 1 : 0, 0));
    }

    public synchronized List<com.felicanetworks.mfc.mfi.CardInfo> cards() {
        return cards;
    }

    public synchronized int cardLimit() {
        return cardLimit;
    }
}
