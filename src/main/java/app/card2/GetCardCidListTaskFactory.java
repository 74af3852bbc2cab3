/*
 * Builds a new task; its injected fields still need setting.
 */
package app.card2;

public abstract class GetCardCidListTaskFactory implements di.Factory  {
    public static GetCardCidListTask createGetCardCidListTask() {
        return new GetCardCidListTask();
    }
}
