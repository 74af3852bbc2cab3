// Stand-in for the carrier's OCSP library (certificate revocation checks against the carrier's OCSP responder, not available here).
package com.nttdocomo.android.ocsplib.exception;

public class OcspParameterException extends Exception {

    public OcspParameterException(String message) {
        super(message);
    }

    public OcspParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
