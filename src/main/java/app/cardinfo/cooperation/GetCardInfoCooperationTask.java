/*
 * Collects the card services present on the device in the background and hands them to a
 * CardInfoListener as a FlagResponse. runGetCardInfo opens a FeliCa session, checks that the
 * request's package is the one BootStateManager is processing, then fills the task's fields from
 * whichever source it picked and packs them into the response. Every return after startFelica
 * passes through the finally that calls endFelica. The fields are cleared at the start of each
 * run, so one instance holds only the latest run's state. Each response carries a result value and
 * sub-code, which stay (3, 0) until a path sets them.
 */
package app.cardinfo.cooperation;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import felica2.FelicaCardApi;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.domain.tasks.data.request.RequestGetCardInfoData;
import jp.normenia.android.shared.log.DcmLog;
import launcher.BootStateManager;
import response.FlagResponse;
import app.store.AppDataStore;

/**
 * Background task that reports which card services exist. It reads them from the FeliCa chip when
 * isExistsArea is true and isMfiSupportArea is false, and from the stored cloud list otherwise. The result
 * reaches the listener on post-execute.
 */
public class GetCardInfoCooperationTask extends BaseCardTask {

    private final static String FUNCTION_NAME = "GetCardInfoCooperationTask";

    /**
     * Receives the FlagResponse in notifyResult; when it is null, the result is dropped.
     */
    private CardInfoListener cardInfo;
    /**
     * The result value and sub-code that every early return packs into its FlagResponse; setResult
     * always changes the two together.
     */
    private int mResultValue = 3;
    private int mResultSubCode = 0;
    /**
     * These two are protected, unlike the rest of the run state. mUseCount counts entries marked
     * in use and decides whether the chip path calls isSlotValid.
     */
    protected int mExpirationDate = 0;
    protected int mUseCount = 0;
    private boolean mHasDcard;
    private boolean mHasMini;
    private String mUserNumber;
    /**
     * Both are set by GetCardInfoCooperationTaskInjector.
     */
    FelicaCardApi mFelicaReader;
    AppDataStore mCardManager;
    /**
     * On the chip path this holds what isSlotValid returns. On the cloud path it is the negation
     * of isValid for the last card of kind 1, 2 or 3.
     */
    private boolean mNeedsCheck;
    /**
     * The one-based position of the last chip entry whose kind is 1, 2 or 3. It stays 0 when no
     * entry matches.
     */
    private int mLastServiceIndex = 0;

    public GetCardInfoCooperationTask() {
        super();
    }

    public void setListener(CardInfoListener cardListener) {
        this.cardInfo = cardListener;
    }


    /**
     * Resets only the result pair; runGetCardInfo clears the rest itself through resetState.
     */
    @Override
    protected void onPreExecute() {
        DcmLog.enter(FUNCTION_NAME, "onPreExecute ");

        mResultValue = 3;
        mResultSubCode = 0;

        DcmLog.exit(FUNCTION_NAME, "onPreExecute ");
    }

    /**
     * Clears every field a run writes, so counters such as mUseCount and flags such as mHasMini
     * don't carry over from an earlier run on the same instance.
     */
    private void resetState() {
        mResultValue = 3;
        mResultSubCode = 0;
        mHasDcard = false;
        mHasMini = false;
        mUserNumber = null;
        mNeedsCheck = false;
        mExpirationDate = 0;
        mUseCount = 0;
        mLastServiceIndex = 0;
    }

    private void setResult(int resultValue, int resultSubCode) {
        mResultValue = resultValue;
        mResultSubCode = resultSubCode;
    }

