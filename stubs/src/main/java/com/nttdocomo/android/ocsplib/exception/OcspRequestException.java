// Stand-in for the carrier's OCSP library (certificate revocation checks against the carrier's OCSP responder, not available here).
package com.nttdocomo.android.ocsplib.exception;

public class OcspRequestException extends Exception {

    public OcspRequestException(String message) {
        super(message);
    }

    public OcspRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
