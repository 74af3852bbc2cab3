/*
 * Returns CheckState.STATE_1 for every provider and isDuplicate value passed.
 */
package card;

public abstract class StateResolver {

    public static CheckExpiration.CheckState resolveState(StateProvider provider, boolean isDuplicate) {
        return CheckExpiration.CheckState.STATE_1;
    }
}
