/*
 * CancellationException thrown to stop collecting a flow early, recording which FlowCollector
 * aborted so FlowAbortChecks.checkOwner can tell its own abort from another's; fillInStackTrace
 * leaves the stack trace empty.
 */
package flow2;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
   public final transient FlowCollector owner;

   public AbortFlowException(FlowCollector owner) {
      super("Flow was aborted, no more elements needed");
      this.owner = owner;
   }

   @Override
   public Throwable fillInStackTrace() {
      setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
