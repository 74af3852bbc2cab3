/*
 * Creates SharedPreferencesWrapper objects for dependency injection. get() takes a Context from
 * the stored provider on each call and passes it to newInstance, so each call builds a new
 * wrapper. create() only wraps the provider and does not build a wrapper itself.
 */
package jp.normenia.android.data.shared;

import di.ScopedFactory;

import javax.inject.Provider;

import android.content.Context;

public final class SharedPreferencesWrapper_Factory implements ScopedFactory<SharedPreferencesWrapper> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesWrapper_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferencesWrapper_Factory(contextProvider);
  }

  public static SharedPreferencesWrapper newInstance(Context context) {
    return new SharedPreferencesWrapper(context);
  }
}
