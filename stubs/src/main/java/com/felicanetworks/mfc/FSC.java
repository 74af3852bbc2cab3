// Stand-in for the FeliCa client library (a phone's secure element, not available here): the online step, in which a
// server drives the chip. Here it asks the given URL once over HTTP and reports the outcome to the listener.
package com.felicanetworks.mfc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FSC {

    /** Result code of a step that the server accepted. */
    static final int RESULT_OK = 0;
    /** Error code of a step that could not reach its server or was started without an active chip. */
    static final int ERROR_CONNECTION = 1;

    private Felica felica;
    private FSCEventListener listener;

    public FSC() {
    }

    public void setDeviceList(DeviceList deviceList) {
        // No external device takes part in an online step here.
    }

    public void setFelica(Felica felica) {
        this.felica = felica;
    }

    public void setFSCEventListener(FSCEventListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the step on its own thread: the chip's IDm goes to the server, and the server's answer (HTTP 200 or not)
     * ends it.
     */
    public void start(final String url) throws FelicaException {
        final FSCEventListener target = listener;
        if (felica == null || target == null) {
            throw new IllegalStateException("felica and listener must be set");
        }
        final byte[] idm = felica.getIDm();
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(idm);
                }
                int status = connection.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        while (in.read() != -1) {
                            // drain
                        }
                    }
                    target.finished(RESULT_OK);
                } else {
                    target.errorOccurred(status, "server answered " + status);
                }
            } catch (IOException | RuntimeException e) {
                target.errorOccurred(ERROR_CONNECTION, String.valueOf(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "FSC").start();
    }
}
