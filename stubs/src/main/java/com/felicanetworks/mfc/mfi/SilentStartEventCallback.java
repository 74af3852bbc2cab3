// Stand-in for the FeliCa client library (a phone's secure element, not available here): the callback of one MFI call.
package com.felicanetworks.mfc.mfi;

/**
 * Called once, from any thread.
 */
public interface SilentStartEventCallback {

    void onSuccess(User user);

    void onRequestActivity(android.content.Intent intent);

    void onError(int errorCode, String errorMessage);
}
