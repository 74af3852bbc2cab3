package di;

import inject.Provider;

/**
 * Adds no members to Provider.
 */
public interface Factory extends Provider {
}
