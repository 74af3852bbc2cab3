package app.daltetec;

import di.ScopedFactory;

import android.content.Context;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

/**
 * Static entry point for the package-private DalteTecGateway constructor. Each call returns a new
 * instance.
 */
public abstract class DalteTecGatewayFactory implements ScopedFactory {

    public static DalteTecGateway create(Context context,
                                          SharedPreferencesWrapper wrapper) {
        return new DalteTecGateway(context, wrapper);
    }
}
