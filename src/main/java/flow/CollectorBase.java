/*
 * Abstract FlowSink subclass that adds no members.
 */
package flow;

public abstract class CollectorBase extends FlowSink {
}
