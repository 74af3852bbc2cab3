// Stand-in for the FeliCa client library (a phone's secure element, not available here): the callback of one MFI call.
package com.felicanetworks.mfc.mfi;

/**
 * Called once, from any thread.
 */
public interface CardDisableEventCallback {

    void onSuccess(Card disabledCard);

    void onError(int errorCode, String errorMessage);
}
