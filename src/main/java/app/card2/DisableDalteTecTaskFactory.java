package app.card2;

public abstract class DisableDalteTecTaskFactory implements di.Factory {
    /**
     * Each call returns a new task whose collaborators are still null. They are set through
     * DisableDalteTecTaskInjector.
     */
    public static DisableDalteTecTask create() {
        return new DisableDalteTecTask();
    }
}
