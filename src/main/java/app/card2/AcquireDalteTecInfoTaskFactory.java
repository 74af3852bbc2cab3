package app.card2;

import X0.b_2;

public abstract class AcquireDalteTecInfoTaskFactory implements b_2 {

    /**
     * Returns a new UpdateDalteTecTask on every call.
     */
    public static UpdateDalteTecTask create() {
        return new UpdateDalteTecTask();
    }

}
