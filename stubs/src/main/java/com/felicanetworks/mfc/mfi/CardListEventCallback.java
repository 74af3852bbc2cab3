// Stand-in for the FeliCa client library (a phone's secure element, not available here): the callback of one MFI call.
package com.felicanetworks.mfc.mfi;

/**
 * Called once, from any thread.
 */
public interface CardListEventCallback {

    void onSuccess(Card[] cards);

    void onError(int errorCode, String errorMessage);
}
