// Stand-in for the FeliCa client library (a phone's secure element, not available here): the activation listener.
package com.felicanetworks.mfc;

/**
 * Told once how an activateFelica call ended.
 */
public interface FelicaEventListener {

    void finished();

    void errorOccurred(int code, String message);
}
