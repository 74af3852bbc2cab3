/*
 * Declares the card-information operations that ServiceInjector assigns to CheckExpiration's
 * cardInfoUtil and that AnalyticsInjector assigns to FirebaseEventUseCase's cardStatusChecker.
 * Several methods take or return plain int codes for card types, results and statuses, so
 * implementers and callers must agree on the same numeric values.
 */
package card;

import android.text.SpannableStringBuilder;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;

/**
 * カード情報サービス
 */
public interface CardInfoService {

    boolean isMatchingCard(String serviceCode, String systemCode);

    int getCardCount();

    CardInfoBean getCardInfo();

    int getCardType();

    boolean validateCardList(List cardList);

    int mapCardResult(CardInfoCommon cardInfo, CardInfoDetail detail, int cardIndex);

    String buildCardMessage(int cardType, String defaultMsg, String extraMsg);

    String getCardMessage(int cardType, String defaultMsg);

    void applyCardStyle(SpannableStringBuilder cardMsg, int spanType, int detail);

    int getDalteTecType(DalteTecInfo dalteTec);

    int registerCard(String cardType, String serviceCode, int errorCode, int resultCode);

    CharSequence getCardLabel(int index);

    int getDalteTecStatus(DalteTecInfo dalteTec);
}
