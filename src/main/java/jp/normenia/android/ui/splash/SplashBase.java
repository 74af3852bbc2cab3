/*
 * Empty abstract base type with no members, fields or methods.
 */
package jp.normenia.android.ui.splash;

abstract public class SplashBase {
}
