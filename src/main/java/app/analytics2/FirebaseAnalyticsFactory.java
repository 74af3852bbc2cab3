/*
 * Builds the Firebase-backed analytics logger from a Context and a FirebaseSender through one
 * static method.
 */
package app.analytics2;

import android.content.Context;

import app.analytics.FirebaseSender;
import di.ScopedFactory;

public abstract class FirebaseAnalyticsFactory implements ScopedFactory {

    public static FirebaseAnalyticsRepository create(Context context, FirebaseSender sender) {
        return new FirebaseAnalyticsRepository( context,  sender);
    }
}
