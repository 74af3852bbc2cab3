package app.card.register;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.cardselect.SelectDcmxResult;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

/**
 * Store of cloud card lists, pending cards, the main and selected cards, and recovery info. Lists
 * are raw types, so element types are not checked at compile time.
 */
public interface DalteTecRepository {

	VariousAppData.MfiRecoveryInfo getRecoveryInfo();

	void setCards(final List cardList);

	void setListener(final SelectDcmxResult listener);

	void setPendingCards(final List cardList);

	void setRecoveryInfo(final VariousAppData.MfiRecoveryInfo recoveryInfo);

	void refresh();

	void clearSession();

	void reset();

	boolean isMainCard(DalteTecInfo card);

	boolean hasCardNumber(final String cardNumber);

	List getCardList();

	List getAllCards();

	boolean isSameCard(String netLimit, final String cardNo);

	DalteTecInfo getMainCard();

	DalteTecInfo getSelectedCard();

	List getCards();

	void registerCard(final String accountId, final String cardId, final String accountName, final String accountNo);

	List getCardHistory();

	void saveCard(DalteTecInfo card, String accountId);

	void removeCard(DalteTecInfo card);

	boolean isIssuerSupported(IssuerType dcmx);

	List getPendingCards();

	/**
	 * Encoding may fail with IOException, which callers must handle.
	 */
	String encodeParams(Map param) throws IOException;
}
