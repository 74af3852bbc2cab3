/*
 * Returns a new SetPrimaryCardTask on each call, leaving its fields for SetPrimaryCardTaskInjector
 * to assign.
 */
package app.cardissue;

public abstract class SetPrimaryCardTaskProvider implements di.Factory {
    public static SetPrimaryCardTask create() {
        return new SetPrimaryCardTask();
    }
}
