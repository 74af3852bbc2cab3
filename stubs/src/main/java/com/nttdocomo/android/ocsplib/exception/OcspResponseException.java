// Stand-in for the carrier's OCSP library (certificate revocation checks against the carrier's OCSP responder, not available here).
package com.nttdocomo.android.ocsplib.exception;

public class OcspResponseException extends Exception {

    public OcspResponseException(String message) {
        super(message);
    }

    public OcspResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
