/*
 * Declares an empty abstract type with no fields, methods or behavior.
 */
package jp.normenia.android.ui.dpaymentregister;

public abstract class DPaymentRegisterBase {

}
