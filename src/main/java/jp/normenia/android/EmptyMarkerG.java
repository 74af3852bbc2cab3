/*
 * Abstract class with no members, so it can't be instantiated directly.
 */
package jp.normenia.android;

public abstract class EmptyMarkerG {}
