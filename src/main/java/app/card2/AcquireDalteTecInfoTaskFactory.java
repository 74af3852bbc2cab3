package app.card2;

import di.Factory;

public abstract class AcquireDalteTecInfoTaskFactory implements b_2 {

    /**
     * Returns a new UpdateDalteTecTask on every call.
     */
    public static UpdateDalteTecTask create() {
        return new UpdateDalteTecTask();
    }

}
