/*
 * Builds a new StatusHolder on each call; its holder field stays null until HolderBinder.setHolder
 * assigns it.
 */
package holder;

import di.ScopedFactory;

public abstract class HolderFactory implements ScopedFactory {
    public static StatusHolder create() {
        return new StatusHolder();
    }
}
