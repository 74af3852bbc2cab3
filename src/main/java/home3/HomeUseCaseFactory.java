/*
 * Creates a HomeUseCase with no collaborators bound yet.
 */
package home3;

/**
 * HomeUseCaseのFactoryクラス。
 */
public abstract class HomeUseCaseFactory implements di.Factory {

    /**
     * HomeUseCaseを生成する。
     */
    public static HomeUseCase create() {
        return new HomeUseCase();
    }
}
