/*
 * Maps the InterfaceIds first to fifth code keys to the strings "1" through "5", behind a
 * read-only view.
 */
package app.card;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import common.InterfaceIds;

public abstract class CodeByFlagMap {
    /**
     * A raw Map, so get returns Object and callers must cast; put on this wrapper throws
     * UnsupportedOperationException.
     */
    public static final Map codeByFlag = Collections.unmodifiableMap(new HashMap() {
        {
            put(InterfaceIds.firstCodeKey, "1");
            put(InterfaceIds.secondCodeKey, "2");
            put(InterfaceIds.thirdCodeKey, "3");
            put(InterfaceIds.fourthCodeKey, "4");
            put(InterfaceIds.fifthCodeKey, "5");
        }
    });
}
