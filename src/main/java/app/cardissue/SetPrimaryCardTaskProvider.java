package app.cardissue;

/**
 * Creates SetPrimaryCardTask; SetPrimaryCardTaskInjector fills its fields afterward.
 */
public abstract class SetPrimaryCardTaskProvider implements X0.b_2 {
    public static SetPrimaryCardTask create() {
        return new SetPrimaryCardTask();
    }
}
