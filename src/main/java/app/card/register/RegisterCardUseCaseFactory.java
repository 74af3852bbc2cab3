/*
 * Static entry point producing RegisterCardUseCase objects through that class's package-private
 * constructor.
 */
package app.card.register;

public abstract class RegisterCardUseCaseFactory implements di.Factory {
    
    //スコープがないファクトリーは呼び出しの度にコンストラクタが呼ばれる
    public static RegisterCardUseCase create() {
        return new RegisterCardUseCase();
    }
    
}
