/*
 * Builds a new task; its injected fields still need setting.
 */
package app.card2;

public abstract class EnableDalteTecTaskFactory implements di.Factory {
    public static EnableDalteTecTask createEnableDalteTecTask() {
        return new EnableDalteTecTask();
    }
}
