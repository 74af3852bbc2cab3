// Stand-in for the FeliCa client library (a phone's secure element, not available here): one block address.
package com.felicanetworks.mfc;

public class Block {

    final int service;
    final int block;

    public Block(int service, int block) {
        this.service = service;
        this.block = block;
    }
}
