/*
 * Supplies a CheckExpiration.CheckState, either on request or when started.
 */
package card;

public interface StateProvider {

    public abstract CheckExpiration.CheckState getState(boolean ignoreInterval);

    public abstract CheckExpiration.CheckState start();
}
