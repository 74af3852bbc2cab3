/*
 * Flow that can merge a new coroutine context, buffer capacity and overflow policy into itself
 * through fuse; FuseDefaults handles the default-argument form of that call.
 */
package flow2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface Fuseable extends Flow {
   Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

   abstract class FuseDefaults {
      // Each set bit of mask replaces the matching argument with its default value.
      public static Flow fuse(Fuseable receiver, CoroutineContext context, int capacity,
       BufferOverflow onBufferOverflow,
       int mask,
       Object obj){
         // Any non-null obj throws before fuse is reached.
         if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
         }
         // E.g. mask 6 keeps context but passes capacity -3 and BufferOverflow.SUSPEND; mask 0
         // passes all three arguments unchanged.
         return receiver.fuse((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
               (mask & 2) != 0 ? -3 : capacity,
               (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
      }

   }

}
