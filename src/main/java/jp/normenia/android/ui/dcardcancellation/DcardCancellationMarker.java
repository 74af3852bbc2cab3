/*
 * Declares an empty abstract class with no members, which cannot be instantiated directly.
 */
package jp.normenia.android.ui.dcardcancellation;

public abstract class DcardCancellationMarker {
}
