/*
 * Static factory for CheckExpirationRepositoryImpl. It sits in the same package because that
 * constructor is package-private, and each call builds a new instance.
 */
package expiration2;

import android.content.Context;

import di.ScopedFactory;
import expiration.ExpirationDateChecker;
import jp.normenia.android.data.db.ExcludeValidityTermCheckTableHelper;
import mvno.MvnoChecker;

public abstract class ExpirationModule implements ScopedFactory {

	public static CheckExpirationRepositoryImpl createRepository(
			final Context context,
			final MvnoChecker settings,
			final ExcludeValidityTermCheckTableHelper tableHelper,
			final ExpirationDateChecker checker
	){
		return new CheckExpirationRepositoryImpl(context, settings, tableHelper, checker);
	}
}
