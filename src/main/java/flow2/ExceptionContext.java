/*
 * CoroutineContext that records a Throwable beside a wrapped context and delegates get, minusKey,
 * plus and fold to that context. The exception is readable only from the field: plus and minusKey
 * return the wrapped context's results, which drop this wrapper.
 */
package flow2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
   public final Throwable exception;
   private final CoroutineContext context;

   public ExceptionContext(Throwable exception, CoroutineContext context) {
      this.exception = exception;
      this.context = context;
   }

   @Override
   public CoroutineContext minusKey(Key<?> key) {
      return context.minusKey(key);
   }

   @Override
   public <E extends Element> E get(Key<E> key) {
      return context.get(key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return this.context.plus(context);
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
      return context.fold(initial, operation);
   }


}
