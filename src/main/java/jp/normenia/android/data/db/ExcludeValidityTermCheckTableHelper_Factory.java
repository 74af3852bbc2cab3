/*
 * Factory that builds ExcludeValidityTermCheckTableHelper from a Context provider. create wraps
 * the provider, and each get call asks the provider for a context and constructs a helper through
 * newInstance.
 */
package jp.normenia.android.data.db;

import android.content.Context;

import di.Factory;

import javax.inject.Provider;

public final class ExcludeValidityTermCheckTableHelper_Factory implements Factory<ExcludeValidityTermCheckTableHelper> {
  private final Provider<Context> contextProvider;

  public ExcludeValidityTermCheckTableHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider=contextProvider;
  }

  public static ExcludeValidityTermCheckTableHelper_Factory create(Provider<Context> contextProvider) {
    return new ExcludeValidityTermCheckTableHelper_Factory(contextProvider);
  }

  public static ExcludeValidityTermCheckTableHelper newInstance(Context context) {
    return new ExcludeValidityTermCheckTableHelper(context);
  }

  @Override
  public ExcludeValidityTermCheckTableHelper get() {
    // Nothing is cached, so every get call returns a distinct helper.
    return newInstance(contextProvider.get());
  }
}
