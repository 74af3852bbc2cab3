/*
 * Assigns a CacheManager to the package-visible mCacheManager field of a DocomoIdManagerReceiver.
 */
package jp.normenia.android.data.idmanager;

import dagger.MembersInjector;
import cache.CacheManager;

public abstract class DocomoIdManagerReceiver_MembersInjector implements MembersInjector {
  public static void injectMCacheManager(DocomoIdManagerReceiver instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
