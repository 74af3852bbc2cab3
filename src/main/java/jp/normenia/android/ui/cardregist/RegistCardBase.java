/*
 * Abstract class with no members; it can only act as an empty supertype.
 */
package jp.normenia.android.ui.cardregist;

abstract public class RegistCardBase {
}
