/*
 * Interface whose single method returns a Database to callers.
 */
package app.session;

import sqlite.Database;

/**
 * {@link Database}を提供するインターフェース
 */
public interface ValueProvider {
	public Database provide();
}
