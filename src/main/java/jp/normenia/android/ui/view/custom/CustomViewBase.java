/*
 * An abstract class that declares no fields or methods.
 */
package jp.normenia.android.ui.view.custom;

public abstract class CustomViewBase {
}
