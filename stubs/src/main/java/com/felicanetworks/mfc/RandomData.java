// Stand-in for the FeliCa client library (a phone's secure element, not available here): the bytes of a random-access block.
package com.felicanetworks.mfc;

public class RandomData extends Data {

    private final byte[] bytes;

    RandomData(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
