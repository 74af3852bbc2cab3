/*
 * checkOwner returns normally only when the abort came from this same collector instance, compared
 * by reference; otherwise it rethrows it.
 */
package flow2;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class FlowAbortChecks {
    public static final void checkOwner(AbortFlowException exception, FlowCollector owner) {
        if (exception.owner != owner) {
            throw exception;
        }
    }

}
