/*
 * An abstract class with no members, so it adds no state or behavior.
 */
package jp.normenia.android;

@SuppressWarnings("PMD.ImmutableField")
public abstract class AbstractAppBase
{
}
