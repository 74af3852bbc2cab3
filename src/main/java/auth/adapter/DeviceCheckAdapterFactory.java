/*
 * Builds a DeviceCheckAdapter, whose constructor is package-private, around the given checker.
 */
package auth.adapter;

import app.auth.ReverseBruteForceChecker;

public abstract class DeviceCheckAdapterFactory implements di.Factory {
    public static DeviceCheckAdapter create(ReverseBruteForceChecker checker) {
        return new DeviceCheckAdapter(checker);
    }
}
