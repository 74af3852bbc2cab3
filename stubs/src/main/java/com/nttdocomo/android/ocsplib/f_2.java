// Stand-in for the carrier's OCSP library (certificate revocation checks against the carrier's OCSP responder, not available here):
// the connector that connects an https URLConnection. With no responder, it connects with the platform's TLS checks only.
package com.nttdocomo.android.ocsplib;

import java.io.IOException;
import java.net.URLConnection;

public class f_2 {

    private final URLConnection connection;

    public f_2(URLConnection connection) {
        this.connection = connection;
    }

    /** Whether a cached revocation status may be used (there is no cache here). */
    public void f(boolean useCache) {
    }

    /** Connects the wrapped connection. */
    public void a() throws IOException {
        connection.connect();
    }
}
