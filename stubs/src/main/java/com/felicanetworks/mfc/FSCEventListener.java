// Stand-in for the FeliCa client library (a phone's secure element, not available here): the listener of an online step.
package com.felicanetworks.mfc;

public interface FSCEventListener {

    void errorOccurred(int errorCode, String errorMessage);

    void finished(int resultCode);

    byte[] operationRequested(int command, String parameter, byte[] data);
}
