/*
 * Turns the result of the cloud card info fetch into the final initialize response for the update
 * flow. It reads the listener, package id and use case back through the owning
 * UpdateDalteTecCallback. On success it reports a card count. On failure it reports result value 3
 * with a detailed error derived from the result code.
 */
package app.cardinfo.cooperation;

import app.card.register.CardListCallback;
import app.processing.ProcessingResult;

import java.util.List;

import jp.normenia.android.domain.tasks.data.response.ResponseInitializeData;
import jp.normenia.android.shared.log.DcmLog;

class DalteTecListCallback implements CardListCallback {
    final UpdateDalteTecCallback owner;

    DalteTecListCallback(UpdateDalteTecCallback owner) {
        this.owner = owner;
    }

    @Override public void onStart() {
    }

    @Override public void onProgress(int progress) {
    }

    @Override
    public void onCompleted(ProcessingResult result, List cardList) {
        ResponseInitializeData response = new ResponseInitializeData(2);
        int resultError;
        if (result.isSuccess()) {
            DcmLog.d("DcardCooperationUseCase", "updateDalteTec end success");
            // The count comes from the mid check task's card list (cards with mUseFlg set), not
            // from the cardList passed in, which is ignored.
            response.setCardSetNum(this.owner.useCase.getCardSetNum(this.owner.useCase.midCheckTask.getCardList()));
            this.owner.listener.responseInitialize(response, this.owner.id);
        } else {
            // Codes 103 through 107 map to 27, 108 maps to 25, and any other code maps to 15. For
            // example, code 105 sends ResponseInitializeData(3, 27, 0) and code 200 sends (3, 15,
            // 0).
            switch(result.getCode()) {
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                    resultError = 27;
                    break;
                case 108:
                    resultError = 25;
                    break;
                default:
                    resultError = 15;
            }

            this.owner.listener.responseInitialize(new ResponseInitializeData(3, resultError, 0), this.owner.id);
            DcmLog.d("DcardCooperationUseCase", "updateDalteTec end failed (http) resultError : 3 detailedError : " + resultError);
        }

    }
}
