package app.card2;

/**
 * Returns a new task with every step pending. Its fields are still unset.
 */
public abstract class EnableDalteTecTaskFactory implements X0.b_2 {
    public static EnableDalteTecTask createEnableDalteTecTask() {
        return new EnableDalteTecTask();
    }
}
