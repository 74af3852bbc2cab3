/*
 * Builds a CampaignRepositoryImpl from a context, an HTTP executor and a cache; the constructor is
 * package-private, so code outside the package must use this method.
 */
package campaign;

import android.content.Context;

import app.http.HttpExecutor;
import cache.CacheManager;
import di.ScopedFactory;

public abstract class CampaignRepositoryFactory implements ScopedFactory {
    public static CampaignRepositoryImpl create(Context context, HttpExecutor client, CacheManager cache) {
        return new CampaignRepositoryImpl(context, client, cache);
    }
}
