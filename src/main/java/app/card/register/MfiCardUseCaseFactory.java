/*
 * Static entry point producing CardTabUseCase objects; it has no fields, so separate calls share
 * nothing.
 */
package app.card.register;

public abstract class MfiCardUseCaseFactory implements di.Factory {
    
    //スコープがないファクトリーは呼び出しの度にコンストラクタが呼ばれる
    public static CardTabUseCase create() {
        return new CardTabUseCase();
    }
    
}
