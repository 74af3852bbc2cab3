/*
 * Sends the last initialize reply after the DalteTec info task started by CloudUpdateCallback
 * finishes. Success reports the used-card count, and failure replies with result 3 and a detailed
 * code chosen from the task's result code.
 */
package ralrodor;

import app.card.register.CardListCallback;
import app.processing.ProcessingResult;

import java.util.List;

import jp.normenia.android.domain.tasks.data.response.ResponseInitializeData;
import jp.normenia.android.shared.log.DcmLog;

class DalteTecInfoCallback implements CardListCallback {

    final CloudUpdateCallback cloudUpdate;

    DalteTecInfoCallback(CloudUpdateCallback cloudUpdateCallback) {
        this.cloudUpdate = cloudUpdateCallback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int i) {

    }

    @Override
    public void onCompleted(ProcessingResult result, List cids) {
        ResponseInitializeData response = new ResponseInitializeData(2);
        if (result.isSuccess()) {
            // The count comes from the mid check task's card list, and the cids argument is not
            // read.
            response.setCardSetNum(cloudUpdate.outer.countUsedCards(cloudUpdate.outer.initialStatusMidCheckTask.getCardList()));
            cloudUpdate.operation.responseInitialize(response, cloudUpdate.packageName);
            DcmLog.d("RalroDorUseCase", "updateDalteTec end success");
        } else {

            int errorCode = result.getCode();

            int detailedError = 0;
            // Code 108 gives 25, any of 103 to 107 gives 27, and any other code, such as 100,
            // gives 15.
            switch (errorCode) {
                case 108:
                    detailedError = 25;
                    break;
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                    detailedError = 27;
                    break;
                default:
                    detailedError = 15;
                    break;
            }
            cloudUpdate.operation.responseInitialize(new ResponseInitializeData(3, detailedError, 0), cloudUpdate.packageName);
            DcmLog.d("RalroDorUseCase", "updateDalteTec end failed (http) resultError : 3 detailedError : " + detailedError);
        }
    }
}
