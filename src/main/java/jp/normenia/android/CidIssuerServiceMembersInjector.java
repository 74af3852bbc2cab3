/*
 * Static setter that assigns the supplied CidIssuerBinder straight to a CidIssuerService's mBinder
 * field, replacing any earlier value.
 */
package jp.normenia.android;

import dagger.MembersInjector;

import jp.normenia.android.ui.cooperation.issure.CidIssuerBinder;

public abstract class CidIssuerServiceMembersInjector implements MembersInjector<CidIssuerService> {
  public static void injectMBinder(CidIssuerService instance, CidIssuerBinder mBinder) {
    instance.mBinder = mBinder;
  }
}
