/*
 * Contract for the card data the register use cases work with: the card list, a main-card flag,
 * two recovery-info records, and card info fetched either as the current entry or by id and key.
 */
package app.card.register;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

public interface CardRepository {

    List getCardList();

    boolean hasMainCard();

    void setMainCardExisting(boolean existMainCard);
    
    VariousAppData.MfiRecoveryInfo getMfiRecoveryInfo();
    
    void setMfiRecoveryInfo(final VariousAppData.MfiRecoveryInfo info);
        
    VariousAppData.MiniRecoveryInfo getMiniRecoveryInfo();
    
    void setMiniRecoveryInfo(final VariousAppData.MiniRecoveryInfo info);

    DalteTecInfo getDalteTec();

    DalteTecInfo findDalteTec(final String cardId, final String cardKey);
    
}
