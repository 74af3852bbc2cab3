/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package jp.normenia.android.ui.card.cardselect;

public abstract class CardSelectBase {
}
