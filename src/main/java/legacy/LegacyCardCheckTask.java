/*
 * Reads the cards in the chip's old area and the CID of the main card in the MFI area, then hands
 * both to the callback with a result code. doInBackground collects everything into locals and
 * copies them to the fields only on success. onPreExecute resets the fields first, so a failed or
 * partial run reports an empty list and a null CID.
 */
package legacy;

import java.util.ArrayList;
import java.util.List;

import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.NoArgTaskParams;
import com.felicanetworks.mfc.FelicaException;
import felica.FelicaManager;
import felica2.FelicaCardApi;
import initsetting.OldCardInformationModel.CardSlot;
import initsetting.OldCardInformationModel.OldCardInfo;
import requester.GetCardListRequester;

import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.shared.log.DcmLog;

/**
 * 旧バージョンカードチェックタスク。
 * Reads the cards left in the chip's old (non-MFI) area, slots 1 and 2, and the CID of the main card
 * in the MFI area. The FeliCa session is started and ended by the caller.
 */
public class LegacyCardCheckTask extends BaseCardTask<Void, Void, ProcessingResult> {
    private static final String TAG = "LegacyCardCheckTask";
    AppDataStore cardStore;
    FelicaCardApi felicaSession;
    private LegacyCardCheckCallback callback;
    private NoArgTaskParams parameters;
    /**
     * Starts empty, so getOldCardList never returns null, even before a run.
     */
    private List<OldCardInfo> oldCardList = new ArrayList<>();
    private String mainCardCid;

    public void setCallback(LegacyCardCheckCallback callback) {
        this.callback = callback;
    }

    public void setParameters(NoArgTaskParams parameters) {
        this.parameters = parameters;
    }

    public List<OldCardInfo> getOldCardList() {
        return oldCardList;
    }

    public String getMainCardCid() {
        return mainCardCid;
    }

    @Override
    protected ProcessingResult doInBackground(Void... voids) {
        DcmLog.enter(TAG, "doInBackground");
        List<OldCardInfo> cards = new ArrayList<>();
        String mainCid = null;
        try {
            // 旧領域のスロット1、2を読み出す
            CardInfoBean bean;
            try {
                bean = FelicaManager.getInstance().readCardInfoBean();
            } catch (FaverRuntimeException e) {
                // no old area on the chip (ID 5 / type 11, which the start check also goes on from): no old cards
                if (!(e.getCause() instanceof FelicaException)
                        || (((FelicaException) e.getCause()).getID() != 5 && ((FelicaException) e.getCause()).getType() != 11)) {
                    // Rethrown unless the cause is a FelicaException with ID 5 or type 11; either
                    // one is enough, so ID 5 with type 3 is still swallowed. Anything rethrown
                    // ends in the outer catch.
                    throw e;
                }
                bean = null;
            }
            // With no bean both lists are empty, the loop runs zero times, and only the MFI read
            // remains.
            List<CardInfoCommon> commons = bean == null ? new ArrayList<CardInfoCommon>() : bean.getCardInfoCommonList();
            List<CardInfoDetail> details = bean == null ? new ArrayList<CardInfoDetail>() : bean.getCardInfoDetailList();
            boolean slot1OnMfi = false;
            // Index 0 maps to slot 1 and index 1 to slot 2; any entries past the second are
            // ignored.
            for (int i = 0; i < commons.size() && i < 2; i++) {
                CardInfoCommon common = commons.get(i);
                if (common == null || !common.mUseFlg) {
                    continue;
                }
                // slot1OnMfi is set only when slot 1 is in use, so if slot 1 is skipped it stays
                // false and slot 2's final argument is false.
                if (i == 0) {
                    slot1OnMfi = cardStore.isSameAccount(common.mCid, common.mPno);
                }
                // Details are paired by index; a missing detail gives card data 0 and an empty
                // date.
                CardInfoDetail detail = i < details.size() ? details.get(i) : null;
                cards.add(new OldCardInfo(null, common.mMainFlg, false, i == 0 ? CardSlot.SLOT_1 : CardSlot.SLOT_2,
                        common.mCid, common.mPno, detail == null ? 0 : detail.mCardData, common.mRemoteStatus,
                        common.mCardName, common.mPublisher, detail == null ? "" : detail.mLastTransactionDate,
                        i == 1 && slot1OnMfi));
            }
            // MFI領域のメインカード(位置0、状態1)
            List mfiCards = new GetCardListRequester(felicaSession, cardStore).getCardList();
            // A null list leaves mainCid null. Otherwise the first card with position 0 and status
            // 1 wins, and later matches are not checked.
            if (mfiCards != null) {
                for (Object item : mfiCards) {
                    MfiCardInfo card = (MfiCardInfo) item;
                    if (card.getCardPosition() == 0 && card.getCardStatus() == 1) {
                        mainCid = card.getCid();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            DcmLog.e(TAG, "doInBackground " + e);
            // The fields are not touched on this path, so the callback gets the values set in
            // onPreExecute.
            ProcessingResult error = FelicaResult.fromException(e, cardStore.getHomeDisplayedFlag(), cardStore.getFelicaRetryForBusy());
            DcmLog.exit(TAG, "doInBackground result : " + error.getCode());
            return error;
        }
        // Fields are written only here, after both reads have succeeded.
        oldCardList = cards;
        mainCardCid = mainCid;
        DcmLog.exit(TAG, "doInBackground old cards : " + cards.size());
        return new ProcessingResult(0);
    }

    @Override
    protected void onPostExecute(ProcessingResult result) {
        DcmLog.enter(TAG, "onPostExecute result : " + result.getCode());
        // With no callback set, the results can be read only through the getters.
        if (callback != null) {
            callback.onCompleted(result, oldCardList, mainCardCid);
        }
        DcmLog.exit(TAG, "onPostExecute");
    }

    @Override
    protected void onCancelled(ProcessingResult result) {
        // A cancelled run never calls the callback.
        DcmLog.d(TAG, "onCancelled");
    }

    @Override
    protected void onPreExecute() {
        // Clears any earlier values so that a run that fails reports nothing stale.
        oldCardList = new ArrayList<>();
        mainCardCid = null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }
}
