// Stand-in for the carrier's OCSP library (certificate revocation checks against the carrier's OCSP responder, not available here):
// initialisation and the URL check. With no responder, a URL counts as good when its TLS handshake succeeds.
package com.nttdocomo.android.ocsplib;

import android.content.Context;

import com.nttdocomo.android.ocsplib.exception.OcspParameterException;
import com.nttdocomo.android.ocsplib.exception.OcspRequestException;
import com.nttdocomo.android.ocsplib.exception.OcspResponseException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

public final class OcspUtil {

    /** Certificate status "good". */
    public static final int STATUS_GOOD = 0;
    /** The server's certificate could not be verified. */
    public static final int STATUS_UNKNOWN = 2;

    private OcspUtil() {
    }

    /** Initialises the library; it needs a context. */
    public static void z(Context context) throws OcspParameterException {
        if (context == null) {
            throw new OcspParameterException("context is null");
        }
    }

    /**
     * Checks the certificate of the https server of a URL: STATUS_GOOD when the TLS handshake (chain and host
     * name) succeeds, STATUS_UNKNOWN when the server's certificate is refused.
     */
    public static int verifyUrl(String url, boolean useCache)
            throws OcspParameterException, OcspRequestException, OcspResponseException {
        if (url == null || !url.toLowerCase().startsWith("https://")) {
            throw new OcspParameterException("not an https url: " + url);
        }
        HttpsURLConnection connection;
        try {
            connection = (HttpsURLConnection) new URL(url).openConnection();
        } catch (MalformedURLException e) {
            throw new OcspParameterException("malformed url: " + url, e);
        } catch (IOException e) {
            throw new OcspRequestException("cannot open " + url, e);
        }
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.connect();
            if (connection.getServerCertificates().length == 0) {
                throw new OcspResponseException("no server certificate: " + url);
            }
            return STATUS_GOOD;
        } catch (SSLException e) {
            return STATUS_UNKNOWN;
        } catch (IOException e) {
            throw new OcspRequestException("cannot connect to " + url, e);
        } finally {
            connection.disconnect();
        }
    }
}
