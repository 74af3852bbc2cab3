/*
 * Singleton FlowCollector that drops every emitted value and returns Unit.INSTANCE at once, so
 * emit never suspends.
 */
package flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector {
   public static final NoOpCollector INSTANCE = new NoOpCollector();


   private NoOpCollector() {
   }


      @Override
      public Object emit(Object value, Continuation cont) {
         return Unit.INSTANCE;
      }
}
