/*
 * Shared singleton iterable with nothing to iterate. The private constructor allows only INSTANCE,
 * and every iterator call returns EmptyIterator.INSTANCE.
 */
package flow;

import collections.EmptyIterator;

import java.util.Iterator;

final class EmptyIterable implements SourceIterable {
    public static final EmptyIterable INSTANCE;

    static {
        EmptyIterable emptyIterable = new EmptyIterable();
        INSTANCE = emptyIterable;
    }

    private EmptyIterable() {
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
