/*
 * Declares an empty abstract base class with no fields or methods.
 */
package jp.normenia.android.ui.modelchange;

abstract public class ModelChangeBase {


}
