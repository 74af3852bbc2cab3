/*
 * Checks whether the card named by cid and ctype is present for a user number and reports the
 * outcome to a CheckCardListener. doInBackground delegates to checkCard, which opens a FeliCa
 * session. In the existing non-MFI area it matches the two chip slots; otherwise it reads the
 * stored cloud card. checkCard records its findings only in instance fields, and onPostExecute
 * later builds the ResponseCheckCardData from those fields through deliverResult. felicaService
 * and cardRepository must be set through CheckCardTaskInjector, and a listener through
 * setListener, before the task runs.
 */
package app.cardissue;

import java.util.Iterator;
import java.util.List;

import felica2.FelicaCardApi;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.domain.tasks.data.request.RequestCheckCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseCheckCardData;
import jp.normenia.android.shared.log.DcmLog;
import app.store.AppDataStore;

public class CheckCardTask extends BaseCardTask<RequestCheckCardData, Void, Boolean> {
    /**
     * Written by CheckCardTaskInjector; checkCard uses both directly, so they must be set before
     * the task runs.
     */
    FelicaCardApi felicaService;
    AppDataStore cardRepository;

    /**
     * Outcome code for the listener. 2 means the check completed. 4 comes from a BusyException or
     * from any FaverRuntimeException except the no-area case. 5 comes from a nonzero mRemoteStatus
     * or a recovery in progress. 6 covers a missing chip card, a missing area, any other exception
     * or an empty request. It starts at 2 and is not reset at the start of a run, so an early
     * return keeps the last value.
     */
    private int resultCode = 2;
    /**
     * True when a chip slot or the cloud card matched the request; reset to false on each
     * completed match attempt.
     */
    private boolean userCardMatched;
    private boolean invalid;
    private int subCardFlag = 1;     // 0=main 1=sub
    private int slotIndex; // 該当スロット番号(1 or 2)、該当なしは0
    /**
     * Copied from the matched card; stays 0 when nothing matched or the user number is "0".
     */
    private int expirationDate;

