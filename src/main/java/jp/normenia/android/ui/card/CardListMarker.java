/*
 * Declares an empty abstract class with no members or behaviour.
 */
package jp.normenia.android.ui.card;

public abstract class CardListMarker {
}
