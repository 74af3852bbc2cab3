/*
 * FlowCollector that forwards each emitted value into a SendChannel.
 */
package flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingCollector implements FlowCollector {
   private final SendChannel transform;

   public TransformingCollector(SendChannel transform) {
      this.transform = transform;
   }

   @Override
   public Object emit(Object value, Continuation cont) {
      Object result = transform.send(value, cont);
      // Passes the suspension marker through so the caller suspends while send waits; any other
      // result of send is replaced by Unit.INSTANCE.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
