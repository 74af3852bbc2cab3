/*
 * Reads the device's card list over FeliCa in the background when AppDataStore reports that a
 * fetch is needed for the current execution type. It then updates the stored DalteTec info to
 * match. The outcome is wrapped in an MfiCardInfoHolder whose state is NOT_NEED, NEED or FAILED,
 * and handlePostExecute hands it to the callback with the result. The execution type, main card
 * info and throughEndFelica flag are set through setters before execution. getSlotAreaStatus and
 * getCardInfoHolder expose the last run's outcome.
 */
package app.card2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.card.ValidCodeList;
import app.card.register.CardListCallback2;
import app.card.register.DepositCardEvent;
import app.felica.FelicaResult;
import app.store.AppDataStore;
import felica2.FelicaCardApi;
import requester.GetCardListRequester;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;

public class GetCardCidListTask extends BaseCardTask<Void, Integer, FelicaResult> {
    private final String tag = "GetCardCidListTask";
    AppDataStore recoveryRepository;
    FelicaCardApi felicaSession;
    private ValidCodeList.RefreshMode executionType;
    private MfiCardInfoHolder cardInfoHolder;
    private CardListCallback2 callback;
    /**
     * Stays -1 unless a run whose type is neither null nor IN_TASK finds the repository
     * disconnected. It then holds the session's slot area status.
     */
    private int slotAreaStatus = -1;
    /**
     * When true, a successful run leaves the FeliCa session open instead of ending it.
     */
    private boolean throughEndFelica = false;
    private DalteTecInfo mainDalteTecInfo = null;

    protected FelicaResult fetchCardCidList(Void... arrayOfVoid) {
        DcmLog.enter("GetCardCidListTask", "doInBackground ");
        FelicaResult result = new FelicaResult(0);
        List<MfiCardInfo> cardList = null;
        // When no fetch is needed, no session is started, the holder gets a null list, and the
        // result stays code 0.
        if (!this.recoveryRepository.shouldGetCard(this.executionType)) {
            DcmLog.d("GetCardCidListTask", "doInBackground NOT NEED GET CARD LIST REQUEST ");
            this.cardInfoHolder = new MfiCardInfoHolder((List) null, DepositCardEvent.ListRequestState.NOT_NEED_GET_CARD_LIST_REQUEST);
            DcmLog.exit("GetCardCidListTask", "doInBackground ");
        } else {
            DcmLog.d("GetCardCidListTask", "startFeliCa() from %s#doInBackground ", "GetCardCidListTask");
            this.felicaSession.startFelica();

            try {
                // A null type or IN_TASK leaves slotAreaStatus at its previous value.
                if (this.executionType != null &&
                        this.executionType != ValidCodeList.RefreshMode.IN_TASK) {
                    // The session's slot area status is read only while the illegal-card deletion
                    // is not recorded as done; otherwise the status resets to -1.
                    if (!this.recoveryRepository.isIllegalCardDeleteDone()) {
                        this.slotAreaStatus = this.felicaSession.getSlotAreaStatus();
                    } else {
                        this.slotAreaStatus = -1;
                    }
                }

                cardList = (new GetCardListRequester(this.felicaSession, this.recoveryRepository)).getCardList();
                DcmLog.d("GetCardCidListTask", "doInBackground NEED GET CARD LIST REQUEST ");
                DcmLog.d("GetCardCidListTask", "doInBackground cardCidInfoList = " + (cardList == null ? 0 : cardList.size()));
                if (cardList != null && (cardList.size() >= 1)) {
                    // With exactly one card and a supplied main info, that info takes the card's
                    // cid and is saved as the only stored entry. Two or more cards leave the
                    // stored entries as they are.
                    if (cardList.size() == 1 && mainDalteTecInfo != null) {
                        List<DalteTecInfo> list = new ArrayList<DalteTecInfo>();
                        mainDalteTecInfo.setCid(cardList.get(0).getCid());
                        list.add(mainDalteTecInfo);
                        this.recoveryRepository.saveDalteTecInfo(list);
                    }
                } else {
                    // A null or empty list clears the stored info and records the fetch time.
                    this.recoveryRepository.clearDalteTecInfo();
                    this.recoveryRepository.storeGetCardInfoTime();
                }
                //保存済みカードのCIDが空なら、一覧のメインカードのCIDで補う
                DalteTecInfo dbInfo = this.recoveryRepository.getDalteTecInfo();
                if (dbInfo != null && TextUtils.isEmpty(dbInfo.getCid()) &&
                        cardList != null) {
                    for (MfiCardInfo cardInfo : cardList) {
                        // The main card is the first entry with position 0 and status 1, the same
                        // rule as EnableDalteTecTask.findMainCardInfo.
                        if (cardInfo.getCardPosition() == 0 && cardInfo.getCardStatus() == 1) {
                            dbInfo.setCid(cardInfo.getCid());
                            this.recoveryRepository.setDalteTec(dbInfo);
                            break;
                        }
                    }
                }
                this.cardInfoHolder = new MfiCardInfoHolder(cardList, DepositCardEvent.ListRequestState.NEED_GET_CARD_LIST_REQUEST);

                DcmLog.exit("GetCardCidListTask", "doInBackground " + " result : " + result);
                // This return still passes through the finally block below.
                return result;
            } catch (Exception e) {
                DcmLog.e("GetCardCidListTask", "doInBackground Task Exception : " + e);
                result = FelicaResult.fromException(e, this.recoveryRepository.getHomeDisplayedFlag(), this.recoveryRepository.getFelicaRetryForBusy());
                // The holder keeps whatever list was read before the failure, which is null when
                // getCardList itself threw.
                this.cardInfoHolder = new MfiCardInfoHolder(cardList, DepositCardEvent.ListRequestState.FAILED_GET_CARD_LIST_REQUEST);

            } finally {
                DcmLog.d("GetCardCidListTask", "IsThroughEndFelica : " + throughEndFelica);
                // The session ends unless throughEndFelica is set and the result succeeded. With
                // the flag true and a success, it stays open after this task returns; with the
                // flag false, it always ends.
                if (!throughEndFelica || !result.isSuccess()) {
                    DcmLog.d("GetCardCidListTask", "endFeliCa() from %s#doInBackground ", "GetCardCidListTask");
                    this.felicaSession.endFelica();
                }
            }
            DcmLog.exit("GetCardCidListTask", "doInBackground " + " result : " + result);
        }
        return result;
    }

