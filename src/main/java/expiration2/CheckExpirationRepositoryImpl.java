/*
 * Acts as a facade over card checks for expiration handling. FeliCa reads go through the
 * FelicaManager singleton, and each read re-runs context setup first. Validity checks go to the
 * injected ExpirationDateChecker. Exclusion entries are written through the table helper. Messages
 * and labels come from the context's resources, and error text can be colored red. The one shared
 * state is the context, which is used for FeliCa setup, checker calls and resource lookups.
 */
package expiration2;

import card.CardInfoService;
import expiration.ExpirationDateChecker;
import felica.FelicaHandler;
import felica.FelicaManager;
import mvno.MvnoChecker;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;

import java.util.List;

import jp.normenia.android.data.db.ExcludeValidityTermCheckTableHelper;
import jp.normenia.android.domain.definition.db.bean.ExcludeValidityTermCheckBean;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.BuildVariantUtil;

public class CheckExpirationRepositoryImpl implements CardInfoService{
	private final String tag = "CheckExpirationRepositoryImpl";

	private final Context context;
	private final MvnoChecker settings;
	private final ExcludeValidityTermCheckTableHelper tableHelper;
	private final ExpirationDateChecker checker;

	CheckExpirationRepositoryImpl(
			Context context,
			MvnoChecker settings,
			ExcludeValidityTermCheckTableHelper tableHelper,
			ExpirationDateChecker checker
	) {
		this.context = context;
		this.settings = settings;
		this.tableHelper = tableHelper;
		this.checker = checker;
	}

	/**
	 * Returns true only when both cid and pno equal the fixed pair. Null arguments give false,
	 * because equals is called on the constants.
	 */
	public boolean isMatchingCard(String cid, String pno){
		DcmLog.enter(tag, "isDCMX");

		boolean result = false;

		final String cardCid = "30150";
		final String cardPno = "0001";

		result = cardCid.equals(cid) && cardPno.equals(pno);

		DcmLog.exit(tag, "isDCMX");

		return result;

	}

	public int getCardCount(){
		DcmLog.enter(tag, "getAreaStatus");
		int status = 0;

		// Each FeliCa read repeats setup itself, so no separate init call is needed before it.
		initFelicaContext();

		// The count is the manager's area status, passed through unchanged.
		status = FelicaManager.getInstance().getAreaStatus();


		DcmLog.exit(tag, "getAreaStatus result : " + status);

		return status;
	}

	public CardInfoBean getCardInfo(){
		DcmLog.enter(tag, "getCardInfo");
		CardInfoBean cardInfo = null;

		initFelicaContext();

		cardInfo = FelicaManager.getInstance().getCardInfo();

		DcmLog.exit(tag, "getCardInfo result : " + cardInfo);

		return cardInfo;
	}

	public int getCardType(){
		DcmLog.enter(tag, "getMainSlot");
		int maintype = 0;

		initFelicaContext();

		// The card type is the manager's main slot value.
		maintype = FelicaManager.getInstance().getMainSlot();

		DcmLog.exit(tag, "getMainSlot result : " + maintype);

		return maintype;
	}

	/**
	 * 除外リストを保存する
	 */
	public boolean validateCardList(final List list){
		DcmLog.enter(tag, "insertExcludeValidityTermCheck");

		ExcludeValidityTermCheckBean bean;
		boolean result;
		// Inserts the beans in list order and returns false at the first failed insert, without
		// trying later entries. An empty list returns true. Each element must be an
		// ExcludeValidityTermCheckBean, or the cast throws ClassCastException.
		for(int i=0; i<list.size(); i++){
			bean = (ExcludeValidityTermCheckBean) list.get(i);
			result = tableHelper.insert(
					bean.mCardCid,
					bean.mCardPno,
					bean.mCardType,
					bean.mValidityTerm,
					bean.mExpireDateNoticeType
			);
			if(!result) {
				DcmLog.exit(tag, "insertExcludeValidityTermCheck result : " + false);
				return false;
			}
		}
		DcmLog.exit(tag, "insertExcludeValidityTermCheck result : " + true);
		return true;
	}

