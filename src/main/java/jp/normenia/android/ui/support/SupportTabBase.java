/*
 * Declares an empty abstract class that has no fields or methods.
 */
package jp.normenia.android.ui.support;

abstract public class SupportTabBase {
}
