/*
 * Declares an empty abstract class with no members in this package.
 */
package jp.normenia.android.ui.menusdcardregister;

public abstract class MenusDCardRegisterBase {
}
