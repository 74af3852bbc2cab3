package home3;

/**
 * HomeUseCaseのFactoryクラス。
 */
public abstract class HomeUseCaseFactory implements X0.b_2 {

    /**
     * HomeUseCaseを生成する。
     */
    public static HomeUseCase create() {
        // Returns an instance with no fields set. Bind them with HomeUseCaseBinder.
        return new HomeUseCase();
    }
}
