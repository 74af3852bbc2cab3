/*
 * Collects an iterable by handing its iterator to emitAll. If emitAll returns the
 * coroutine-suspended marker, that marker is passed back so the caller suspends; otherwise the
 * result is dropped and Unit is returned.
 */
package flow;

import core.Unit;

import coroutines.Continuation;

import intrinsics.IntrinsicsKt;

import java.util.Iterator;

public abstract class IterableCollector {

    public abstract Object emit(Object obj, Continuation continuation);

    public abstract Object emitAll(Iterator it, Continuation continuation);

    public final Object collect(SourceIterable iterable, Continuation continuation) {
        Object result = emitAll(iterable.iterator(), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
