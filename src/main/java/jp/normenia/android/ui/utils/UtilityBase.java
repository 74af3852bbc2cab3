/*
 * Declares an empty abstract class with no fields or methods, so it can only be subclassed and
 * never instantiated.
 */
package jp.normenia.android.ui.utils;

public abstract class UtilityBase {

}
