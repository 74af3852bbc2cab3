/*
 * Builds SystemServiceManager instances; its constructor is package-private, so code outside the
 * package goes through create.
 */
package app.system;

import android.content.Context;

import di.ScopedFactory;

/**
 * システムサービスファクトリ
 */
public abstract class SystemServiceFactory implements ScopedFactory {

    public static SystemServiceManager create(final Context context) {
        return new SystemServiceManager(context);
    }
}
