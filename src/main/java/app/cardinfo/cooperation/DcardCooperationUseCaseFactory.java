/*
 * Creates a DcardCooperationUseCase whose fields stay null until the injector sets them.
 */
package app.cardinfo.cooperation;

import di.Factory;

public abstract class DcardCooperationUseCaseFactory implements di.Factory {
    public static DcardCooperationUseCase create() {
        return new DcardCooperationUseCase();
    }
}
