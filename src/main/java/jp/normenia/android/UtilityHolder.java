/*
 * Final class whose private constructor blocks creation from outside; it declares nothing else.
 */
package jp.normenia.android;

public final class UtilityHolder {
  private UtilityHolder() {}
}
