/*
 * Abstract class with no members, giving subclasses a shared supertype and nothing else.
 */
package jp.normenia.android.ui.dcardregister;

public abstract class EmptyBaseClass {
}
