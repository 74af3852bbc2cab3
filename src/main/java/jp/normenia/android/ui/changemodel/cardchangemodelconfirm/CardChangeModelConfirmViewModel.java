/*
 * Holds the card under confirmation and answers the questions the confirm screen asks about it.
 * initViewModel publishes the card to a LiveData that the checks read.
 * checkUnableDepositAndDeleteDCard inspects only that card, while needDeleteCard and existMainCard
 * also consult the card-change use case. onClickConfirm posts CONFIRM_ACTION on mEvent for the
 * fragment to act on, and the send methods forward analytics events to the Firebase use case.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelconfirm;

import app.predeposit.CardChangeConfirmUseCase;

import analytics.FirebaseEventUseCase;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class CardChangeModelConfirmViewModel extends ViewModel {
    private static final String TAG = "CardChangeModelConfirmViewModel";
    /**
     * Stored even when null, whereas the LiveData is updated only for a non-null card; both then
     * hold the same object.
     */
    private DalteTecInfo mDalteTecInfo;

    final CustomLiveData<CardChangeModelConfirmAction> mEvent = CustomLiveData.get();

    /**
     * These three fields are filled by the factory right after construction, so they are still
     * null inside the constructor.
     */
    CardChangeConfirmUseCase mConfirmUseCase;
    FirebaseEventUseCase mFirebaseUseCase;
    CustomizeModelGetter mCustomizeModelGetter;

    private final MutableLiveData<DalteTecInfo> mConfirmationCardOrigin = new MutableLiveData<>();
    /**
     * A read-only view of the same LiveData instance: outside callers can observe the card but not
     * set it.
     */
    private final LiveData<DalteTecInfo> mConfirmationCard = mConfirmationCardOrigin;

    enum CardChangeModelConfirmAction {
        CONFIRM_ACTION
    }

    /**
     * 確認対象カードが発行者コード30363かつパターン番号1002のカードかどうか判断します。
     *
     * @return boolean
     */
    boolean checkUnableDepositAndDeleteDCard() {
        DcmLog.enter(TAG, "checkUnableDepositAndDeleteDCard ");
        boolean ret = false;

        if (null == mConfirmationCard || mConfirmationCard.getValue() == null) {
            DcmLog.exit(TAG, "checkUnableDepositAndDeleteDCard card empty");
            return false;
        }
        // Both codes must match exactly; for example, issuer 30363 with pattern 1001 gives false.
        // TextUtils.equals treats a null on one side only as unequal.
        if (TextUtils.equals("30363", mConfirmationCard.getValue().getIssuerCode())
                && TextUtils.equals("1002", mConfirmationCard.getValue().getPatternNumber())) {
            ret = true;
        }


        DcmLog.exit(TAG, "checkUnableDepositAndDeleteDCard ret = " + ret);
        return ret;
    }

    /**
     * メインクレジットカードが以前に登録されたかどうかをチェックする
     */
    boolean existMainCard() {
        // Returns true at the first main card found, checking the confirmed card before each card
        // in the use case's list; a null or empty list counts as having no main card.
        DalteTecInfo infoFromCardChange = mConfirmationCard.getValue();
        if (infoFromCardChange != null) {
            if (infoFromCardChange.isMainCard()) {
                return true;
            }
        }
        List<DalteTecInfo> cardInfoList = mConfirmUseCase.getCardList();
        if (cardInfoList != null && !cardInfoList.isEmpty()) {
            for (DalteTecInfo cardInfo : cardInfoList) {
                if (cardInfo.isMainCard()) {
                    return true;
                }
            }
        }
        return false;
    }

    public DalteTecInfo getDalteTecInfo() {
        DcmLog.enter(TAG, "getDalteTecInfo ");
        DcmLog.exit(TAG, "getDalteTecInfo ");
        return mDalteTecInfo;
    }

    public LiveData<DalteTecInfo> getConfirmationCard() {
        return mConfirmationCard;
    }

    public CustomizeModelGetter getCustomizeModelGetter() {
        return mCustomizeModelGetter;
    }

    public void initViewModel(final DalteTecInfo mDalteTecInfo) {
        this.mDalteTecInfo = mDalteTecInfo;
        if (this.mDalteTecInfo != null) {
            mConfirmationCardOrigin.setValue(this.mDalteTecInfo);
            // The customize getter is updated only when issuer code, pattern number and publish
            // app type are all present; otherwise it is left untouched.
            if (this.mDalteTecInfo.getIssuerCode() != null
                    && this.mDalteTecInfo.getPatternNumber() != null
                    && this.mDalteTecInfo.getPublishAppType() != null) {
                mCustomizeModelGetter.setCardInfo(this.mDalteTecInfo.getIssuerCode(), this.mDalteTecInfo.getPatternNumber(), this.mDalteTecInfo.getPublishAppType());
            }
        }
    }

    boolean needDeleteCard() {
        DcmLog.enter(TAG, "needDeleteCard");

        boolean result = false;

        if (mConfirmationCard == null || mConfirmationCard.getValue() == null) {
            result = false;
            DcmLog.exit(TAG, "needDeleteCard not need delete");
            return result;
        }

        DalteTecInfo dalteTecInfo = mConfirmationCard.getValue();
        // With no card the answer is false without calling the use case; otherwise the use case
        // alone decides.
        result = mConfirmUseCase.needDeleteCard(dalteTecInfo);

        DcmLog.exit(TAG, "needDeleteCard result: " + result);
        return result;
    }

    /*
    ACTION
     */

    public void onClickConfirm() {
        DcmLog.enter(TAG, "onClickConfirm");
        // setValue must run on the main thread; the fragment's observer turns this action into
        // confirmAction.
        mEvent.setValue(CardChangeModelConfirmAction.CONFIRM_ACTION);
        DcmLog.exit(TAG, "onClickConfirm");
    }

    //Firebase logging
    public void sendScreenDisplayEvent(String screenName, String className, String screenID, String screenEngName) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, className, screenID, screenEngName);
        // Two events go out per display: a plain screen view, and one carrying the card's
        // converted name, or null when no card was given.
        mFirebaseUseCase.sendCardNameScreenEvent(screenName, className, screenID, screenEngName, mDalteTecInfo == null ? null : mDalteTecInfo.getConvertNameForFirebase());
    }

    //表示カードを保存するイベントを送信する
    public void sendSelevtSaveCardEvent(DalteTecInfo dalteTecInfo) {
        mFirebaseUseCase.sendSelectSaveCardEvent(dalteTecInfo);
    }

    public void setUserPropertyParam(String label, String text) {
        mFirebaseUseCase.sendPairEvent(label, text);
    }
}