    /**
     * Returns -1, or the slot area status read by a run whose type was neither null nor IN_TASK.
     */
    public int getSlotAreaStatus() {
        return this.slotAreaStatus;
    }

    public MfiCardInfoHolder getCardInfoHolder() {
        return this.cardInfoHolder;
    }

    protected void handleCancelled(FelicaResult result) {
        DcmLog.enter("GetCardCidListTask", "onCancelled result: " + result);
        DcmLog.exit("GetCardCidListTask", "onCancelled");
    }

    protected void handlePostExecute(FelicaResult result) {
        DcmLog.enter("GetCardCidListTask", "onPostExecute result: " + result);
        if (this.callback != null) {
            this.callback.onCompleted(result, this.cardInfoHolder);
        }
        DcmLog.exit("GetCardCidListTask", "onPostExecute");
    }

    protected void handleProgressUpdate(Integer... value) {
        DcmLog.enter("GetCardCidListTask", "onProgressUpdate");
        if (this.callback != null) {
            this.callback.onProgress(value[0]);
        }
        DcmLog.exit("GetCardCidListTask", "onProgressUpdate");
    }

    public void setCallback(CardListCallback2 callback) {
        DcmLog.enter("GetCardCidListTask", "setCallback callback: " + callback);
        this.callback = callback;
        DcmLog.exit("GetCardCidListTask", "setCallback");
    }

    public void setExecutionType(ValidCodeList.RefreshMode type) {
        DcmLog.enter("GetCardCidListTask", "setExecutionType type: " + type);
        this.executionType = type;
        DcmLog.exit("GetCardCidListTask", "setExecutionType");
    }

    public void setMainDalteTecInfo(DalteTecInfo mainDalteTecInfo) {
        DcmLog.enter("GetCardCidListTask", "setMainDalteTecInfo card: " + mainDalteTecInfo);
        this.mainDalteTecInfo = mainDalteTecInfo;
        DcmLog.exit("GetCardCidListTask", "setMainDalteTecInfo");
    }

    public void setThroughEndFelica(boolean throughEndFelica) {
        DcmLog.d("GetCardCidListTask", "setThroughEndFelica : " + throughEndFelica);
        this.throughEndFelica = throughEndFelica;
    }

    @Override
    protected FelicaResult doInBackground(Void... voids) {
        return fetchCardCidList(voids);
    }

    @Override
    protected void onCancelled(FelicaResult result) {
        handleCancelled(result);
    }

    @Override
    protected void onPostExecute(FelicaResult result) {
        handlePostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter("GetCardCidListTask", "onPreExecute ");
        if (callback != null) {
            callback.onStart();
        }
        // Cleared after onStart, so a callback reading getCardInfoHolder during onStart still sees
        // the previous run's holder.
        cardInfoHolder = null;
        DcmLog.exit("GetCardCidListTask", "onPreExecute ");
    }

    @Override
    protected void onProgressUpdate(Integer[] values) {
        handleProgressUpdate(values);
    }
}
