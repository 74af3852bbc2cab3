package app.cardissue;

import android.text.TextUtils;

import java.util.concurrent.TimeoutException;

import analytics.AnalyticsLogger;
import app.card2.IssueDalteTecTask;
import app.card2.UpdateDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardRegisterTaskParams;
import app.task.params.ReceiptTaskParams;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import response.ContentItem;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.CardSetTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.request.RequestUpdateCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseUpdateCardData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Updates the card named by cid and ctype with the caller's user id and password, either by one
 * FeliCa card set ("13", a pull of the new card data) in the busy-only area or elsewhere by the
 * cloud update followed by the MFI issue, and hands the ResponseUpdateCardData to the listener.
 */
public class UpdateCardTask extends CidIssuerCardTask<RequestUpdateCardData, ResponseUpdateCardData> {
    private static final String TAG = "CidIssuerUpdateCardTask";

    /**
     * PullCardInjector sets these package-private fields.
     */
    CardSetTask cardSetTask;
    LoginStatusContract loginStatus;
    AnalyticsLogger analyticsLogger;
    GetCardCidListTask cardCidListTask;
    GetDalteTecInfoTask dalteTecInfoTask;
    AppDataStore appDataStore;
    IssueDalteTecTask issueDalteTecTask;
    FelicaCardApi felicaCardApi;
    UpdateDalteTecTask updateDalteTecTask;

    /** The main slot checkInput found for the card's slot. */
    private int mainSlot;

    UpdateCardTask() {
        super(TAG);
    }

    @Override
    ResponseUpdateCardData response(int resultValue) {
        return new ResponseUpdateCardData(resultValue);
    }

    @Override
    ResponseUpdateCardData response(int resultValue, int errorCode) {
        return new ResponseUpdateCardData(resultValue, errorCode);
    }

    @Override
    FelicaCardApi felica() {
        return felicaCardApi;
    }

    @Override
    AppDataStore store() {
        return appDataStore;
    }

    @Override
    LoginStatusContract loginStatus() {
        return loginStatus;
    }

    @Override
    AnalyticsLogger analytics() {
        return analyticsLogger;
    }

    @Override
    GetCardCidListTask cardListTask() {
        return cardCidListTask;
    }

    @Override
    GetDalteTecInfoTask cardInfoTask() {
        return dalteTecInfoTask;
    }

    /**
     * In an existing non-MFI area the card's main slot must not be 0, else (3, 20). The user id must be
     * 1 to 20 digits and the password 1 to 10 letters or digits, else (3, 28) and (3, 29); a reached
     * auth-error limit gives (3, 28).
     */
    @Override
    ResponseUpdateCardData checkInput(RequestUpdateCardData data, VariousAppData.Slot slot) {
        String uid = data.getUid();
        String pwd = data.getPwd();
        int main = data.getMain();
        DcmLog.d(TAG, "doInBackground main: " + main);
        if (slot != null) {
            // A main slot of 0 means no usable area.
            mainSlot = felicaCardApi.checkChangeMainCard(main, slot.slotNumber);
            if (mainSlot == 0) {
                return new ResponseUpdateCardData(3, 20);
            }
        }
        if (uid == null || uid.length() < 1 || uid.length() > 20 || !TextUtils.isDigitsOnly(uid)) {
            return new ResponseUpdateCardData(3, 28);
        }
        if (pwd == null || pwd.length() < 1 || pwd.length() > 10 || !pwd.matches("[0-9a-zA-Z]*")) {
            return new ResponseUpdateCardData(3, 29);
        }
        // isOpen is false once the auth-error count has reached its limit.
        if (!appDataStore.isUnderAuthenticationErrorCountLimit()) {
            return new ResponseUpdateCardData(3, 28);
        }
        return null;
    }

    @Override
    ProcessingResult runInSlot(RequestUpdateCardData data, VariousAppData.Slot slot) throws TimeoutException {
        ContentItem item = new ContentItem(0, "13", data.getCid(), data.getCtype(), slot.slotNumber,
                data.getUid(), data.getPwd(), null, null, mainSlot, null, false, false);
        return cardSetTask.syncExecute(Long.MAX_VALUE, item);
    }

    @Override
    ProcessingResult runInCloud(RequestUpdateCardData data, DalteTecInfo card) throws TimeoutException {
        String uid = data.getUid();
        String pwd = data.getPwd();
        updateDalteTecTask.setParameters(new CardRegisterTaskParams(0, data.getCid(), data.getCtype(), pwd, uid, card.getCid()));
        ProcessingResult result = (ProcessingResult) updateDalteTecTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
        if (result.getCode() != 0) {
            return result;
        }

        // The issue needs the linkage data of the update, so it runs only after the update
        // succeeded.
        issueDalteTecTask.setParameters(new ReceiptTaskParams(0, data.getCid(), data.getCtype(), pwd, uid, data.getMain() == 0,
                updateDalteTecTask.getLinkageData()));
        return issueDalteTecTask.syncExecute(180000L, (Void[]) null);
    }

    public void setListener(OnUpdateCardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(ResponseUpdateCardData result) {
        DcmLog.enter(TAG, "onPostExecute");
        if (listener != null) {
            listener.onResult(result);
        }
        DcmLog.exit(TAG, "onPostExecute");
    }

    private OnUpdateCardListener listener;
}
