/*
 * Empty abstract base type that declares no fields or methods for subclasses.
 */
package jp.normenia.android.data.shared;

public abstract class SharedDataBase {
}
