// Stand-in for the FeliCa client library (a phone's secure element, not available here): the MFI client's exception.
package com.felicanetworks.mfc.mfi;

import com.felicanetworks.mfc.FelicaException;

public class MfiClientException extends FelicaException {

    public MfiClientException(int id, int type) {
        super(id, type);
    }
}
