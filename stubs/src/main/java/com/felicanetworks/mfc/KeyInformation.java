// Stand-in for the FeliCa client library (a phone's secure element, not available here): the key versions of one service.
package com.felicanetworks.mfc;

/**
 * 0xFFFF stands for "no key of this kind".
 */
public class KeyInformation {

    private final int desVersion;
    private final int aesVersion;

    KeyInformation(int desVersion, int aesVersion) {
        this.desVersion = desVersion;
        this.aesVersion = aesVersion;
    }

    public Integer getDesVersion() {
        return desVersion;
    }

    public Integer getAesVersion() {
        return aesVersion;
    }
}
