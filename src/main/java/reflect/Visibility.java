/*
 * Four visibility levels, declared from PUBLIC to PRIVATE, returned by
 * ReflectCallable.getVisibility.
 */
package reflect;

import enums.EnumEntries;
import enums.EnumEntriesKt;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private static final EnumEntries lookupTable = EnumEntriesKt.enumEntries(values());
}
