/*
 * Declares an empty abstract class with no fields or methods.
 */
package jp.normenia.android.ui.view.dialog;

public abstract class DialogMarkerBaseOne {
}
