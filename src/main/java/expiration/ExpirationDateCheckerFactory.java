/*
 * Creates a new ExpirationDateChecker holding the given context, which it later uses to read
 * custom parameters.
 */
package expiration;

import android.content.Context;

import di.ScopedFactory;

public abstract class ExpirationDateCheckerFactory implements ScopedFactory {
    public static ExpirationDateChecker create(Context context) {
        return new ExpirationDateChecker(context);
    }
}