	public int mapCardResult(CardInfoCommon cardInfoCommon, CardInfoDetail cardInfoDetail, int cardType){
		DcmLog.enter(tag, "checkValidityTerm");

		// Passes this repository's context to the checker and returns its attribute unchanged.
		int attribute = checker.checkValidityTerm(context, cardInfoCommon, cardInfoDetail, cardType);

		DcmLog.exit(tag, "checkValidityTerm result : " + attribute);

		return attribute;

	}

	public String buildCardMessage(int cardInfoResId, String cardLabel,String cardPintError){
		DcmLog.enter(tag, "getExpiredDateMessage");

		// Formats the resource with cardLabel as the first argument and cardPintError as the
		// second, for example into a %1$s / %2$s pattern.
		String message = context.getString(cardInfoResId, cardLabel,cardPintError);

		DcmLog.exit(tag, "getExpiredDateMessage");

		return message;
	}

	public String getCardMessage(int cardInfoResId, String cardNameLabel){
		DcmLog.enter(tag, "getExpiredCardMessage");

		String message = context.getString(cardInfoResId, cardNameLabel);

		DcmLog.exit(tag, "getExpiredCardMessage");

		return message;
	}

	public void applyCardStyle(SpannableStringBuilder listAreaText, int errorTextStartPos, int errorTextEndPos){
		DcmLog.enter(tag, "setRedTextAppearance");

		ForegroundColorSpan fcSpan = new ForegroundColorSpan(Color.RED);
		// With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range stays
		// uncolored. Both positions must lie within the builder's length, with end not before
		// start, or setSpan throws.
		listAreaText.setSpan((Object)fcSpan, errorTextStartPos, errorTextEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		DcmLog.exit(tag, "setRedTextAppearance");

	}

	/**
	 * クラウドチェックカード種類取得
	 */
	public int getDalteTecType(final DalteTecInfo cardInfo){
		DcmLog.enter(tag, "checkValidityTermForCloud");

		// The cloud card info is checked with this repository's context, and the checker's result
		// is returned as is.
		int attribute = checker.checkValidityTermForCloud(context, cardInfo);

		DcmLog.exit(tag, "checkValidityTermForCloud result : " + attribute);

		return attribute;

	}

	public int registerCard(String cardName,String cardId, int cardType, int expireDateNoticeType){
		DcmLog.enter(tag, "getExpireDateType");

		// No context is needed here; the checker derives the type from the four values alone.
		int type = checker.getExpireDateType(cardName, cardId, cardType, expireDateNoticeType);

		DcmLog.exit(tag, "getExpireDateType");

		return type;

	}

	public CharSequence getCardLabel(int cardLabel){
		DcmLog.enter(tag, "getResourceText");

		// getText keeps any styling in the resource, unlike getString.
		CharSequence textCardLabel = context.getText(cardLabel);

		DcmLog.exit(tag, "getResourceText");

		return textCardLabel;

	}

	public int getDalteTecStatus(final DalteTecInfo cloudInfo){
		DcmLog.enter(tag, "checkValidityTermForCloudUncheck");

		int status = checker.checkValidityTermForCloudUncheck(context, cloudInfo);

		DcmLog.exit(tag, "checkValidityTermForCloudUncheck result : " + status);

		return status;
	}

	/**
	 * Sets the manager's context and binds the handler on every call. On build variants that need
	 * the context set after a process restart, it also calls getMFCVersion, and a FelicaException
	 * from that call is logged rather than propagated.
	 */
	private void initFelicaContext(){
		// FELICAの初期化
		FelicaManager.getInstance().setContext(context);
		FelicaHandler.getInstance2().bindFelica(context);

		if(BuildVariantUtil.isNeedSettingContextWhenProcessRestart()){
			try{
				Felica.getMFCVersion(context);
			}catch(FelicaException e){
				DcmLog.e(tag, e);
			}
		}

	}
}
