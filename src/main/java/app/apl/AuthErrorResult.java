package app.apl;

import app.processing.ProcessingResult;

/**
 * Result of an authentication step: 0 is success, the other codes (900 and up) are the
 * authentication error the caller shows.
 */
public class AuthErrorResult extends ProcessingResult {

    public AuthErrorResult(int resultCode) {
        super(resultCode);
    }

    public int getResultCode() {
        return getCode();
    }
}
