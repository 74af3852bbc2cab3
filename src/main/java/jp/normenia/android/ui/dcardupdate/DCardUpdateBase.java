/*
 * Empty abstract class; it declares no members for subclasses to inherit.
 */
package jp.normenia.android.ui.dcardupdate;

abstract public class DCardUpdateBase {
}
