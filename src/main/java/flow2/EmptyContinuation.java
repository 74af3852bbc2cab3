/*
 * Singleton continuation: getContext returns EmptyCoroutineContext, resumeWith discards every
 * result, failures included, and the private constructor keeps INSTANCE the only object.
 */
package flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation<Object> {
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();
   private static final CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;

   private EmptyContinuation() {
   }

   @Override
   public CoroutineContext getContext() {
      return emptyContext;
   }

   @Override
   public void resumeWith(Object result) {
   }

}
