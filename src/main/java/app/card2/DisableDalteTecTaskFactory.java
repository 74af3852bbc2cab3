package app.card2;

public abstract class DisableDalteTecTaskFactory implements X0.b_2 {
    /**
     * Each call returns a new task whose collaborators are still null. They are set through
     * DisableDalteTecTaskInjector.
     */
    public static DisableDalteTecTask create() {
        return new DisableDalteTecTask();
    }
}