    /**
     * Returns (5, 3) when the request's package or BootStateManager's processing package is empty,
     * (4, 3) when they differ, and (3, 3) if those checks throw. On the chip path it returns (3,
     * 21) for a null bean, (3, 20) when the reader is busy and (3, 22) for other reader failures.
     * A non-zero remote status or a recovering store gives (3, 1). Only the final (2, 0) return
     * carries the service fields.
     */
    protected FlagResponse runGetCardInfo(RequestGetCardInfoData... params) {
        DcmLog.enter(FUNCTION_NAME, "doInBackground ");

        resetState();

        // This returns the default (3, 0) before the reader is touched, so no startFelica or
        // endFelica happens on this path.
        if (params == null || params.length == 0) {
            DcmLog.exit(FUNCTION_NAME, "doInBackground ");
            return new FlagResponse(mResultValue, mResultSubCode);
        }

        boolean isExists = false;

        DcmLog.d(FUNCTION_NAME, "startFeliCa() from %s#doInBackground ", FUNCTION_NAME);
        // This runs outside the try, so the endFelica in the finally only covers the steps after
        // it.
        mFelicaReader.startFelica();

        try {
            // Only the first request is used; any further elements of params are ignored.
            String arg_pkg = params[0].getPackageName();
            isExists = 	mFelicaReader.isExistsArea();
            boolean notFeliCaArea = false;

            notFeliCaArea = mFelicaReader.isMfiSupportArea();

            DcmLog.d(FUNCTION_NAME, "doInBackground exists area: " + isExists);
            DcmLog.d(FUNCTION_NAME, "doInBackground mfi support area: " + notFeliCaArea);


            //Check parameters
            try {
                if ((TextUtils.isEmpty(arg_pkg))) {
                    setResult(5, 3);
                    DcmLog.exit(FUNCTION_NAME, "doInBackground ");
                    return new FlagResponse(mResultValue, mResultSubCode);
                }
                if ((TextUtils.isEmpty(BootStateManager.getInstance().getProcessingPackage()))) {
                    setResult(5, 3);
                    DcmLog.exit(FUNCTION_NAME, "doInBackground ");
                    return new FlagResponse(mResultValue, mResultSubCode);
                }
                if (!(TextUtils.equals(arg_pkg, BootStateManager.getInstance().getProcessingPackage()))) {
                    setResult(4, 3);
                    DcmLog.exit(FUNCTION_NAME, "doInBackground ");
                    return new FlagResponse(mResultValue, mResultSubCode);
                }

            } catch (Exception e) {
                setResult(3, 3);
                DcmLog.d(FUNCTION_NAME, "doInBackground ", Arrays.toString(e.getStackTrace()));
                DcmLog.exit(FUNCTION_NAME, "doInBackground ");
                return new FlagResponse(mResultValue, mResultSubCode);
            }


            // The chip is read only when isExistsArea returned true and isMfiSupportArea returned false.
            // Every other combination takes the cloud-list path.
            if (isExists && !notFeliCaArea) {//check FeliCa
                CardInfoBean chipInfoBean;
                try {
                    chipInfoBean = mFelicaReader.getCardInfoBean();
                    if (chipInfoBean == null) {
                        setResult(3, 21);
                        DcmLog.d(FUNCTION_NAME, "doInBackground mResultValue:" + mResultValue);
                        DcmLog.exit(FUNCTION_NAME, "doInBackground ");
                        return new FlagResponse(mResultValue, mResultSubCode);
                    }

                } catch (FaverRuntimeException e) {
                    DcmLog.w(FUNCTION_NAME, "doInBackground " + e.getMessage());

                    // The cause is inspected, not the thrown exception. A FelicaException with ID
                    // 5 and type 11 ends the run as (2, 0) with no service fields, while any other
                    // cause gives (3, 22).
                    FelicaException felicaException = (e.getCause() instanceof FelicaException) ? ((FelicaException) e.getCause()) : null;
                    if ((felicaException != null) && (5 == felicaException.getID()) && (11 == felicaException.getType())) {
                        DcmLog.w(FUNCTION_NAME, "doInBackground No area");
                        setResult(2, 0);
                        DcmLog.d(FUNCTION_NAME, "doInBackground mResultValue: " + mResultValue);
                        DcmLog.e(FUNCTION_NAME, "doInBackground exit");
                        return new FlagResponse(mResultValue, mResultSubCode);
                    } else {
                        setResult(3, 22);
                        DcmLog.d(FUNCTION_NAME, "doInBackground mResultValue: " + mResultValue);
                        DcmLog.exit(FUNCTION_NAME, "doInBackground exit");
                        return new FlagResponse(mResultValue, mResultSubCode);
                    }


                } catch (BusyException ex) {
                    DcmLog.w(FUNCTION_NAME, ex.getMessage());
                    setResult(3, 20);
                    DcmLog.d(FUNCTION_NAME, "doInBackground mResultValue: " + mResultValue);
                    DcmLog.exit(FUNCTION_NAME, "doInBackground ");
                    return new FlagResponse(mResultValue, mResultSubCode);
                }

                mHasDcard = false;
                mHasMini = false;
                List<CardInfoDetail> dcmListServiceVar = chipInfoBean.getCardInfoDetailList();
                List<CardInfoCommon> listServiceInfo = chipInfoBean.getCardInfoCommonList();
                // If either list is null, the run ends with the pair left by resetState, (3, 0),
                // and no service fields.
                if ((dcmListServiceVar == null) || (listServiceInfo == null)) {
                    DcmLog.exit(FUNCTION_NAME, "doInBackground ");
                    return new FlagResponse(mResultValue, mResultSubCode);
                }

                // The detail list drives the loop, and the common list is read at the same index,
                // so the two are paired by position. For example, kinds [2, 0, 1] set mHasDcard
                // and then mHasMini, leaving mLastServiceIndex at 3.
                for (int i = 0; i < dcmListServiceVar.size(); i++) {
                    CardInfoDetail detail = dcmListServiceVar.get(i);
                    CardInfoCommon serviceInfo = listServiceInfo.get(i);
                    //Error case
                    if(serviceInfo.mRemoteStatus != 0){
                        setResult(3, 1);
                        DcmLog.d(FUNCTION_NAME, "doInBackground Recovery mResultValue: " + mResultValue);
                        DcmLog.exit(FUNCTION_NAME, "doInBackground ");
                        return new FlagResponse(mResultValue, mResultSubCode);
                    }
                    //サービス種別
                    if (detail.mCardData == 1) {
                        DcmLog.d(FUNCTION_NAME, "doInBackground : MINI");
                        mHasMini = true;
                        mLastServiceIndex = i + 1;
                    } else if ((detail.mCardData == 2) || (detail.mCardData == 3)) {
                        DcmLog.d(FUNCTION_NAME, "doInBackground : Dcard");
                        mHasDcard = true;
                        // The user number and expiration date come from the last entry of kind 2
                        // or 3, because each later match overwrites them.
                        mUserNumber = detail.mUserNo;
                        mExpirationDate = detail.mExpirationDate;
                        mLastServiceIndex = i + 1;
                    }
                    //無効データでない場合
                    if(serviceInfo.mUseFlg){
                        mUseCount += 1;
                    }
                }
                // isSlotValid is called only when at least one entry is in use; otherwise
                // mNeedsCheck keeps false from resetState. For example, kinds [1, 0] with one
                // entry in use call it with 1.
                if(mUseCount > 0){
                    try {
                        mNeedsCheck = mFelicaReader.isSlotValid(mLastServiceIndex);
                    } catch (BusyException e) {
                        DcmLog.w(FUNCTION_NAME, e.getMessage());
                        setResult(3, 20);
                        DcmLog.d(FUNCTION_NAME, "doInBackground mResultValue: " + mResultValue);
                        DcmLog.exit(FUNCTION_NAME, "doInBackground ");
                        return new FlagResponse(mResultValue, mResultSubCode);
                    }
                }
            } else {

                //DB Recovery check
                if(mCardManager.getMfiRecoveryInfo().isRecovering()){
                    setResult(3, 1);
                    DcmLog.d(FUNCTION_NAME, "doInBackground recovery");
                    DcmLog.exit(FUNCTION_NAME, "doInBackground ");
                    return new FlagResponse(mResultValue, mResultSubCode);
                }

                List<DalteTecInfo> cardList = mCardManager.getAllList();
                mHasDcard = false;
                mHasMini = false;
                // Each card of kind 1, 2 or 3 overwrites mNeedsCheck, so only the last one counts.
                // A valid kind-1 card followed by an invalid kind-2 card leaves it true.
                for (DalteTecInfo card : cardList) {
                    //サービス種別
                    if (card.getServiceKind() == 1) {
                        DcmLog.d(FUNCTION_NAME, "doInBackground : MINI");
                        mHasMini = true;
                        mNeedsCheck = !card.isValid();
                    } else if ((card.getServiceKind() == 2) || (card.getServiceKind() == 3)) {
                        DcmLog.d(FUNCTION_NAME, "doInBackground : Dcard");
                        mHasDcard = true;
                        mUserNumber = card.getCardNumber();
                        mExpirationDate = card.getExpiredDate();
                        mNeedsCheck = !card.isValid();
                    }
                    //無効データでない場合
                    if(card.isValid()){
                        mUseCount += 1;
                    }
                }
            }

            // Reached only when the chosen path finished without an early return; this is the only
            // response that includes the service fields.
            setResult(2, 0);

            DcmLog.exit(FUNCTION_NAME, "doInBackground ");
            return new FlagResponse(mResultValue, mResultSubCode, mHasDcard, mHasMini, mUserNumber, mExpirationDate, mNeedsCheck);

        } finally {
            DcmLog.d(FUNCTION_NAME, "endFeliCa() from %s#doInBackground ", FUNCTION_NAME);
            // Runs on every exit from the try, including the parameter-check rejections and
            // exceptions thrown by the reader.
            mFelicaReader.endFelica();
            DcmLog.exit(FUNCTION_NAME, "doInBackground ");
        }
    }

