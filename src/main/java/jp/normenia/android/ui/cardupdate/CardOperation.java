/*
 * Empty abstract class with no state or behaviour, usable only as a common type.
 */
package jp.normenia.android.ui.cardupdate;

public abstract class CardOperation {
}
