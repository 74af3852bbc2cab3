package app.card.register;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.cardselect.SelectDcmxResult;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

/**
 * Store of the deposit-waiting, deposit-done, deleted and delete-needed card lists, the DCMX entry
 * status, keep info and recovery info. Lists are raw types, so element types are not checked at
 * compile time.
 */
public interface DalteTecRepository {

	VariousAppData.MfiRecoveryInfo getRecoveryInfo();

	void setDepositWaitingInfoList(final List cardList);

	void setDcmxEntryStatus(final SelectDcmxResult dcmxEntryStatus);

	void setDeleteNeedInfoList(final List cardList);

	void setRecoveryInfo(final VariousAppData.MfiRecoveryInfo recoveryInfo);

	void resetDeleteNeedInfoList();

	void resetDeletedInfoList();

	void resetDepositDoneCardInfoList();

	boolean isMainCard(DalteTecInfo card);

	boolean isMainCardCid(final String cid);

	List getDepositWaitingInfoList();

	List getDeleteNeedInfoList();

	boolean isDcmxCode(String issuerCode, final String patternNumber);

	DalteTecInfo getDepositWaitingCard();

	DalteTecInfo removeDepositWaitingCard();

	List getDepositDoneInfoList();

	void addKeepInfo(final String accesscode, final String cid, final String pno, final String cardName);

	List getCachedDepositDoneInfoList();

	void addDepositDoneInfo(DalteTecInfo card, String accessCode);

	void addDeletedInfoList(DalteTecInfo card);

	boolean isDcmxIssuer(IssuerType issuerType);

	List getDeletedInfoList();

	/**
	 * Encoding may fail with IOException, which callers must handle.
	 */
	String getDalroTiaBinary(Map blockInfoMap) throws IOException;
}
