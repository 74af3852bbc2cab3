/*
 * Passes the context and child continuation to its superclass; its X override just returns S
 * applied to the same throwable.
 */
package flow2;

import f4.B_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

final class ChildContinuation extends B_2 {

   public ChildContinuation(CoroutineContext context, Continuation<?> child) {
      super(context, child);
   }

   @Override
   public boolean X(Throwable e) {
      return S(e);
   }
}
