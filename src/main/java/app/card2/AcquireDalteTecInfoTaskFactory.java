package app.card2;

import di.Factory;

public abstract class AcquireDalteTecInfoTaskFactory implements di.Factory {

    /**
     * Returns a new UpdateDalteTecTask on every call.
     */
    public static UpdateDalteTecTask create() {
        return new UpdateDalteTecTask();
    }

}
