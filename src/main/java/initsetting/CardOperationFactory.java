/*
 * Builds a new InitSettingCardMainTask on each call, with none of its fields filled.
 */
package initsetting;

import di.ScopedFactory;

public abstract class CardOperationFactory implements ScopedFactory {
    public static InitSettingCardMainTask createOperation() {
        return new InitSettingCardMainTask();
    }
}
