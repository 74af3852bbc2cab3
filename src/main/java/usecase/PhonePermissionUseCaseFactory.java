/*
 * Creates a new PhonePermissionUseCase on each call, with its repository still unset.
 */
package usecase;

public abstract class PhonePermissionUseCaseFactory implements di.Factory {

    public static PhonePermissionUseCase create() {
        return new PhonePermissionUseCase();
    }

}
