/*
 * Empty abstract base type for authentication results; it declares no fields or methods.
 */
package jp.normenia.android.ui.authentication;

public abstract class AuthenticationResultBase {
}
