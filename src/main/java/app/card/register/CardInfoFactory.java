/*
 * Static entry point producing CardDetailDialogUseCase objects; it has no fields, so separate
 * calls share nothing.
 */
package app.card.register;

public abstract class CardInfoFactory implements di.Factory {
    
    //スコープがないファクトリーは呼び出しの度にコンストラクタが呼ばれる
    public static CardDetailDialogUseCase create() {
        return new CardDetailDialogUseCase();
    }
    
}
