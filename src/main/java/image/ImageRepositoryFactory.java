/*
 * A static factory that builds a new image repository from an Android Context and an HTTP executor
 * on each call.
 */
package image;

import android.content.Context;

import app.http.HttpExecutor;
import di.ScopedFactory;

public abstract class ImageRepositoryFactory implements ScopedFactory {
    public static ImageRepositoryImpl create(Context context, HttpExecutor httpExecutor) {
        return new ImageRepositoryImpl(context, httpExecutor);
    }
}