    /**
     * Only the first request is read. The returned Boolean is TRUE for any non-empty array, even
     * when the card is missing or an error code is set. It is FALSE only for a null or empty
     * array, so callers must read the outcome from the fields, not from this value.
     */
    protected Boolean checkCard(RequestCheckCardData... checkCardData) {
        final String $$DCM_METHOD_NAME$$ = "doInBackground ";
        DcmLog.enter("RalroDorCheckCardTask", $$DCM_METHOD_NAME$$);
        final String TAG = "RalroDorCheckCardTask";
        DcmLog.d(TAG, "startFeliCa() from %s#doInBackground ", TAG);

        // The FeliCa session is started first. The finally block stops the session on every
        // exit, including the early returns.
        felicaService.startFelica();

        Boolean ret = false;
        try {
            if (checkCardData != null && checkCardData.length != 0) {
                ret = Boolean.TRUE;

                RequestCheckCardData data = checkCardData[0];

                String targetCid = data.getCid();
                String targetPno = data.getCtype();
                String inputUserNo = data.getUserNo();

                DcmLog.d(TAG, "doInBackground cid: " + targetCid);
                DcmLog.d(TAG, "doInBackground ctype: " + targetPno);
                DcmLog.d(TAG, "doInBackground userNo: " + inputUserNo);

                // The two flags choose the source. Only an existing area without MFI support reads
                // the chip; every other combination, including no area at all, uses the cloud
                // card.
                boolean isExistsArea = felicaService.isExistsArea();
                boolean isMFIArea = felicaService.isMfiSupportArea();
                DcmLog.d(TAG, "doInBackground exists area: " + isExistsArea);
                DcmLog.d(TAG, "doInBackground mfi support area: " + isMFIArea);
                if (isExistsArea && !isMFIArea) {
                    VariousAppData.Slot slotInfo = cardRepository.findSlot(targetCid, targetPno);
                    // With no local slot for the card, the run ends before the chip is read and
                    // leaves every result field as it was; on a fresh task that reports code 2
                    // with no match.
                    if (slotInfo == null) {
                        DcmLog.d(TAG, "doInBackground nothing target card in slot.");
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return ret;
                    }

                    CardInfoBean tagBean = null;
                    try {
                        tagBean = felicaService.getCardInfoBean();
                        if (tagBean == null) {
                            resultCode = 6;
                            DcmLog.d(TAG, "doInBackground nothing card in FeliCa chip.");
                            DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                            return ret;
                        }
                    } catch (FaverRuntimeException e) {
                        DcmLog.w(TAG, "doInBackground error: " + e.getMessage());
                        // Only a FelicaException cause with ID 5 and type 11 counts as a missing
                        // area and gives 6. Any other FaverRuntimeException, including one with no
                        // FelicaException cause, gives 4.
                        FelicaException fe = (e.getCause() instanceof FelicaException) ? (FelicaException) e.getCause() : null;
                        if(fe != null && 5 == fe.getID() && 11 == fe.getType()){
                            DcmLog.w(TAG, "No Area.");
                            resultCode = 6;
                            return ret;
                        }
                        resultCode = 4;
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return ret;
                    } catch (BusyException e) {
                        DcmLog.w(TAG, "doInBackground error: " + e.getMessage());
                        resultCode = 4;
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return ret;
                    } catch (Exception e) {
                        DcmLog.w(TAG, "doInBackground error: " + e.getMessage());
                        resultCode = 6;
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return ret;
                    }

                    List<CardInfoCommon> commonInfoList = tagBean.getCardInfoCommonList();
                    List<CardInfoDetail> detailInfoList = tagBean.getCardInfoDetailList();

                    // 自動運用チェック
                    if (commonInfoList != null) {
                        // Every common entry is scanned, not only the two slots. The first with a
                        // nonzero mRemoteStatus ends the run with 5, before any slot matching.
                        Iterator<CardInfoCommon> it = commonInfoList.iterator();
                        while (it.hasNext()) {
                            CardInfoCommon autoOpe = it.next();
                            if (autoOpe.mRemoteStatus != 0) {
                                resultCode = 5;
                                DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                                return ret;
                            }
                        }
                    }

                    // Cleared first so a slot found by an earlier run cannot remain when nothing
                    // matches now.
                    slotIndex = 0;
                    // Both lists are indexed at 0 and 1 without a size check, so each must hold at
                    // least two entries. A shorter list throws IndexOutOfBoundsException, which
                    // propagates after the finally block ends the FeliCa session.
                    if (inputUserNo != null
                            && commonInfoList != null
                            && detailInfoList != null) {
                        for (int i = 0; i < 2; i++) {
                            CardInfoCommon cmmInfo = commonInfoList.get(i);
                            CardInfoDetail detailInfo = detailInfoList.get(i);

                            // Entries with mUseFlg false are never matched.
                            if (cmmInfo.mUseFlg == false) {
                                continue;
                            }
                            else {
                                if (cmmInfo.mCid.equals(targetCid)
                                        && cmmInfo.mPno.equals(targetPno)) {
                                    // A user number of "0" matches any holder; otherwise the
                                    // slot's mUserNo must equal it. The first match wins. A target
                                    // in both slots gives slotIndex 1 (i = 0), and a target only
                                    // in the second entry gives 2.
                                    if (inputUserNo.equals("0")
                                            || detailInfo.mUserNo.equals(inputUserNo)) {
                                        slotIndex = i + 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Every result field is reset before the match is applied, so values from an
                    // earlier run or branch cannot leak into this response.
                    userCardMatched = invalid = false;
                    subCardFlag = 1;
                    expirationDate = 0;
                    if (slotIndex != 0) {
                        userCardMatched = true;
                        // For "0" only the match is reported, and invalid, subCardFlag and
                        // expirationDate keep false, 1 and 0. slotIndex - 1 turns the 1-based slot
                        // back into a list index; slotIndex 2 reads entry 1.
                        if (!inputUserNo.equals("0")) {
                            invalid = detailInfoList.get(slotIndex - 1).mValidFlg ? true : false;
                            // A true mMainFlg gives 0 and false gives 1.
                            subCardFlag = commonInfoList.get(slotIndex - 1).mMainFlg ? 0 : 1;
                            expirationDate = detailInfoList.get(slotIndex - 1).mExpirationDate;
                        }
                    }
                    resultCode = 2;
                }
                else {
                    // Outside the existing non-MFI area, the stored cloud card replaces the chip data. A
                    // missing card returns with the defaults, and a recovery in progress gives 5.
                    DalteTecInfo dalteTecInfo = cardRepository.findDalteTecByKey(targetCid, targetPno);
                    if (dalteTecInfo == null) {
                        DcmLog.d(TAG, "doInBackground nothing target card in database.");
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return ret;
                    }

                    // getMfiRecoveryInfo is dereferenced at once, so the store must return a
                    // recovery record here.
                    boolean isRecovering = cardRepository.getMfiRecoveryInfo().isRecovering();
                    DcmLog.d(TAG, "doInBackground recovering: " + isRecovering);
                    if (isRecovering) {
                        resultCode = 5;
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return ret;
                    }

                    resultCode = 2;
                    // The constant-first equals tolerates a null inputUserNo. A null falls to the
                    // else branch, where userCardMatched becomes false.
                    if ("0".equals(inputUserNo)) {
                        // ブランク番号
                        slotIndex = 0;
                        userCardMatched = true;
                        invalid = false;
                        subCardFlag = 1;
                        expirationDate = 0;
                    }
                    else {
                        // The cloud path holds a single card, so a found card always reports slot
                        // 1.
                        slotIndex = 1;
                        userCardMatched = inputUserNo != null && inputUserNo.equals(dalteTecInfo.getCardNumber());
                        // invalid is the negation of isValid, and a main card gives subCardFlag 0.
                        invalid = dalteTecInfo.isValid() ? false : true;
                        subCardFlag = dalteTecInfo.isMainCard() ? 0 : 1;
                        expirationDate = dalteTecInfo.getExpiredDate();
                    }
                }
            }
            else {
                // Only a null or empty request array reaches here; ret stays FALSE and the code
                // becomes 6.
                DcmLog.e(TAG, "doInBackground() checkCardData is null");
                resultCode = 6;
            }
        } finally {
            DcmLog.d(TAG, "endFeliCa() from %s#doInBackground ", TAG);
            felicaService.endFelica();
            DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
        }
        return ret;
    }

    protected void handleCancelled(Boolean result) {
    }

    /**
     * Builds the response from the fields checkCard set, not from the Boolean argument. With no
     * listener the result is dropped.
     */
    protected void deliverResult(Boolean result) {
        final String $$DCM_METHOD_NAME$$ = "onPostExecute ";
        DcmLog.enter("RalroDorCheckCardTask", $$DCM_METHOD_NAME$$);

        if (listener != null) {
            ResponseCheckCardData responseData = new ResponseCheckCardData(
                    resultCode, userCardMatched, invalid
                    , subCardFlag, slotIndex, expirationDate);
            listener.onCheckCardResult(responseData);
        }

        DcmLog.exit("RalroDorCheckCardTask", $$DCM_METHOD_NAME$$);
    }

    public void setListener(CheckCardListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(RequestCheckCardData... checkCardData) {
        return checkCard(checkCardData);
    }

    @Override
    protected void onCancelled(Boolean result) {
        handleCancelled(result);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        deliverResult(result);
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    /**
     * Set through setListener; while null, deliverResult sends nothing.
     */
    private CheckCardListener listener;
}
