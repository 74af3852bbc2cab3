// Stand-in for the FeliCa client library (a phone's secure element, not available here): the blocks one read asks for.
package com.felicanetworks.mfc;

import java.util.ArrayList;
import java.util.List;

public class BlockList {

    final List<Block> blocks = new ArrayList<>();

    public BlockList() {
    }

    public void add(Block block) {
        blocks.add(block);
    }
}
