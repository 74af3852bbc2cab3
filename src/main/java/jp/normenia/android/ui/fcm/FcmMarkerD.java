/*
 * Declares an abstract class whose body is empty, with no behavior.
 */
package jp.normenia.android.ui.fcm;

public abstract class FcmMarkerD {
}