    /**
     * Copies the untyped array into a RequestGetCardInfoData array. An element of another type
     * throws ArrayStoreException, and params must be non-null here because its length is read.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return runGetCardInfo(Arrays.copyOf(params, params.length, RequestGetCardInfoData[].class));
    }

    /**
     * The cancelled result goes only to onCancelledResult; the listener is not told.
     */
    @Override
    protected void onCancelled(Object result) {
        onCancelledResult((FlagResponse) result);
    }

    /**
     * This is the only path by which a result reaches the listener.
     */
    @Override
    protected void onPostExecute(Object result) {
        notifyResult((FlagResponse) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        onProgressUpdate((Void[]) values);
    }

    protected void onProgressUpdate(Void... values) {

    }

    /**
     * Empty by default, so cancellation produces no notification unless a subclass overrides this
     * hook.
     */
    protected void onCancelledResult(FlagResponse cardCommunicateResponse) {

    }

    /**
     * setListener must have been called before post-execute for the response to arrive.
     */
    protected void notifyResult(FlagResponse cardCommunicateResponse) {

        DcmLog.enter(FUNCTION_NAME, "onPostExecute ");

        if (cardInfo != null) {
            cardInfo.onCardInfoReceived(cardCommunicateResponse);
        }
        DcmLog.exit(FUNCTION_NAME, "onPostExecute ");
    }
}
